package abcd;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

import com.raldavio.api.UserActionWindow;
import com.raldavio.api.UserLaunchAction;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Follows the activities of the app: hooks each activity's window as it starts, and the popups
 * that take the focus from it, so that touches and keys on them are reported, hands an intent that opened an activity from a notification to
 * NotificationActions, and dispatches the lifecycle events. The window shown last is the current
 * window.
 */
public class WindowTracker {
    private static UserActionWindow currentWindow;
    private static int startedActivities;

    public static UserActionWindow getCurrentWindow() {
        return currentWindow;
    }

    public static void start(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(final Activity activity, Bundle savedInstanceState) {
                activity.getWindow().getDecorView().getViewTreeObserver().addOnWindowFocusChangeListener(
                        new ViewTreeObserver.OnWindowFocusChangeListener() {
                            @Override
                            public void onWindowFocusChanged(boolean hasFocus) {
                                if (!hasFocus) {
                                    attachPopups(activity);
                                }
                            }
                        });
                HookDispatcher.dispatchActivityCreated(activity);
                NotificationActions.handleIntentAction(activity, activity.getIntent());
            }

            @Override
            public void onActivityStarted(Activity activity) {
                UserActionWindow window = new UserActionWindow(0, activity.getWindow().getDecorView(), activity);
                WindowHooks.attachWindowListener(activity.getWindow(), window);
                currentWindow = window;
                HookDispatcher.dispatchActivityStarted(activity);
                HookDispatcher.dispatchWindowShown(window);
                if (startedActivities++ == 0) {
                    HookDispatcher.dispatchLaunched(new UserLaunchAction(activity));
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivities--;
                HookDispatcher.dispatchActivityStopped(activity);
                HookDispatcher.dispatchWindowHidden(new UserActionWindow(0, activity.getWindow().getDecorView(), activity));
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * Hooks the popups on screen, found among the window manager's root views (a popup's root is
     * its PopupDecorView, whose outer instance is the PopupWindow).
     */
    private static void attachPopups(Activity activity) {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            List<View> roots = new ArrayList<View>((List<View>) views.get(global.getMethod("getInstance").invoke(null)));
            for (View root : roots) {
                if (root.getClass().getName().equals("android.widget.PopupWindow$PopupDecorView")) {
                    Field popup = root.getClass().getDeclaredField("this$0");
                    popup.setAccessible(true);
                    WindowHooks.attachPopupListener((PopupWindow) popup.get(root), new UserActionWindow(2, root, activity));
                }
            }
        } catch (Throwable t) {
            Log2.error("WindowTracker", t);
        }
    }
}
