package com.bravirex.ui.activities;

// The help pages shipped as assets.
public class HelpPages {

    public static String getCodeHelpPage() {
        return "file:///android_asset/help/codehelp.html";
    }
}
