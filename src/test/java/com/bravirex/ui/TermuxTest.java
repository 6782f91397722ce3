package com.bravirex.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;

import io.github.telbetec.aide.activity.TelbeTecMainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// Run, Refresh Build and the Termux build runner, on a project whose gradlew is a script; the Termux
// stand-in runs it with this machine's bash.
@RunWith(RobolectricTestRunner.class)
public class TermuxTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    File project;
    MainActivity activity;

    @Before
    public void setUp() throws Exception {
        File workspace = folder.newFolder("workspace");
        project = new File(workspace, "MyApp");
        // The app module is named mobile, so its outputs are too (mobile-debug.apk, mobile-release.aab).
        write("settings.gradle", "include ':mobile'\n");
        write("mobile/build.gradle", "plugins {\n    id 'com.android.application'\n}\n");
        gradlew("case $1 in\n"
            + "  assembleDebug) out=mobile/build/outputs/apk/debug/mobile-debug.apk ;;\n"
            + "  assembleRelease) out=mobile/build/outputs/apk/release/mobile-release.apk ;;\n"
            + "  bundleRelease) out=mobile/build/outputs/bundle/release/mobile-release.aab ;;\n"
            + "esac\n"
            + "if [ -n \"$out\" ]; then mkdir -p $(dirname $out); echo built > $out; fi\n"
            + "echo \"BUILD SUCCESSFUL in 1s\"\n");
        System.setProperty("termux.path./data/data/com.termux/files/usr/bin/bash", "/bin/bash");
        System.setProperty("termux.path./data/data/com.termux/files/home", folder.newFolder("home").getPath());
        ShadowEnvironment.setExternalStorageDirectory(workspace.toPath());
        // utilcode keeps the application of the first test; each test's app is a new process's.
        Utils.init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(TelbeTecMainActivity.class).setup().visible().get();
        ServiceContainer.getProjectService().openProject(project.getPath());
    }

    @Test
    public void runBuildsTheDebugApkAndHandsItToTheInstaller() throws Exception {
        // An edit not yet saved is built.
        ServiceContainer.getOpenFileService().open(new File(project, "mobile/build.gradle").getPath());
        shadowOf(Looper.getMainLooper()).idle();
        press(KeyEvent.KEYCODE_MOVE_END, KeyEvent.META_CTRL_ON);
        press(KeyEvent.KEYCODE_X, 0);
        press(KeyEvent.KEYCODE_E, KeyEvent.META_CTRL_ON);
        assertEquals("assembleDebug\n", read("tasks.log"));
        assertTrue(read("mobile/build.gradle").endsWith("}\nx"));
        assertTrue(ShadowToast.showedCustomToast("编译成功", android.R.id.message));
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().getPath().endsWith("MyApp/mobile/build/outputs/apk/debug/mobile-debug.apk"));
    }

    @Test
    public void failingBuildShowsItsOutput() throws Exception {
        gradlew("echo \"BUILD FAILED in 1s\"\necho 'error: cannot find symbol' >&2\nexit 1\n");
        press(KeyEvent.KEYCODE_E, KeyEvent.META_CTRL_ON);
        assertEquals("编译失败\nBUILD FAILED in 1s\n\n\nerror: cannot find symbol\n", text(ShadowDialog.getLatestDialog()));
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void refreshBuildAsksThenRunsTheCleanAction() throws Exception {
        select(R.id.MENU_REFRESH_BUILD);
        assertEquals("Refresh Build", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertFalse(new File(project, "tasks.log").exists());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Start.serveStartedServices(60000);
        assertEquals("clean\n", read("tasks.log"));
        assertTrue(ShadowToast.showedCustomToast("完成", android.R.id.message));
    }

    @Test
    public void releaseAndBundleButtonsRunTheirTasksAndTheBundletoolStep() throws Exception {
        // The bundletool step's java, as the Termux home's login profile defines it: it logs and fails.
        File home = new File(System.getProperty("termux.path./data/data/com.termux/files/home"));
        Files.write(new File(home, ".bash_profile").toPath(), "java() { echo \"$@\" > ~/java.log; echo 'no keystore' >&2; }\n".getBytes());
        press(KeyEvent.KEYCODE_E, KeyEvent.META_CTRL_ON);
        Dialog runner = runner();
        runner.findViewById(R.id.btn_action3).performClick();
        Start.serveStartedServices(60000);
        runner.findViewById(R.id.btn_action4).performClick();
        Start.serveStartedServices(60000);
        assertEquals("assembleDebug\nassembleRelease\nbundleRelease\n", read("tasks.log"));
        // The latest started activity first.
        assertTrue(shadowOf(activity).getNextStartedActivity().getData().getPath().endsWith("release/mobile-release.apk"));
        String bundle = project + "/mobile/build/outputs/bundle/release/mobile-release";
        assertTrue(new String(Files.readAllBytes(new File(home, "java.log").toPath())).startsWith("-jar " + home
            + "/bundletool/bundletool-all-1.18.3.jar build-apks --mode=universal --bundle=" + bundle + ".aab --output=" + bundle + ".apks --aapt2=" + home + "/.androidide/aapt2 "));
        // No .apks came out: the step's error is shown.
        assertEquals("构建异常\n\nno keystore\n", text(ShadowDialog.getLatestDialog()));
        // With an .apks made, it opens with a view intent and the buttons come back, not before: a bundle's result
        // as the result service broadcasts it starts the bundletool step.
        Files.write(new File(home, ".bash_profile").toPath(), ("java() { touch " + bundle + ".apks; }\n").getBytes());
        activity.sendBroadcast(new Intent("example.devuser.termuxrunner.RESULT_RECEIVED").setPackage(activity.getPackageName())
            .putExtra("custom_action", "build_aab").putExtra("extra_result_stdout", "BUILD SUCCESSFUL in 1s").putExtra("extra_result_exit_code", 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(runner.findViewById(R.id.btn_action4).isEnabled());
        Start.serveStartedServices(60000);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertTrue(Intent.ACTION_VIEW.equals(view.getAction()) && view.getData().getPath().endsWith("release/mobile-release.apks"));
        assertTrue(runner.findViewById(R.id.btn_action4).isEnabled());
    }

    @Test
    public void runAndRefreshBuildNeedAnOpenProject() throws Exception {
        ServiceContainer.getProjectService().closeProject();
        Menu menu = Start.optionsMenu(activity);
        assertFalse(menu.findItem(R.id.command_build_run).isEnabled());
        assertFalse(menu.findItem(R.id.MENU_REFRESH_BUILD).isEnabled());
        press(KeyEvent.KEYCODE_E, KeyEvent.META_CTRL_ON);
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void runResumesADebugSessionInsteadOfBuilding() throws Exception {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.adrt.CONNECT").putExtra("package", "com.example.app"));
        shadowOf(Looper.getMainLooper()).idle();
        press(KeyEvent.KEYCODE_E, KeyEvent.META_CTRL_ON);
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals("com.adrt.RESUME", sent.get(sent.size() - 1).getAction());
        assertFalse(new File(project, "tasks.log").exists());
    }

    @Test
    public void theRunnersBackgroundChoiceIsKeptAndPicksTheTermuxRunner() throws Exception {
        ServiceContainer.getProjectService().buildProject(true);
        Dialog runner = runner();
        ((CheckBox) runner.findViewById(R.id.cbx_background)).setChecked(false);
        runner.dismiss();
        ServiceContainer.getProjectService().buildProject(true);
        assertFalse(((CheckBox) runner().findViewById(R.id.cbx_background)).isChecked());
        List<Intent> started = new ArrayList<>();
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            started.add(intent);
        }
        assertEquals("app-shell", started.get(0).getStringExtra("com.termux.RUN_COMMAND_RUNNER"));
        assertEquals("terminal-session", started.get(1).getStringExtra("com.termux.RUN_COMMAND_RUNNER"));
    }

    Dialog runner() {
        return ShadowDialog.getShownDialogs().stream().filter(dialog -> dialog.isShowing() && dialog.findViewById(R.id.btn_action1) != null).findFirst().get();
    }

    // The result dialog's text.
    String text(Dialog dialog) {
        return ((TextView) ((ViewGroup) ((ViewGroup) ((ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0)).getChildAt(0)).getChildAt(0)).getChildAt(0)).getText().toString();
    }

    void select(int id) {
        Start.selectMenuItem(activity, id);
        shadowOf(Looper.getMainLooper()).idle();
    }

    void press(int keyCode, int meta) throws Exception {
        Start.press(activity, keyCode, meta);
        Start.serveStartedServices(60000);
    }

    void gradlew(String script) throws Exception {
        write("gradlew", "#!/bin/sh\necho $1 >> tasks.log\n" + script).setExecutable(true);
    }

    File write(String path, String text) throws Exception {
        File file = new File(project, path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes());
        return file;
    }

    String read(String path) throws Exception {
        return new String(Files.readAllBytes(new File(project, path).toPath()));
    }
}
