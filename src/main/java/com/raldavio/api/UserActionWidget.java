package com.raldavio.api;

import android.view.View;

/**
 * The view a touch landed on; for a list, the list with the item's position and row view.
 */
public class UserActionWidget {
    private final View view;
    private final int itemPosition;
    private final View itemView;

    public UserActionWidget(View view, int itemPosition, View itemView) {
        this.view = view;
        this.itemPosition = itemPosition;
        this.itemView = itemView;
    }

    public View getView() {
        return view;
    }

    public View getItemView() {
        return itemView;
    }

    public int getItemPosition() {
        return itemPosition;
    }
}
