package abcd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.view.View;

import com.bravirex.engine.StringTriple;
import com.bravirex.engine.StringValue;
import com.raldavio.Hook;
import com.raldavio.api.UserActionWidget;
import com.raldavio.api.UserActionWindow;
import com.raldavio.api.UserTouchAction;

import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class HookTest {
    @Before
    public void setUp() throws Exception {
        Probes.start();
    }

    @After
    public void tearDown() throws Exception {
        HookDispatcher.enableTracking(false);
        Probes.stop();
    }

    private static JSONObject methodHook(String type, String containerHash, String methodHash) throws Exception {
        return Probes.hook(type).put("member", new JSONObject().put("containerHash", containerHash).put("methodHash", methodHash));
    }

    @Test
    public void parsesEventsWithTheirHooks() throws Exception {
        // A hook may have no parameter expressions.
        JSONObject crash = Probes.hook("on_crash");
        crash.remove("parameterExpressions");
        List<EventDefinition> events = EventParser.loadEvents(Probes.write(Probes.file(
                Probes.event("clicked", Probes.hook("on_click").put("container", new JSONObject().put("qualifiedName",
                        "android.app.Activity")).put("member", new JSONObject().put("viewId", "42"))),
                Probes.event("entered", methodHook("on_method_enter", "7", "8"), crash))));

        assertEquals(2, events.size());
        Hook click = events.get(0).getHooks().get(0);
        assertTrue(click.isClickHook());
        assertEquals(42, click.getViewId());
        assertEquals(Activity.class, click.getActivityClass());
        Hook enter = events.get(1).getHooks().get(0);
        assertTrue(enter.isEnterHook());
        assertEquals(8, enter.getEnterMethodId());
        assertEquals(7, enter.getEnterHookId());
        assertTrue(events.get(1).getHooks().get(1).isUncaughtExceptionHook());
    }

    @Test
    public void reportsMalformedProbesWithoutApplyingThem() throws Exception {
        ProbeLoader.openProbes(Probes.write(Probes.file(Probes.event("kept"))), false);

        ProbeLoader.openProbes(Probes.write("{\"events\": ["), false);
        assertTrue(ProbeLoader.hasProbe("kept"));

        ProbeLoader.openProbes(Probes.write(Probes.file(Probes.event("bad", Probes.hook("on_nothing")),
                Probes.event("good"))), false);
        assertTrue(ProbeLoader.hasProbe("good"));
        assertFalse(ProbeLoader.hasProbe("bad"));
        boolean reported = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("raldavio")) {
            reported |= item.msg.contains("Event bad") && item.throwable.getMessage().equals("Unknown hook type");
        }
        assertTrue(reported);
    }

    @Test
    public void methodEnterHookReportsTheResolvedArguments() throws Exception {
        ProbeLoader.openProbes(Probes.write(Probes.file(Probes.event("enter", Probes.param(
                methodHook("on_method_enter", "1602594521666738765", "-4722607489018260696"),
                "text", "[[\"arg\", 1]]")))), false);

        new StringValue("hello");

        List<PropertyStore.PropertyEntry> entries = PropertyStore.listAll();
        assertEquals(1, entries.size());
        assertEquals("enter", entries.get(0).name);
        assertEquals("hello", entries.get(0).properties.params.get("text").stringValue);
    }

    @Test
    public void methodThrowHookReportsTheThrowable() throws Exception {
        ProbeLoader.openProbes(Probes.write(Probes.file(Probes.event("thrown", Probes.param(
                methodHook("on_method_throw", "-1140929093877866676", "-1121876085216528213")
                        .put("isException", true).put("valueExpression", new JSONObject().put("code",
                                new org.json.JSONArray("[[\"arg\", 1]]"))),
                "error", "[[\"arg\", 1], [\"invoke\", \"getClass\", 0], [\"invoke\", \"getName\", 0]]")))), false);

        try {
            new StringTriple(null, "b", "c").hashCode();
            fail();
        } catch (NullPointerException expected) {
        }

        EventReport report = PropertyStore.listAll().get(0).properties;
        assertTrue(report.hasException);
        assertEquals("java.lang.NullPointerException", report.params.get("error").stringValue);
    }

    @Test
    public void enterHooksCountOnlyOnceTheirIdIsSyncedWhileTracking() {
        EventDefinition definition = new EventDefinition("gated", 0);
        definition.getHooks().addMethodEnterHook(70, 80, null);
        Hook hook = definition.getHooks().get(0);

        assertEquals(100, HookDispatcher.gateTime(hook, 100, 5));
        HookDispatcher.enableTracking(true);
        assertEquals(5, HookDispatcher.gateTime(hook, 100, 5));
        HookDispatcher.addPendingId(70);
        assertEquals(5, HookDispatcher.gateTime(hook, 100, 5));
        HookDispatcher.syncAllowedIds();
        assertEquals(100, HookDispatcher.gateTime(hook, 100, 5));
    }

    @Test
    public void clickHooksCountOnceTheirViewWasClickedInTheirActivity() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        EventDefinition definition = new EventDefinition("gated", 0);
        definition.getHooks().addClickHook(Activity.class, 4242, null);
        Hook hook = definition.getHooks().get(0);
        HookDispatcher.enableTracking(true);
        assertEquals(5, HookDispatcher.gateTime(hook, 100, 5));

        View view = new View(activity);
        view.setId(4242);
        UserActionWindow window = new UserActionWindow(0, activity.getWindow().getDecorView(), activity);
        HookDispatcher.dispatchClick(new UserTouchAction(window, new UserActionWidget(view, 0, null), 7, 1, 1, 1, 1), view);

        assertEquals(100, HookDispatcher.gateTime(hook, 100, 5));
    }
}
