package com.bravirex.ui.preferences;

import android.app.Activity;
import android.preference.EditTextPreference;
import android.preference.Preference;
import android.preference.PreferenceScreen;

// Shows the value of each edit field of a screen as its summary, also after a change.
public class PreferenceScreenHelper {

    public static void setup(Activity activity, PreferenceScreen screen) {
        for (int i = 0; i < screen.getPreferenceCount(); i++) {
            Preference preference = screen.getPreference(i);
            if (preference instanceof EditTextPreference) {
                preference.setSummary(((EditTextPreference) preference).getText());
                preference.setOnPreferenceChangeListener((changed, value) -> {
                    changed.setSummary(String.valueOf(value));
                    return true;
                });
            }
        }
    }
}
