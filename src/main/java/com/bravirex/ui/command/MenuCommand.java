package com.bravirex.ui.command;

// A menu item command that may also hide its item; the options menu asks isVisible(false).
public interface MenuCommand extends MenuItemCommand {

    boolean isVisible(boolean flag);
}
