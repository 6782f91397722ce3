package com.bravirex.ui.preferences;

import android.preference.PreferenceActivity;

import com.bravirex.ui.R;

import java.util.List;

// The settings: one header per screen (res/xml/preference_headers.xml), each opening its fragment.
public class PreferencesActivity extends PreferenceActivity {

    @Override
    public void onBuildHeaders(List<Header> target) {
        loadHeadersFromResource(R.xml.preference_headers, target);
    }

    @Override
    protected boolean isValidFragment(String fragmentName) {
        return fragmentName.startsWith("com.bravirex.ui.preferences.");
    }
}
