package com.bravirex.common;

import android.content.Context;

// Questions about the device the app runs on.
public class AndroidHelper {

    // On Chrome OS the keyboard reaches apps through the input method, which converts its keys.
    public static boolean isChromeOSInputConversionMode(Context context) {
        return context.getPackageManager().hasSystemFeature("org.chromium.arc");
    }
}
