package com.bravirex.ui;

import abcd.KeyStrokeListCommand;

import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.SlidingDrawer;

import com.bravirex.common.KeyStroke;

import io.github.telbetec.aide.activity.TelbeTecMainActivity;
import io.github.telbetec.util.crash.CrashApphandler;
import io.github.telbetec.util.crash.CrashApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void appStartsWithItsMenu() {
        MainActivity activity = Robolectric.buildActivity(TelbeTecMainActivity.class).setup().visible().get();
        assertTrue(RuntimeEnvironment.getApplication() instanceof CrashApplication);
        assertSame(CrashApphandler.getInstance(), CrashApphandler.getInstance().crashListener);
        assertSame(activity, ServiceContainer.getMainActivity());
        assertEquals("com.bravirex.ui", ServiceContainer.appId);
        Menu menu = Start.optionsMenu(activity);
        MenuItem hide = menu.findItem(0x7f0800e4);
        assertEquals("LogCat - Hide", hide.getTitle());
        assertTrue(hide.isVisible() && hide.isEnabled());
        // The item runs HideInWebAppCommand, which closes the bottom panel.
        SlidingDrawer panel = activity.findViewById(R.id.bottom_panel);
        panel.open();
        assertTrue(activity.getWindow().getCallback().onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, hide));
        assertFalse(panel.isOpened());
    }

    @Test
    public void uncaughtExceptionWritesCrashLog() throws Exception {
        Robolectric.buildActivity(TelbeTecMainActivity.class).setup();
        Thread thread = new Thread(() -> {
            throw new IllegalStateException("crash-test");
        });
        thread.start();
        thread.join();
        File log = null;
        for (File file : CrashApphandler.getInstance().logDir.listFiles()) {
            if (new String(Files.readAllBytes(file.toPath())).contains("crash-test")) {
                log = file;
            }
        }
        assertTrue(log != null);
        // CrashApphandler, its own listener, logs the file it was given.
        String path = log.getAbsolutePath();
        assertTrue(ShadowLog.getLogsForTag("*********").stream().anyMatch(entry -> entry.msg.contains(path)));
    }

    @Test
    public void keyStrokeRunsItsEnabledCommand() {
        MainActivity activity = Robolectric.buildActivity(TelbeTecMainActivity.class).setup().get();
        TestCommand run = new TestCommand(new KeyStroke(KeyEvent.KEYCODE_E, false, true, false), true,
            new KeyStroke(KeyEvent.KEYCODE_BUTTON_X, false, false, false));
        TestCommand disabled = new TestCommand(new KeyStroke(KeyEvent.KEYCODE_D, true, true, false), false);
        activity.commands.add(run);
        activity.commands.add(disabled);
        assertTrue(Start.press(activity, KeyEvent.KEYCODE_E, KeyEvent.META_CTRL_ON));
        assertEquals(1, run.runs);
        // Without Ctrl it is another stroke.
        Start.press(activity, KeyEvent.KEYCODE_E, 0);
        assertEquals(1, run.runs);
        assertTrue(Start.press(activity, KeyEvent.KEYCODE_BUTTON_X, 0));
        assertEquals(2, run.runs);
        assertFalse(Start.press(activity, KeyEvent.KEYCODE_D, KeyEvent.META_CTRL_ON | KeyEvent.META_SHIFT_ON));
        assertEquals(0, disabled.runs);
        assertEquals("Shift+Ctrl+D", disabled.keyStroke.toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void startCommandWritesPngAndTexts() throws Exception {
        File png = new File(folder.getRoot(), "start.png");
        String out = Start.run(folder.newFolder("workspace"), Arrays.asList("LogCat - Hide", "No Such Item"), png);
        assertTrue(out, out.contains("window:\n") && out.contains("\n  LogCat\n  IDE\n"));
        assertTrue(out, out.contains("not enabled: No Such Item"));
        byte[] bytes = Files.readAllBytes(png.toPath());
        assertEquals("PNG", new String(bytes, 1, 3));
    }

    static class TestCommand implements KeyStrokeListCommand {

        final KeyStroke keyStroke;
        final boolean enabled;
        final List<KeyStroke> alternates;
        int runs;

        TestCommand(KeyStroke keyStroke, boolean enabled, KeyStroke... alternates) {
            this.keyStroke = keyStroke;
            this.enabled = enabled;
            this.alternates = Arrays.asList(alternates);
        }

        public List<KeyStroke> getAlternateKeyStrokes() {
            return alternates;
        }

        public KeyStroke getKeyStroke() {
            return keyStroke;
        }

        public String getName() {
            return "Test";
        }

        public boolean isEnabled() {
            return enabled;
        }

        public boolean run() {
            runs++;
            return true;
        }
    }
}
