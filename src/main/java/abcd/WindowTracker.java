package abcd;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.raldavio.api.UserActionWindow;
import com.raldavio.api.UserLaunchAction;

/**
 * Follows the activities of the app: hooks each activity's window as it starts, so that touches
 * and keys on it are reported, hands an intent that opened an activity from a notification to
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
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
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
}
