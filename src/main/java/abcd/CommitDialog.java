/*
 * Builds and runs a commit-message dialog. onCreateDialog inflates the commit layout into an
 * AlertDialog with Commit and Cancel buttons and attaches local listener classes to it. A text
 * watcher and a show listener both call refreshPositiveButton, so Commit is enabled only while the
 * trimmed message is non-empty, both when the dialog first appears and after each edit. Commit
 * hides the soft keyboard and passes the trimmed message to the owning CommitActivity; Cancel
 * hides the keyboard and cancels. Every method reports its arguments through Raldavio and, if it
 * fails, reports the Throwable and rethrows it, each gated by the class's static flags.
 */
package abcd;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.bravirex.common.MessageBox;
import com.bravirex.ui.activities.CommitActivity;
import com.raldavio.Raldavio;
import com.raldavio.annotation.ExceptionEnabled;
import com.raldavio.annotation.MethodMark;
import com.raldavio.annotation.ParametersEnabled;
import com.raldavio.annotation.TypeMark;

@TypeMark(clazz = 1005502431686740692L, container = 1005502431686740692L, user = true)
public class CommitDialog extends MessageBox
{
  /**
   * Registers the class with Raldavio once, when the class is initialized, before any instance
   * exists.
   */
  static
  {
    Raldavio.onClass(CommitDialog.class);
  }

  @MethodMark(method = 3021586678551786360L)
  public CommitDialog()
  {
    // The try block only logs the call. The catch logs any Throwable under the same method key and
    // rethrows it unchanged; every method here repeats this pattern.
    try
    {
      if(parametersEnabled)
        Raldavio.printlnParameters(-4938847751760937084L, null);
    }
    catch (Throwable e)
    {
      if(exceptionEnabled)
        Raldavio.printlnException(e, -4938847751760937084L, null);
      throw e;
    }
  }

  /**
   * Static entry point used by the local listener classes. It forwards to the private
   * refreshPositiveButton on the given instance.
   */
  @MethodMark(method = -1347151574323798832L)
  public static void updatePositiveButton(CommitDialog commitDialog, AlertDialog dialog)
  {
    commitDialog.refreshPositiveButton(dialog);
  }

  @MethodMark(method = -2421677187363125520L)
  private EditText findMessageInput(AlertDialog dialog)
  {
    try
    {
      if(parametersEnabled)
        Raldavio.printlnParameters(-446751284592849375L, this, dialog);
      // Looks the field up by a fixed id inside the dialog's own view hierarchy. If no such view
      // exists the result is null, and callers fail with a NullPointerException when they read its
      // text or window token.
      return (EditText)dialog.findViewById(2131230916);
    }
    catch (Throwable e)
    {
      if(exceptionEnabled)
        Raldavio.printlnException(e, -446751284592849375L, this, dialog);
      throw e;
    }
  }

  @MethodMark(method = -1929844814493486400L)
  private void refreshPositiveButton(AlertDialog dialog)
  {
    try
    {
      if(parametersEnabled)
        Raldavio.printlnParameters(-14707139850991089L, this, dialog);
      // Commit is only allowed with a non-empty message
      Button positiveButton = dialog.getButton(-1);
      if (positiveButton != null) {
        // Example: "  fix typo " trims to "fix typo" and enables the button, while "   " trims to
        // "" and disables it.
        positiveButton.setEnabled(getCommitMessage(dialog).length() != 0);
      }
    }
    catch (Throwable e)
    {
      if(exceptionEnabled)
        Raldavio.printlnException(e, -14707139850991089L, this, dialog);
      throw e;
    }
  }

  /**
   * Static forwarder to hideSoftKeyboard, called from both button listeners with
   * CommitDialog.this.
   */
  @MethodMark(method = -14472304263376473L)
  public static void hideSoftKeyboardFor(CommitDialog commitDialog, AlertDialog dialog)
  {
    commitDialog.hideSoftKeyboard(dialog);
  }

  @MethodMark(method = 5599495411478456605L)
  private void hideSoftKeyboard(AlertDialog dialog)
  {
    try
    {
      if(parametersEnabled)
        Raldavio.printlnParameters(4834141387453951560L, this, dialog);
      // The service is looked up by its name string through the dialog's context, and the cast
      // assumes that lookup returns an InputMethodManager.
      InputMethodManager inputMethodManager = (InputMethodManager) dialog.getContext().getSystemService("input_method");
      // Passes the message field's window token, so the keyboard hidden is the one attached to
      // that field's window.
      inputMethodManager.hideSoftInputFromWindow(findMessageInput(dialog).getWindowToken(), 0);
    }
    catch (Throwable e)
    {
      if(exceptionEnabled)
        Raldavio.printlnException(e, 4834141387453951560L, this, dialog);
      throw e;
    }
  }

  @MethodMark(method = -640485694688956023L)
  public String getCommitMessage(AlertDialog dialog)
  {
    try
    {
      if(parametersEnabled)
        Raldavio.printlnParameters(-274808525779235932L, this, dialog);
      // Because of the trim, leading and trailing whitespace never reaches the commit call, and a
      // whitespace-only message counts as empty for the button check.
      return findMessageInput(dialog).getText().toString().trim();
    }
    catch (Throwable e)
    {
      if(exceptionEnabled)
        Raldavio.printlnException(e, -274808525779235932L, this, dialog);
      throw e;
    }
  }

  @Override
  @MethodMark(method = 1171647940657283783L)
  public Dialog onCreateDialog(final Activity activity)
  {
    try
    {
      if(parametersEnabled)
        Raldavio.printlnParameters(-1971422416823227860L, this, activity);
      // Inflated with no parent; setView below places it inside the AlertDialog.
      View view = LayoutInflater.from(activity).inflate(R.layout.dialog_commit, null);
      AlertDialog.Builder builder = new AlertDialog.Builder(activity);

      // Commit handler: hides the keyboard first, then reads the trimmed message and hands it to
      // the activity.
      @TypeMark(clazz = 326102849785386240L, container = 1005502431686740692L, user = true)
      class CommitClickListener implements DialogInterface.OnClickListener
      {
        static
        {
          Raldavio.onClass(CommitClickListener.class);
        }
        @MethodMark(method = 186443703900466336L)
        public CommitClickListener()
        {
        }

        @MethodMark(method = -601960220253853180L)
        @Override
        public void onClick(DialogInterface dialog, int i)
        {
          try
          {
            if(parametersEnabled)
              Raldavio.printlnParameters(-2456518380198869192L, this, dialog, i);
            // This cast holds because the listener is only registered on the AlertDialog built
            // below. The activity cast that follows requires the activity passed to onCreateDialog
            // to be a CommitActivity; otherwise a ClassCastException is logged and rethrown.
            AlertDialog alertDialog = (AlertDialog) dialog;
            hideSoftKeyboardFor(CommitDialog.this, alertDialog);
            ((CommitActivity) activity).commit(getCommitMessage(alertDialog));
          }
          catch (Throwable e)
          {
            if(exceptionEnabled)
              Raldavio.printlnException(e, -2456518380198869192L, this, dialog, i);
            throw e;
          }
        }

        /**
         * Each local class keeps its own pair of Raldavio flags, separate from the outer class's.
         */
        @ExceptionEnabled
        private static boolean exceptionEnabled;
        @ParametersEnabled
        private static boolean parametersEnabled;
      }
      
      // Cancel handler: hides the keyboard, then cancels the dialog.
      @TypeMark(clazz = 326086491604929595L, container = 1005502431686740692L, user = true)
      class CancelClickListener implements DialogInterface.OnClickListener
      {
        static
        {
          Raldavio.onClass(CancelClickListener.class);
        }
        @MethodMark(method = 9733814400652416L)
        public CancelClickListener()
        {
        }

        @MethodMark(method = -503776136178890013L)
        @Override
        public void onClick(DialogInterface dialog, int i)
        {
          try
          {
            if(parametersEnabled)
              Raldavio.printlnParameters(-3573197227653012369L, this, dialog, i);
            hideSoftKeyboardFor(CommitDialog.this, (AlertDialog) dialog);
            dialog.cancel();
          }
          catch (Throwable e)
          {
            if(exceptionEnabled)
              Raldavio.printlnException(e, -3573197227653012369L, this, dialog, i);
            throw e;
          }
        }

        @ExceptionEnabled
        private static boolean exceptionEnabled;
        @ParametersEnabled
        private static boolean parametersEnabled;
      }

      // Because cancelable is true, the dialog can also be cancelled by back press or an outside
      // touch, not only through the Cancel button.
      builder.setTitle("Git commit").setView(view).setCancelable(true).setPositiveButton("Commit", new CommitClickListener()).setNegativeButton("Cancel", new CancelClickListener());
      // The dialog is created before the watcher class below, so that class can capture this final
      // reference and refresh the buttons.
      final AlertDialog dialog = builder.create();

      // Only afterTextChanged acts; the other two callbacks just log their arguments.
      @TypeMark(clazz = 326119207969906179L, container = 1005502431686740692L, user = true)
      class CommitTextWatcher implements TextWatcher
      {
        static
        {
          Raldavio.onClass(CommitTextWatcher.class);
        }
        @MethodMark(method = 6889502122627502465L)
        public CommitTextWatcher()
        {

        }
        @MethodMark(method = -626349458356271560L)
        @Override
        public void onTextChanged(CharSequence sequence, int start, int before, int count)
        {
          try
          {
            if(parametersEnabled)
              Raldavio.printlnParameters(-7352888224605779361L, this, sequence, start, before, count);
          }
          catch (Throwable e)
          {
            if(exceptionEnabled)
              Raldavio.printlnException(e, -7352888224605779361L, this, sequence, start, before, count);
            throw e;
          }
        }

        @MethodMark(method = -2406843055279833793L)
        @Override
        public void afterTextChanged(Editable editable)
        {
          try
          {
            if(parametersEnabled)
              Raldavio.printlnParameters(3806265420746266800L, this, editable);
            // Runs after every edit, deletions included, so clearing the field disables Commit
            // again.
            updatePositiveButton(CommitDialog.this, dialog);
          }
          catch (Throwable e)
          {
            if(exceptionEnabled)
              Raldavio.printlnException(e, 3806265420746266800L, this, editable);
            throw e;
          }
        }

        @MethodMark(method = 2691604077837167916L)
        @Override
        public void beforeTextChanged(CharSequence sequence, int start, int count, int after)
        {
          try
          {
            if(parametersEnabled)
              Raldavio.printlnParameters(-3617428141940603875L, this, sequence, start, count, after);
          }
          catch (Throwable e)
          {
            if(exceptionEnabled)
              Raldavio.printlnException(e, -3617428141940603875L, this, sequence, start, count, after);
            throw e;
          }
        }

        @ExceptionEnabled
        private static boolean exceptionEnabled;
        @ParametersEnabled
        private static boolean parametersEnabled;
      }

      ((EditText) view.findViewById(R.id.message)).addTextChangedListener(new CommitTextWatcher());
      
      // Performs the initial refresh. The watcher fires only on edits, and the buttons may not
      // exist until the dialog is shown, so without this an empty dialog would open with Commit
      // enabled.
      @TypeMark(clazz = 326135566158489412L, container = 1005502431686740692L, user = true)
      class DialogShowListener implements DialogInterface.OnShowListener
      {
        static
        {
          Raldavio.onClass(DialogShowListener.class);
        }
        @MethodMark(method = 143507720320771680L)
        public DialogShowListener()
        {
        }

        @MethodMark(method = 308349033742862541L)
        @Override
        public void onShow(DialogInterface dialog)
        {
          try
          {
            if(parametersEnabled)
              Raldavio.printlnParameters(-5829446943189782625L, this, dialog);
            updatePositiveButton(CommitDialog.this, (AlertDialog) dialog);
          }
          catch (Throwable e)
          {
            if(exceptionEnabled)
              Raldavio.printlnException(e, -5829446943189782625L, this, dialog);
            throw e;
          }
        }

        @ExceptionEnabled
        private static boolean exceptionEnabled;
        @ParametersEnabled
        private static boolean parametersEnabled;
      }
      // Registered before the dialog is returned, so the listener is in place for the caller's
      // first show.
      dialog.setOnShowListener(new DialogShowListener());
      return dialog;
    }
    catch (Throwable e)
    {
      if(exceptionEnabled)
        Raldavio.printlnException(e, -1971422416823227860L, this, activity);
      throw e;
    }
  }
  

  /**
   * Static switches read by every method of the outer class: when set, calls and exceptions are
   * reported to Raldavio under each method's key.
   */
  @ExceptionEnabled
  private static boolean exceptionEnabled;
  @ParametersEnabled
  private static boolean parametersEnabled;
}
