package com.bravirex.ui;

import android.app.AlertDialog;
import android.graphics.drawable.PictureDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.bravirex.ui.browsers.FileBrowser;
import com.bravirex.ui.project.AndroidProjectSupport;
import com.bravirex.ui.services.ProjectService;

import io.github.telbetec.aide.activity.TelbeTecMainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// The file browser and the project commands, from the main activity.
@RunWith(RobolectricTestRunner.class)
public class FilesTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    File workspace;
    File app;
    ActivityController<TelbeTecMainActivity> controller;
    MainActivity activity;

    @Before
    public void setUp() throws Exception {
        workspace = folder.newFolder("workspace");
        app = project("MyApp");
        project("OtherApp");
        write("MyLib/build.gradle", "plugins {\n    id 'com.android.library'\n}\n");
        new File(workspace, "docs").mkdir();
        write("notes.txt", "notes\n");
        ShadowEnvironment.setExternalStorageDirectory(workspace.toPath());
        controller = Robolectric.buildActivity(TelbeTecMainActivity.class).setup().visible();
        activity = controller.get();
    }

    @Test
    public void browserListsFoldersOpensThemAndOpensFiles() throws Exception {
        assertEquals("[.., docs, MyApp, MyLib, OtherApp, notes.txt]", rows().toString());
        click("MyApp");
        assertEquals("[.., Open Android Project, app, settings.gradle]", rows().toString());
        click("..");
        assertEquals(workspace.getPath(), ServiceContainer.getFileBrowserService().getCurrentFolder());
        click("notes.txt");
        assertEquals(new File(workspace, "notes.txt").getPath(), ServiceContainer.getOpenFileService().getVisibleFile());
        // The file open in the editor is highlighted.
        assertEquals(View.VISIBLE, row("notes.txt").findViewById(R.id.highlight).getVisibility());
        assertEquals(View.GONE, row("docs").findViewById(R.id.highlight).getVisibility());
        // A file that another job writes shows once the browser comes into view again.
        write("todo.txt", "");
        activity.showFileBrowser();
        assertEquals("[.., docs, MyApp, MyLib, OtherApp, notes.txt, todo.txt]", rows().toString());
    }

    @Test
    public void openProjectAsksToCloseOpenFilesFirst() throws Exception {
        // The menu item, on a browsed project root.
        ServiceContainer.getFileBrowserService().openFolder(app.getPath());
        Start.selectMenuItem(activity, "Open Project");
        assertEquals("Open the project " + app.getPath() + "?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        clickDialogButton(AlertDialog.BUTTON_POSITIVE);
        assertEquals(app.getPath(), ServiceContainer.getProjectService().getCurrentAppHome());
        // The file-browser row, with a file open.
        ServiceContainer.getOpenFileService().open(new File(workspace, "notes.txt").getPath());
        shadowOf(Looper.getMainLooper()).idle();
        press(KeyEvent.KEYCODE_Z, 0);
        ServiceContainer.getFileBrowserService().openFolder(new File(workspace, "OtherApp").getPath());
        click("Open Android Project");
        assertEquals(app.getPath(), ServiceContainer.getProjectService().getCurrentAppHome());
        clickDialogButton(AlertDialog.BUTTON_POSITIVE);
        assertFalse(ServiceContainer.getOpenFileService().hasOpenFiles());
        // Yes writes the file's edit before it closes the file.
        assertEquals("znotes\n", new String(Files.readAllBytes(new File(workspace, "notes.txt").toPath())));
        assertEquals(new File(workspace, "OtherApp").getPath(), ServiceContainer.getProjectService().getCurrentAppHome());
        assertEquals("[.., app, settings.gradle]", rows().toString());
    }

    @Test
    public void closeProjectSavesModifiedFilesOnYesAndDropsThemOnNo() throws Exception {
        ServiceContainer.getProjectService().openProject(app.getPath());
        File file = new File(workspace, "notes.txt");
        ServiceContainer.getOpenFileService().open(file.getPath());
        shadowOf(Looper.getMainLooper()).idle();
        press(KeyEvent.KEYCODE_Z, 0);
        Start.selectMenuItem(activity, "Close Project");
        assertEquals("Close Project", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        clickDialogButton(AlertDialog.BUTTON_POSITIVE);
        assertFalse(ServiceContainer.getProjectService().isOpenProject());
        assertEquals("znotes\n", new String(Files.readAllBytes(file.toPath())));
        // No closes the files without saving: the edit never reaches the disk.
        ServiceContainer.getProjectService().openProject(app.getPath());
        ServiceContainer.getOpenFileService().open(file.getPath());
        shadowOf(Looper.getMainLooper()).idle();
        press(KeyEvent.KEYCODE_Z, 0);
        Start.selectMenuItem(activity, "Close Project");
        clickDialogButton(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(ServiceContainer.getOpenFileService().hasOpenFiles());
        controller.pause();
        assertEquals("znotes\n", new String(Files.readAllBytes(file.toPath())));
    }

    @Test
    public void addToProjectAndLibraryMapping() throws Exception {
        ServiceContainer.getProjectService().openProject(app.getPath());
        ServiceContainer.getFileBrowserService().openFolder(new File(workspace, "MyLib").getPath());
        assertEquals("[.., Add to Project…, Library Mapping, build.gradle]", rows().toString());
        click("Library Mapping");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText name = (EditText) shadowOf(dialog).getView();
        assertEquals(":MyLib", name.getText().toString());
        name.setText(":lib");
        clickDialogButton(AlertDialog.BUTTON_POSITIVE);
        click("Add to Project…");
        assertEquals(":app", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()[0]);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        String build = new String(Files.readAllBytes(new File(app, "app/build.gradle").toPath()));
        assertTrue(build, build.contains("dependencies {\n    implementation(project(\":lib\"))\n    implementation 'androidx.core:core:1.12.0'\n}"));
        String settings = new String(Files.readAllBytes(new File(app, "settings.gradle").toPath()));
        assertTrue(settings, settings.contains("include(\":lib\")\nproject(\":lib\").projectDir = new File(\"" + new File(workspace, "MyLib").getPath() + "\")\n"));
        // Added once: the row is gone.
        assertEquals("[.., Library Mapping, build.gradle]", rows().toString());
    }

    @Test
    public void showCurrentFileOpensItsFolderInTheBrowser() throws Exception {
        File file = write("docs/readme.txt", "read me\n");
        ServiceContainer.getOpenFileService().open(file.getPath());
        press(KeyEvent.KEYCODE_L, KeyEvent.META_SHIFT_ON | KeyEvent.META_CTRL_ON);
        assertEquals(file.getParent(), ServiceContainer.getFileBrowserService().getCurrentFolder());
        DrawerLayout drawer = activity.findViewById(R.id.drawer);
        assertTrue(drawer.isDrawerOpen(activity.getFileBrowser()));
    }

    @Test
    public void switchVariantSetsTheProjectFlavour() {
        ServiceContainer.getProjectService().openProject(app.getPath());
        assertEquals("freeDebug", ServiceContainer.getProjectService().getFlavor());
        Start.selectMenuItem(activity, "Switch Variant");
        CharSequence[] items = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems();
        assertEquals("[freeDebug, freeRelease, freeStaging, paidDebug, paidRelease, paidStaging]", java.util.Arrays.toString(items));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(5);
        assertEquals("paidStaging", ServiceContainer.getProjectService().getFlavor());
        assertEquals("com.example.paid.staging", AndroidProjectSupport.getProjectPackageName(app.getPath(), "paidStaging"));
    }

    // The rules under them.

    @Test
    public void openProjectPersistsWhileItsFolderIsAProject() throws Exception {
        ServiceContainer.getProjectService().openProject(app.getPath());
        assertEquals(app.getPath(), new ProjectService(activity).getCurrentAppHome());
        new File(app, "settings.gradle").delete();
        assertFalse(new ProjectService(activity).isOpenProject());
    }

    @Test
    public void kotlinScriptProject() throws Exception {
        File kts = new File(workspace, "Kts");
        write("Kts/settings.gradle.kts", "include(\":app\")\n");
        write("Kts/app/build.gradle.kts", "plugins {\n    id(\"com.android.application\")\n}\nandroid {\n    namespace = \"com.example.kts\"\n"
            + "    buildTypes {\n        getByName(\"debug\") {\n            applicationIdSuffix = \".debug\"\n        }\n    }\n"
            + "    productFlavors {\n        create(\"demo\") {\n            applicationIdSuffix = \".demo\"\n        }\n    }\n}\n");
        assertTrue(ServiceContainer.getProjectService().isProjectRoot(kts.getPath()));
        assertFalse(ServiceContainer.getProjectService().isProjectRoot(new File(workspace, "MyLib").getPath()));
        assertEquals("[demoDebug, demoRelease]", AndroidProjectSupport.getVariants(kts.getPath()).toString());
        assertEquals("com.example.kts.demo.debug", AndroidProjectSupport.getProjectPackageName(kts.getPath(), "demoDebug"));
        ServiceContainer.getProjectService().openProject(kts.getPath());
        ServiceContainer.getProjectService().addToProject(new File(workspace, "MyLib").getPath(), ":app");
        String build = new String(Files.readAllBytes(new File(kts, "app/build.gradle.kts").toPath()));
        assertTrue(build, build.endsWith("}\n\ndependencies {\n    implementation(project(\":MyLib\"))\n}\n"));
        String settings = new String(Files.readAllBytes(new File(kts, "settings.gradle.kts").toPath()));
        assertTrue(settings, settings.endsWith(".projectDir = File(\"" + new File(workspace, "MyLib").getPath() + "\")\n"));
    }

    @Test
    public void imagesShowAsThumbnails() throws Exception {
        write("docs/logo.svg", "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"8\" height=\"8\"><rect width=\"8\" height=\"8\" fill=\"#f00\"/></svg>");
        write("docs/icon.xml", "<vector xmlns:android=\"http://schemas.android.com/apk/res/android\" android:width=\"24dp\" android:height=\"24dp\""
            + " android:viewportWidth=\"24\" android:viewportHeight=\"24\"><group android:rotation=\"45\" android:pivotX=\"12\" android:pivotY=\"12\">"
            + "<path android:fillColor=\"#FF000000\" android:pathData=\"M0,0h24v24z\"/></group></vector>");
        ServiceContainer.getFileBrowserService().openFolder(new File(workspace, "docs").getPath());
        assertTrue(((ImageView) row("logo.svg").findViewById(R.id.icon)).getDrawable() instanceof PictureDrawable);
        assertTrue(((ImageView) row("icon.xml").findViewById(R.id.icon)).getDrawable() instanceof PictureDrawable);
    }
    File project(String name) throws Exception {
        write(name + "/settings.gradle", "include ':app'\n");
        write(name + "/app/src/main/AndroidManifest.xml", "<manifest package=\"com.example\"/>\n");
        write(name + "/app/build.gradle", "plugins {\n    id 'com.android.application'\n}\nandroid {\n"
            + "    defaultConfig {\n        applicationId \"com.example.app\"\n    }\n"
            + "    buildTypes {\n        release {\n            minifyEnabled true\n        }\n        staging {\n            applicationIdSuffix '.staging'\n        }\n    }\n"
            + "    productFlavors {\n        free {\n            applicationIdSuffix '.free'\n        }\n        paid {\n            applicationId 'com.example.paid'\n        }\n    }\n}\n"
            + "dependencies {\n    implementation 'androidx.core:core:1.12.0'\n}\n");
        return new File(workspace, name);
    }

    File write(String path, String text) throws Exception {
        File file = new File(workspace, path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes());
        return file;
    }

    ListView list() {
        return (ListView) ((FileBrowser) activity.getFileBrowser()).getChildAt(1);
    }

    View row(String name) {
        ListView list = list();
        for (int i = 0; i < list.getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (name.equals(((TextView) row.findViewById(R.id.name)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row " + name + " in " + rows());
    }

    List<String> rows() {
        ListView list = list();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            names.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.name)).getText().toString());
        }
        return names;
    }

    void click(String name) {
        ListView list = list();
        int position = rows().indexOf(name);
        list.performItemClick(row(name), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    void clickDialogButton(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    void press(int keyCode, int meta) {
        Start.press(activity, keyCode, meta);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }
}
