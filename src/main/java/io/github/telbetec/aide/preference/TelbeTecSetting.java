package io.github.telbetec.aide.preference;

import android.content.SharedPreferences;

// The settings of the added features, kept in the app's default preferences (set when the app starts).
public class TelbeTecSetting {

    public static SharedPreferences preferences;
}
