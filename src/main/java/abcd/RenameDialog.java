/*
 * Builds a two-field rename dialog whose texts are passed to the engine's renameInRange for the
 * editor's current file span. onCreateDialog may prefill both fields from a one-line selection. It
 * then wires local listener classes that capture the created AlertDialog and both EditTexts. Text
 * watchers re-check isInputValid to toggle the positive button. Enter in the first field moves to
 * the second. Enter in the second field, or the positive button, hides the keyboard, dismisses the
 * dialog and calls renameSymbol. Every method uses the Raldavio report-and-rethrow wrapper.
 */
package abcd;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bravirex.common.MessageBox;
import com.bravirex.ui.R;
import com.bravirex.ui.ServiceContainer;
import com.bravirex.ui.util.FileSpan;
import com.raldavio.Raldavio;
import com.raldavio.annotation.ExceptionEnabled;
import com.raldavio.annotation.MethodMark;
import com.raldavio.annotation.ParametersEnabled;
import com.raldavio.annotation.TypeMark;

@TypeMark(clazz = -4195144536276187105L, container = -4195144536276187105L, user = true)
public class RenameDialog extends MessageBox {
    /**
     * Static switches read by the wrappers of the outer class only; each local listener class
     * declares its own pair.
     */
    @ExceptionEnabled
    private static boolean exceptionEnabled;
    @ParametersEnabled
    private static boolean parametersEnabled;

    static {
        // Registers the outer class with Raldavio when the class is initialized; each local class
        // registers itself the same way in its own static block.
        Raldavio.onClass(RenameDialog.class);
    }

    @MethodMark(method = -2559678563493278865L)
    public RenameDialog() {
        // super() must be the first statement of a constructor, so it runs outside the wrapper,
        // and a failure in MessageBox's constructor is not reported here.
        super();
        try {
            if (parametersEnabled) {
                Raldavio.printlnParameters(-4910576453537338584L, null);
            }
            return;
        } catch (Throwable e) {
            if (exceptionEnabled) {
                Raldavio.printlnException(e, -4910576453537338584L, null);
            }
            throw e;
        }
    }

    @MethodMark(method = -2150265422598495135L)
    private EditText findSecondField(AlertDialog dialog) {
        try {
            if (parametersEnabled) {
                Raldavio.printlnParameters(2846712913976042272L, this, dialog);
            }
            // Resolved through the dialog's own view tree on every call rather than cached; the
            // cast requires the view with this id to be an EditText.
            return (EditText) dialog.findViewById(R.id.edit_text_rename_symbol_second);
        } catch (Throwable e) {
            if (exceptionEnabled) {
                Raldavio.printlnException(e, 2846712913976042272L, this, dialog);
            }
            throw e;
        }
    }

    @MethodMark(method = -5573960183748699008L)
    private void hideKeyboard(AlertDialog dialog) {
        try {
            if (parametersEnabled) {
                Raldavio.printlnParameters(4274518944532211235L, this, dialog);
            }
            // Both fields' windows are cleared, whichever field holds focus. Callers run this
            // before dismissing, while the fields are still attached and their window tokens are
            // present.
            InputMethodManager systemService = (InputMethodManager) dialog.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            systemService.hideSoftInputFromWindow(findFirstField(dialog).getWindowToken(), 0);
            systemService.hideSoftInputFromWindow(findSecondField(dialog).getWindowToken(), 0);
            return;
        } catch (Throwable e) {
            if (exceptionEnabled) {
                Raldavio.printlnException(e, 4274518944532211235L, this, dialog);
            }
            throw e;
        }
    }

    @MethodMark(method = 1566185785322010696L)
    public static boolean accessIsInputValid(RenameDialog renameDialog, AlertDialog dialog) {
        // Static bridge to the private check, used by the local listener classes in
        // onCreateDialog; it has no wrapper of its own, and only isInputValid reports.
        return renameDialog.isInputValid(dialog);
    }

    @MethodMark(method = 640147955846519265L)
    private String getFirstText(AlertDialog dialog) {
        try {
            if (parametersEnabled) {
                Raldavio.printlnParameters(142505698703918356L, this, dialog);
            }
            // toString copies the Editable's current content, so callers compare plain strings
            // rather than live text.
            return findFirstField(dialog).getText().toString();
        } catch (Throwable e) {
            if (exceptionEnabled) {
                Raldavio.printlnException(e, 142505698703918356L, this, dialog);
            }
            throw e;
        }
    }

    @MethodMark(method = -760677739436848285L)
    public static void accessHideKeyboard(RenameDialog renameDialog, AlertDialog dialog) {
        // Static bridge to the private hideKeyboard for the local listeners; reporting happens
        // inside hideKeyboard.
        renameDialog.hideKeyboard(dialog);
    }

    @MethodMark(method = -2822391206186049720L)
    private EditText findFirstField(AlertDialog dialog) {
        try {
            if (parametersEnabled) {
                Raldavio.printlnParameters(2180589482704515701L, this, dialog);
            }
            // Same lookup as findSecondField for the first field's id, also repeated on every
            // call.
            return (EditText) dialog.findViewById(R.id.edit_text_rename_symbol_first);
        } catch (Throwable e) {
            if (exceptionEnabled) {
                Raldavio.printlnException(e, 2180589482704515701L, this, dialog);
            }
            throw e;
        }
    }

    @MethodMark(method = -2219398116819319803L)
    private boolean isInputValid(AlertDialog dialog) {
        try {
            if (parametersEnabled) {
                Raldavio.printlnParameters(-878408223698140944L, this, dialog);
            }
            // For example, first "count" with second "count" gives false, an empty first field
            // gives false, and first "count" with second "total" gives true. An empty second field
            // passes as long as the first is not empty.
            return getFirstText(dialog).length() != 0 && !getSecondText(dialog).equals(getFirstText(dialog));
        } catch (Throwable e) {
            if (exceptionEnabled) {
                Raldavio.printlnException(e, -878408223698140944L, this, dialog);
            }
            throw e;
        }
    }

    @MethodMark(method = -362242430075187200L)
    private String getSecondText(AlertDialog dialog) {
        try {
            if (parametersEnabled) {
                Raldavio.printlnParameters(-627713647852890783L, this, dialog);
            }
            return findSecondField(dialog).getText().toString();
        } catch (Throwable e) {
            if (exceptionEnabled) {
                Raldavio.printlnException(e, -627713647852890783L, this, dialog);
            }
            throw e;
        }
    }

    @MethodMark(method = -363263751922773952L)
    public void renameSymbol(AlertDialog dialog) {
        try {
            if (parametersEnabled) {
                Raldavio.printlnParameters(-982286731689318033L, this, dialog);
            }
            // Both callers dismiss the dialog before calling this, so the two texts are read from
            // the fields of the dismissed dialog.
            String firstText = getFirstText(dialog);
            String secondText = getSecondText(dialog);
            // The span is fetched again rather than kept from onCreateDialog, so it reflects the
            // editor at the moment of confirmation.
            FileSpan currentFileSpan = ServiceContainer.getMainActivity().getAIDEEditorPager().getCurrentFileSpan();
            // A span within a single line applies to the whole file
            if (currentFileSpan.startLine == currentFileSpan.endLine) {
                currentFileSpan = new FileSpan(currentFileSpan.file, 1, 1, Integer.MAX_VALUE, 1);
            }
            ServiceContainer.getEngineService().renameInRange(currentFileSpan.file, currentFileSpan.startLine, currentFileSpan.startColumn, currentFileSpan.endLine, currentFileSpan.endColumn, firstText, secondText);
            return;
        } catch (Throwable e) {
            if (exceptionEnabled) {
                Raldavio.printlnException(e, -982286731689318033L, this, dialog);
            }
            throw e;
        }
    }

    @MethodMark(method = -2592561645331515781L)
    public void updateConfirmButton(final AlertDialog dialog) {
        try {
            if (parametersEnabled) {
                Raldavio.printlnParameters(678975074223110868L, this, dialog);
            }
            // A null button is skipped without error, and ShowListener calls this again once the
            // dialog is shown, so the button state is set at display time.
            Button button = dialog.getButton(-1);
            if (button != null) {
                button.setEnabled(isInputValid(dialog));
            }
            return;
        } catch (Throwable e) {
            if (exceptionEnabled) {
                Raldavio.printlnException(e, 678975074223110868L, this, dialog);
            }
            throw e;
        }
    }

    @Override
    @MethodMark(method = 1853749979640786432L)
    public Dialog onCreateDialog(Activity activity) {
        try {
            if (parametersEnabled) {
                Raldavio.printlnParameters(1345564862924095537L, this, activity);
            }
            // Read once here to choose both the prefill text and the description text.
            FileSpan currentFileSpan = ServiceContainer.getMainActivity().getAIDEEditorPager().getCurrentFileSpan();
            String initialText = "";
            if (currentFileSpan.startLine == currentFileSpan.endLine && currentFileSpan.startColumn != currentFileSpan.endColumn) {
                initialText = ServiceContainer.getMainActivity().getAIDEEditorPager().getSelectionContent().trim();
            }
            // Inflated with a null parent, because the AlertDialog receives the view later through
            // setView.
            View dialogView = LayoutInflater.from(activity).inflate(R.layout.fragment_rename_dialog, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            @TypeMark(clazz = 7773574978105835520L, container = -4195144536276187105L, user = true)
            class CancelClickListener implements DialogInterface.OnClickListener {
                @ExceptionEnabled
                private static boolean exceptionEnabled;
                @ParametersEnabled
                private static boolean parametersEnabled;

                static {
                    Raldavio.onClass(CancelClickListener.class);
                }

                @MethodMark(method = -121166671183297880L)
                public CancelClickListener() {}

                @Override
                @MethodMark(method = -39116608957793824L)
                public void onClick(DialogInterface dialogInterface, int which) {
                    try {
                        if (parametersEnabled) {
                            Raldavio.printlnParameters(5409814189350356448L, this, dialogInterface, new Integer(which));
                        }
                        RenameDialog.accessHideKeyboard(RenameDialog.this, (AlertDialog) dialogInterface);
                        dialogInterface.cancel();
                        return;
                    } catch (Throwable e) {
                        if (exceptionEnabled) {
                            Raldavio.printlnException(e, 5409814189350356448L, this, dialogInterface, new Integer(which));
                        }
                        throw e;
                    }
                }
            }
            @TypeMark(clazz = 7773698686079100175L, container = -4195144536276187105L, user = true)
            class ConfirmClickListener implements DialogInterface.OnClickListener {
                @ExceptionEnabled
                private static boolean exceptionEnabled;
                @ParametersEnabled
                private static boolean parametersEnabled;

                static {
                    Raldavio.onClass(ConfirmClickListener.class);
                }

                @MethodMark(method = 132716347870268240L)
                public ConfirmClickListener() {}

                @Override
                @MethodMark(method = 788199361031435844L)
                public void onClick(DialogInterface dialogInterface, int which) {
                    try {
                        if (parametersEnabled) {
                            Raldavio.printlnParameters(-5311007677978911035L, this, dialogInterface, new Integer(which));
                        }
                        AlertDialog dialog = (AlertDialog) dialogInterface;
                        RenameDialog.accessHideKeyboard(RenameDialog.this, dialog);
                        dialog.dismiss();
                        renameSymbol(dialog);
                        return;
                    } catch (Throwable e) {
                        if (exceptionEnabled) {
                            Raldavio.printlnException(e, -5311007677978911035L, this, dialogInterface, new Integer(which));
                        }
                        throw e;
                    }
                }
            }
            // setCancelable(true) lets a back press close the dialog through cancel, and neither
            // click listener runs on that path.
            builder.setTitle(R.string.rename).setView(dialogView).setCancelable(true).setPositiveButton(R.string.rename_button, new ConfirmClickListener()).setNegativeButton(R.string.cancel_button, new CancelClickListener());
            // The dialog is created before the fields are configured, so the local listener
            // classes below can capture alertDialog.
            AlertDialog alertDialog = builder.create();
            // Fields are taken from dialogView, which already holds the inflated layout, and are
            // captured by the listeners declared below.
            EditText firstField = (EditText) dialogView.findViewById(R.id.edit_text_rename_symbol_first);
            EditText secondField = (EditText) dialogView.findViewById(R.id.edit_text_rename_symbol_second);
            TextView textView = (TextView) dialogView.findViewById(R.id.rename_description);
            // Same one-line test as the prefill but without the column check, so a caret inside
            // one line still gets the word description.
            if (currentFileSpan.startLine == currentFileSpan.endLine) {
                textView.setText(R.string.rename_description_word);
            } else {
                textView.setText(R.string.rename_description_selection);
            }
            // The text is set before this field's watcher is attached, so setting it does not call
            // updateConfirmButton.
            firstField.setText(initialText);
            @TypeMark(clazz = 7773822394056428124L, container = -4195144536276187105L, user = true)
            class FirstFieldKeyListener implements View.OnKeyListener {
                @ExceptionEnabled
                private static boolean exceptionEnabled;
                @ParametersEnabled
                private static boolean parametersEnabled;

                static {
                    Raldavio.onClass(FirstFieldKeyListener.class);
                }

                @MethodMark(method = 3310546665834666217L)
                public FirstFieldKeyListener(RenameDialog renameDialog) {}

                @Override
                @MethodMark(method = 5564003378695405L)
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    try {
                        if (parametersEnabled) {
                            Raldavio.printlnParameters(-1313807391005268768L, this, v, new Integer(keyCode), event);
                        }
                        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER) {
                            secondField.selectAll();
                            secondField.requestFocus();
                            return true;
                        }
                        return false;
                    } catch (Throwable e) {
                        if (exceptionEnabled) {
                            Raldavio.printlnException(e, -1313807391005268768L, this, v, new Integer(keyCode), event);
                        }
                        throw e;
                    }
                }
            }
            firstField.setOnKeyListener(new FirstFieldKeyListener(this));
            @TypeMark(clazz = 7773946102037819367L, container = -4195144536276187105L, user = true)
            class FirstFieldTextWatcher implements TextWatcher {
                @ExceptionEnabled
                private static boolean exceptionEnabled;
                @ParametersEnabled
                private static boolean parametersEnabled;

                static {
                    Raldavio.onClass(FirstFieldTextWatcher.class);
                }

                @MethodMark(method = -382980933738608832L)
                public FirstFieldTextWatcher() {}

                @Override
                @MethodMark(method = -4086048355031419351L)
                public void afterTextChanged(Editable editable) {
                    try {
                        if (parametersEnabled) {
                            Raldavio.printlnParameters(65664719297758456L, this, editable);
                        }
                        updateConfirmButton(alertDialog);
                        return;
                    } catch (Throwable e) {
                        if (exceptionEnabled) {
                            Raldavio.printlnException(e, 65664719297758456L, this, editable);
                        }
                        throw e;
                    }
                }

                @Override
                @MethodMark(method = -2878313488782407000L)
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                    try {
                        if (parametersEnabled) {
                            Raldavio.printlnParameters(1412548397019409183L, this, charSequence, new Integer(start), new Integer(count), new Integer(after));
                        }
                        return;
                    } catch (Throwable e) {
                        if (exceptionEnabled) {
                            Raldavio.printlnException(e, 1412548397019409183L, this, charSequence, new Integer(start), new Integer(count), new Integer(after));
                        }
                        throw e;
                    }
                }

                @Override
                @MethodMark(method = 7355806058523226772L)
                public void onTextChanged(CharSequence charSequence, int start, int count, int after) {
                    try {
                        if (parametersEnabled) {
                            Raldavio.printlnParameters(2459878153051697037L, this, charSequence, new Integer(start), new Integer(count), new Integer(after));
                        }
                        return;
                    } catch (Throwable e) {
                        if (exceptionEnabled) {
                            Raldavio.printlnException(e, 2459878153051697037L, this, charSequence, new Integer(start), new Integer(count), new Integer(after));
                        }
                        throw e;
                    }
                }
            }
            firstField.addTextChangedListener(new FirstFieldTextWatcher());
            // Both fields start with the same text, which isInputValid rejects. For example, a
            // prefill of "count" in both leaves the button disabled until one field changes. With
            // no prefill, the empty first field fails the check as well.
            secondField.setText(initialText);
            @TypeMark(clazz = 7774069810023273904L, container = -4195144536276187105L, user = true)
            class SecondFieldKeyListener implements View.OnKeyListener {
                @ExceptionEnabled
                private static boolean exceptionEnabled;
                @ParametersEnabled
                private static boolean parametersEnabled;

                static {
                    Raldavio.onClass(SecondFieldKeyListener.class);
                }

                @MethodMark(method = -4186498162883077632L)
                public SecondFieldKeyListener() {}

                @Override
                @MethodMark(method = 99194815338936105L)
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    try {
                        if (parametersEnabled) {
                            Raldavio.printlnParameters(-921827847663309887L, this, v, new Integer(keyCode), event);
                        }
                        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER) {
                            if (RenameDialog.accessIsInputValid(RenameDialog.this, alertDialog)) {
                                RenameDialog.accessHideKeyboard(RenameDialog.this, alertDialog);
                                alertDialog.dismiss();
                                renameSymbol(alertDialog);
                            }
                            return true;
                        }
                        return false;
                    } catch (Throwable e) {
                        if (exceptionEnabled) {
                            Raldavio.printlnException(e, -921827847663309887L, this, v, new Integer(keyCode), event);
                        }
                        throw e;
                    }
                }
            }
            secondField.setOnKeyListener(new SecondFieldKeyListener());
            @TypeMark(clazz = 7774193518012791735L, container = -4195144536276187105L, user = true)
            class SecondFieldTextWatcher implements TextWatcher {
                @ExceptionEnabled
                private static boolean exceptionEnabled;
                @ParametersEnabled
                private static boolean parametersEnabled;

                static {
                    Raldavio.onClass(SecondFieldTextWatcher.class);
                }

                @MethodMark(method = 2476289843418723387L)
                public SecondFieldTextWatcher() {}

                @Override
                @MethodMark(method = 462730110308670960L)
                public void afterTextChanged(Editable editable) {
                    try {
                        if (parametersEnabled) {
                            Raldavio.printlnParameters(50061322609667253L, this, editable);
                        }
                        updateConfirmButton(alertDialog);
                        return;
                    } catch (Throwable e) {
                        if (exceptionEnabled) {
                            Raldavio.printlnException(e, 50061322609667253L, this, editable);
                        }
                        throw e;
                    }
                }

                @Override
                @MethodMark(method = -3100372865572405975L)
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                    try {
                        if (parametersEnabled) {
                            Raldavio.printlnParameters(952904820747629928L, this, charSequence, new Integer(start), new Integer(count), new Integer(after));
                        }
                        return;
                    } catch (Throwable e) {
                        if (exceptionEnabled) {
                            Raldavio.printlnException(e, 952904820747629928L, this, charSequence, new Integer(start), new Integer(count), new Integer(after));
                        }
                        throw e;
                    }
                }

                @Override
                @MethodMark(method = -7965356193666744657L)
                public void onTextChanged(CharSequence charSequence, int start, int count, int after) {
                    try {
                        if (parametersEnabled) {
                            Raldavio.printlnParameters(1416612863109727200L, this, charSequence, new Integer(start), new Integer(count), new Integer(after));
                        }
                        return;
                    } catch (Throwable e) {
                        if (exceptionEnabled) {
                            Raldavio.printlnException(e, 1416612863109727200L, this, charSequence, new Integer(start), new Integer(count), new Integer(after));
                        }
                        throw e;
                    }
                }
            }
            secondField.addTextChangedListener(new SecondFieldTextWatcher());
            alertDialog.getWindow().setSoftInputMode(2);
            @TypeMark(clazz = 7774317226006372860L, container = -4195144536276187105L, user = true)
            class ShowListener implements DialogInterface.OnShowListener {
                @ExceptionEnabled
                private static boolean exceptionEnabled;
                @ParametersEnabled
                private static boolean parametersEnabled;

                static {
                    Raldavio.onClass(ShowListener.class);
                }

                @MethodMark(method = -7404934804118892257L)
                public ShowListener() {}

                @Override
                @MethodMark(method = -113792467494429968L)
                public void onShow(DialogInterface dialogInterface) {
                    try {
                        if (parametersEnabled) {
                            Raldavio.printlnParameters(-7888023750507210080L, this, dialogInterface);
                        }
                        updateConfirmButton((AlertDialog) dialogInterface);
                        firstField.selectAll();
                        return;
                    } catch (Throwable e) {
                        if (exceptionEnabled) {
                            Raldavio.printlnException(e, -7888023750507210080L, this, dialogInterface);
                        }
                        throw e;
                    }
                }
            }
            alertDialog.setOnShowListener(new ShowListener());
            // Returned without being shown here; showing it later fires ShowListener.
            return alertDialog;
        } catch (Throwable e) {
            if (exceptionEnabled) {
                Raldavio.printlnException(e, 1345564862924095537L, this, activity);
            }
            throw e;
        }
    }
}
