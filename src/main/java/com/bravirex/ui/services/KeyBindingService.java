package com.bravirex.ui.services;

import android.content.Context;
import android.content.SharedPreferences;

import com.bravirex.common.KeyStroke;
import com.bravirex.ui.command.KeyStrokeCommand;

// The key stroke of each command: the user's binding where one is stored, else the command's own.
// A binding is stored under the command's name as KeyStroke.hashCode(), which packs the key code
// and the Shift, Ctrl and Alt flags.
public class KeyBindingService {

    private final SharedPreferences preferences;

    public KeyBindingService(Context context) {
        preferences = context.getSharedPreferences("KeyBindings", Context.MODE_PRIVATE);
    }

    public KeyStroke getKeyStroke(KeyStrokeCommand command) {
        int packed = preferences.getInt(command.getName(), -1);
        if (packed < 0) {
            return command.getKeyStroke();
        }
        return new KeyStroke(packed >> 3, (packed & 4) != 0, (packed & 2) != 0, (packed & 1) != 0);
    }

    public void setKeyStroke(KeyStrokeCommand command, KeyStroke keyStroke) {
        preferences.edit().putInt(command.getName(), keyStroke.hashCode()).apply();
    }

    public void resetToDefaults() {
        preferences.edit().clear().apply();
    }
}
