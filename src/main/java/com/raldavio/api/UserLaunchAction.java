package com.raldavio.api;

import android.app.Activity;

import com.raldavio.ApiInfoFactory;

/**
 * The user launched the app into an activity.
 */
public class UserLaunchAction {
    private final Activity activity;

    public UserLaunchAction(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    @Override
    public String toString() {
        return ApiInfoFactory.getApiInfo().toJsonString(this);
    }
}
