package com.bravirex.ui.command;

import com.bravirex.common.KeyStroke;

// A command run by its key stroke.
public interface KeyStrokeCommand {

    KeyStroke getKeyStroke();

    String getName();

    boolean isEnabled();

    boolean run();
}
