/*
 * Turns a JSON file of event definitions into EventDefinition objects, each carrying hook
 * callbacks built from small bytecode programs. loadEvents reads the whole file through readFile
 * and walks each enabled event's hooks. It drops hooks that isHookApplicable rejects by variant or
 * version range, then compiles each kept hook's parameter, outcome, currency, value and condition
 * programs. It registers a HookAction under the hook's type on the event's hook set. When a
 * trigger fires, that action checks the condition and builds an EventReport from the other
 * programs, or returns null.
 */
package abcd;

import android.util.Pair;

import com.raldavio.ApiInfoFactory;
import com.raldavio.Raldavio;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no state; every member is static, so loadEvents can be called repeatedly with different
 * files.
 */
public class EventParser {
  /**
   * Loads event definitions from a JSON file.
   */
  public static List<EventDefinition> loadEvents(File file)
      throws IOException, JSONException {
    // A null file yields this empty list rather than an exception.
    List<EventDefinition> events = new ArrayList<EventDefinition>();
    if (file == null) {
      return events;
    }
    String text = readFile(file);
    JSONObject data = new JSONObject(text);
    // Read once and shared by every EventDefinition from this file; a missing key throws
    // JSONException out of loadEvents, unlike per-event errors.
    long buildTime = data.getLong("buildTime");
    JSONArray eventDefinitions = data.getJSONArray("events");
    for (int i = 0; i < eventDefinitions.length(); i++) {
      JSONObject eventDefinition = eventDefinitions.getJSONObject(i);
      String eventName = eventDefinition.getString("eventName");
      // Created before the try below so that any failure while building its hooks can be reported
      // against this event.
      EventDefinition event = new EventDefinition(eventName, buildTime);

      // optBoolean gives false when the key is absent, so events are enabled by default; a
      // disabled event is neither hooked nor returned.
      if (!eventDefinition.optBoolean("disabled")) {
        try {
          JSONArray hooks = eventDefinition.getJSONArray("hooks");
          for (int j = 0; j < hooks.length(); j++) {
            JSONObject hook = hooks.getJSONObject(j);

            // Hooks filtered out by variant or version are skipped without affecting the event's
            // other hooks.
            if (!isHookApplicable(hook)) {
              continue;
            }

            String hookType = hook.getString("type");
            final List<Pair<String, BytecodeProgram>> parameterExpressions =
                new ArrayList<Pair<String, BytecodeProgram>>();
            // Optional: with no array the report gets no named parameters.
            JSONArray jsonPE = hook.optJSONArray("parameterExpressions");
            if (jsonPE != null) {
              for (int k = 0; k < jsonPE.length(); k++) {
                JSONObject pe = jsonPE.getJSONObject(k);
                String key = pe.getString("name");
                // A parameter whose program fails to compile is reported and left out; the
                // remaining parameters are still compiled.
                try {
                  JSONArray source = pe.optJSONArray("code");
                  parameterExpressions.add(
                      Pair.<String, BytecodeProgram>create(key,
                          new BytecodeProgram(source)));
                } catch (Throwable e) {
                  ProbeLoader.reportProbeError(
                      event, System.currentTimeMillis(), e);
                }
              }
            }

            // Used as a holder of zero or one program: it stays empty when compilation fails, and
            // the HookAction checks isEmpty before evaluating.
            final List<BytecodeProgram> outcomeExpression = new ArrayList<BytecodeProgram>();
            // The object itself is required: getJSONObject throws outside the inner try, so a
            // missing key reaches the outer catch and drops the whole event. The same holds for
            // the three expressions below.
            JSONObject jsonOE = hook.getJSONObject("outcomeExpression");
            try {
              JSONArray source = jsonOE.optJSONArray("code");
              outcomeExpression.add(new BytecodeProgram(source));
            } catch (Throwable e) {
              ProbeLoader.reportProbeError(event, System.currentTimeMillis(), e);
            }

            final List<BytecodeProgram> outcomeCurrencyExpression = new ArrayList<BytecodeProgram>();
            JSONObject jsonOCE = hook.getJSONObject("outcomeCurrencyExpression");
            try {
              JSONArray source = jsonOCE.optJSONArray("code");
              outcomeCurrencyExpression.add(new BytecodeProgram(source));
            } catch (Throwable e) {
              ProbeLoader.reportProbeError(event, System.currentTimeMillis(), e);
            }

            final List<BytecodeProgram> valueExpression
                = new ArrayList<BytecodeProgram>();
            JSONObject jsonVE = hook.getJSONObject("valueExpression");
            try {
              JSONArray source = jsonVE.optJSONArray("code");
              valueExpression.add(new BytecodeProgram(source));
            } catch (Throwable e) {
              ProbeLoader.reportProbeError(
                  event, System.currentTimeMillis(), e);
            }

            final List<BytecodeProgram> conditionExpression
                = new ArrayList<BytecodeProgram>();
            JSONObject jsonCE = hook.getJSONObject("conditionExpression");
            try {
              JSONArray source = jsonCE.optJSONArray("code");
              conditionExpression.add(new BytecodeProgram(source));
            } catch (Throwable e) {
              ProbeLoader.reportProbeError(
                  event, System.currentTimeMillis(), e);
            }

            final boolean isProperty = hook.optBoolean("isProperty");
            final boolean isPropertyWithHistory = hook.optBoolean("isPropertyWithHistory");
            final boolean isScreenView = hook.optBoolean("isScreenView");
            final boolean isUserAction = hook.optBoolean("isUserAction");
            // The UI scene is only ever attached for hooks that are also user actions.
            final boolean includeUIScene = isUserAction && hook.optBoolean("includeUIScene");
            final boolean isException = hook.optBoolean("isException");
            final boolean isFatalException = hook.optBoolean("isFatalException");
            final boolean isInstall = hook.optBoolean("isInstall");
            // 如果isOutcome为true，outcomeExpression和outcomeCurrencyExpression将应用
            final boolean isOutcome = hook.optBoolean("isOutcome");

            //Index of the hook argument that is passed to the report as its
            //UI scene subject when includeUIScene is set.
            int payloadIndex = -1;
            // Only these types get a payload index of 0; every other type keeps -1, so no payload
            // is attached even when includeUIScene is set.
            switch (hookType) {
              case "on_notification_action":
              case "on_input_action":
              case "on_touch_action":
              case "on_market_click":
              case "on_launch":
              case "on_in_app_product_purchase":
                payloadIndex = 0;  //First argument
                break;
            }
            // Copied into a final local so the anonymous class below can capture it, since
            // payloadIndex is reassigned above.
            final int payloadExprIndex = payloadIndex;
            // Declared as Object and cast to HookAction at each registration; one instance
            // captures this hook's compiled programs and flags.
            final Object invokeAction = new HookAction() {
              @Override
              public EventReport invoke(EventDefinition eventDefinition,
                  Object[] arguments) throws ClassNotFoundException, IllegalAccessException,
                  InstantiationException, NoSuchFieldException, NoSuchMethodException,
                  InvocationTargetException {
                // The condition passes when its program failed to compile, is empty, or evaluates
                // to Boolean.TRUE; any other result, including false or null, makes invoke return
                // null.
                if (conditionExpression.isEmpty()
                    || conditionExpression.get(0).isEmpty()
                    || conditionExpression.get(0).evaluate(
                    arguments) == Boolean.TRUE) {
                  EventReport eventReport = new EventReport();
                  eventReport.setPropertyFlags(isProperty, isPropertyWithHistory);
                  for (Pair<String, BytecodeProgram> nameAndProgram
                      : parameterExpressions) {
                    BytecodeProgram program = nameAndProgram.second;
                    try {
                      // Each parameter is evaluated on its own; a failing one is reported and
                      // simply missing from the report.
                      eventReport.putParamObject(nameAndProgram.first,
                          program.evaluate(arguments));
                    } catch (Throwable e) {
                      ProbeLoader.reportProbeError(
                          eventDefinition, System.currentTimeMillis(), e);
                    }
                  }
                  if (!valueExpression.isEmpty()) {
                    try {
                      Object value = valueExpression.get(0).evaluate(arguments);
                      // For exception hooks the value must be a Throwable; any other result raises
                      // ClassCastException, which the catch below reports, so nothing is recorded.
                      if (isException) {
                        eventReport.recordException((Throwable) value, isFatalException);
                      } else {
                        eventReport.setMessage(value);
                      }
                    } catch (Throwable e) {
                      ProbeLoader.reportProbeError(
                          eventDefinition, System.currentTimeMillis(), e);
                    }
                  }
                  // Only outcome hooks evaluate the outcome and currency programs; other hooks
                  // never touch event time.
                  if (isOutcome) {
                    Double outcome = null;
                    if (!outcomeExpression.isEmpty()) {
                      try {
                        // The result must be a Double; another type or a failure is reported and
                        // leaves outcome null.
                        outcome = (Double) outcomeExpression.get(0).evaluate(arguments);
                      } catch (Throwable e) {
                        ProbeLoader.reportProbeError(
                            eventDefinition, System.currentTimeMillis(), e);
                      }
                    }
                    
                    // Stays empty when the currency program is missing or throws; a program
                    // returning null makes it null.
                    String currencyCode = "";
                    if (!outcomeCurrencyExpression.isEmpty()) {
                      try {
                        currencyCode = (String) outcomeCurrencyExpression.get(0).evaluate(arguments);
                      } catch (Throwable e) {
                        ProbeLoader.reportProbeError(
                            eventDefinition, System.currentTimeMillis(), e);
                      }
                    }
                    if (outcome != null) {
                      // Seconds become milliseconds with truncation: 2.5 gives 2500, and 1.2345
                      // gives 1234.5, truncated to 1234.
                      eventReport.setEventTime((long) (outcome.doubleValue() * 1000), currencyCode);
                    } else {
                      // Without an outcome value the report is still marked as having an event
                      // time.
                      eventReport.setHasEventTime(true);
                    }
                  }
                  if (includeUIScene && payloadExprIndex >= 0) {
                    // Index 0 means the first hook argument; an empty arguments array would throw
                    // here, and this is not caught inside invoke.
                    eventReport.setPayload(arguments[payloadExprIndex]);
                  }
                  // These three hook flags are copied onto every report this action builds.
                  eventReport.setInDialog(isUserAction);
                  eventReport.setInFullscreen(isScreenView);
                  eventReport.setFatal(isInstall);
                  return eventReport;
                }
                // Null tells the caller the condition did not pass and no report was produced.
                return null;
              }
            };
            // Registers the shared action under the hook type; the five view-interaction types
            // also need a target class and view id.
            switch (hookType) {
              case "on_click":
                // Class.forName throws ClassNotFoundException and parseInt throws
                // NumberFormatException on bad input; both reach the outer catch and drop the
                // event.
                Class<?> interactedClass
                    = Class.forName(hook.getJSONObject("container")
                    .getString("qualifiedName"));
                int interactedId
                    = Integer.parseInt(hook.getJSONObject("member")
                    .getString("viewId"));
                event.getHooks().addClickHook(interactedClass,
                    interactedId, (HookAction) invokeAction);
                break;
              // Same class and view id lookup as on_click, registered as a long-press hook.
              case "on_long_press":
                interactedClass
                    = Class.forName(hook.getJSONObject("container")
                    .getString("qualifiedName"));
                interactedId
                    = Integer.parseInt(hook.getJSONObject("member")
                    .getString("viewId"));
                event.getHooks().addLongPressHook(interactedClass,
                    interactedId, (HookAction) invokeAction);
                break;
              // Same class and view id lookup, registered for menu item selection.
              case "on_menu_item_selected":
                interactedClass
                    = Class.forName(hook.getJSONObject("container")
                    .getString("qualifiedName"));
                interactedId
                    = Integer.parseInt(hook.getJSONObject("member")
                    .getString("viewId"));
                event.getHooks().addMenuItemSelectedHook(interactedClass,
                    interactedId, (HookAction) invokeAction);
                break;
              // Same class and view id lookup, registered for item clicks.
              case "on_item_click":
                interactedClass
                    = Class.forName(hook.getJSONObject("container")
                    .getString("qualifiedName"));
                interactedId
                    = Integer.parseInt(hook.getJSONObject("member")
                    .getString("viewId"));
                event.getHooks().addItemClickHook(interactedClass,
                    interactedId, (HookAction) invokeAction);
                break;
              // Same class and view id lookup, registered for item long presses.
              case "on_item_long_press":
                interactedClass
                    = Class.forName(hook.getJSONObject("container")
                    .getString("qualifiedName"));
                interactedId
                    = Integer.parseInt(hook.getJSONObject("member")
                    .getString("viewId"));
                event.getHooks().addItemLongPressHook(interactedClass,
                    interactedId, (HookAction) invokeAction);
                break;
              // The member's hashes are decimal strings parsed to long; a value outside long range
              // or non-numeric throws and drops the event.
              case "on_method_enter":
                JSONObject method = hook.getJSONObject("member");
                long containerHash = Long.parseLong(
                    method.getString("containerHash"));
                long methodHash = Long.parseLong(
                    method.getString("methodHash"));
                event.getHooks().addMethodEnterHook(
                    containerHash, methodHash, (HookAction) invokeAction);
                break;
              // Same hash pair as on_method_enter, registered for methods that throw.
              case "on_method_throw":
                method = hook.getJSONObject("member");
                containerHash = Long.parseLong(
                    method.getString("containerHash"));
                methodHash = Long.parseLong(
                    method.getString("methodHash"));
                event.getHooks().addMethodThrowHook(
                    containerHash, methodHash, (HookAction) invokeAction);
                break;
              // From here on the types need no target; the action is registered with no key.
              case "on_update":
                event.getHooks().addUpdateHook((HookAction) invokeAction);
                break;
              case "on_launch":
                event.getHooks().addLaunchHook((HookAction) invokeAction);
                break;
              case "on_install":
                event.getHooks().addInstallHook((HookAction) invokeAction);
                break;
              case "on_crash":
                event.getHooks().addCrashHook((HookAction) invokeAction);
                break;
              case "on_activity_start":
                event.getHooks().addActivityStartHook((HookAction) invokeAction);
                break;
              case "on_activity_stop":
                event.getHooks().addActivityStopHook((HookAction) invokeAction);
                break;
              case "on_window_shown":
                event.getHooks().addWindowShownHook((HookAction) invokeAction);
                break;
              case "on_application_create":
                event.getHooks().addApplicationCreateHook((HookAction) invokeAction);
                break;
              case "on_window_hidden":
                event.getHooks().addWindowHiddenHook((HookAction) invokeAction);
                break;
              case "on_opt_in":
                event.getHooks().addOptInHook((HookAction) invokeAction);
                break;
              case "on_market_impression":
                event.getHooks().addMarketImpressionHook((HookAction) invokeAction);
                break;
              case "on_market_click":
                event.getHooks().addMarketClickHook((HookAction) invokeAction);
                break;
              case "on_notification_shown":
                event.getHooks().addNotificationShownHook((HookAction) invokeAction);
                break;
              case "on_notification_action":
                event.getHooks().addNotificationActionHook((HookAction) invokeAction);
                break;
              case "on_in_app_product_impression":
                event.getHooks().addInAppProductImpressionHook((HookAction) invokeAction);
                break;
              case "on_in_app_product_purchase":
                event.getHooks().addInAppProductPurchaseHook((HookAction) invokeAction);
                break;
              case "on_other_app_impression":
                event.getHooks().addOtherAppImpressionHook((HookAction) invokeAction);
                break;
              case "on_other_app_install":
                event.getHooks().addOtherAppInstallHook((HookAction) invokeAction);
                break;
              case "on_other_app_uninstall":
                event.getHooks().addOtherAppUninstallHook((HookAction) invokeAction);
                break;
              case "on_touch_action":
                event.getHooks().addTouchActionHook((HookAction) invokeAction);
                break;
              case "on_input_action":
                event.getHooks().addInputActionHook((HookAction) invokeAction);
                break;
              // An unrecognised type is caught below, so the whole event is dropped along with any
              // hooks already registered on it.
              default:
                throw new RuntimeException("Unknown hook type");
            }
          }
          // Reached only when every hook succeeded; an event whose hooks were all filtered out is
          // still returned, with no hooks.
          events.add(event);
        } catch (Throwable e) {
          ProbeLoader.reportProbeError(event, System.currentTimeMillis(), e);
        }
      }
    }
    return events;
  }

  /**
   * Reads the whole file into memory and decodes it with the platform default charset; the finally
   * block closes the stream even when a read throws.
   */
  private static String readFile(File file) throws IOException {
    InputStream is = new FileInputStream(file);
    try {
      ByteArrayOutputStream os = new ByteArrayOutputStream();
      byte[] buffer = new byte[16000];
      // read returns -1 only at end of stream; each pass copies just the bytes actually read, so a
      // short final chunk is not padded.
      for (int amount = is.read(buffer); amount != -1; amount = is.read(buffer)) {
        os.write(buffer, 0, amount);
      }
      os.close();
      return os.toString();
    } finally {
      is.close();
    }
  }

  /**
   * True when any entry is "all" or equals the current variant; an empty array yields false, so
   * that hook is skipped.
   */
  private static boolean matchesVariant(JSONArray variants)
      throws JSONException {
    for (int i = 0; i < variants.length(); i++) {
      if (variants.getString(i).equals("all")) {
        return true;
      }
      if (variants.getString(i).equals(Raldavio.getVariant())) {
        return true;
      }
    }
    return false;
  }

  /**
   * The "variants" array is required, and a missing one throws into loadEvents' per-event catch.
   * Version bounds are optional and inclusive; optString gives an empty string when absent, which
   * means no bound.
   */
  private static boolean isHookApplicable(JSONObject jsonHook)
      throws JSONException {
    if (!matchesVariant(jsonHook.getJSONArray("variants"))) {
      return false;
    }
    String minVersion = jsonHook.optString("minVersion");
    if (minVersion.length() > 0) {
      // With minVersion "10" and version code 9 the hook is rejected, while 10 passes; a
      // non-numeric bound throws NumberFormatException.
      if (ApiInfoFactory.getApiInfo().getVersionCode() < Long.parseLong(minVersion)) {
        return false;
      }
    }
    String maxVersion = jsonHook.optString("maxVersion");
    if (maxVersion.length() > 0) {
      // With maxVersion "20", version code 20 passes and 21 is rejected.
      if (ApiInfoFactory.getApiInfo().getVersionCode()
          > Long.parseLong(maxVersion)) {
        return false;
      }
    }
    return true;
  }
}
