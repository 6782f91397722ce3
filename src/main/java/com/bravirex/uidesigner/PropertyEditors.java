package com.bravirex.uidesigner;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;

// The editor of a property's value: a dialog with the value to change.
public class PropertyEditors {

    public static void edit(Activity activity, Property property) {
        EditText edit = new EditText(activity);
        edit.setSingleLine();
        edit.setText(property.getValue());
        new AlertDialog.Builder(activity)
            .setTitle(property.getName())
            .setView(edit)
            .setPositiveButton(android.R.string.ok, (dialog, which) -> property.setValue(edit.getText().toString()))
            .setNegativeButton(android.R.string.cancel, null)
            .show();
    }
}
