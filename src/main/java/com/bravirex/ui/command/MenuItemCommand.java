package com.bravirex.ui.command;

// A command bound to an options-menu item by the item's id.
public interface MenuItemCommand {

    int getMenuItemId();

    boolean isEnabled();

    boolean run();
}
