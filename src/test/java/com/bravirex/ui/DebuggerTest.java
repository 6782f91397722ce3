package com.bravirex.ui;

import adrt.ADRT;
import adrt.ADRTLogCatReader;
import adrt.ADRTLongMap;
import adrt.ADRTLongSet;
import adrt.ADRTReceiver;
import adrt.ADRTReflector;
import adrt.ADRTSender;
import adrt.ADRTThread;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Process;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SlidingDrawer;
import android.widget.TextView;


import io.github.telbetec.aide.activity.TelbeTecMainActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DebuggerTest {

    static final long FILE = 17;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    String path;

    MainActivity activity;
    Debuggee debuggee = new Debuggee();

    @After
    public void endDebuggee() {
        ADRT.disconnect();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void breakpointShowsStackAndVariablesAndFieldsUnfold() throws Exception {
        startSession(11);
        // The IDE went to the back when the app started, and comes forward at the hit.
        assertTrue(shadowOf(activity).isTaskMovedToBack());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getFlags() > 0);
        assertEquals(RuntimeEnvironment.getApplication().getPackageName() + ": thread debuggee suspended", rows().get(0));
        assertTrue(rows().contains("total = 9"));
        // the first stack row is the stopped method
        assertEquals("run() in " + Debuggee.class.getName() + "  " + path + ":11", rows().get(1));
        int self = rows().indexOf("this = " + debuggee);
        list().performItemClick(null, self, 0);
        waitFor(() -> rows().contains("    items = int[2]"));
        list().performItemClick(null, rows().indexOf("    items = int[2]"), 0);
        waitFor(() -> rows().contains("        [1] = 5"));
    }

    @Test
    public void stepOverResumeAndStop() throws Exception {
        startSession(11);
        // another app's Kill doesn't reach the debugged app; the step after it does
        PackageInfo other = new PackageInfo();
        other.packageName = "com.example.other";
        other.applicationInfo = new ApplicationInfo();
        other.applicationInfo.packageName = other.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(other);
        RuntimeEnvironment.getApplication().createPackageContext(other.packageName, 0)
            .sendBroadcast(new Intent("com.adrt.KILL").setPackage(RuntimeEnvironment.getApplication().getPackageName()));
        activity.findViewById(R.id.debug_step_over).performClick();
        waitFor(() -> ServiceContainer.getDebugger().isSuspended());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        assertTrue(rows().get(1).endsWith(":12"));
        assertTrue(rows().contains("more = 1"));
        // a breakpoint set further down while suspended stops the thread once it runs on
        activity.getAIDEEditorPager().getCurrentEditor().getEditorView().moveCaretTo(0, 29);
        activity.findViewById(R.id.debug_breakpoint).performClick();
        // Run (Ctrl+E) resumes while debugging.
        press(KeyEvent.KEYCODE_E);
        waitFor(() -> ServiceContainer.getDebugger().isSuspended());
        assertTrue(rows().get(1).endsWith(":30"));
        press(KeyEvent.KEYCODE_E);
        waitFor(() -> debuggee.done);
        assertTrue(rows().get(0).endsWith(": running"));
        MenuItem stop = Start.optionsMenu(activity).findItem(R.id.MENU_DEBUG);
        assertTrue(stop.isVisible());
        activity.getWindow().getCallback().onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, stop);
        waitFor(() -> ShadowProcess.wasKilled(Process.myPid()));
        // the session's rows go; the breakpoints stay
        assertEquals(Arrays.asList("Breakpoint " + path + ":11", "Breakpoint " + path + ":30"), rows());
        assertFalse(Start.optionsMenu(activity).findItem(R.id.MENU_DEBUG).isVisible());
    }

    @Test
    public void ctrl4ShowsDebugger() {
        activity = Robolectric.buildActivity(TelbeTecMainActivity.class).setup().get();
        press(KeyEvent.KEYCODE_4);
        assertTrue(((SlidingDrawer) activity.findViewById(R.id.bottom_panel)).isOpened());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.debug_browser).getVisibility());
    }

    @Test
    public void debuggeeLogLinesShowInTheLogCat() throws Exception {
        activity = Robolectric.buildActivity(TelbeTecMainActivity.class).setup().get();
        File log = folder.newFile("app.log");
        Files.write(log.toPath(), "12-17 00:18:13.000  4321  4321 D Sum     : a line of the last run\n".getBytes());
        System.setProperty("logcat.command", "sh stubs/logcat " + log);
        try {
            Context app = RuntimeEnvironment.getApplication();
            ADRTLogCatReader.onContext(app, app.getPackageName());
            // logcat -c empties the log
            waitFor(() -> log.length() == 0);
            Files.write(log.toPath(), "12-17 00:18:14.000  4321  4321 D Sum     : total 9\n".getBytes(), StandardOpenOption.APPEND);
            LogCatConsole console = activity.findViewById(R.id.logcat_console);
            String line = "12-17 00:18:14.000 D/Sum (" + app.getPackageName() + "): total 9";
            // (the reader does not wait for logcat -c, so the last run's line may come before it)
            waitFor(() -> {
                ListAdapter adapter = console.getAdapter();
                return adapter.getCount() > 0 && line.equals(((TextView) adapter.getView(adapter.getCount() - 1, null, console)).getText().toString());
            });
        } finally {
            System.clearProperty("logcat.command");
        }
    }

    @Test
    public void runtimeRules() {
        // Breakpoints change the file's lines in place, so a thread already in the file sees them.
        ADRT.onClassLoad(FILE, "Sum.java");
        ADRT.setBreakpoints(new ArrayList<>(Arrays.asList("Sum.java:3")));
        boolean[] lines = ADRT.getBreakpointLines(FILE);
        ADRT.setBreakpoints(new ArrayList<>(Arrays.asList("Sum.java:5")));
        assertSame(lines, ADRT.getBreakpointLines(FILE));
        assertTrue(lines[5] && !lines[3]);
        // One hit thread is reported at a time.
        assertTrue(ADRT.onBreakpointHit(new ADRTThread()));
        assertFalse(ADRT.onBreakpointHit(new ADRTThread()));
        assertEquals(5, ADRTReflector.getObjectFieldValue(ADRTReflector.getObjectFieldValue(new Debuggee(), "items"), "[1]"));
        ADRTLongMap map = new ADRTLongMap();
        map.insert(1, 2);
        map.insert(2, 3);
        ADRTLongSet set = new ADRTLongSet();
        set.put(1);
        map.closure(set);
        assertTrue(set.size() == 3 && set.contains(3));
    }

    // A breakpoint is set at the editor's caret line; the app under debug starts (as its
    // instrumented start-up does), connects, gets the breakpoints and runs into the one at the line.
    void startSession(int line) throws Exception {
        activity = Robolectric.buildActivity(TelbeTecMainActivity.class).setup().get();
        File file = new File(folder.getRoot(), "Sum.java");
        Files.write(file.toPath(), ("class Sum {" + "\n".repeat(30) + "}\n").getBytes());
        path = file.getPath();
        ServiceContainer.getOpenFileService().open(path);
        activity.getAIDEEditorPager().getCurrentEditor().getEditorView().moveCaretTo(0, line - 1);
        activity.findViewById(R.id.debug_breakpoint).performClick();
        Context app = RuntimeEnvironment.getApplication();
        ADRT.onClassLoad(FILE, path);
        ADRTReceiver.onContext(app);
        ADRTSender.onContext(app, app.getPackageName());
        waitFor(() -> ADRT.getBreakpointLines(FILE) != null && ADRT.getBreakpointLines(FILE)[line]);
        Thread thread = new Thread(debuggee, "debuggee");
        thread.setDaemon(true);
        thread.start();
        waitFor(() -> ServiceContainer.getDebugger().isSuspended());
    }

    void press(int keyCode) {
        Start.press(activity, keyCode, KeyEvent.META_CTRL_ON);
    }

    ListView list() {
        return activity.findViewById(R.id.debug_list);
    }

    List<String> rows() {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list().getAdapter().getCount(); i++) {
            rows.add((String) list().getAdapter().getItem(i));
        }
        return rows;
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    // Plays a method of the app under debug as the IDE's compiler instruments it.
    static class Debuggee implements Runnable {
        int[] items = {4, 5};
        volatile boolean done;

        public void run() {
            ADRTThread thread = new ADRTThread();
            thread.onMethodEnter(FILE);
            thread.onThisAvailable(this);
            thread.onStatementStart(10);
            thread.onIntVariableDeclare("total", 1);
            thread.onVariableWrite(1, items[0] + items[1]);
            thread.onStatementStart(11);
            thread.onIntVariableDeclare("more", 2);
            thread.onVariableWrite(2, 1);
            thread.onStatementStart(12);
            thread.onStatementStart(30);
            thread.onMethodExit();
            done = true;
        }
    }
}
