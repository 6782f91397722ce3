package com.bravirex.ui;

import abcd.DataSource;
import abcd.ProcessRunner;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.ListAdapter;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import io.github.telbetec.aide.activity.TelbeTecMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LogCatTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private File log;

    @Before
    public void standIn() throws Exception {
        log = folder.newFile("device.log");
        Files.write(log.toPath(), Arrays.asList(
            "--------- beginning of main",
            "12-17 00:18:13.100  1000  1010 I ActivityManager: Start proc 4321:com.example.app/u0a12 for activity",
            "12-17 00:18:14.000  4321  4321 D MainActivity: created",
            "12-17 00:18:14.100  4321  4330 W Net     : slow: 3s",
            "12-17 00:18:15.000   999   999 E AndroidRuntime: FATAL"));
        System.setProperty("logcat.command", "sh stubs/logcat " + log);
    }

    @After
    public void noStandIn() {
        System.clearProperty("logcat.command");
    }

    @Test
    public void logLinesShowWithPriorityTagAndProcess() throws Exception {
        MainActivity activity = start(4);
        assertEquals(Arrays.asList(
            "12-17 00:18:13.100 I/ActivityManager (1000): Start proc 4321:com.example.app/u0a12 for activity",
            "12-17 00:18:14.000 D/MainActivity (com.example.app): created",
            "12-17 00:18:14.100 W/Net (com.example.app): slow: 3s",
            "12-17 00:18:15.000 E/AndroidRuntime (999): FATAL"), lines(activity));
        hide(activity);
    }

    @Test
    public void filtersListWhatTheLogHoldsAndLastAcrossARestart() throws Exception {
        MainActivity activity = start(4);
        press(activity, KeyEvent.KEYCODE_P);
        pick(new String[] {"D", "I", "W", "E"}, "W");
        assertEquals(2, lines(activity).size());
        press(activity, KeyEvent.KEYCODE_T);
        pick(new String[] {"ActivityManager", "AndroidRuntime", "MainActivity", "Net"}, "MainActivity");
        assertEquals(1, lines(activity).size());
        select(activity, "LogCat - Filter by Process");
        pick(new String[] {"1000", "999", "com.example.app"}, "com.example.app");
        assertEquals(2, lines(activity).size());
        hide(activity);
        controller.destroy();

        MainActivity restarted = start(2);
        assertTrue(restarted.getLogCat().isFiltering());
        assertTrue(lines(restarted).get(1).contains("W/Net (com.example.app)"));
        hide(restarted);
        // the panel of the screen that has gone takes no more lines
        ServiceContainer.getLogcatService().addLines("com.example.app", new String[] {"12-17 00:18:16.000  4321  4321 W Net     : retry"});
        assertEquals(3, lines(restarted).size());
        assertEquals(2, lines(activity).size());
    }

    @Test
    public void clearFilterIsEnabledOnlyWhileFilteringAndShowsAllLines() throws Exception {
        MainActivity activity = start(4);
        MenuItem clear = Start.optionsMenu(activity).findItem(0x7f0800e3);
        assertFalse(clear.isEnabled());
        assertFalse(press(activity, KeyEvent.KEYCODE_G));
        press(activity, KeyEvent.KEYCODE_T);
        pick(new String[] {"ActivityManager", "AndroidRuntime", "MainActivity", "Net"}, "Net");
        assertEquals(1, lines(activity).size());
        assertTrue(Start.optionsMenu(activity).findItem(0x7f0800e3).isEnabled());
        assertTrue(press(activity, KeyEvent.KEYCODE_G));
        assertEquals(4, lines(activity).size());
        assertFalse(activity.getLogCat().isFiltering());
        hide(activity);
    }

    @Test
    public void hidingThePanelStopsReadingAndShowingResumes() throws Exception {
        MainActivity activity = start(4);
        // a line that the debugger runtime sent stays when the panel is shown again
        ServiceContainer.getLogcatService().addLines("com.example.app", new String[] {"12-17 00:18:16.000  4321  4321 D Sum     : total 9"});
        hide(activity);
        waitFor(() -> ProcessHandle.current().children().noneMatch(
            process -> process.info().arguments().map(args -> Arrays.asList(args).contains(log.toString())).orElse(false)));
        try (FileWriter writer = new FileWriter(log, true)) {
            writer.write("12-17 00:19:00.000  4321  4321 I MainActivity: resumed\n");
            writer.write("12-17 00:19:01.000  4321  4321 I MainActivity: \n");
        }
        ((SlidingDrawer) activity.findViewById(R.id.bottom_panel)).open();
        waitFor(() -> lines(activity).size() == 7);
        assertEquals("12-17 00:18:16.000 D/Sum (com.example.app): total 9", lines(activity).get(0));
        assertTrue(lines(activity).get(5).endsWith("I/MainActivity (com.example.app): resumed"));
        // a line with an empty message shows too
        assertTrue(lines(activity).get(6).endsWith("I/MainActivity (com.example.app): "));
        hide(activity);
    }

    @Test
    public void processRunnerGivesExitValueAndOutputAndFailsWithoutTheCommand() throws Exception {
        ByteArrayOutputStream echo = new ByteArrayOutputStream();
        DataSource result = ProcessRunner.execute(Arrays.asList("sh", "-c", "cat; echo err >&2; exit 3"), null, null, false,
            echo, "in\n".getBytes());
        assertEquals(3, result.getVersion());
        assertEquals("in\n", new String(result.getData()));
        assertTrue(echo.toString().contains("in\n") && echo.toString().contains("err\n"));
        try {
            ProcessRunner.execute(Arrays.asList("no-such-logcat"), null, null, true, echo, null);
            fail();
        } catch (IOException expected) {
        }
    }

    // Starts the main activity and opens the bottom panel, until the log shows the number of lines.
    private static ActivityController<TelbeTecMainActivity> controller;

    private static MainActivity start(int count) throws Exception {
        controller = Robolectric.buildActivity(TelbeTecMainActivity.class).setup().visible();
        MainActivity activity = controller.get();
        ((SlidingDrawer) activity.findViewById(R.id.bottom_panel)).open();
        waitFor(() -> lines(activity).size() == count);
        return activity;
    }

    private static void hide(MainActivity activity) {
        select(activity, "LogCat - Hide");
    }

    private static void select(MainActivity activity, String title) {
        for (MenuItem item : items(activity)) {
            if (item.getTitle().equals(title)) {
                activity.getWindow().getCallback().onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
            }
        }
    }

    private static List<MenuItem> items(MainActivity activity) {
        Menu menu = Start.optionsMenu(activity);
        List<MenuItem> items = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            items.add(menu.getItem(i));
        }
        return items;
    }

    private static void pick(String[] expected, String choice) {
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        String[] items = new String[dialog.getItems().length];
        for (int i = 0; i < items.length; i++) {
            items[i] = dialog.getItems()[i].toString();
        }
        assertArrayEquals(expected, items);
        dialog.clickOnItem(Arrays.asList(items).indexOf(choice));
    }

    private static boolean press(MainActivity activity, int keyCode) {
        return Start.press(activity, keyCode, KeyEvent.META_CTRL_ON);
    }

    private static List<String> lines(MainActivity activity) {
        LogCatConsole console = activity.findViewById(R.id.logcat_console);
        ListAdapter adapter = console.getAdapter();
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            lines.add(((TextView) adapter.getView(i, null, console)).getText().toString());
        }
        return lines;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
