package com.bravirex.ui.browsers;

// A panel holding a console; the console's menu acts on it.
public interface ConsoleHost {

    default void refreshLogcat() {
    }
}
