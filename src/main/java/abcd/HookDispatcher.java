/*
 * Routes app events to registered Hook objects: market and referrer data, app states, purchases,
 * lifecycle callbacks, method entries and throws, touches, clicks, windows and notifications.
 * addHook files each hook into one list of a shared registry, some kinds keyed by method id or
 * view or item id, and removeHooks takes hooks out again, both under one lock. Each dispatch
 * method copies the matching list under that lock and runs each hook through invokeHook, which
 * marks the thread so nested enter and throw events are skipped. While tracking is enabled,
 * dispatch methods also record in HookState which events occurred, and gateTime reads that record,
 * plus ids moved from pendingIds to activeIds by syncAllowedIds, to choose between a base and a
 * disabled time for a hook.
 */
package abcd;

import android.app.Activity;
import android.view.MenuItem;
import android.view.View;

import com.raldavio.ApiInfoFactory;
import com.raldavio.DefaultApiInfo;
import com.raldavio.Hook;
import com.raldavio.Raldavio;
import com.raldavio.api.AppInfo;
import com.raldavio.api.InAppProduct;
import com.raldavio.api.Market;
import com.raldavio.api.MarketReferrer;
import com.raldavio.api.UserActionWindow;
import com.raldavio.api.UserInputAction;
import com.raldavio.api.UserLaunchAction;
import com.raldavio.api.UserNotification;
import com.raldavio.api.UserNotificationAction;
import com.raldavio.api.UserTouchAction;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Every member is static, so the whole program shares one registry, one lock and one tracking
 * record.
 */
public class HookDispatcher {
  /**
   * False until enableTracking is first called; addPendingId uses it to accept ids offered before
   * that call whatever the tracking setting.
   */
  private static boolean initialized;

  /**
   * The monitor that addHook, removeHook, getRegistry and both copyOf methods synchronize on; the
   * HookState fields are read and written without it.
   */
  private static Object lock = new Object();
  /**
   * Assigned only here, so every add, remove and dispatch works on this one instance.
   */
  private static HookRegistry registry = new HookRegistry();

  /**
   * Records which events occurred while tracking was on: dispatch methods set the flags and fill
   * the maps, and gateTime reads them; enableTracking does not clear any of them.
   */
  private static class HookState {
    /**
     * When false, dispatch methods record nothing, and gateTime never returns its disabled value,
     * since each disabled branch also requires this flag.
     */
    public static boolean trackingEnabled;

    // crashed, touched, inputReceived, notified, notificationActionTaken
    public static boolean crashed, touched, inputReceived,
      notified, notificationActionTaken;

    // productImpressed, purchased
    public static boolean productImpressed, purchased;
    /**
     * View id mapped to the activity classes in which a click on that view was seen; dispatchClick
     * adds a class per click and gateTime checks a hook's view id and activity class against it.
     */
    public static Map<Integer, Set<Class>> clickActivities =
      new HashMap<Integer, Set<Class>>();
    /**
     * Same shape as clickActivities, filled by dispatchLongPress.
     */
    public static Map<Integer, Set<Class>> longPressActivities =
      new HashMap<Integer, Set<Class>>();
    /**
     * Keyed by the list view's id, filled by dispatchItemClick.
     */
    public static Map<Integer, Set<Class>> itemClickActivities =
      new HashMap<Integer, Set<Class>>();
    /**
     * Keyed by the list view's id, filled by dispatchItemLongPress.
     */
    public static Map<Integer, Set<Class>> itemLongPressActivities =
      new HashMap<Integer, Set<Class>>();
    /**
     * Keyed by the menu item id, not a view id, filled by dispatchMenuItemSelected.
     */
    public static Map<Integer, Set<Class>> menuItemActivities =
      new HashMap<Integer, Set<Class>>();
    /**
     * Ids gathered by addPendingId; gateTime ignores them until syncAllowedIds copies them into
     * activeIds.
     */
    public static Set<Long> pendingIds = new HashSet<Long>();
    /**
     * The set gateTime checks for enter and throw hooks, by hook id rather than method id;
     * replaced whole by syncAllowedIds.
     */
    public static Set<Long> activeIds = new HashSet<Long>();
    /**
     * Time of the latest enableTracking call; dispatchPurchase only marks a purchase whose time is
     * later than this.
     */
    public static long enabledAt;
  }

  /**
   * One list per hook kind; enter and throw hooks are keyed by method id, and the click, long
   * press, item click, item long press and menu item hooks by the id the hook reports from
   * getViewId.
   */
  public static class HookRegistry {
    public List<Hook> booleanHooks = new ArrayList<Hook>();

    public List<Hook> referrerHooks = new ArrayList<Hook>();

    public List<Hook> marketHooks = new ArrayList<Hook>();

    public List<Hook> installHooks = new ArrayList<Hook>();

    public List<Hook> updateHooks = new ArrayList<Hook>();

    public ArrayList<Hook> otherAppImpressionHooks =
      new ArrayList<Hook>();

    public ArrayList<Hook> appStateHooks =
      new ArrayList<Hook>();

    public ArrayList<Hook> otherAppUninstalledHooks =
      new ArrayList<Hook>();

    public List<Hook> purchaseHooks = new ArrayList<Hook>();

    public List<Hook> productImpressionHooks = new ArrayList<Hook>();

    public List<Hook> applicationCreateHooks = new ArrayList<Hook>();

    public List<Hook> activityCreatedHooks = new ArrayList<Hook>();

    public List<Hook> activityStartedHooks = new ArrayList<Hook>();

    public List<Hook> activityStoppedHooks = new ArrayList<Hook>();

    public List<Hook> uncaughtExceptionHooks = new ArrayList<Hook>();

    /**
     * Method id mapped to its enter hooks; removeHook drops a key once its list empties and tells
     * ArgResolver, so dispatchEnter then gets null for that method.
     */
    public Map<Long, List<Hook>> enterHooks = new HashMap<Long, List<Hook>>();

    /**
     * Method id mapped to its throw hooks, kept the same way as enterHooks.
     */
    public Map<Long, List<Hook>> throwHooks = new HashMap<Long, List<Hook>>();

    public List<Hook> launchedHooks = new ArrayList<Hook>();

    public List<Hook> windowShownHooks = new ArrayList<Hook>();

    public List<Hook> windowHiddenHooks = new ArrayList<Hook>();

    public List<Hook> notificationHooks = new ArrayList<Hook>();

    public List<Hook> notificationActionHooks = new ArrayList<Hook>();

    public List<Hook> touchHooks = new ArrayList<Hook>();

    public List<Hook> inputHooks = new ArrayList<Hook>();

    /**
     * View id mapped to click hooks; removeHook leaves a key mapped to an empty list, so copyOf
     * then returns an empty list rather than null.
     */
    public Map<Integer, List<Hook>> clickHooks =
      new HashMap<Integer, List<Hook>>();

    public Map<Integer, List<Hook>> longPressHooks =
      new HashMap<Integer, List<Hook>>();

    public Map<Integer, List<Hook>> itemClickHooks =
      new HashMap<Integer, List<Hook>>();

    public Map<Integer, List<Hook>> itemLongPressHooks =
      new HashMap<Integer, List<Hook>>();

    /**
     * Filled through getViewId in addHook but looked up with the menu item's id in
     * dispatchMenuItemSelected, so a menu item hook must report the item id there.
     */
    public Map<Integer, List<Hook>> menuItemHooks =
      new HashMap<Integer, List<Hook>>();
  }

  // Marks threads that are running a hook, so enter/throw events raised
  // from inside a hook are not dispatched again.
  private static ThreadLocal<Boolean> hookTracker =
      new ThreadLocal<Boolean>();

  /**
   * ThreadLocal.get returns null on a thread that never set a value, and null counts as not in a
   * hook; invokeHook sets true and then removes the value.
   */
  private static boolean isInHook() {
    return hookTracker.get() != null && hookTracker.get().booleanValue();
  }

  /**
   * String concatenation turns a null desc into the text "null" rather than throwing.
   */
  private static void logHook(String event, CharSequence desc) {
    Log2.log("Hook", "" + event + " " + desc);
  }

  /**
   * Wall-clock milliseconds; most dispatch methods take their hook time here, while install and
   * update hooks use the times ApiInfo reports.
   */
  public static long now() {
    return System.currentTimeMillis();
  }

  /**
   * Each call marks the dispatcher initialized for good and moves enabledAt to now; flags and maps
   * recorded earlier stay as they were.
   */
  public static void enableTracking(boolean enabled) {
    initialized = true;
    HookState.trackingEnabled = enabled;
    HookState.enabledAt = now();
  }

  /**
   * Copies rather than shares pendingIds, so ids added later reach gateTime only at the next sync.
   */
  public static void syncAllowedIds() {
    HookState.activeIds = new HashSet<Long>(HookState.pendingIds);
  }

  /**
   * Before the first enableTracking call every id is kept; after it, only while tracking is on.
   * Example: enableTracking(false) then addPendingId(5) drops the 5.
   */
  public static void addPendingId(long id) {
    if (HookState.trackingEnabled || !initialized) {
      HookState.pendingIds.add(id);
    }
  }

  // Returns base, or disabled while tracking if the hook's event has not
  // been seen yet; first-launch hooks get 0 outside a first launch.
  public static long gateTime(Hook hook, long base, long disabled) {
    // The first is-test that holds picks the branch. Boolean, application-create, activity,
    // launched and window hooks always get base. Other kinds get disabled only while tracking is
    // on and their event has not been recorded yet.
    if (hook.isBooleanHook()) {
      return base;
    } else if (hook.isReferrerHook()) {
      // Referrer, market, update, install and other-app impression hooks get 0 outside a first
      // launch, whatever the tracking state, and base on a first launch.
      if (!ApiInfoFactory.getApiInfo().isFirstLaunch()) {
        return 0;
      } else {
        return base;
      }
    } else if (hook.isMarketHook()) {
      if (!ApiInfoFactory.getApiInfo().isFirstLaunch()) {
        return 0;
      } else {
        return base;
      }
    } else if (hook.isUpdateHook()) {
      if (!ApiInfoFactory.getApiInfo().isFirstLaunch()) {
        return 0;
      } else {
        return base;
      }
    } else if (hook.isInstallHook()) {
      if (!ApiInfoFactory.getApiInfo().isFirstLaunch()) {
        return 0;
      } else {
        return base;
      }
    } else if (hook.isOtherAppImpressionHook()) {
      if (!ApiInfoFactory.getApiInfo().isFirstLaunch()) {
        return 0;
      } else {
        return base;
      }
    } else if (hook.isOtherAppImpressionHook()) {
      if (!ApiInfoFactory.getApiInfo().isFirstLaunch()) {
        return 0;
      } else {
        return base;
      }
    } else if (hook.isEnterHook()) {
      // Looks up the hook id, so an enter hook stays disabled while tracking until its id went
      // through addPendingId and then syncAllowedIds.
      if (HookState.trackingEnabled
          && !HookState.activeIds.contains(hook.getEnterHookId())) {
        return disabled;
      } else {
        return base;
      }
    } else if (hook.isApplicationCreateHook()) {
      return base;
    } else if (hook.isProductImpressionHook()) {
      // Turns to base once dispatchProductImpression has run with tracking on.
      if (HookState.trackingEnabled && !HookState.productImpressed) {
        return disabled;
      } else {
        return base;
      }
    } else if (hook.isPurchaseHook()) {
      // Depends on dispatchPurchase, which sets purchased only for a purchase later than
      // enabledAt.
      if (HookState.trackingEnabled && !HookState.purchased) {
        return disabled;
      } else {
        return base;
      }
    } else if (hook.isThrowHook()) {
      if (HookState.trackingEnabled
          && !HookState.activeIds.contains(hook.getThrowHookId())) {
        return disabled;
      } else {
        return base;
      }
    } else if (hook.isUncaughtExceptionHook()) {
      // crashed is set by dispatchUncaughtException while tracking is on.
      if (HookState.trackingEnabled && !HookState.crashed) {
        return disabled;
      } else {
        return base;
      }
    } else if (hook.isActivityStartedHook()) {
      return base;
    } else if (hook.isActivityStoppedHook()) {
      return base;
    } else if (hook.isActivityCreatedHook()) {
      return base;
    } else if (hook.isLaunchedHook()) {
      return base;
    } else if (hook.isWindowShownHook()) {
      return base;
    } else if (hook.isNotificationHook()) {
      // notified is set by dispatchNotification while tracking is on.
      if (HookState.trackingEnabled && !HookState.notified) {
        return disabled;
      } else {
        return base;
      }
    } else if (hook.isNotificationActionHook()) {
      if (HookState.trackingEnabled && !HookState.notificationActionTaken) {
        return disabled;
      } else {
        return base;
      }
    } else if (hook.isWindowHiddenHook()) {
      return base;
    } else if (hook.isTouchHook()) {
      // touched is set by dispatchTouch while tracking is on.
      if (HookState.trackingEnabled && !HookState.touched) {
        return disabled;
      } else {
        return base;
      }
    } else if (hook.isInputHook()) {
      if (HookState.trackingEnabled && !HookState.inputReceived) {
        return disabled;
      } else {
        return base;
      }
    } else if (hook.isClickHook()) {
      // A view id of -1 asks only that some click was recorded on any view. Otherwise the id must
      // be recorded, and a non-null activity class must be among that id's classes; && binds
      // tighter than ||. Example: hook id 7 with class A against {7: {B}} gives disabled, against
      // {7: {A, B}} gives base.
      if (HookState.trackingEnabled) {
        if (hook.getViewId() == -1) {
          if (HookState.clickActivities.isEmpty()) {
            return disabled;
          }
        } else {
          Set<Class> activities =
              HookState.clickActivities.get(hook.getViewId());
          if (activities == null || hook.getActivityClass() != null
              && !activities.contains(hook.getActivityClass())) {
            return disabled;
          }
        }
      }
      return base;
    } else if (hook.isLongPressHook()) {
      // Same rule as for clicks, against longPressActivities.
      if (HookState.trackingEnabled) {
        if (hook.getViewId() == -1) {
          if (HookState.longPressActivities.isEmpty()) {
            return disabled;
          }
        } else {
          Set<Class> activities =
              HookState.longPressActivities.get(hook.getViewId());
          if (activities == null || hook.getActivityClass() != null
              && !activities.contains(hook.getActivityClass())) {
            return disabled;
          }
        }
      }
      return base;
    } else if (hook.isItemClickHook()) {
      // Same rule as for clicks, against itemClickActivities.
      if (HookState.trackingEnabled) {
        if (hook.getViewId() == -1) {
          if (HookState.itemClickActivities.isEmpty()) {
            return disabled;
          }
        } else {
          Set<Class> activities =
              HookState.itemClickActivities.get(hook.getViewId());
          if (activities == null || hook.getActivityClass() != null
              && !activities.contains(hook.getActivityClass())) {
            return disabled;
          }
        }
      }
      return base;
    } else if (hook.isItemLongPressHook()) {
      // Same rule as for clicks, against itemLongPressActivities.
      if (HookState.trackingEnabled) {
        if (hook.getViewId() == -1) {
          if (HookState.itemLongPressActivities.isEmpty()) {
            return disabled;
          }
        } else {
          Set<Class> activities =
              HookState.itemLongPressActivities.get(hook.getViewId());
          if (activities == null || hook.getActivityClass() != null
              && !activities.contains(hook.getActivityClass())) {
            return disabled;
          }
        }
      }
      return base;
    } else if (hook.isMenuItemHook()) {
      // Same rule as for clicks, against menuItemActivities.
      if (HookState.trackingEnabled) {
        if (hook.getViewId() == -1) {
          if (HookState.menuItemActivities.isEmpty()) {
            return disabled;
          }
        } else {
          Set<Class> activities =
              HookState.menuItemActivities.get(hook.getViewId());
          if (activities == null || hook.getActivityClass() != null
              && !activities.contains(hook.getActivityClass())) {
            return disabled;
          }
        }
      }
      return base;
    }
    // A hook for which none of the tests above hold, such as an app state or other-app-uninstalled
    // hook, gets base.
    return base;
  }

  /**
   * Runs each market hook whose condition HookMatcher.matchesMarket accepts, passing the caller's
   * time ap and the market as the only argument; no tracking flag is set.
   */
  public static void dispatchMarket(final long ap, Market market) {
    // Iterates a copy taken under the lock, so a hook that adds or removes hooks while running, or
    // another thread doing so, does not disturb this loop. The other dispatch methods copy for the
    // same reason.
    for (Hook hook : copyOf(getRegistry().marketHooks)) {
      if (HookMatcher.matchesMarket(hook.getCondition())) {
        invokeHook(ap, hook, market);
      }
    }
  }

  /**
   * Like dispatchMarket, with the referrer as the hook's argument and matchesReferrer deciding.
   */
  public static void dispatchReferrer(final long ap,
      MarketReferrer referrer) {
    for (Hook hook : copyOf(getRegistry().referrerHooks)) {
      if (HookMatcher.matchesReferrer(hook.getCondition())) {
        invokeHook(ap, hook, referrer);
      }
    }
  }

  /**
   * The matcher also receives ap and the application id, so a condition can select by app and
   * time.
   */
  public static void dispatchAppState(final long ap, AppInfo appInfo) {
    for (Hook hook : copyOf(getRegistry().appStateHooks)) {
      if (HookMatcher.matchesAppState(hook.getCondition(), ap,
          appInfo.getApplicationId())) {
        invokeHook(ap, hook, appInfo);
      }
    }
  }

  /**
   * Hooks run whether or not tracking is on.
   */
  public static void dispatchPurchase(long ap, InAppProduct product) {
    logHook("onInAppProductPurchase", product.getProductId());
    // Example: with enabledAt 1000, a purchase at ap 900 is not marked, yet matching hooks still
    // run with ap 900.
    if (HookState.trackingEnabled && HookState.enabledAt < ap) {
      HookState.purchased = true;
    }
    for (Hook hook : copyOf(getRegistry().purchaseHooks)) {
      if (HookMatcher.matchesPurchase(hook.getCondition(), ap,
          product.getProductId())) {
        invokeHook(ap, hook, product);
      }
    }
  }

  /**
   * Install and update hooks run only on a first launch; application-create hooks run on every
   * call.
   */
  public static void dispatchApplicationCreate() {
    logHook("onApplicationCreate", Raldavio.getContext()
        .getPackageName());
    if (ApiInfoFactory.getApiInfo().isFirstLaunch()) {
      for (Hook hook : copyOf(getRegistry().installHooks)) {
        if (HookMatcher.matchesInstall(hook.getCondition())) {
          // Built anew for each matching hook from the installer package name that PackageManager
          // reports for this app.
          final Market market =
              new Market(Raldavio.getContext()
                  .getPackageManager().getInstallerPackageName(
                      Raldavio.getContext()
                          .getPackageName()));
          invokeHook(ApiInfoFactory.getApiInfo()
              .getInstallTime(), hook, market);
        }
      }
      // Nested inside the first-launch test, so update hooks need both isFirstLaunch and isUpdate,
      // and they get the update time with no extra argument.
      if (ApiInfoFactory.getApiInfo().isUpdate()) {
        for (Hook hook : copyOf(getRegistry().updateHooks)) {
          if (HookMatcher.matchesUpdate(hook.getCondition())) {
            invokeHook(ApiInfoFactory.getApiInfo()
                .getUpdateTime(), hook);
          }
        }
      }
    }
    // Taken after the install and update hooks have finished, so application-create hooks get a
    // time no earlier than theirs.
    final long ap = now();
    for (Hook hook : copyOf(getRegistry().applicationCreateHooks)) {
      invokeHook(ap, hook, Raldavio.getContext());
    }
  }

  /**
   * No matcher: every other-app-uninstalled hook runs with the app info.
   */
  public static void dispatchOtherAppUninstalled(AppInfo appInfo) {
    logHook("onOtherAppUninstalled", appInfo.getApplicationId());
    final long ap = now();
    for (Hook hook : copyOf(getRegistry().otherAppUninstalledHooks)) {
      invokeHook(ap, hook, appInfo);
    }
  }

  /**
   * No matcher: every other-app impression hook runs with the app info.
   */
  public static void dispatchOtherAppImpression(AppInfo appInfo) {
    logHook("onOtherAppImpression", appInfo.getApplicationId());
    final long ap = now();
    for (Hook hook : copyOf(getRegistry().otherAppImpressionHooks)) {
      invokeHook(ap, hook, appInfo);
    }
  }

  /**
   * Skipped while this thread is inside a hook, so methods called by a hook do not fire enter
   * hooks again.
   */
  public static void dispatchEnter(long methodId,
      Object invokedWith, Object... args) {
    if (!isInHook()) {
      logHook("onEnter", "" + methodId);
      final long ap = now();
      // Null when no enter hook is registered for methodId, and then nothing runs.
      List<Hook> hooks = copyOf(getRegistry().enterHooks, methodId);
      if (hooks != null) {
        for (Hook hook : hooks) {
          // Builds a new array per hook: slot 0 is invokedWith as ArgResolver resolves it for this
          // hook's id, then the call's arguments. Example: args (x, y) gives [resolved, x, y].
          Object[] extraArgs = new Object[args.length + 1];
          extraArgs[0] = ArgResolver.resolve(invokedWith,
              hook.getEnterHookId());
          int i = 0;
          while (i < args.length) {
            extraArgs[1 + i] = args[i];
            i++;
          }
          invokeHook(ap, hook, extraArgs);
        }
      }
    }
  }

  /**
   * Unlike most dispatch methods this one neither logs nor checks isInHook; each hook gets the
   * thread and the throwable.
   */
  public static void dispatchUncaughtException(Thread thread,
      Throwable throwable) {
    if (HookState.trackingEnabled) {
      HookState.crashed = true;
    }

    final long ap = now();
    for (Hook hook : copyOf(getRegistry().uncaughtExceptionHooks)) {
      invokeHook(ap, hook, thread, throwable);
    }
  }

  /**
   * Runs every launched hook with the action; no flag is set.
   */
  public static void dispatchLaunched(UserLaunchAction action) {
    logHook("onLaunched", "" + ApiInfoFactory.getApiInfo()
        .describe(action));

    final long ap = now();
    for (Hook hook : copyOf(getRegistry().launchedHooks)) {
      invokeHook(ap, hook, action);
    }
  }

  /**
   * Skipped while this thread is inside a hook, as with dispatchEnter.
   */
  public static void dispatchThrow(long methodId,
      Throwable throwable, Object invokedWith,
      Object... args) {
    if (!isInHook()) {
      logHook("onThrow", "" + methodId);
      final long ap = now();
      List<Hook> hooks = copyOf(getRegistry().throwHooks, methodId);
      if (hooks != null) {
        for (Hook hook : hooks) {
          // Layout is the resolved receiver, then the throwable, then the call's arguments.
          // Example: args (x) gives [resolved, throwable, x].
          Object[] extraArgs = new Object[args.length + 2];
          extraArgs[0] = ArgResolver.resolve(invokedWith,
              hook.getThrowHookId());
          extraArgs[1] = throwable;
          for (int i = 0; i < args.length; i++) {
            extraArgs[2 + i] = args[i];
          }
          invokeHook(ap, hook, extraArgs);
        }
      }
    }
  }

  public static void dispatchWindowShown(UserActionWindow event) {
    // Windows whose string form ends in ":editor_handle" are dropped before logging and dispatch.
    if (event.toString().endsWith(":editor_handle")) {
      return;
    }
    logHook("onWindowShown", "" + event);

    final long ap = now();
    for (Hook hook : copyOf(getRegistry().windowShownHooks)) {
      invokeHook(ap, hook, event);
    }
  }

  public static void dispatchWindowHidden(UserActionWindow event) {
    // Filters the same windows as dispatchWindowShown.
    if (event.toString().endsWith(":editor_handle")) {
      return;
    }
    logHook("onWindowHidden", "" + event);

    final long ap = now();
    for (Hook hook : copyOf(getRegistry().windowHiddenHooks)) {
      invokeHook(ap, hook, event);
    }
  }

  /**
   * Empty body: a call has no effect.
   */
  public static void ignoreWindowShown(final UserActionWindow event) {
  }

  /**
   * Empty body: a call has no effect.
   */
  public static void ignoreWindowHidden(final UserActionWindow event) {
  }

  /**
   * Records the click before any hook runs, then runs the hooks keyed by the view id.
   */
  public static void dispatchClick(final UserTouchAction physicalTouch,
      final View view) {
    logHook("onClick", physicalTouch.toString());
    if (HookState.trackingEnabled) {
      if (!HookState.clickActivities.containsKey(view.getId())) {
        HookState.clickActivities.put(view.getId(),
            new HashSet<Class>());
      }
      HookState.clickActivities.get(view.getId())
          .add(physicalTouch.getActivityClass());
    }
    final long ap = now();
    List<Hook> hooks = copyOf(getRegistry().clickHooks, view.getId());
    if (hooks != null) {
      for (Hook hook : hooks) {
        // A hook runs only when its activity class is non-null and the touch's activity is an
        // instance of it, so subclasses match and hooks without a class never run here.
        if (hook.getActivityClass() != null
            && hook.getActivityClass() != null
            && hook.getActivityClass().isInstance(
                physicalTouch.getActivity())) {
          // Hooks get the activity and the clicked view.
          invokeHook(ap, hook,
              physicalTouch.getActivity(), view);
        }
      }
    }
  }

  /**
   * Same steps as dispatchClick, using the long press map and hooks.
   */
  public static void dispatchLongPress(
      final UserTouchAction physicalTouch, final View view) {
    logHook("onLongPress", physicalTouch.toString());
    if (HookState.trackingEnabled) {
      if (!HookState.longPressActivities.containsKey(view.getId())) {
        HookState.longPressActivities.put(view.getId(),
            new HashSet<Class>());
      }
      HookState.longPressActivities.get(view.getId()).add(
          physicalTouch.getActivityClass());
    }
    final long ap = now();
    List<Hook> hooks = copyOf(getRegistry().longPressHooks, view.getId());
    if (hooks != null) {
      for (Hook hook : hooks) {
        if (hook.getActivityClass() != null
            && hook.getActivityClass().isInstance(
                physicalTouch.getActivity())) {
          invokeHook(ap, hook,
              physicalTouch.getActivity(), view);
        }
      }
    }
  }

  /**
   * Keys record and lookup by the list view's id, not by the id of the item view v.
   */
  public static void dispatchItemClick(
      final UserTouchAction physicalTouch, final View listView,
      final Object adapter, final int position, final View v) {
    logHook("onItemClick", physicalTouch.toString());
    if (HookState.trackingEnabled) {
      if (!HookState.itemClickActivities.containsKey(listView.getId())) {
        HookState.itemClickActivities.put(listView.getId(),
            new HashSet<Class>());
      }
      HookState.itemClickActivities.get(listView.getId()).add(
          physicalTouch.getActivityClass());
    }
    final long ap = now();
    List<Hook> hooks = copyOf(getRegistry().itemClickHooks, listView.getId());
    if (hooks != null) {
      for (Hook hook : hooks) {
        if (hook.getActivityClass() != null
            && hook.getActivityClass().isInstance(
                physicalTouch.getActivity())) {
          // Hooks get the activity, list view, adapter, position and item view, in that order.
          invokeHook(ap, hook,
              physicalTouch.getActivity(), listView,
              adapter, position, v);
        }
      }
    }
  }

  /**
   * Same steps as dispatchItemClick, using the item long press map and hooks.
   */
  public static void dispatchItemLongPress(
      final UserTouchAction physicalTouch, final View listView,
      final Object adapter, final int position, final View v) {
    logHook("onItemLongPress", physicalTouch.toString());
    if (HookState.trackingEnabled) {
      if (!HookState.itemLongPressActivities.containsKey(listView.getId())) {
        HookState.itemLongPressActivities.put(listView.getId(),
            new HashSet<Class>());
      }
      HookState.itemLongPressActivities.get(listView.getId()).add(
          physicalTouch.getActivityClass());
    }
    final long ap = now();
    List<Hook> hooks = copyOf(getRegistry().itemLongPressHooks, listView.getId());
    if (hooks != null) {
      for (Hook hook : hooks) {
        if (hook.getActivityClass() != null
            && hook.getActivityClass().isInstance(
                physicalTouch.getActivity())) {
          invokeHook(ap, hook,
              physicalTouch.getActivity(), listView,
              adapter, position, v);
        }
      }
    }
  }

  /**
   * Keys record and lookup by the menu item id; hooks get the activity and the item.
   */
  public static void dispatchMenuItemSelected(
      final UserTouchAction physicalTouch, final MenuItem item) {
    logHook("onMenuItemSelected", physicalTouch.toString());
    if (HookState.trackingEnabled) {
      if (!HookState.menuItemActivities.containsKey(item.getItemId())) {
        HookState.menuItemActivities.put(item.getItemId(),
            new HashSet<Class>());
      }
      HookState.menuItemActivities.get(item.getItemId()).add(
          physicalTouch.getActivityClass());
    }
    final long ap = now();
    List<Hook> hooks = copyOf(getRegistry().menuItemHooks, item.getItemId());
    if (hooks != null) {
      for (Hook hook : hooks) {
        if (hook.getActivityClass() != null
            && hook.getActivityClass().isInstance(
                physicalTouch.getActivity())) {
          invokeHook(ap, hook,
              physicalTouch.getActivity(), item);
        }
      }
    }
  }

  /**
   * Sets notificationActionTaken while tracking, then runs every notification action hook.
   */
  public static void dispatchNotificationAction(
      final UserNotificationAction action) {
    logHook("onNotificationAction", "" + action);
    if (HookState.trackingEnabled) {
      HookState.notificationActionTaken = true;
    }
    final long ap = now();
    for (Hook hook : copyOf(getRegistry().notificationActionHooks)) {
      invokeHook(ap, hook, action);
    }
  }

  /**
   * No log, matcher or flag; the boolean is boxed into the hook's single argument.
   */
  public static void dispatchBooleanSignal(final boolean signal) {
    final long ap = now();
    for (Hook hook : copyOf(getRegistry().booleanHooks)) {
      invokeHook(ap, hook, signal);
    }
  }

  /**
   * Sets notified while tracking, then runs every notification hook.
   */
  public static void dispatchNotification(UserNotification notification) {
    logHook("onNotification", "" + notification);
    if (HookState.trackingEnabled) {
      HookState.notified = true;
    }
    final long ap = now();
    for (Hook hook : copyOf(getRegistry().notificationHooks)) {
      invokeHook(ap, hook, notification);
    }
  }

  /**
   * Sets inputReceived while tracking, then runs every input hook.
   */
  public static void dispatchInput(UserInputAction action) {
    logHook("onInput", "" + action);
    if (HookState.trackingEnabled) {
      HookState.inputReceived = true;
    }
    final long ap = now();
    for (Hook hook : copyOf(getRegistry().inputHooks)) {
      invokeHook(ap, hook, action);
    }
  }

  /**
   * Sets touched while tracking, then runs every touch hook.
   */
  public static void dispatchTouch(final UserTouchAction physicalTouch) {
    logHook("onTouch", "" + physicalTouch);
    if (HookState.trackingEnabled) {
      HookState.touched = true;
    }
    final long ap = now();
    for (Hook hook : copyOf(getRegistry().touchHooks)) {
      invokeHook(ap, hook, physicalTouch);
    }
  }

  /**
   * Sets productImpressed while tracking, then runs every product impression hook with the
   * product.
   */
  public static void dispatchProductImpression(InAppProduct product) {
    logHook("onInAppProductImpression", product.getProductId());
    if (HookState.trackingEnabled) {
      HookState.productImpressed = true;
    }
    final long ap = now();
    for (Hook hook : copyOf(getRegistry().productImpressionHooks)) {
      invokeHook(ap, hook, product);
    }
  }

  /**
   * Runs every activity-started hook with the activity; no flag is set.
   */
  public static void dispatchActivityStarted(Activity activity) {
    logHook("onActivityStarted", ""
        + ApiInfoFactory.getApiInfo().describe(activity));

    final long ap = now();
    for (Hook hook : copyOf(getRegistry().activityStartedHooks)) {
      invokeHook(ap, hook, activity);
    }
  }

  /**
   * Runs every activity-stopped hook with the activity; no flag is set.
   */
  public static void dispatchActivityStopped(Activity activity) {
    logHook("onActivityStopped", ""
        + ApiInfoFactory.getApiInfo().describe(activity));

    final long ap = now();
    for (Hook hook : copyOf(getRegistry().activityStoppedHooks)) {
      invokeHook(ap, hook, activity);
    }
  }

  /**
   * Runs every activity-created hook with the activity; no flag is set.
   */
  public static void dispatchActivityCreated(Activity activity) {
    logHook("onActivityCreated", ""
        + ApiInfoFactory.getApiInfo().describe(activity));

    final long ap = now();
    for (Hook hook : copyOf(getRegistry().activityCreatedHooks)) {
      invokeHook(ap, hook, activity);
    }
  }

  /**
   * A hook without a runner is skipped without a report. Otherwise DefaultApiInfo.runHook runs it
   * with a HookInvoker, any Throwable goes to ProbeLoader with ap, and a non-null report goes to
   * ProbeStats with ap.
   */
  private static void invokeHook(long ap, final Hook hook, Object... args) {
    if (hook.getRunner() != null) {
      EventReport report = null;
      try {
        // Set before runHook, so enter and throw events raised on this thread while the hook runs
        // are skipped by dispatchEnter and dispatchThrow.
        hookTracker.set(true);
        // A local class so it can capture the final hook; runHook decides when and with which
        // arguments it is called.
        class HookInvoker implements HookAction {
          @Override
          public EventReport invoke(EventDefinition probe, Object[] args)
              throws ClassNotFoundException, IllegalAccessException,
              InstantiationException, NoSuchFieldException,
              NoSuchMethodException, InvocationTargetException {
            // Uses the hook's own probe, not the probe argument runHook passes in.
            return hook.getRunner().invoke(hook.getProbe(), args);
          }
        }
        report = DefaultApiInfo.getInstance().runHook(hook, args,
            new HookInvoker());
      } catch (Throwable t) {
        // Catching Throwable, Errors included, keeps one failing hook from stopping the dispatch
        // loop that called this; report stays null, so nothing is recorded to ProbeStats.
        ProbeLoader.reportProbeError(hook.getProbe(), ap, t);
      } finally {
        // Removing the value in finally clears the in-hook mark on this thread even when the hook
        // throws.
        hookTracker.remove();
      }
      if (report != null) {
        ProbeStats.recordReport(hook.getProbe(), ap, report);
      }
    }
  }

  /**
   * Copies a hook list under the lock, so a hook added or removed on another thread meanwhile
   * can't disturb the copy.
   */
  private static List<Hook> copyOf(List<Hook> hooks) {
    synchronized (lock) {
      return new ArrayList<Hook>(hooks);
    }
  }

  /**
   * Copies the hook list of a method or view id under the lock; null when the id has none.
   */
  private static <K> List<Hook> copyOf(Map<K, List<Hook>> hooks, K id) {
    synchronized (lock) {
      // Java monitors are reentrant, so the nested copyOf takes lock again without blocking. A key
      // mapped to an emptied list yields an empty copy, not null.
      return hooks.containsKey(id) ? copyOf(hooks.get(id)) : null;
    }
  }

  private static HookRegistry getRegistry() {
    // Returns the shared registry itself; the callers' lists are then copied through copyOf under
    // the lock.
    synchronized (lock) {
      return registry;
    }
  }

  /**
   * A hook goes into the one list of the first is-test that holds, and a hook matching none is not
   * stored. Adding the same hook twice stores it twice, so it runs twice per event, and one
   * removeHook call takes out only one copy.
   */
  public static void addHook(Hook hook) {
    synchronized (lock) {
      HookRegistry registry = HookDispatcher.registry;
      if (hook.isEnterHook()) {
        long methodId = hook.getEnterMethodId();
        long hookId = hook.getEnterHookId();
        if (!registry.enterHooks.containsKey(methodId)) {
          registry.enterHooks.put(methodId, new ArrayList<Hook>());
        }
        registry.enterHooks.get(methodId).add(hook);
        // Tells ArgResolver that this method has an enter hook with this hook id.
        ArgResolver.setEnterHook(hookId, methodId, true);
      } else if (hook.isApplicationCreateHook()) {
        registry.applicationCreateHooks.add(hook);
      } else if (hook.isOtherAppImpressionHook()) {
        registry.otherAppImpressionHooks.add(hook);
      } else if (hook.isAppStateHook()) {
        registry.appStateHooks.add(hook);
      } else if (hook.isOtherAppUninstalledHook()) {
        registry.otherAppUninstalledHooks.add(hook);
      } else if (hook.isInstallHook()) {
        registry.installHooks.add(hook);
      } else if (hook.isUpdateHook()) {
        registry.updateHooks.add(hook);
      } else if (hook.isProductImpressionHook()) {
        registry.productImpressionHooks.add(hook);
      } else if (hook.isPurchaseHook()) {
        registry.purchaseHooks.add(hook);
      } else if (hook.isBooleanHook()) {
        registry.booleanHooks.add(hook);
      } else if (hook.isReferrerHook()) {
        registry.referrerHooks.add(hook);
      } else if (hook.isMarketHook()) {
        registry.marketHooks.add(hook);
      } else if (hook.isThrowHook()) {
        long methodId = hook.getThrowMethodId();
        long hookId = hook.getThrowHookId();
        if (!registry.throwHooks.containsKey(methodId)) {
          registry.throwHooks.put(methodId,
              new ArrayList<Hook>());
        }
        registry.throwHooks.get(methodId).add(hook);
        // Tells ArgResolver that this method has a throw hook with this hook id.
        ArgResolver.setThrowHook(hookId, methodId, true);
      } else if (hook.isUncaughtExceptionHook()) {
        registry.uncaughtExceptionHooks.add(hook);
      } else if (hook.isActivityStartedHook()) {
        registry.activityStartedHooks.add(hook);
      } else if (hook.isActivityStoppedHook()) {
        registry.activityStoppedHooks.add(hook);
      } else if (hook.isActivityCreatedHook()) {
        registry.activityCreatedHooks.add(hook);
      } else if (hook.isLaunchedHook()) {
        registry.launchedHooks.add(hook);
      } else if (hook.isNotificationHook()) {
        registry.notificationHooks.add(hook);
      } else if (hook.isNotificationActionHook()) {
        registry.notificationActionHooks.add(hook);
      } else if (hook.isWindowShownHook()) {
        registry.windowShownHooks.add(hook);
      } else if (hook.isWindowHiddenHook()) {
        registry.windowHiddenHooks.add(hook);
      } else if (hook.isTouchHook()) {
        registry.touchHooks.add(hook);
      } else if (hook.isInputHook()) {
        registry.inputHooks.add(hook);
      } else if (hook.isClickHook()) {
        // Keyed by getViewId, matching the view id dispatchClick looks up.
        if (!registry.clickHooks.containsKey(
            hook.getViewId())) {
          registry.clickHooks.put(
              hook.getViewId(), new ArrayList<Hook>());
        }
        registry.clickHooks.get(hook.getViewId()).add(hook);
      } else if (hook.isLongPressHook()) {
        if (!registry.longPressHooks.containsKey(hook.getViewId())) {
          registry.longPressHooks.put(
              hook.getViewId(), new ArrayList<Hook>());
        }
        registry.longPressHooks.get(
            hook.getViewId()).add(hook);
      } else if (hook.isItemClickHook()) {
        if (!registry.itemClickHooks.containsKey(hook.getViewId())) {
          registry.itemClickHooks.put(hook.getViewId(),
              new ArrayList<Hook>());
        }
        registry.itemClickHooks.get(hook.getViewId()).add(hook);
      } else if (hook.isItemLongPressHook()) {
        if (!registry.itemLongPressHooks.containsKey(hook.getViewId())) {
          registry.itemLongPressHooks.put(hook.getViewId(),
              new ArrayList<Hook>());
        }
        registry.itemLongPressHooks.get(hook.getViewId()).add(hook);
      } else if (hook.isMenuItemHook()) {
        if (!registry.menuItemHooks.containsKey(hook.getViewId())) {
          registry.menuItemHooks.put(hook.getViewId(),
              new ArrayList<Hook>());
        }
        registry.menuItemHooks.get(hook.getViewId()).add(hook);
      }
    }
  }

  /**
   * Picks the list with its own order of is-tests, which differs from addHook's, so a hook should
   * answer true to only one of them.
   */
  private static void removeHook(Hook hook) {
    synchronized (lock) {
      HookRegistry registry = HookDispatcher.registry;
      if (hook.isEnterHook()) {
        long methodId = hook.getEnterMethodId();
        long hookId = hook.getEnterHookId();
        List<Hook> hooks = registry.enterHooks.get(methodId);
        if (hooks != null) {
          hooks.remove(hook);
          // The key is dropped and ArgResolver told false only when the last hook for the method
          // goes; ArgResolver gets the id of the hook removed last.
          if (hooks.isEmpty()) {
            registry.enterHooks.remove(methodId);
            ArgResolver.setEnterHook(hookId, methodId, false);
          }
        }
      } else if (hook.isApplicationCreateHook()) {
        registry.applicationCreateHooks.remove(hook);
      } else if (hook.isInstallHook()) {
        registry.installHooks.remove(hook);
      } else if (hook.isUpdateHook()) {
        registry.updateHooks.remove(hook);
      } else if (hook.isAppStateHook()) {
        registry.appStateHooks.remove(hook);
      } else if (hook.isOtherAppUninstalledHook()) {
        registry.otherAppUninstalledHooks.remove(hook);
      } else if (hook.isOtherAppImpressionHook()) {
        registry.otherAppImpressionHooks.remove(hook);
      } else if (hook.isProductImpressionHook()) {
        registry.productImpressionHooks.remove(hook);
      } else if (hook.isPurchaseHook()) {
        registry.purchaseHooks.remove(hook);
      } else if (hook.isBooleanHook()) {
        registry.booleanHooks.remove(hook);
      } else if (hook.isReferrerHook()) {
        registry.referrerHooks.remove(hook);
      } else if (hook.isMarketHook()) {
        registry.marketHooks.remove(hook);
      } else if (hook.isThrowHook()) {
        long methodId = hook.getThrowMethodId();
        long hookId = hook.getThrowHookId();
        List<Hook> hooks = registry.throwHooks.get(methodId);
        if (hooks != null) {
          hooks.remove(hook);
          // Same rule as for enter hooks: key and ArgResolver entry go only with the last throw
          // hook for the method.
          if (hooks.isEmpty()) {
            registry.throwHooks.remove(methodId);
            ArgResolver.setThrowHook(hookId, methodId, false);
          }
        }
      } else if (hook.isUncaughtExceptionHook()) {
        registry.uncaughtExceptionHooks.remove(hook);
      } else if (hook.isLaunchedHook()) {
        registry.launchedHooks.remove(hook);
      } else if (hook.isActivityCreatedHook()) {
        registry.activityCreatedHooks.remove(hook);
      } else if (hook.isActivityStartedHook()) {
        registry.activityStartedHooks.remove(hook);
      } else if (hook.isActivityStoppedHook()) {
        registry.activityStoppedHooks.remove(hook);
      } else if (hook.isNotificationHook()) {
        registry.notificationHooks.remove(hook);
      } else if (hook.isNotificationActionHook()) {
        registry.notificationActionHooks.remove(hook);
      } else if (hook.isWindowHiddenHook()) {
        registry.windowHiddenHooks.remove(hook);
      } else if (hook.isWindowShownHook()) {
        registry.windowShownHooks.remove(hook);
      } else if (hook.isInputHook()) {
        registry.inputHooks.remove(hook);
      } else if (hook.isTouchHook()) {
        registry.touchHooks.remove(hook);
      } else if (hook.isClickHook()) {
        // Unlike enter and throw hooks, an emptied list stays mapped to its view id.
        List<Hook> hooks = registry.clickHooks.get(hook.getViewId());
        if (hooks != null) {
          hooks.remove(hook);
        }
      } else if (hook.isLongPressHook()) {
        List<Hook> hooks = registry.longPressHooks.get(hook.getViewId());
        if (hooks != null) {
          hooks.remove(hook);
        }
      } else if (hook.isItemClickHook()) {
        List<Hook> hooks =
            registry.itemClickHooks.get(hook.getViewId());
        if (hooks != null) {
          hooks.remove(hook);
        }
      } else if (hook.isItemLongPressHook()) {
        List<Hook> hooks =
            registry.itemLongPressHooks.get(hook.getViewId());
        if (hooks != null) {
          hooks.remove(hook);
        }
      } else if (hook.isMenuItemHook()) {
        List<Hook> hooks =
            registry.menuItemHooks.get(hook.getViewId());
        if (hooks != null) {
          hooks.remove(hook);
        }
      }
    }
  }

  /**
   * Each removal takes the lock on its own, so a dispatch on another thread can see some of these
   * hooks removed and others not; a dispatch that copied its list earlier may still run a removed
   * hook.
   */
  public static void removeHooks(List<? extends Hook> hooks) {
    for (Hook hook : hooks) {
      removeHook(hook);
    }
  }
}
