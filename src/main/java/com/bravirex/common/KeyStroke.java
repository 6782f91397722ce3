package com.bravirex.common;

import android.view.KeyEvent;

// A key with its Shift, Ctrl and Alt state, as bound to a command.
public class KeyStroke {

    private final int keyCode;
    private final boolean shift;
    private final boolean ctrl;
    private final boolean alt;

    public KeyStroke(int keyCode, boolean shift, boolean ctrl, boolean alt) {
        this.keyCode = keyCode;
        this.shift = shift;
        this.ctrl = ctrl;
        this.alt = alt;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof KeyStroke)) {
            return false;
        }
        KeyStroke other = (KeyStroke) o;
        return keyCode == other.keyCode && shift == other.shift && ctrl == other.ctrl && alt == other.alt;
    }

    @Override
    public int hashCode() {
        return keyCode * 8 + (shift ? 4 : 0) + (ctrl ? 2 : 0) + (alt ? 1 : 0);
    }

    // For example "Shift+Ctrl+C" or "Ctrl+ENTER".
    @Override
    public String toString() {
        String text;
        if (keyCode >= KeyEvent.KEYCODE_A && keyCode <= KeyEvent.KEYCODE_Z) {
            text = String.valueOf((char) ('A' + keyCode - KeyEvent.KEYCODE_A));
        } else if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            text = String.valueOf((char) ('0' + keyCode - KeyEvent.KEYCODE_0));
        } else {
            text = KeyEvent.keyCodeToString(keyCode);
            if (text.startsWith("KEYCODE_")) {
                text = text.substring(8);
            }
        }
        if (alt) {
            text = "Alt+" + text;
        }
        if (ctrl) {
            text = "Ctrl+" + text;
        }
        if (shift) {
            text = "Shift+" + text;
        }
        return text;
    }
}
