package com.raldavio;

import abcd.EventDefinition;
import abcd.HookAction;

/**
 * One trigger of an event definition: the probe type that names when it fires, what it is bound
 * to (a view or menu item id in an activity class, or a method of an instrumented class), and the
 * action that builds the report.
 */
public class Hook {
    private final EventDefinition probe;
    private final String type;
    private final Class activityClass;
    private final int viewId;
    private final long containerHash;
    private final long methodHash;
    private final HookAction runner;

    public Hook(EventDefinition probe, String type, Class activityClass, int viewId, long containerHash, long methodHash, HookAction runner) {
        this.probe = probe;
        this.type = type;
        this.activityClass = activityClass;
        this.viewId = viewId;
        this.containerHash = containerHash;
        this.methodHash = methodHash;
        this.runner = runner;
    }

    public EventDefinition getProbe() {
        return probe;
    }

    public HookAction getRunner() {
        return runner;
    }

    public Object getCondition() {
        return null;
    }

    public int getViewId() {
        return viewId;
    }

    public Class getActivityClass() {
        return activityClass;
    }

    /**
     * The call id that the instrumented method passes on entry.
     */
    public long getEnterMethodId() {
        return methodHash;
    }

    /**
     * The @TypeMark container of the instrumented class whose methods the hook watches.
     */
    public long getEnterHookId() {
        return containerHash;
    }

    public long getThrowMethodId() {
        return methodHash;
    }

    public long getThrowHookId() {
        return containerHash;
    }

    public boolean isBooleanHook() {
        return type.equals("on_opt_in");
    }

    public boolean isReferrerHook() {
        return type.equals("on_market_impression");
    }

    public boolean isMarketHook() {
        return type.equals("on_market_click");
    }

    public boolean isUpdateHook() {
        return type.equals("on_update");
    }

    public boolean isInstallHook() {
        return type.equals("on_install");
    }

    public boolean isOtherAppImpressionHook() {
        return type.equals("on_other_app_impression");
    }

    public boolean isAppStateHook() {
        return type.equals("on_other_app_install");
    }

    public boolean isOtherAppUninstalledHook() {
        return type.equals("on_other_app_uninstall");
    }

    public boolean isEnterHook() {
        return type.equals("on_method_enter");
    }

    public boolean isApplicationCreateHook() {
        return type.equals("on_application_create");
    }

    public boolean isProductImpressionHook() {
        return type.equals("on_in_app_product_impression");
    }

    public boolean isPurchaseHook() {
        return type.equals("on_in_app_product_purchase");
    }

    public boolean isThrowHook() {
        return type.equals("on_method_throw");
    }

    public boolean isUncaughtExceptionHook() {
        return type.equals("on_crash");
    }

    public boolean isActivityStartedHook() {
        return type.equals("on_activity_start");
    }

    public boolean isActivityStoppedHook() {
        return type.equals("on_activity_stop");
    }

    public boolean isActivityCreatedHook() {
        // No probe type creates an activity-created hook.
        return false;
    }

    public boolean isLaunchedHook() {
        return type.equals("on_launch");
    }

    public boolean isWindowShownHook() {
        return type.equals("on_window_shown");
    }

    public boolean isWindowHiddenHook() {
        return type.equals("on_window_hidden");
    }

    public boolean isNotificationHook() {
        return type.equals("on_notification_shown");
    }

    public boolean isNotificationActionHook() {
        return type.equals("on_notification_action");
    }

    public boolean isTouchHook() {
        return type.equals("on_touch_action");
    }

    public boolean isInputHook() {
        return type.equals("on_input_action");
    }

    public boolean isClickHook() {
        return type.equals("on_click");
    }

    public boolean isLongPressHook() {
        return type.equals("on_long_press");
    }

    public boolean isItemClickHook() {
        return type.equals("on_item_click");
    }

    public boolean isItemLongPressHook() {
        return type.equals("on_item_long_press");
    }

    public boolean isMenuItemHook() {
        return type.equals("on_menu_item_selected");
    }
}
