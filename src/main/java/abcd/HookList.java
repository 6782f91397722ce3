package abcd;

import com.raldavio.Hook;

import java.util.ArrayList;

/**
 * The hooks of one event definition, with one adder per probe hook type.
 */
public class HookList extends ArrayList<Hook> {
    private final EventDefinition probe;

    public HookList(EventDefinition probe) {
        this.probe = probe;
    }

    private void addHook(String type, Class<?> activityClass, int viewId, long containerHash, long methodHash, HookAction action) {
        add(new Hook(probe, type, activityClass, viewId, containerHash, methodHash, action));
    }

    private void addHook(String type, HookAction action) {
        addHook(type, null, -1, 0, 0, action);
    }

    public void addClickHook(Class<?> activityClass, int viewId, HookAction action) {
        addHook("on_click", activityClass, viewId, 0, 0, action);
    }

    public void addLongPressHook(Class<?> activityClass, int viewId, HookAction action) {
        addHook("on_long_press", activityClass, viewId, 0, 0, action);
    }

    public void addMenuItemSelectedHook(Class<?> activityClass, int itemId, HookAction action) {
        addHook("on_menu_item_selected", activityClass, itemId, 0, 0, action);
    }

    public void addItemClickHook(Class<?> activityClass, int viewId, HookAction action) {
        addHook("on_item_click", activityClass, viewId, 0, 0, action);
    }

    public void addItemLongPressHook(Class<?> activityClass, int viewId, HookAction action) {
        addHook("on_item_long_press", activityClass, viewId, 0, 0, action);
    }

    public void addMethodEnterHook(long containerHash, long methodHash, HookAction action) {
        addHook("on_method_enter", null, -1, containerHash, methodHash, action);
    }

    public void addMethodThrowHook(long containerHash, long methodHash, HookAction action) {
        addHook("on_method_throw", null, -1, containerHash, methodHash, action);
    }

    public void addUpdateHook(HookAction action) {
        addHook("on_update", action);
    }

    public void addLaunchHook(HookAction action) {
        addHook("on_launch", action);
    }

    public void addInstallHook(HookAction action) {
        addHook("on_install", action);
    }

    public void addCrashHook(HookAction action) {
        addHook("on_crash", action);
    }

    public void addActivityStartHook(HookAction action) {
        addHook("on_activity_start", action);
    }

    public void addActivityStopHook(HookAction action) {
        addHook("on_activity_stop", action);
    }

    public void addWindowShownHook(HookAction action) {
        addHook("on_window_shown", action);
    }

    public void addApplicationCreateHook(HookAction action) {
        addHook("on_application_create", action);
    }

    public void addWindowHiddenHook(HookAction action) {
        addHook("on_window_hidden", action);
    }

    public void addOptInHook(HookAction action) {
        addHook("on_opt_in", action);
    }

    public void addMarketImpressionHook(HookAction action) {
        addHook("on_market_impression", action);
    }

    public void addMarketClickHook(HookAction action) {
        addHook("on_market_click", action);
    }

    public void addNotificationShownHook(HookAction action) {
        addHook("on_notification_shown", action);
    }

    public void addNotificationActionHook(HookAction action) {
        addHook("on_notification_action", action);
    }

    public void addInAppProductImpressionHook(HookAction action) {
        addHook("on_in_app_product_impression", action);
    }

    public void addInAppProductPurchaseHook(HookAction action) {
        addHook("on_in_app_product_purchase", action);
    }

    public void addOtherAppImpressionHook(HookAction action) {
        addHook("on_other_app_impression", action);
    }

    public void addOtherAppInstallHook(HookAction action) {
        addHook("on_other_app_install", action);
    }

    public void addOtherAppUninstallHook(HookAction action) {
        addHook("on_other_app_uninstall", action);
    }

    public void addTouchActionHook(HookAction action) {
        addHook("on_touch_action", action);
    }

    public void addInputActionHook(HookAction action) {
        addHook("on_input_action", action);
    }
}
