package com.bravirex.ui.command;

import android.app.Activity;
import android.content.Intent;

import com.bravirex.ui.R;
import com.bravirex.ui.ServiceContainer;
import com.bravirex.ui.preferences.PreferencesActivity;

// Settings: opens the preference screens.
public class SettingsCommand implements MenuItemCommand {

    public int getMenuItemId() {
        return R.id.menu_settings;
    }

    public boolean isEnabled() {
        return true;
    }

    public boolean run() {
        Activity activity = ServiceContainer.getMainActivity();
        activity.startActivity(new Intent(activity, PreferencesActivity.class));
        return true;
    }
}
