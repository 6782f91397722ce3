/*
 * Turns runtime objects such as views, windows, touches, notifications, throwables and store
 * referrers into short text labels, and reports facts about the app, its process and the device,
 * all read through the Context from Raldavio.getContext. initialize creates the single instance
 * and registers it with ApiInfoFactory, so getInstance returns null until initialize has run.
 * toJsonString sends each value, by its type, to a private label builder, and describeValue does
 * the same for readable text. The builders share one TextFilter, which decides which text may
 * appear; a null from its filter call means the text is rejected. Window labels are cached in
 * windowNames, and view lookups walk the hierarchy depth-first through findTextView,
 * findViewOfClass and findViewByTag.
 */
package com.raldavio;

import abcd.ArgResolver;
import internal.SharedState;
import internal.TextFilter;
import internal.TextSanitizer;
import abcd.ScreenBounds;
import abcd.WindowHooks;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.os.Looper;
import android.os.Process;
import android.support.v7.widget.MenuPopupWindow;
import android.util.Pair;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.raldavio.api.AppInfo;
import com.raldavio.api.InAppProduct;
import com.raldavio.api.Market;
import com.raldavio.api.MarketReferrer;
import com.raldavio.api.UserActionWidget;
import com.raldavio.api.UserActionWindow;
import com.raldavio.api.UserInputAction;
import com.raldavio.api.UserLaunchAction;
import com.raldavio.api.UserNotification;
import com.raldavio.api.UserNotificationAction;
import com.raldavio.api.UserTouchAction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DefaultApiInfo extends AbstractApiInfo implements ApiInfo {
	/**
	 * Holds the single instance; it stays null until initialize runs.
	 */
	private static DefaultApiInfo instance;
	/**
	 * The one filter every label builder consults. A null from filter means the text is rejected,
	 * and the builder then falls back to a generic name.
	 */
	private TextFilter textFilter = new TextFilter();

	/**
	 * Creates and registers the instance on the first call only; later calls do nothing, so
	 * ApiInfoFactory receives the same object each time.
	 */
	public static void initialize() {
		if (instance == null) {
			instance = new DefaultApiInfo();
			ApiInfoFactory.register(instance);
		}
	}

	/**
	 * Caches window labels, keyed by the identity hash of the window's root view, so a window
	 * keeps its first computed label even if its title text changes later.
	 */
	private Map<Integer, String> windowNames = new HashMap<Integer, String>();
	private SharedState sharedState = new SharedState();

	private DefaultApiInfo() {
	}

	@Override
	public SharedState getDiagnostics() {
		return sharedState;
	}

	@Override
	public int getKeyboardHeight() {
		return WindowHooks.keyboardHeight;
	}

	@Override
	public long getMillisSinceInstall() {
		// Current wall-clock time minus the first-install time, in currentTimeMillis units. If the
		// package lookup fails, getFirstInstallTime returns 0 and this is the raw current time.
		return System.currentTimeMillis() - getFirstInstallTime();
	}

	@Override
	public String formatText(CharSequence text) {
		return textFilter.format(text);
	}

	/**
	 * Reads this process's name from the running-process list. A name containing ':' marks a
	 * process declared with a suffix, so the method returns false for it. If the list is null or
	 * the pid is not found, it returns true.
	 */
	@Override
	public boolean runsInMainProcess() {
		int selfPid = Process.myPid();
		ActivityManager activityManager = (ActivityManager) Raldavio.getContext().getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
		if (processes == null) return true;
		for (ActivityManager.RunningAppProcessInfo info : processes) {
			if (info.pid == selfPid) {
				return !info.processName.contains(":");
			}
		}
		return true;
	}

	/**
	 * Returns a short label rather than JSON, chosen by the first instanceof test that matches, so
	 * the order of the tests matters for objects that fit several types. Null gives null. Types
	 * not listed give "Object of class " plus the type name from ArgResolver.
	 */
	@Override
	public String toJsonString(Object value) {
		if (value == null) return null;

		if (value instanceof InAppProduct) {
			return productId((InAppProduct)value);
		}
		if (value instanceof Market) {
			return marketPackageName((Market)value);
		}
		if (value instanceof MarketReferrer) {
			return referrerSource((MarketReferrer)value);
		}
		if (value instanceof UserNotification) {
			return notificationLabel((UserNotification)value);
		}
		if (value instanceof UserNotificationAction) {
			return notificationActionLabel((UserNotificationAction)value);
		}
		if (value instanceof View) {
			return viewLabel((View)value);
		}
		if (value instanceof MenuItem) {
			return menuItemName((MenuItem)value);
		}
		if (value instanceof Activity) {
			return activityLabel((Activity)value);
		}
		if (value instanceof UserLaunchAction) {
			return launchDescription((UserLaunchAction)value);
		}
		if (value instanceof UserActionWidget) {
			return widgetLabel((UserActionWidget)value);
		}
		if (value instanceof UserActionWindow) {
			return windowLabel((UserActionWindow)value);
		}
		if (value instanceof UserTouchAction) {
			return touchActionDescription((UserTouchAction)value);
		}
		if (value instanceof UserInputAction) {
			return inputActionLabel((UserInputAction)value);
		}
		if (value instanceof CharSequence) {
			return sanitizeText((CharSequence)value);
		}
		if (value instanceof Thread) {
			return ((Thread)value).getName();
		}
		if (value instanceof Throwable) {
			return describeThrowable((Throwable)value);
		}
		if (value instanceof AppInfo) {
			return describeAppInfo((AppInfo)value);
		}
		if (value instanceof Class<?>) {
			return "class " + ArgResolver.typeName((Class<?>) value);
		}
		return "Object of class " + ArgResolver.typeName(value.getClass());
	}

	/**
	 * Returns readable text for the four listed types only, and null for anything else or when no
	 * usable text is found. Unlike the labels, this text goes through formatText.
	 */
	@Override
	public String describeValue(Object value) {
		if (value instanceof UserActionWindow) {
			return dialogText((UserActionWindow) value);
		}
		if (value instanceof UserActionWidget) {
			return widgetText((UserActionWidget) value);
		}
		if (value instanceof UserNotificationAction) {
			return notificationActionAndText((UserNotificationAction) value);
		}
		if (value instanceof Activity) {
			return activityName((Activity) value);
		}
		return null;
	}

	/**
	 * Depth-first, pre-order search that returns the first view, the root included, that is an
	 * instance of type. It returns null if none is found.
	 */
	private <V extends View> V findViewOfClass(View view, Class<V> type) {
		if (type.isInstance(view)) {
			return type.cast(view);
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup)view;
			for (int i = 0; i < group.getChildCount(); ++i) {
				View result = findViewOfClass(group.getChildAt(i), type);
				if (result != null) {
					return type.cast(result);
				}
			}
		}
		return null;
	}

	/**
	 * Same depth-first walk, matching on tag.equals(view.getTag()). The tag argument must not be
	 * null, but a view with no tag is fine.
	 */
	@SuppressWarnings("unchecked")
	private <V extends View> V findViewByTag(View view, Object tag) {
		if (tag.equals(view.getTag())) {
			return (V) view;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); ++i) {
				View result = findViewByTag(group.getChildAt(i), tag);
				if (result != null) {
					return (V) result;
				}
			}
		}
		return null;
	}

	private String activityName(Activity activity) {
		return activity.getClass().getSimpleName();
	}

	private String launchDescription(UserLaunchAction userAction) {
		return "onLaunch " + activityLabel(userAction.getActivity());
	}

	/**
	 * Follows getCause down to the innermost cause, then names that exception with the first frame
	 * ArgResolver.isAppClass accepts, or with the top frame if none qualifies. For example, a
	 * wrapper around an IOException thrown in com.a.Foo.bar gives "java.io.IOException in
	 * com.a.Foo.bar".
	 */
	private static String describeThrowable(Throwable t) {
		if (t.getCause() != null) {
			return describeThrowable(t.getCause());
		}
		String name = t.getClass().getName();
		if (t.getStackTrace() != null && t.getStackTrace().length > 0) {
			for (StackTraceElement e : t.getStackTrace()) {
				if (ArgResolver.isAppClass(e.getClassName())) {
					return name + " in " + e.getClassName() + '.' + e.getMethodName();
				}
			}
			StackTraceElement first = t.getStackTrace()[0];
			return name + " in " + first.getClassName() + '.' + first.getMethodName();
		} else {
			return name;
		}
	}

	/**
	 * Makes two passes: first it looks only for frames that ArgResolver.isAppClass accepts, then
	 * it accepts any frame. It returns null only when no frame anywhere in the cause chain
	 * qualifies.
	 */
	public Pair<Throwable, StackTraceElement> findThrowableFrame(Throwable t) {
		Pair<Throwable, StackTraceElement> result = findFrameInStack(t, true);
		if (result != null) {
			return result;
		}
		return findFrameInStack(t, false);
	}

	/**
	 * The cause is searched first, with the full two-pass search of findThrowableFrame. Because of
	 * this, a frame of any kind in a cause wins over an accepted frame of the outer throwable,
	 * even when appOnly is true.
	 */
	private Pair<Throwable, StackTraceElement> findFrameInStack(Throwable t, boolean appOnly) {
		if (t.getCause() != null) {
			Pair<Throwable, StackTraceElement> result = findThrowableFrame(t.getCause());
			if (result != null) {
				return result;
			}
		}
		if (t.getStackTrace() != null && t.getStackTrace().length > 0) {
			for (StackTraceElement e : t.getStackTrace()) {
				// Frames whose method names contain '$' are skipped in both passes.
				if (!e.getMethodName().contains("$") && (!appOnly || ArgResolver.isAppClass(e.getClassName()))) {
					return Pair.create(t, e);
				}
			}
		}
		return null;
	}

	private String describeAppInfo(AppInfo info) {
		return info.getApplicationId();
	}

	/**
	 * Renders swipe flags from swipeDirectionFlags. The 0x20 and 0x40 bits pick "up" or "down",
	 * and the 2 and 4 bits pick "left" or "right", joined by '|'. For example, TOP|LEFT gives
	 * "up|left", and zero movement (NO_GRAVITY) gives "".
	 */
	private String describeDirections(int directions) {
		String result = "";
		if (directions != Gravity.CENTER && directions != Gravity.NO_GRAVITY) {
			if ((directions & 0x20) != 0) {
				result += "up";
			} else if ((directions & 0x40) != 0) {
				result += "down";
			}
			if ((directions & 2) != 0) {
				if (result.length() > 0) result += "|";
				result += "left";
			} else if ((directions & 4) != 0) {
				if (result.length() > 0) result += "|";
				result += "right";
			}
		}
		return result;
	}

	private String productId(InAppProduct value) {
		return value.getProductId();
	}

	/**
	 * Uses the item id's resource entry name when it resolves, and otherwise the sanitized title.
	 */
	private String menuItemName(MenuItem value) {
		if (isResourceId(value.getItemId())) {
			return getLabel(value.getItemId());
		} else {
			return sanitizeText(value.getTitle());
		}
	}

	private String marketPackageName(Market value) {
		return value.getPackageName() == null ? null : value.getPackageName();
	}

	/**
	 * Returns "pcampaignid" when that flag is set. Otherwise it returns source, or source/medium
	 * when a medium exists, for example "google" and "cpc" give "google/cpc". A null source gives
	 * null.
	 */
	private String referrerSource(MarketReferrer value) {
		return value.isPcampaignid() ? "pcampaignid" : value.getSource() == null ? null :
				value.getSource() + (value.getMedium() == null ? "" : '/' + value.getMedium());
	}

	/**
	 * Prefers the notification text over its title; each is used only if the filter accepts it.
	 * When neither is accepted, the bare "notification" is returned.
	 */
	private String notificationLabel(UserNotification notification) {
		String text = textFilter.filter(notification.getStringExtra(Notification.EXTRA_TEXT));
		if (text != null) {
			return "notification:" + text;
		}
		text = textFilter.filter(notification.getStringExtra(Notification.EXTRA_TITLE));
		if (text != null) {
			return "notification:" + text;
		}
		return "notification";
	}

	/**
	 * The names "__CONTENT" and "__DELETE" are reserved for opening and dismissing the
	 * notification. Any other name is treated as an action button, and it is shown as "unknown"
	 * when the filter rejects it.
	 */
	private String notificationActionLabel(UserNotificationAction action) {
		if ("__CONTENT".equals(action.getName())) {
			return "onOpen " + notificationLabel(action.getNotification());
		} else if ("__DELETE".equals(action.getName())) {
			return "onDelete " + notificationLabel(action.getNotification());
		} else {
			String name = textFilter.filter(action.getName());
			if (name != null) {
				return "onClick " + name + " in " + notificationLabel(action.getNotification());
			} else {
				return "onClick unknown in " + notificationLabel(action.getNotification());
			}
		}
	}
	
	/**
	 * Label priority: visible accepted text inside the view, then a non-anonymous id's entry name,
	 * then the accepted content description, and last getLabel(id), which may be a framework entry
	 * name or "unknown".
	 */
	private String viewLabel(View target) {
		int id = target.getId();
		TextView tv = findTextView(target);
		if (tv != null) {
			return sanitizeText(tv.getText());
		} else if (!isAnonymousId(id)) {
			return getLabel(id);
		} else {
			String description = textFilter.filter(target.getContentDescription());
			if (description != null) {
				return description;
			}
			return getLabel(id);
		}
	}

	/**
	 * Falls back to TextSanitizer when the filter rejects the text, so a CharSequence always gets
	 * some string.
	 */
	private String sanitizeText(CharSequence text) {
		String filtered = textFilter.filter(text);
		return filtered != null ? filtered : TextSanitizer.sanitize(text);
	}


	/**
	 * The label is computed once for each window view and stored, so later actions in the same
	 * window reuse it without walking the hierarchy again.
	 */
	private String windowLabel(UserActionWindow window) {
		String name = windowNames.get(System.identityHashCode(window.getWindowView()));
		if (name != null) {
			return name;
		}
		name = computeWindowLabel(window);
		windowNames.put(System.identityHashCode(window.getWindowView()), name);
		return name;
	}

	@SuppressWarnings("unchecked")
	private String computeWindowLabel(UserActionWindow window) {
		TextView title;
		// Window types other than 0, 1, 2 and 4 fall through to the overlay label in the default
		// case.
		switch (window.getType()) {
			case 0: {
				return activityLabel(window.getActivity());
			}

			case 1: {
				title = findTextView(window.getWindowView());
				// A clickable text view is not taken as a dialog title, so dialogs whose first
				// accepted text is a button are labelled activity + ":dialog".
				if (title == null || title.isClickable()) {
					return activityLabel(window.getActivity()) + ":dialog";
				} else {
					String text = textFilter.filter(title.getText());
					if (text != null) {
						return activityLabel(window.getActivity()) + ':' + text;
					} else {
						return activityLabel(window.getActivity()) + ":dialog";
					}
				}
			}

			case 4: {
				title = findTextView(window.getWindowView());
				if (title == null || title.isClickable()) {
					return "toast";
				} else {
					String text = textFilter.filter(title.getText());
					if (text != null) {
						return "toast:" + text;
					} else {
						return "toast";
					}
				}
			}

			// Runs each popup probe in its own try block, because Class.forName or a missing
			// support or AndroidX class can throw. A failed probe only moves on to the next one.
			// Menus are checked first, then the "floating_toolbar" tag, then the text selection
			// handles, with ":popup" as the fallback.
			case 2: {
				View container = window.getWindowView();
				try {
					if (findViewOfClass(container, (Class<? extends View>) Class.forName("android.widget.ListPopupWindow$DropDownListView")) != null) {
						return activityLabel(window.getActivity()) + ":menu";
					}
				} catch (Throwable e) { }
				try {
					if (findViewOfClass(container, (Class<? extends View>) Class.forName("android.widget.MenuPopupWindow$MenuDropDownListView")) != null) {
						return activityLabel(window.getActivity()) + ":menu";
					}
				} catch (Throwable e) { }
				try {
					if (findViewOfClass(container, MenuPopupWindow.MenuDropDownListView.class) != null) {
						return activityLabel(window.getActivity()) + ":menu";
					}
				} catch (Throwable e) { }
				try {
					if (findViewOfClass(container, androidx.appcompat.widget.MenuPopupWindow.MenuDropDownListView.class) != null) {
						return activityLabel(window.getActivity()) + ":menu";
					}
				} catch (Throwable e) { }
				try {
					if (findViewByTag(container, "floating_toolbar") != null) {
						return activityLabel(window.getActivity()) + ":floating_toolbar";
					}
				} catch (Throwable e) { }
				try {
					if (findViewOfClass(container, (Class<? extends View>) Class.forName("android.widget.Editor$InsertionHandleView")) != null
					 || findViewOfClass(container, (Class<? extends View>) Class.forName("android.widget.Editor$SelectionHandleView")) != null) {
						return activityLabel(window.getActivity()) + ":editor_handle";
					}
				} catch (Throwable e) { }

				return activityLabel(window.getActivity()) + ":popup";
			}

			default:
				// A window whose context is a Service is prefixed with that service's simple class
				// name, for example "MyService:overlay_window".
				if (window.getContext() instanceof Service) {
					return window.getContext().getClass().getSimpleName() + ":overlay_window";
				} else {
					return "overlay_window";
				}
		}
	}

	/**
	 * Reads the list item's text when an item view is present, and otherwise the widget view's own
	 * text, so the two cases follow the same choice as widgetLabel.
	 */
	private String widgetText(UserActionWidget widget) {
		final TextView textView;
		if (widget.getItemView() != null) {
			textView = findTextView(widget.getItemView());
		} else {
			textView = findTextView(widget.getView());
		}
		if (textView != null) {
			return formatText(textView.getText());
		} else {
			return null;
		}
	}

	/**
	 * Applies the same title test as the dialog case of computeWindowLabel, but returns the
	 * formatted title text, or null when there is no usable non-clickable title.
	 */
	private String dialogText(UserActionWindow window) {
		if (window.getType() == 1) {
			TextView title = findTextView(window.getWindowView());
			if (title != null && !title.isClickable()) {
				return formatText(title.getText());
			}
		}
		return null;
	}

	/**
	 * Returns the first shown, non-editable TextView whose text the filter accepts, searching
	 * depth-first. It does not descend into scrollable containers, so text inside list rows does
	 * not label the list itself.
	 */
	private TextView findTextView(View view) {
		if (isVisibleTextView(view)) {
			TextView tv = (TextView)view;
			if (textFilter.filter(tv.getText()) != null) {
				return tv;
			}
		}
		if (view instanceof ViewGroup && !isScrollableContainer(view)) {
			ViewGroup vg = (ViewGroup)view;
			for (int i = 0; i < vg.getChildCount(); ++i) {
				TextView text = findTextView(vg.getChildAt(i));
				if (text != null) {
					return text;
				}
			}
		}
		return null;
	}

	/**
	 * Combines the list's id with the item's text, or with the item's id, or with its position.
	 * For example, list "results" and item text "Paris" give "results:Paris". An anonymous list
	 * and item with no text at position 3 give "unknown:3", because getLabel(NO_ID) is "unknown".
	 */
	private String describeListItem(View target, int position, View itemView) {
		int id = target.getId();
		int itemId = itemView.getId();

		TextView tv = findTextView(itemView);
		if (tv != null) {
			if (isAnonymousId(id)) {
				return sanitizeText(tv.getText());
			} else {
				return getLabel(id) + ':' + sanitizeText(tv.getText());
			}
		} else if (!isAnonymousId(itemId)) {
			if (isAnonymousId(id)) {
				return getLabel(itemId);
			} else {
				return getLabel(id) + ':' + getLabel(itemId);
			}
		} else {
			return getLabel(id) + ':' + position;
		}
	}

	/**
	 * Item clicks inside adapter views carry an item view and are described as list items; plain
	 * widgets use viewLabel.
	 */
	private String widgetLabel(UserActionWidget value) {
		if (value.getItemView() != null) {
			return describeListItem(value.getView(), value.getItemPosition(), value.getItemView());
		} else {
			return viewLabel(value.getView());
		}
	}

	private String inputActionLabel(UserInputAction userInputAction) {
		if (userInputAction.isBackKey()) {
			return "onBack in " + windowLabel(userInputAction.getWindow());
		} else {
			return "onInput in " + windowLabel(userInputAction.getWindow());
		}
	}

	// Ids that are generic framework ids or not backed by an app resource
	private boolean isAnonymousId(int id) {
		// The last clause also treats any id that getResourceEntryName cannot resolve as
		// anonymous.
		return id == View.NO_ID || id == android.R.id.list || id == 16909275 ||
				id == android.R.id.text1 || id == android.R.id.text2 || id == android.R.id.title ||
				id == android.R.id.button1 || id == android.R.id.button2 || id == android.R.id.button3 ||
				!isResourceId(id);
	}

	/**
	 * Kinds 3 to 7 name the touched widget. Kinds 0 and 2 name only the grid cell of the start
	 * point. Kind 1 adds the swipe direction, for example "onSwipe bottom|center_up in Main".
	 * Unknown kinds return null.
	 */
	private String touchActionDescription(UserTouchAction touchAction) {
		switch (touchAction.getKind()) {
			case 7:
				return "onClick " + widgetLabel(touchAction.getWidget()) + " in " + windowLabel(touchAction.getWindow());
			case 6:
				return "onItemClick " + widgetLabel(touchAction.getWidget()) + " in " + windowLabel(touchAction.getWindow());
			case 5:
				return "onMenuItemSelected " + widgetLabel(touchAction.getWidget()) + " in " + windowLabel(touchAction.getWindow());
			case 4:
				return "onLongPress " + widgetLabel(touchAction.getWidget()) + " in " + windowLabel(touchAction.getWindow());
			case 3:
				return "onItemLongPress " + widgetLabel(touchAction.getWidget()) + " in " + windowLabel(touchAction.getWindow());
			case 0: {
				return "onTap " + gravityName(touchGridZone(touchAction)) + " in " + windowLabel(touchAction.getWindow());
			}
			case 2: {
				return "onLongTap " + gravityName(touchGridZone(touchAction)) + " in " + windowLabel(touchAction.getWindow());
			}
			case 1: {
				int swipeDirFlags = swipeDirectionFlags(touchAction);
				return "onSwipe " + gravityName(touchGridZone(touchAction)) + "_" +
						describeDirections(swipeDirFlags) + " in " + windowLabel(touchAction.getWindow());
			}
			default: return null;
		}
	}

	/**
	 * Renders a touchGridZone value. For example, LEFT|TOP gives "top|left", the middle cell
	 * (CENTER_HORIZONTAL|CENTER_VERTICAL, equal to Gravity.CENTER) gives "center", and NO_GRAVITY
	 * for an outside touch gives "outside".
	 */
	private String gravityName(int gravityFlags) {
		if (gravityFlags == Gravity.CENTER) {
			return "center";
		} else if (gravityFlags == Gravity.NO_GRAVITY) {
			return "outside";
		} else {
			String result = "";
			if ((gravityFlags & 0x20) != 0) {
				result += "top|";
			} else if ((gravityFlags & 0x40) != 0) {
				result += "bottom|";
			} else {
				result += "center|";
			}
			if ((gravityFlags & 2) != 0) {
				result += "left";
			} else if ((gravityFlags & 4) != 0) {
				result += "right";
			} else {
				result += "center";
			}
			return result;
		}
	}

	// Places the touch point in a 3x3 grid over the window
	private static int touchGridZone(UserTouchAction action) {
		// A start point off the window returns NO_GRAVITY, which gravityName turns into "outside".
		if (action.getX1() < 0 || action.getY1() < 0 ||
				action.getX1() >= action.getWindow().getWidth() || action.getY1() >= action.getWindow().getHeight()) {
			return Gravity.NO_GRAVITY;
		}
		int result = 0;
		// The thirds use integer division. With width 300, x below 100 is LEFT, x from 100 to 199
		// is CENTER_HORIZONTAL and x from 200 to 299 is RIGHT.
		if (action.getX1() >= 0 && action.getX1() < action.getWindow().getWidth() / 3) {
			result = Gravity.LEFT;
		} else if (action.getX1() >= action.getWindow().getWidth() / 3 && action.getX1() < action.getWindow().getWidth() * 2 / 3) {
			result = Gravity.CENTER_HORIZONTAL;
		} else if (action.getX1() >= action.getWindow().getWidth() * 2 / 3 && action.getX1() < action.getWindow().getWidth()) {
			result = Gravity.RIGHT;
		}
		if (action.getY1() >= 0 && action.getY1() < action.getWindow().getHeight() / 3) {
			result |= Gravity.TOP;
		} else if (action.getY1() >= action.getWindow().getHeight() / 3 && action.getY1() < action.getWindow().getHeight() * 2 / 3) {
			result |= Gravity.CENTER_VERTICAL;
		} else if (action.getY1() >= action.getWindow().getHeight() * 2 / 3 && action.getY1() < action.getWindow().getHeight()) {
			result |= Gravity.BOTTOM;
		}
		return result;
	}

	/**
	 * Classifies a swipe on each axis: an axis whose movement is under half the other's counts as
	 * centered, and otherwise its sign decides the direction. For example, moving from (100,300)
	 * to (110,100) gives dx 10 and dy 200, so the result is CENTER_HORIZONTAL|TOP, which reads as
	 * "up".
	 */
	private static int swipeDirectionFlags(UserTouchAction action) {
		int dx = Math.abs(action.getX1() - action.getX2());
		int dy = Math.abs(action.getY1() - action.getY2());
		// No movement returns 0, equal to NO_GRAVITY, so describeDirections yields an empty
		// string.
		if (dx == 0 && dy == 0) {
			return 0;
		}
		int result;
		if (dx < dy / 2) {
			result = Gravity.CENTER_HORIZONTAL;
		} else if (action.getX1() > action.getX2()) {
			result = Gravity.LEFT;
		} else {
			result = Gravity.RIGHT;
		}
		if (dy < dx / 2) {
			result |= Gravity.CENTER_VERTICAL;
		} else if (action.getY1() > action.getY2()) {
			result |= Gravity.TOP;
		} else {
			result |= Gravity.BOTTOM;
		}
		return result;
	}

	/**
	 * Excludes EditText so that typed input is never used as a label, and excludes views that are
	 * not shown on screen.
	 */
	private boolean isVisibleTextView(View view) {
		return view instanceof TextView && !(view instanceof EditText) && view.isShown();
	}

	/**
	 * Each check has its own try block because the support or AndroidX class may be absent at
	 * runtime. AdapterView, a platform class, needs no guard.
	 */
	private boolean isScrollableContainer(View view) {
		try {
			if (view instanceof RecyclerView) return true;
		} catch (Throwable t) { }
		try {
			if (view instanceof ViewPager) return true;
		} catch (Throwable t) { }
		try {
			if (view instanceof DrawerLayout) return true;
		} catch (Throwable t) { }
		try {
			if (view instanceof android.support.v7.widget.RecyclerView) return true;
		} catch (Throwable t) { }
		try {
			if (view instanceof android.support.v4.view.ViewPager) return true;
		} catch (Throwable t) { }
		try {
			if (view instanceof android.support.v4.widget.DrawerLayout) return true;
		} catch (Throwable t) { }
		return (view instanceof AdapterView);
	}

	private String activityLabel(Activity activity) {
		return activity == null ? null : activity.getClass().getSimpleName();
	}

	/**
	 * Prefers the notification text over the title, and puts the action name first only when the
	 * filter accepts it, for example "Reply Hello". It returns null when neither text nor title is
	 * accepted.
	 */
	private String notificationActionAndText(UserNotificationAction value) {
		String name = value.getName();
		String filteredName = textFilter.filter(name);
		String text = value.getNotification().getStringExtra(Notification.EXTRA_TEXT);
		String filteredText = textFilter.filter(text);
		String title = value.getNotification().getStringExtra(Notification.EXTRA_TITLE);
		String filteredTitle = textFilter.filter(title);
		if (filteredText != null) {
			if (filteredName != null) {
				return formatText(name) + ' ' + formatText(text);
			} else {
				return formatText(text);
			}
		}
		if (filteredTitle != null) {
			if (filteredName != null) {
				return formatText(name) + ' ' + formatText(title);
			} else {
				return formatText(title);
			}
		}
		return null;
	}

	/**
	 * Returns the part after the last ':' in this process's name, for example "com.app:remote"
	 * gives "remote". It returns "" for the main process, or when the pid or the process list is
	 * unavailable.
	 */
	@Override
	public String getProcessNameSuffix() {
		int selfPid = Process.myPid();
		ActivityManager activityManager = (ActivityManager) Raldavio.getContext().getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
		if (processes != null) {
			for (ActivityManager.RunningAppProcessInfo info : processes) {
				if (info.pid == selfPid) {
					if (info.processName.lastIndexOf(':') == -1) {
						return "";
					} else {
						return info.processName.substring(info.processName.lastIndexOf(':') + 1);
					}
				}
			}
		}
		return "";
	}

	@Override
	public String getLibraryVersion() {
		return Raldavio.getLibraryVersion();
	}

	@Override
	public String getScreenDescription() {
		// Puts the long side first so that the string does not depend on orientation. For example,
		// a 1080x1920 portrait screen with density 3.0 gives "1920x1080/3.0".
		Rect bounds = ScreenBounds.getScreenRect();
		int width = bounds.width(), height = bounds.height();
		if (height > width) {
			int tmp = width;
			width = height;
			height = tmp;
		}
		return width + "x" + height + '/' + Raldavio.getContext().getResources().getDisplayMetrics().density;
	}

	@Override
	public int getPackageVersionCode() {
		// Stays 0 if the package lookup throws NameNotFoundException.
		int versionCode = 0;
		try {
			versionCode = Raldavio.getContext().getPackageManager().getPackageInfo(Raldavio.getContext().getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
		}
		return versionCode;
	}

	@Override
	public String getPackageVersionName() {
		try {
			return Raldavio.getContext().getPackageManager().getPackageInfo(Raldavio.getContext().getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}
		return null;
	}

	@Override
	public long getTotalMemory() {
		// ActivityManager.MemoryInfo.totalMem only exists from API 16, so older devices report 0.
		if (Build.VERSION.SDK_INT >= 16) {
			ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
			((ActivityManager) Raldavio.getContext().getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
			return info.totalMem;
		} else {
			return 0;
		}
	}

	@Override
	public String getAppLabel() {
		ApplicationInfo appInfo = Raldavio.getContext().getApplicationInfo();
		int labelRes = appInfo.labelRes;
		// A labelRes of 0 means no string resource, so the non-localized label is used, or null
		// when that is also missing.
		return labelRes == 0 ? (appInfo.nonLocalizedLabel == null ? null : appInfo.nonLocalizedLabel.toString()) : Raldavio.getContext().getString(labelRes);
	}

	@Override
	public String getHardwareFeatures() {
		String models = "";
		PackageManager packageManager = Raldavio.getContext().getPackageManager();
		FeatureInfo[] features = packageManager.getSystemAvailableFeatures();
		if (features != null) {
			List<String> matchingFeatures = new ArrayList<>();
			for (FeatureInfo feature : features) {
				// Keeps only android.hardware.* features and strips the prefix, also stripping
				// "sensor." for sensors. For example, "android.hardware.camera" and
				// "android.hardware.sensor.gyroscope" give "camera gyroscope ", sorted after
				// stripping and with a trailing space.
				if (feature.name != null && feature.name.startsWith("android.hardware.")) {
					if (feature.name.startsWith("android.hardware.sensor.")) {
						matchingFeatures.add(feature.name.substring("android.hardware.sensor.".length()));
					} else {
						matchingFeatures.add(feature.name.substring("android.hardware.".length()));
					}
				}
			}
			Collections.sort(matchingFeatures);
			for (String name : matchingFeatures) {
				models += name + ' ';
			}
		}
		return models;
	}

	@Override
	public boolean isWatch() {
		PackageManager packageManager = Raldavio.getContext().getPackageManager();
		FeatureInfo[] features = packageManager.getSystemAvailableFeatures();
		if (features != null) {
			for (FeatureInfo feature : features) {
				if ("android.hardware.type.watch".equals(feature.name)) {
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public String getAppPackageName() {
		return Raldavio.getContext().getPackageName();
	}

	@Override
	public boolean isUpdatedSinceInstall() {
		// Equal first-install and last-update times mean the app has never been updated. If both
		// lookups fail, both are 0 and the result is false.
		return getFirstInstallTime() != getLastUpdateTime();
	}

	@Override
	public long getFirstInstallTime() {
		try {
			return Raldavio.getContext().getPackageManager().getPackageInfo(Raldavio.getContext().getPackageName(), 0).firstInstallTime;
		} catch (PackageManager.NameNotFoundException e) {
		}
		return 0;
	}

	@Override
	public long getLastUpdateTime() {
		try {
			return Raldavio.getContext().getPackageManager().getPackageInfo(Raldavio.getContext().getPackageName(), 0).lastUpdateTime;
		} catch (PackageManager.NameNotFoundException e) {
		}
		return 0;
	}

	@Override
	public String getLabel(int id) {
		// Both NO_ID and ids that do not resolve give "unknown", so callers always receive a
		// non-null label.
		if (id != View.NO_ID) {
			try {
				return Raldavio.getContext().getResources().getResourceEntryName(id);
			} catch (Resources.NotFoundException e) {
				return "unknown";
			}
		} else {
			return "unknown";
		}
	}

	@Override
	public boolean isMainThread() {
		return Thread.currentThread().equals(Looper.getMainLooper().getThread());
	}

	/**
	 * Probes by resolving the entry name; success means the id belongs to a resource known to the
	 * app's Resources, including framework ids.
	 */
	private boolean isResourceId(int id) {
		if (id != View.NO_ID) {
			try {
				Raldavio.getContext().getResources().getResourceEntryName(id);
				return true;
			} catch (Resources.NotFoundException e) {
				// OK to ignore
			}
		}
		return false;
	}

	/**
	 * Passes the list to the shared TextFilter, which every filter and format call in this class
	 * consults. Window labels already cached in windowNames are not recomputed.
	 */
	public void setFilterList(List<String> filterList) {
		textFilter.setFilters(filterList);
	}

	/**
	 * Returns null until initialize has been called.
	 */
	public static DefaultApiInfo getInstance() {
		return instance;
	}
}
