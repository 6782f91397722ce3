package com.bravirex.uidesigner;

import android.app.Activity;
import android.app.AlertDialog;

import com.bravirex.common.ValueRunnable;

// The list of the elements that can be added to a layout.
public class ItemChooser {

    private static final String[] ITEMS = {"TextView", "Button", "EditText", "CheckBox", "ImageView", "LinearLayout", "FrameLayout"};

    public static void show(Activity activity, String title, ValueRunnable<DesignElement> onChosen) {
        new AlertDialog.Builder(activity)
            .setTitle(title)
            .setItems(ITEMS, (dialog, which) -> onChosen.acceptValue(DesignElement.create(ITEMS[which])))
            .show();
    }
}
