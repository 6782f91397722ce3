package com.bravirex.ui.browsers;

// A panel of the main screen's bottom drawer.
public interface ConsoleHost {

    default void onPause() {
    }

    default void onResume() {
    }

    default void clearLog() {
    }

    default void refreshLogcat() {
    }
}
