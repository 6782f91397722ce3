package com.raldavio.api;

import android.app.Activity;

import com.raldavio.ApiInfoFactory;

/**
 * A gesture on a window. Kinds: 0 tap on nothing, 1 swipe, 2 long tap on nothing, 3 item long
 * press, 4 long press, 5 menu item, 6 item click, 7 click. (x1, y1) is where it started and
 * (x2, y2) where it ended, in window coordinates.
 */
public class UserTouchAction {
    private final UserActionWindow window;
    private final UserActionWidget widget;
    private final int kind;
    private final int x1, y1, x2, y2;

    public UserTouchAction(UserActionWindow window, UserActionWidget widget, int kind, int x1, int y1, int x2, int y2) {
        this.window = window;
        this.widget = widget;
        this.kind = kind;
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    public UserActionWindow getWindow() {
        return window;
    }

    public UserActionWidget getWidget() {
        return widget;
    }

    public int getKind() {
        return kind;
    }

    public int getX1() {
        return x1;
    }

    public int getY1() {
        return y1;
    }

    public int getX2() {
        return x2;
    }

    public int getY2() {
        return y2;
    }

    public Activity getActivity() {
        return window.getActivity();
    }

    public Class getActivityClass() {
        return getActivity() == null ? null : getActivity().getClass();
    }

    @Override
    public String toString() {
        return ApiInfoFactory.getApiInfo().toJsonString(this);
    }
}
