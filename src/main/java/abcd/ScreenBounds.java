package abcd;

import android.app.Activity;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;

import com.raldavio.Raldavio;
import com.raldavio.api.UserActionWidget;
import com.raldavio.api.UserActionWindow;

/**
 * Screen rectangles of the screen, an activity, a window and a widget. What is absent gets an
 * empty rectangle.
 */
public class ScreenBounds {

    public static Rect getScreenRect() {
        DisplayMetrics metrics = Raldavio.getContext().getResources().getDisplayMetrics();
        return new Rect(0, 0, metrics.widthPixels, metrics.heightPixels);
    }

    public static Rect getActivityRect(Activity activity) {
        return activity == null ? new Rect() : viewRect(activity.getWindow().getDecorView());
    }

    public static Rect getWindowRect(UserActionWindow window) {
        return window == null ? new Rect() : viewRect(window.getWindowView());
    }

    public static Rect getWidgetRect(UserActionWidget widget) {
        if (widget == null) {
            return new Rect();
        }
        return viewRect(widget.getItemView() != null ? widget.getItemView() : widget.getView());
    }

    private static Rect viewRect(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }
}
