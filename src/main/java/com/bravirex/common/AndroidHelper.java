package com.bravirex.common;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;

public class AndroidHelper {

    public static boolean isInTelevisionMode(Context context) {
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        return uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
    }
}
