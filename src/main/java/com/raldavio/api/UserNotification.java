package com.raldavio.api;

import android.content.Context;

import com.raldavio.ApiInfoFactory;

import java.util.Map;

/**
 * A notification the app showed: its id, group and text extras.
 */
public class UserNotification {
    private final Context context;
    private final int id;
    private final String group;
    private final Map<String, String> extras;

    public UserNotification(Context context, int id, String group, Map<String, String> extras) {
        this.context = context;
        this.id = id;
        this.group = group;
        this.extras = extras;
    }

    public int getId() {
        return id;
    }

    public String getGroup() {
        return group;
    }

    public Map<String, String> getExtras() {
        return extras;
    }

    public String getStringExtra(String key) {
        return extras.get(key);
    }

    @Override
    public String toString() {
        return ApiInfoFactory.getApiInfo().toJsonString(this);
    }
}
