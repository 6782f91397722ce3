package com.bravirex.ui.command;

// A command shown as a row of the file browser.
public interface FileBrowserCommand {

    int getIconId();

    int getNameId();

    boolean isVisible(boolean flag);

    boolean run();
}
