package com.raldavio.api;

import android.app.Activity;

import com.raldavio.ApiInfoFactory;

/**
 * The user acted on a notification: "__CONTENT" opened it, "__DELETE" dismissed it, any other
 * name is the title of the action button.
 */
public class UserNotificationAction {
    private final UserNotification notification;
    private final Activity activity;
    private final String name;

    public UserNotificationAction(UserNotification notification, Activity activity, String name) {
        this.notification = notification;
        this.activity = activity;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public UserNotification getNotification() {
        return notification;
    }

    @Override
    public String toString() {
        return ApiInfoFactory.getApiInfo().toJsonString(this);
    }
}
