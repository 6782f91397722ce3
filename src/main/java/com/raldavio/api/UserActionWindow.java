package com.raldavio.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.raldavio.ApiInfoFactory;

/**
 * A window the user sees. Types: 0 activity window, 1 dialog, 2 popup or menu, 4 toast, anything
 * else an overlay.
 */
public class UserActionWindow {
    private final int type;
    private final View windowView;
    private final Activity activity;

    public UserActionWindow(int type, View windowView, Activity activity) {
        this.type = type;
        this.windowView = windowView;
        this.activity = activity;
    }

    public int getType() {
        return type;
    }

    public View getWindowView() {
        return windowView;
    }

    public Activity getActivity() {
        return activity;
    }

    public Context getContext() {
        return windowView.getContext();
    }

    public int getWidth() {
        return windowView.getWidth();
    }

    public int getHeight() {
        return windowView.getHeight();
    }

    @Override
    public String toString() {
        return ApiInfoFactory.getApiInfo().toJsonString(this);
    }
}
