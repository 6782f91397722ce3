package abcd;

import com.raldavio.api.UserActionWindow;

/**
 * Follows the windows of the app: the one shown last is the current window.
 */
public class WindowTracker {
    private static UserActionWindow currentWindow;

    public static UserActionWindow getCurrentWindow() {
        return currentWindow;
    }
}
