package com.bravirex.ui;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import io.github.telbetec.aide.activity.TelbeTecMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// The host of the README's Start command: starts the main activity in Robolectric with the workspace
// folder as the device's storage, selects the menu items given by title, writes the window as a PNG
// and prints the texts of the window and of an open dialog.
// mvn -B -q test -Dtest=Start -Dworkspace=DIR [-Dmenu="Title,Title"] [-Dpng=FILE]
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        String menu = System.getProperty("menu", "");
        System.out.print(run(new File(System.getProperty("workspace", ".")),
            menu.isEmpty() ? Arrays.asList() : Arrays.asList(menu.split(",")),
            new File(System.getProperty("png", "target/start.png"))));
    }

    static String run(File workspace, List<String> titles, File png) throws Exception {
        ShadowEnvironment.setExternalStorageDirectory(workspace.getAbsoluteFile().toPath());
        Activity activity = Robolectric.buildActivity(TelbeTecMainActivity.class).setup().visible().get();
        StringBuilder out = new StringBuilder();
        for (String title : titles) {
            Menu menu = optionsMenu(activity);
            MenuItem item = null;
            for (int i = 0; i < menu.size(); i++) {
                if (title.trim().equals(String.valueOf(menu.getItem(i).getTitle()))) {
                    item = menu.getItem(i);
                }
            }
            if (item == null || !item.isVisible() || !item.isEnabled()) {
                out.append("menu item not shown or not enabled: ").append(title).append('\n');
            } else {
                activity.getWindow().getCallback().onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
            }
            shadowOf(Looper.getMainLooper()).idle();
            serveStartedServices(600000);
        }
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        png.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        out.append("window:\n");
        texts(root, out);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            out.append("dialog:\n");
            texts(dialog.getWindow().getDecorView(), out);
        }
        return out.toString();
    }

    // The host's part of started services, which Robolectric records but doesn't run: each intent that
    // starts a service goes to the service class it names (the Termux app's RunCommandService is the
    // stand-in in stubs/), until every service so started has stopped itself or the time is up.
    static void serveStartedServices(long millis) throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        List<Service> services = new ArrayList<>();
        long end = System.currentTimeMillis() + millis;
        boolean stopped;
        do {
            stopped = services.stream().allMatch(service -> shadowOf(service).isStoppedBySelf());
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent;
            while ((intent = shadowOf(application).getNextStartedService()) != null) {
                Class<? extends Service> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
                services.add(Robolectric.buildService(type, intent).create().startCommand(0, services.size() + 1).get());
                stopped = false;
            }
            Thread.sleep(stopped ? 0 : 20);
        } while (!stopped && System.currentTimeMillis() < end);
    }

    // Selects the shown and enabled options-menu item with the title, as a user does.
    static void selectMenuItem(Activity activity, String title) {
        Menu menu = Start.optionsMenu(activity);
        for (int i = 0; i < menu.size(); i++) {
            if (title.equals(String.valueOf(menu.getItem(i).getTitle()))) {
                assertTrue(title, menu.getItem(i).isVisible() && menu.getItem(i).isEnabled());
                activity.getWindow().getCallback().onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.getItem(i));
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Selects the options-menu item with the id as the window hands it on; the command's own checks decide.
    static void selectMenuItem(Activity activity, int id) {
        activity.getWindow().getCallback().onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, optionsMenu(activity).findItem(id));
    }

    // Presses the key stroke, down and up, as a keyboard does; whether the activity took the key down.
    static boolean press(Activity activity, int keyCode, int meta) {
        long now = SystemClock.uptimeMillis();
        boolean down = activity.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, keyCode, 0, meta));
        activity.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, keyCode, 0, meta));
        return down;
    }

    // The options menu as the window builds and prepares it when it opens.
    static Menu optionsMenu(Activity activity) {
        Menu menu = new RoboMenu(activity);
        activity.getWindow().getCallback().onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        activity.getWindow().getCallback().onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu);
        return menu;
    }

    private static void texts(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
