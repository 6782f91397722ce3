package com.raldavio.api;

import android.app.Activity;

import com.raldavio.ApiInfoFactory;

/**
 * A key the user pressed in a window: the back key, or any other key.
 */
public class UserInputAction {
    private final UserActionWindow window;
    private final boolean backKey;

    public UserInputAction(UserActionWindow window, boolean isBackKey) {
        this.window = window;
        this.backKey = isBackKey;
    }

    public boolean isBackKey() {
        return backKey;
    }

    public UserActionWindow getWindow() {
        return window;
    }

    public Activity getActivity() {
        return window.getActivity();
    }

    @Override
    public String toString() {
        return ApiInfoFactory.getApiInfo().toJsonString(this);
    }
}
