package com.bravirex.ui;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.SlidingDrawer;

// What the main screen shows, kept while the IDE is in the background: whether the bottom panel is open.
public class UiState {

    private final MainActivity activity;

    UiState(MainActivity activity) {
        this.activity = activity;
    }

    public void save() {
        SlidingDrawer panel = activity.findViewById(R.id.bottom_panel);
        preferences().edit().putBoolean("bottom_panel_open", panel.isOpened()).apply();
    }

    void restore() {
        if (preferences().getBoolean("bottom_panel_open", false)) {
            ((SlidingDrawer) activity.findViewById(R.id.bottom_panel)).open();
        }
    }

    private SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(activity);
    }
}
