package com.bravirex.ui;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

// The settings that the preference screens store (res/xml/pref_*.xml), read where the code needs them.
public class AppPreferences {

    public static boolean isLightTheme() {
        return preferences().getBoolean("light_theme", true);
    }

    public static int getJavaIndentationSize() {
        return getIndentationSize("java_indentation_size");
    }

    public static int getJsIndentationSize() {
        return getIndentationSize("js_indentation_size");
    }

    public static int getCppIndentationSize() {
        return getIndentationSize("cpp_indentation_size");
    }

    public static int getXmlIndentationSize() {
        return getIndentationSize("xml_indentation_size");
    }

    public static int getHtmlIndentationSize() {
        return getIndentationSize("html_indentation_size");
    }

    public static int getCssIndentationSize() {
        return getIndentationSize("css_indentation_size");
    }

    // An edit field stores text; an empty or unreadable one gives the default.
    private static int getIndentationSize(String key) {
        try {
            return Integer.parseInt(preferences().getString(key, "4"));
        } catch (NumberFormatException e) {
            return 4;
        }
    }

    private static SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(ServiceContainer.getContext());
    }
}
