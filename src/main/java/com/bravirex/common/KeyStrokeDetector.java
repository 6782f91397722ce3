package com.bravirex.common;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputConnection;

// Turns key events into key strokes and hands them to a handler. A key whose stroke was taken
// on key down is taken on key up as well.
public class KeyStrokeDetector {

    public interface KeyStrokeHandler {

        boolean onKeyStroke(KeyStroke keyStroke);
    }

    private int takenKeyCode = -1;

    public KeyStrokeDetector(Context context) {
    }

    public boolean onKeyDown(int keyCode, KeyEvent event, KeyStrokeHandler handler) {
        // Shift, Ctrl and Alt alone make no stroke; they only qualify the next key.
        if (KeyEvent.isModifierKey(keyCode)) {
            return false;
        }
        if (handler.onKeyStroke(new KeyStroke(keyCode, event.isShiftPressed(), event.isCtrlPressed(), event.isAltPressed()))) {
            takenKeyCode = keyCode;
            return true;
        }
        return false;
    }

    public boolean onKeyUp(int keyCode, KeyEvent event, KeyStrokeHandler handler) {
        if (keyCode == takenKeyCode) {
            takenKeyCode = -1;
            return true;
        }
        return false;
    }

    // The input method's connection for a view that takes key strokes: the keys it sends make strokes.
    public InputConnection createInputConnection(View view, final KeyStrokeHandler handler) {
        return new BaseInputConnection(view, false) {

            @Override
            public boolean sendKeyEvent(KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    return onKeyDown(event.getKeyCode(), event, handler);
                }
                return onKeyUp(event.getKeyCode(), event, handler);
            }
        };
    }
}
