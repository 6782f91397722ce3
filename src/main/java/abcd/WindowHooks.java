/*
 * Watches user input in an app's windows and popups and turns it into UserTouchAction and
 * UserInputAction events for HookDispatcher. attachWindowListener swaps a window's Window.Callback
 * for a wrapper that forwards every call to the previous callback. Before forwarding, the wrapper
 * feeds touch events to a GestureTracker and key releases to a key filter; attachPopupListener and
 * InterceptFrameLayout feed the same kind of tracker from popup and layout touches. GestureTracker
 * sorts each press into a drag, a short press or a held press. TouchTargetFinder then searches the
 * view tree at the press point for a menu item, a list or recycler row, or a plain view to report.
 * Each notify method passes its event to a private send method, which dispatches it and updates
 * the shared keyHandled flag that limits repeated non-back key reports.
 */
package abcd;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.os.Handler;
import android.support.v7.view.menu.MenuView;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.KeyboardShortcutGroup;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.raldavio.api.UserActionWidget;
import com.raldavio.api.UserActionWindow;
import com.raldavio.api.UserInputAction;
import com.raldavio.api.UserTouchAction;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

public class WindowHooks {
    /**
     * Shared by every wrapped window: the last visibility seen by checkKeyboardHeight, so shown
     * and hidden events are sent only when it changes.
     */
    public static boolean keyboardVisible = false;
    /**
     * Last height read from the input method manager; any value above zero counts as the keyboard
     * being visible.
     */
    public static int keyboardHeight = 0;
    /**
     * Set after a non-back key is dispatched. Each touch report and each back key clears it, so a
     * run of other keys between touches is reported only once.
     */
    private static boolean keyHandled = false;

    static {
        new HashMap<>();
    }

    /**
     * Each override forwards to wrappedCallback and returns its result, so the window behaves as
     * before while touch and key-release events are observed first.
     */
    private static class WindowCallbackWrapper implements Window.Callback {
        private final Window.Callback wrappedCallback;
        private final GestureTracker gestureTracker;
        private final UserActionWindow window;

        public WindowCallbackWrapper(Window window, UserActionWindow uaw) {
            // Must run while the window still holds its previous callback, which is why
            // attachWindowListener builds the wrapper before calling setCallback.
            wrappedCallback = window.getCallback();
            gestureTracker = new GestureTracker(uaw);
            this.window = uaw;

            // Keyboard tracking is set up only for windows whose type is 0. The direct call
            // records the state at attach time, and the listener rechecks after every global
            // layout pass of the decor view.
            if (uaw.getType() == 0) {
                // Keyboard visibility detection with global layout listener
                window.getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            public void onGlobalLayout() {
                                checkKeyboardHeight();
                            }
                        }
                );
                checkKeyboardHeight();
            }
        }

        /**
         * Reads the visible input-method height by reflection and compares the derived visibility
         * with the shared keyboardVisible, so a notice goes out only on a change. For example,
         * reads of 0, 700, 650 and then 0 send shown once at 700, nothing at 650, and hidden at
         * the final 0. If the lookup, call or cast fails, the state is left unchanged.
         */
        private void checkKeyboardHeight() {
            try {
                InputMethodManager imm = (InputMethodManager) window.getWindowView().getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // getDeclaredMethod looks only at methods declared on the runtime class itself,
                // not on its superclasses.
                Method m = imm.getClass().getDeclaredMethod("getInputMethodWindowVisibleHeight");
                m.setAccessible(true);
                keyboardHeight = (Integer) m.invoke(imm);

                boolean newkeyboardVisible = keyboardHeight > 0;
                if (newkeyboardVisible != keyboardVisible) {
                    keyboardVisible = newkeyboardVisible;
                    if (keyboardVisible) {
                        WindowHooks.notifyKeyboardShown(window);
                    } else {
                        WindowHooks.notifyKeyboardHidden(window);
                    }
                }
            } catch (Exception e) {
                // The method is not public; failures are ignored.
            }
        }

        /**
         * Used when a window that is already wrapped is attached again: it re-syncs keyboard state
         * without installing a second wrapper.
         */
        public static void refreshKeyboardState(WindowCallbackWrapper wrapper) {
            wrapper.checkKeyboardHeight();
        }

        // Touch Events
        @Override
        public boolean dispatchGenericMotionEvent(MotionEvent event) {
            // Generic motion events go through the same tracker as touches. Errors are logged here
            // so the wrapped callback below still receives the event.
            try {
                gestureTracker.onTouchEvent(event);
            } catch (Throwable t) {
                Log2.error("Runtime Error", t);
            }

            return wrappedCallback.dispatchGenericMotionEvent(event);
        }

        // Key events
        @Override
        public boolean dispatchKeyEvent(KeyEvent event) {
            // Only key releases are reported, so a press is counted once. The window must belong
            // to an activity, but the report names the window that WindowTracker gives as current,
            // not necessarily this one.
            if (event.getAction() == KeyEvent.ACTION_UP) {
                if (window.getActivity() != null) {
                    UserActionWindow uaw = WindowTracker.getCurrentWindow();
                    if (uaw != null) {
                        // The flag is true only for the back key; handleKeyInput uses it to let
                        // back keys bypass the once-until-touch filter.
                        WindowHooks.notifyKeyInput(new UserInputAction(uaw, event.getKeyCode() == KeyEvent.KEYCODE_BACK));
                    }
                }
            }

            return wrappedCallback.dispatchKeyEvent(event);
        }

        @Override
        public boolean dispatchKeyShortcutEvent(KeyEvent event) {
            return wrappedCallback.dispatchKeyShortcutEvent(event);
        }

        @Override
        public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
            return wrappedCallback.dispatchPopulateAccessibilityEvent(event);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
            try {
                // Tracking runs before forwarding, and any failure is only logged, so a tracker
                // error never stops the window's own touch handling.
                gestureTracker.handleTouch(event);
            } catch (Throwable t) {
                Log2.error("Runtime Error", t);
            }

            return wrappedCallback.dispatchTouchEvent(event);
        }

        @Override
        public boolean dispatchTrackballEvent(MotionEvent event) {
            return wrappedCallback.dispatchTrackballEvent(event);
        }

        @Override
        public void onActionModeFinished(ActionMode mode) {
            wrappedCallback.onActionModeFinished(mode);
        }

        @Override
        public void onActionModeStarted(ActionMode mode) {
            wrappedCallback.onActionModeStarted(mode);
        }

        @Override
        public void onAttachedToWindow() {
            wrappedCallback.onAttachedToWindow();
        }

        @Override
        public void onContentChanged() {
            wrappedCallback.onContentChanged();
        }

        @Override
        public boolean onCreatePanelMenu(int featureId, Menu menu) {
            return wrappedCallback.onCreatePanelMenu(featureId, menu);
        }

        @Override
        public View onCreatePanelView(int featureId) {
            return wrappedCallback.onCreatePanelView(featureId);
        }

        @Override
        public void onDetachedFromWindow() {
            wrappedCallback.onDetachedFromWindow();
        }

        @Override
        public boolean onMenuItemSelected(int featureId, MenuItem item) {
            return wrappedCallback.onMenuItemSelected(featureId, item);
        }

        @Override
        public boolean onMenuOpened(int featureId, Menu menu) {
            return wrappedCallback.onMenuOpened(featureId, menu);
        }

        @Override
        public void onPanelClosed(int featureId, Menu menu) {
            wrappedCallback.onPanelClosed(featureId, menu);
        }

        @Override
        public void onPointerCaptureChanged(boolean hasCapture) {
            wrappedCallback.onPointerCaptureChanged(hasCapture);
        }

        @Override
        public boolean onPreparePanel(int featureId, View v, Menu menu) {
            return wrappedCallback.onPreparePanel(featureId, v, menu);
        }

        @Override
        public void onProvideKeyboardShortcuts(List<KeyboardShortcutGroup> data, Menu menu, int deviceId) {
            wrappedCallback.onProvideKeyboardShortcuts(data, menu, deviceId);
        }

        @Override
        public boolean onSearchRequested(SearchEvent searchEvent) {
            return wrappedCallback.onSearchRequested(searchEvent);
        }

        @Override
        public void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
            wrappedCallback.onWindowAttributesChanged(attrs);
        }

        @Override
        public void onWindowFocusChanged(boolean hasFocus) {
            wrappedCallback.onWindowFocusChanged(hasFocus);
        }

        @Override
        public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
            return wrappedCallback.onWindowStartingActionMode(callback);
        }

        @Override
        public boolean onSearchRequested() {
            return wrappedCallback.onSearchRequested();
        }

        @Override
        public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
            return wrappedCallback.onWindowStartingActionMode(callback, type);
        }
    }

    /**
     * Static helpers that find the view under a point and report it through the notify methods.
     * Incoming coordinates are relative to the window's root view.
     */
    private static class TouchTargetFinder {
        /**
         * Adds target's y to the y of each ancestor up to source, leaving out source's own y. A
         * child at y 40 inside a group at y 100 that sits directly in source gives 140. Source
         * must be target or one of its ancestors.
         */
        private static float offsetY(View source, View target) {
            if (target == source) {
                return 0;
            } else {
                return target.getY() + offsetY(source, (View) target.getParent());
            }
        }

        /**
         * Same upward walk as offsetY, on the horizontal axis.
         */
        private static float offsetX(View source, View target) {
            if (target == source) {
                return 0;
            } else {
                return target.getX() + offsetX(source, (View) target.getParent());
            }
        }

        /**
         * Returns the first direct child, in index order, whose bounds contain the point, edges
         * included. The point is taken in the group's own coordinates; a non-group or a miss gives
         * null.
         */
        private static View findChildAt(View window, float x, float y) {
            if (window instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) window;

                for (int i = 0; i < group.getChildCount(); i++) {
                    View child = group.getChildAt(i);
                    if (child.getX() <= x && (child.getX() + child.getWidth()) >= x) {
                        if (child.getY() <= y && (child.getY() + child.getHeight()) >= y) {
                            return child;
                        }
                    }
                }
            }

            return null;
        }

        /**
         * Chooses between two hits from sibling subtrees. With equal elevation, a 100×50 view
         * (area 5000) is above a 200×200 view (area 40000). Equal areas return false, so the
         * earlier candidate is kept.
         */
        private static boolean isAbove(View above, View below) {
            // Elevation decides first on API 21 and up. Equal elevation falls through to
            // the area test.
            if (Build.VERSION.SDK_INT >= 21 && above.getElevation() != below.getElevation()) {
                return above.getElevation() > below.getElevation();
            }
            // Otherwise the smaller view is taken as the one on top
            return above.getWidth() * above.getHeight() < below.getWidth() * below.getHeight();
        }

        /**
         * Depth-first search for the top-most clickable, shown view containing the point, with x
         * and y in view's own coordinates. A hit in a descendant wins over the view itself, and
         * among children a later hit replaces the current one only when isAbove says it is on top.
         */
        private static View findClickableAt(View view, float x, float y) {
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                View candidate = null;

                for (int i = 0; i < group.getChildCount(); i++) {
                    View child = group.getChildAt(i);
                    // Moves the point into the child's space by subtracting the child's position
                    // and adding its scroll. For x 150, child x 100 and scrollX 20, the child sees
                    // 70.
                    View tmpcandidate = findClickableAt(child, x - child.getX() + child.getScrollX(), y - child.getY() + child.getScrollY());
                    if (tmpcandidate != null && (candidate == null || isAbove(tmpcandidate, candidate))) {
                        candidate = tmpcandidate;
                    }
                }

                if (candidate != null) {
                    return candidate;
                }
            }

            // Reached only when no descendant matched. A clickable view whose isShown is false is
            // still rejected.
            if (view.isClickable() && x >= 0 && y >= 0 && x <= view.getWidth() && y <= view.getHeight()) {
                if (view.isShown()) {
                    return view;
                }
            }

            return null;
        }

        /**
         * Children are searched with findLongClickable. Each view is tested with
         * isLongClickable.
         */
        private static View findLongClickable(View view, float x, float y) {
            // Uses the same traversal and tie-break as findClickableAt, so a long-clickable child
            // inside a long-clickable parent is returned before the parent.
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                View candidate = null;

                for (int i = 0; i < group.getChildCount(); i++) {
                    View child = group.getChildAt(i);
                    View tmpcandidate = findLongClickable(child, x - child.getX() + child.getScrollX(), y - child.getY() + child.getScrollY());
                    if (tmpcandidate != null && (candidate == null || isAbove(tmpcandidate, candidate))) {
                        candidate = tmpcandidate;
                    }
                }

                if (candidate != null) {
                    return candidate;
                }
            }

            if (view.isLongClickable() && x >= 0 && y >= 0 && x <= view.getWidth() && y <= view.getHeight()) {
                if (view.isShown()) {
                    return view;
                }
            }


            return null;
        }

        /**
         * Tests ancestors only, starting from the parent. It returns the first ancestor that is an
         * instance of clazz, paired with that ancestor's direct child on the path. It returns null
         * once the parent is no longer a View. The unchecked cast is guarded by isInstance.
         */
        private static <V extends View> Pair<V, View> findAncestorOfType(View view, Class<V> clazz) {
            ViewParent parent = view.getParent();
            if (clazz.isInstance(parent)) {
                return new Pair<>((V)parent, view);
            } else if (parent instanceof View) {
                return findAncestorOfType((View)parent, clazz);
            }

            return null;
        }

        /**
         * Tries the support-library, androidx and platform menu item view types in turn. Each has
         * its own catch, so a failure in one, such as its class being absent at runtime, only
         * moves on to the next. Returns null if none match.
         */
        private static MenuItem findMenuItem(View view) {
            try {
                if (view instanceof MenuView.ItemView) {
                    return ((MenuView.ItemView)view).getItemData();
                }
            } catch (Throwable t) {}

            try {
                if (view instanceof androidx.appcompat.view.menu.MenuView.ItemView) {
                    return ((androidx.appcompat.view.menu.MenuView.ItemView) view).getItemData();
                }
            } catch (Throwable t) {}


            try {
                // com.android.internal.view.menu.MenuView$ItemView is not public, so it is reached by reflection
                Class clazz = Class.forName("com.android.internal.view.menu.MenuView$ItemView");
                if (clazz.isInstance(view)) {
                    Method esp_method = clazz.getDeclaredMethod("getItemData");
                    return (MenuItem) esp_method.invoke(view);
                }
            } catch (Throwable t) {}

            return null;
        }

        /**
         * Returns the nearest support RecyclerView ancestor, or failing that the androidx one,
         * with the adapter position of its direct child that contains view. The position can be
         * RecyclerView.NO_POSITION when that child has none. Returns null when neither type is an
         * ancestor.
         */
        private static Pair<? extends View, Integer> findRecyclerItem(View view) {
            try {
                Pair<RecyclerView, View> pair = findAncestorOfType(view, RecyclerView.class);
                if (pair != null) {
                    int pos = pair.first.getChildAdapterPosition(pair.second);

                    return new Pair<>(pair.first, pos);
                }
            } catch (Throwable t) {

            }

            try {
                Pair<androidx.recyclerview.widget.RecyclerView, View> pair = findAncestorOfType(view, androidx.recyclerview.widget.RecyclerView.class);
                if (pair != null) {
                    int pos = pair.first.getChildAdapterPosition(pair.second);

                    return new Pair<>(pair.first, pos);
                }
            } catch (Throwable t) {

            }

            return null;
        }

        /**
         * AdapterView, which covers ListView, is checked first. The result is typed Object because
         * the three adapter kinds share no common type here.
         */
        private static Object getAdapterOf(View view) {
            if (view instanceof AdapterView) {
                return ((AdapterView)view).getAdapter();
            }

            try {
                if (view instanceof RecyclerView) {
                    return ((RecyclerView)view).getAdapter();
                }
            } catch (Throwable t) {
            }

            try {
                if (view instanceof androidx.recyclerview.widget.RecyclerView) {
                    return ((androidx.recyclerview.widget.RecyclerView)view).getAdapter();
                }
            } catch (Throwable t) {
            }

            return null;
        }

        /**
         * Only a ListView yields a row. The window-space point is shifted into the list's space,
         * so a press at y 500 on a list whose offset is 200 becomes 300. pointToPosition then
         * gives the position and findChildAt the row view, which can be null if no child's bounds
         * hold the point.
         */
        private static Pair<Integer, View> findListItem(View window, float x, float y, View click) {
            if (click instanceof ListView) {
                x -= offsetX(window, click);
                y -= offsetY(window, click);

                ListView list = (ListView) click;
                int pos = list.pointToPosition((int)x, (int)y);
                if (pos != ListView.INVALID_POSITION) {
                    View item = findChildAt(click, x, y);
                    return new Pair<>(pos, item);
                }
            }

            return null;
        }

        /**
         * Classifies a press at (x, y) against clickable views, in order. A menu item view gives a
         * menu touch (code 5). Otherwise a ListView row gives a menu touch if the row is a menu
         * item view, else an item click with the list, its adapter, position and row (code 6).
         * Otherwise an enclosing RecyclerView row gives an item click (code 6). Any other hit is
         * reported as the view itself (code 7). No clickable view sends a bare touch with code 0
         * and no widget.
         */
        public static void onLongPress(UserActionWindow window, float x, float y) {
            View click = findClickableAt(window.getWindowView(), x, y);
            if (click != null) {
                MenuItem item = findMenuItem(click);
                if (item != null) {
                    WindowHooks.notifyMenuItemTouch(new UserTouchAction(window, new UserActionWidget(click, 0, null), 5, (int)x, (int)y, (int)x, (int)y), item);
                } else {
                    Pair<Integer, View> pair = findListItem(window.getWindowView(), x, y, click);
                    if (pair != null) {
                        item = findMenuItem(pair.second);
                        if (item != null) {
                            WindowHooks.notifyMenuItemTouch(new UserTouchAction(window, new UserActionWidget(click, pair.first, pair.second), 5, (int)x, (int)y, (int)x, (int)y), item);
                        } else {
                            WindowHooks.notifyClickToWidget(new UserTouchAction(window, new UserActionWidget(click, pair.first, pair.second), 6, (int)x, (int)y, (int)x, (int)y),
                                    click, getAdapterOf(click), pair.first, pair.second);
                        }
                    } else {
                        Pair<? extends View, Integer> recyclerPair = findRecyclerItem(click);
                        if (recyclerPair != null) {
                            // For RecyclerView hits the recycler is passed as the adapter view and
                            // the clicked view as the item view, as in the ListView branch.
                            WindowHooks.notifyClickToWidget(new UserTouchAction(window, new UserActionWidget(recyclerPair.first, recyclerPair.second, click), 6, (int)x, (int)y, (int)x, (int)y),
                                    recyclerPair.first, getAdapterOf(recyclerPair.first), recyclerPair.second, click);
                        } else {
                            WindowHooks.notifyViewTouch(new UserTouchAction(window, new UserActionWidget(click, 0, null), 7, (int)x, (int)y, (int)x, (int)y), click);
                        }
                    }
                }
            } else {
                WindowHooks.notifyLongPress(new UserTouchAction(window, null, 0, (int)x, (int)y, (int)x, (int)y));
            }

        }

        /**
         * Same cascade over long-clickable views, without the menu check. A ListView row or
         * enclosing RecyclerView row goes to notifyClickWithWidget (code 3), any other hit to
         * notifyTouchWithView (code 4), and no hit to notifyTouchRelease (code 2).
         */
        public static void onTouchDown(UserActionWindow window, float x, float y) {
            View click = findLongClickable(window.getWindowView(), x, y);
            if (click != null) {
                Pair<Integer, View> pair = findListItem(window.getWindowView(), x, y, click);
                if (pair != null) {
                    WindowHooks.notifyClickWithWidget(new UserTouchAction(window, new UserActionWidget(click, pair.first, pair.second), 3, (int)x, (int)y, (int)x, (int)y),
                            click, getAdapterOf(click), pair.first, pair.second);
                } else {
                    Pair<? extends View, Integer> recyclerPair = findRecyclerItem(click);
                    if (recyclerPair != null) {
                        WindowHooks.notifyClickWithWidget(new UserTouchAction(window, new UserActionWidget(recyclerPair.first, recyclerPair.second, click), 3, (int)x, (int)y, (int)x, (int)y),
                                recyclerPair.first, getAdapterOf(recyclerPair.first), recyclerPair.second, click);
                    } else {
                        WindowHooks.notifyTouchWithView(new UserTouchAction(window, new UserActionWidget(click, 0, null), 4, (int)x, (int)y, (int)x, (int)y), click);
                    }
                }
            } else {
                WindowHooks.notifyTouchRelease(new UserTouchAction(window, null, 2, (int)x, (int)y, (int)x, (int)y));
            }
        }

        /**
         * A movement past the slop does no view search: it sends code 1 with the down point as
         * start and the release point as end.
         */
        public static void onTouchUp(UserActionWindow window, float x1, float y1, float x2, float y2) {
            WindowHooks.notifyTouchCancel(new UserTouchAction(window, null, 1, (int) x1, (int) y1, (int) x2, (int) y2));
        }
    }

    /**
     * Press state machine for one window. ACTION_DOWN records the point and arms a long-press
     * timer. Moving past the slop disarms the timer. ACTION_UP reports either a drag or a press
     * unless the timer already reported it. Handler() binds to the constructing thread's Looper,
     * so the tracker must be built on a thread that has one.
     */
    private static class GestureTracker {
        private float downX, downY;
        private boolean pressed;
        private final UserActionWindow window;
        private final Handler handler;
        private final Runnable longPressRunnable;

        /**
         * Distances are compared squared so no square root is needed.
         */
        private final int touchSlopSquared;
        private final int longPressTimeout;

        public GestureTracker(UserActionWindow window) {
            this.window = window;
            this.handler = new Handler();
            // Fires only if the press is still active after the timeout. Clearing pressed stops
            // the later ACTION_UP from reporting the same press again. A window that counts as
            // shown goes to onTouchDown, any other to onLongPress, both at the down point.
            this.longPressRunnable = new Runnable() {
                @Override
                public void run() {
                    if (pressed) {
                        pressed = false;
                        if (isWindowShown(window.getWindowView())) {
                            TouchTargetFinder.onTouchDown(window, downX, downY);
                        } else {
                            TouchTargetFinder.onLongPress(window, downX, downY);
                        }
                    }
                }
            };

            // Touch slop of 12dp
            int touchSlop = (int)(window.getContext().getResources().getDisplayMetrics().density * 12.0F);
            // With density 2.75 the slop is 12 × 2.75 = 33 px, giving touchSlopSquared 1089.
            this.touchSlopSquared = touchSlop * touchSlop;

            this.longPressTimeout = ViewConfiguration.getLongPressTimeout();
        }

        /**
         * Same as handleTouch; used by the generic-motion path.
         */
        public void onTouchEvent(MotionEvent event) {
            handleTouch(event);
        }

        public void handleTouch(MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downX = event.getX();
                downY = event.getY();
                pressed = true;
                // Every ACTION_DOWN posts a new timer callback; ACTION_UP, ACTION_CANCEL or a MOVE
                // past the slop removes it.
                handler.postDelayed(longPressRunnable, longPressTimeout);
            } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                handler.removeCallbacks(longPressRunnable);

                if (pressed) {
                    pressed = false;

                    // Down at (100,100): a release at (120,130) gives 400 + 900 = 1300 ≥ 1089, so
                    // a drag is reported. A release at (110,110) gives 200, so onLongPress runs at
                    // the down point.
                    if ((event.getX() - downX) * (event.getX() - downX) + (event.getY() - downY) * (event.getY() - downY) >= touchSlopSquared) {
                        TouchTargetFinder.onTouchUp(window, downX, downY, event.getX(), event.getY());
                    } else {
                        TouchTargetFinder.onLongPress(window, downX, downY);
                    }
                }
            } else if (event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                // Cancel only stops the timer and leaves pressed as it is.
                handler.removeCallbacks(longPressRunnable);
            } else  if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
               // A move past the slop stops the timer but leaves pressed set, so the ACTION_UP is
               // still classified by its own distance from the down point.
               if ((event.getX() - downX) * (event.getX() - downX) + (event.getY() - downY) * (event.getY() - downY) >= touchSlopSquared) {
                   handler.removeCallbacks(longPressRunnable);
               }
            }
        }
    }

    /**
     * Popup touch interceptor that feeds a GestureTracker bound to the given UserActionWindow.
     */
    private static class PopupTouchListener implements View.OnTouchListener {
        private final GestureTracker tracker;

        public PopupTouchListener(PopupWindow popupWindow, UserActionWindow window) {
            this.tracker = new GestureTracker(window);
        }

        /**
         * Reads the popup's private interceptor field by reflection. On any failure it logs and
         * returns null, which attachPopupListener treats as not yet attached.
         */
        public static View.OnTouchListener getTouchInterceptor(PopupWindow popupWindow) {
            try {
                Field mTouchInterceptor = PopupWindow.class.getDeclaredField("mTouchInterceptor");
                mTouchInterceptor.setAccessible(true);

                return (View.OnTouchListener) mTouchInterceptor.get(popupWindow);
            } catch (Throwable t) {
                Log2.error("Runtime Error", t);

                return null;
            }
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            try {
                tracker.handleTouch(event);
            } catch (Throwable t) {
                Log2.error("Runtime Error", t);
            }

            // Returning false leaves the touch unconsumed, so the popup still handles it as usual.
            return false;
        }
    }

    /**
     * Frame layout that routes every touch through a GestureTracker before handing it to its first
     * child, which must be a ViewGroup.
     */
    private static class InterceptFrameLayout extends FrameLayout {
        private GestureTracker tracker;

        protected InterceptFrameLayout() {
            super(null);
        }

        public void setWindow(UserActionWindow window) {
            this.tracker = new GestureTracker(window);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent event) {
            ((ViewGroup)getChildAt(0)).onInterceptTouchEvent(event);

            return true;
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
            // tracker stays null until updateTouchWindow calls setWindow; touches before then are
            // forwarded without tracking.
            if (tracker != null) {
                tracker.handleTouch(event);
            }

            // Passes the event straight to the first child instead of using FrameLayout's own
            // dispatch, so at least one child must exist.
            return getChildAt(0).dispatchTouchEvent(event);
        }
    }

    private static boolean isWindowShown(View window) {
        return isViewShown(window);
    }

    /**
     * A view counts as shown when isShown is true and, if its context leads to an Activity, that
     * activity's decor view is shown too. With any other context, isShown alone decides.
     */
    private static boolean isViewShown(View v) {
        if (!v.isShown()) {
            return false;
        } else {
            Activity activity = findActivity(v.getContext());
            return activity == null || activity.getWindow().getDecorView().isShown();
        }
    }

    /**
     * Unwraps ContextWrapper layers until an Activity appears; returns null when the chain ends in
     * a context that is neither.
     */
    private static Activity findActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity)context;
        } else {
            return context instanceof ContextWrapper?findActivity(((ContextWrapper)context).getBaseContext()):null;
        }
    }

    /**
     * Has no effect unless window is an InterceptFrameLayout, which then starts tracking for uaw.
     */
    public static void updateTouchWindow(View window, UserActionWindow uaw) {
        if (window instanceof WindowHooks.InterceptFrameLayout) {
            ((InterceptFrameLayout) window).setWindow(uaw);
        }
    }

    /**
     * Each notify method hands its arguments to exactly one private send method.
     */
    public static void notifyTouchRelease(UserTouchAction uta) {
        WindowHooks.sendTouchRelease(uta);
    }

    public static void notifyClickToWidget(UserTouchAction uta, View adapterView, Object adapter, int position, View itemView) {
        WindowHooks.sendClickToWidget(uta, adapterView, adapter, position, itemView);
    }

    public static void notifyMenuItemTouch(UserTouchAction uta, MenuItem itemData) {
        WindowHooks.sendMenuItemTouch(uta, itemData);
    }

    public static void notifyViewTouch(UserTouchAction uta, View view) {
        WindowHooks.sendViewTouch(uta, view);
    }

    /**
     * Goes to dispatchItemLongPress, while notifyClickToWidget goes to dispatchItemClick.
     */
    public static void notifyClickWithWidget(UserTouchAction uta, View adapterView, Object adapter, int position, View itemView) {
        WindowHooks.sendClickWithAdapter(uta, adapterView, adapter, position, itemView);
    }

    /**
     * Goes to dispatchLongPress, while notifyViewTouch goes to dispatchClick.
     */
    public static void notifyTouchWithView(UserTouchAction uta, View view) {
        WindowHooks.sendTouchWithView(uta, view);
    }

    public static void notifyLongPress(UserTouchAction uta) {
        WindowHooks.sendLongPress(uta);
    }

    public static void notifyTouchCancel(UserTouchAction uta) {
        WindowHooks.sendTouchCancel(uta);
    }

    public static void notifyKeyboardHidden(UserActionWindow uaw) {
        WindowHooks.sendKeyboardHidden(uaw);
    }

    public static void notifyKeyboardShown(UserActionWindow uaw) {
        WindowHooks.sendKeyboardShown(uaw);
    }

    public static void notifyKeyInput(UserInputAction uia) {
        WindowHooks.handleKeyInput(uia);
    }

    /**
     * Same path as notifyKeyInput.
     */
    public static void notifyKeyEvent(UserInputAction uia) { WindowHooks.handleKeyInput(uia); }


    // -----------------------------------------private-----------------------------------------
    private static void sendTouchCancel(UserTouchAction uta) {
        // Each touch report dispatches the generic touch first, then any more specific event, and
        // then clears keyHandled so the next non-back key is reported again.
        HookDispatcher.dispatchTouch(uta);
        keyHandled = false;
    }

    private static void sendTouchRelease(UserTouchAction uta) {
        HookDispatcher.dispatchTouch(uta);
        keyHandled = false;
    }

    private static void sendClickToWidget(UserTouchAction uta, View adapterView, Object adapter, int position, View itemView) {
        HookDispatcher.dispatchTouch(uta);
        HookDispatcher.dispatchItemClick(uta, adapterView, adapter, position, itemView);
        keyHandled = false;
    }

    private static void sendMenuItemTouch(UserTouchAction uta, MenuItem itemData) {
        HookDispatcher.dispatchTouch(uta);
        HookDispatcher.dispatchMenuItemSelected(uta, itemData);
        keyHandled = false;
    }

    private static void sendViewTouch(UserTouchAction uta, View view) {
        HookDispatcher.dispatchTouch(uta);
        HookDispatcher.dispatchClick(uta, view);
        keyHandled = false;
    }

    private static void sendClickWithAdapter(UserTouchAction uta, View adapterView, Object adapter, int position, View itemView) {
        HookDispatcher.dispatchTouch(uta);
        HookDispatcher.dispatchItemLongPress(uta, adapterView, adapter, position, itemView);
        keyHandled = false;
    }

    private static void sendTouchWithView(UserTouchAction uta, View view) {
        HookDispatcher.dispatchTouch(uta);
        HookDispatcher.dispatchLongPress(uta, view);
        keyHandled = false;
    }

    private static void sendLongPress(UserTouchAction uta) {
        HookDispatcher.dispatchTouch(uta);
        keyHandled = false;
    }

    /**
     * Keyboard reports leave keyHandled alone. A hidden keyboard calls ignoreWindowShown and a
     * shown keyboard calls ignoreWindowHidden.
     */
    private static void sendKeyboardHidden(UserActionWindow uaw) {
        HookDispatcher.ignoreWindowShown(uaw);
    }

    private static void sendKeyboardShown(UserActionWindow uaw) {
        HookDispatcher.ignoreWindowHidden(uaw);
    }

    // Back keys are always dispatched; other keys only once until a touch or back key resets the flag.
    private static void handleKeyInput(UserInputAction uia) {
        // Keys A, B, a touch, then C: A is dispatched and sets the flag, B is dropped, the touch
        // clears the flag, and C is dispatched.
        if (uia.isBackKey()) {
            HookDispatcher.dispatchInput(uia);
            keyHandled = false;
        } else {
            if (!keyHandled) {
                HookDispatcher.dispatchInput(uia);
                keyHandled = true;
            }
        }
    }

    /**
     * Installs a listener only when the current interceptor is not already one. A failed read
     * returns null and also leads to installation. setTouchInterceptor then replaces whatever
     * interceptor the popup had.
     */
    public static void attachPopupListener(PopupWindow popupWindow, UserActionWindow uaw) {
        if (!(PopupTouchListener.getTouchInterceptor(popupWindow) instanceof PopupTouchListener)) {
            popupWindow.setTouchInterceptor(new PopupTouchListener(popupWindow, uaw));
        }
    }

    /**
     * Wraps a window once. A later call keeps the existing wrapper, with the UserActionWindow it
     * was built with, and only rechecks the keyboard.
     */
    public static void attachWindowListener(Window window, UserActionWindow uaw) {
        if (window.getCallback() instanceof WindowCallbackWrapper) { // Already wrapped: only refresh the keyboard state
            WindowCallbackWrapper.refreshKeyboardState((WindowCallbackWrapper) window.getCallback());
        } else {
            window.setCallback(new WindowCallbackWrapper(window, uaw));
        }
    }
}
