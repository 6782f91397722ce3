package com.bravirex.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.EditText;

import com.bravirex.ui.R;

import java.util.List;

// A dialog built by its subclass, and the plain dialogs that commands ask for.
public abstract class MessageBox {

    public abstract Dialog onCreateDialog(Activity activity);

    public static void showDialog(Activity activity, MessageBox messageBox) {
        messageBox.onCreateDialog(activity).show();
    }

    public static void showConfirmation(Activity activity, int titleId, int messageId, Runnable onOk, Runnable onCancel) {
        showConfirmation(activity, activity.getString(titleId), activity.getString(messageId), onOk, onCancel);
    }

    // OK runs onOk, Cancel runs onCancel (may be null); dismissing runs neither.
    public static void showConfirmation(Activity activity, String title, String message, Runnable onOk, Runnable onCancel) {
        show(activity, title, message, android.R.string.ok, onOk, android.R.string.cancel, onCancel);
    }

    public static void showConfirmDialog(Activity activity, String title, String message, Runnable onOk, Runnable onCancel) {
        showConfirmation(activity, title, message, onOk, onCancel);
    }

    public static void showYesNo(Activity activity, int titleId, int messageId, Runnable onYes, Runnable onNo) {
        showQuestion(activity, activity.getString(titleId), activity.getString(messageId), onYes, onNo);
    }

    public static void showQuestion(Activity activity, String title, String message, Runnable onYes, Runnable onNo) {
        show(activity, title, message, R.string.yes, onYes, R.string.no, onNo);
    }

    // An edit field holding text; the button labelled okId hands the edited text on.
    public static void showTextInput(Activity activity, int titleId, int okId, String text, final ValueRunnable<String> onOk) {
        final EditText editText = new EditText(activity);
        editText.setSingleLine();
        editText.setText(text);
        new AlertDialog.Builder(activity)
            .setTitle(titleId)
            .setView(editText)
            .setPositiveButton(okId, (dialog, which) -> onOk.acceptValue(editText.getText().toString()))
            .setNegativeButton(android.R.string.cancel, null)
            .show();
    }

    // Lists the items; picking one hands it on.
    public static void showSelectionDialog(Activity activity, String title, final List<String> items, final ValueRunnable<String> onPick) {
        new AlertDialog.Builder(activity)
            .setTitle(title)
            .setItems(items.toArray(new String[0]), (dialog, which) -> onPick.acceptValue(items.get(which)))
            .show();
    }

    public static void showChoice(Activity activity, String title, List<String> items, ValueRunnable<String> onPick) {
        showSelectionDialog(activity, title, items, onPick);
    }

    private static void show(Activity activity, String title, String message, int okId, final Runnable onOk, int cancelId, final Runnable onCancel) {
        new AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(okId, (dialog, which) -> onOk.run())
            .setNegativeButton(cancelId, (dialog, which) -> {
                if (onCancel != null) {
                    onCancel.run();
                }
            })
            .show();
    }
}
