package com.bravirex.common;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;

// Questions about the device the app runs on.
public class AndroidHelper {

    // On Chrome OS the keyboard reaches apps through the input method, which converts its keys.
    public static boolean isChromeOSInputConversionMode(Context context) {
        return context.getPackageManager().hasSystemFeature("org.chromium.arc");
    }

    public static boolean isNotTelevisionMode(Context context) {
        return ((UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE)).getCurrentModeType() != Configuration.UI_MODE_TYPE_TELEVISION;
    }
}
