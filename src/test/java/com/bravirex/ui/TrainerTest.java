package com.bravirex.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravirex.ui.activities.TrainerCourseActivity;
import com.bravirex.ui.services.OpenFileModel;

import io.github.telbetec.aide.activity.TelbeTecMainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TrainerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private File workspace;
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        workspace = folder.newFolder("workspace");
        ShadowEnvironment.setExternalStorageDirectory(workspace.toPath());
        activity = Robolectric.buildActivity(TelbeTecMainActivity.class).setup().visible().get();
    }

    @Test
    public void newProjectCreatesTheTemplatesFilesAndOpensIt() throws Exception {
        AlertDialog templates = select(R.id.menu_new_project);
        assertEquals("Android App", text(cell(templates, 0)).get(0));
        click(cell(templates, 0));
        AlertDialog create = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) create.findViewById(R.id.editText)).setText("Hello");
        ((EditText) create.findViewById(R.id.editText2)).setText("org.hello");
        click(create, AlertDialog.BUTTON_POSITIVE);
        File project = new File(workspace, "Hello");
        assertTrue(read(new File(project, "settings.gradle")).contains("rootProject.name = \"Hello\""));
        File activityFile = new File(project, "app/src/main/java/org/hello/MainActivity.java");
        assertTrue(read(activityFile).startsWith("package org.hello;"));
        // Opened: the project, its files named by the template in the editor, its app folder in the browser.
        assertEquals(project.getPath(), ServiceContainer.getProjectService().getCurrentAppHome());
        assertEquals(activityFile.getPath(), ServiceContainer.getOpenFileService().getVisibleFile());
        assertEquals(new File(project, "app").getPath(), ServiceContainer.getFileBrowserService().getCurrentFolder());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void moreAsksThenExtractsTheBundledTemplatesAndResetExtractsThemAgain() throws Exception {
        AlertDialog templates = select(R.id.menu_new_project);
        click(templates, AlertDialog.BUTTON_POSITIVE);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("配置文件不存在", shadowOf(ask).getMessage());
        click(ask, AlertDialog.BUTTON_POSITIVE);
        File json = new File(workspace, ".aide+/data/templates/template.json");
        assertTrue(new File(workspace, ".aide+/data/templates/icons/0.png").exists());
        AlertDialog more = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Android App", text(cell(more, 0)).get(0));
        // "Add more templates" hands template.json to a text editor and keeps the list open.
        click(more, AlertDialog.BUTTON_POSITIVE);
        assertEquals("content://com.bravirex.ui.fileprovider/external/.aide%2B/data/templates/template.json",
            shadowOf(activity).getNextStartedActivity().getData().toString());
        Files.write(json.toPath(), "[]".getBytes());
        click(more, AlertDialog.BUTTON_NEGATIVE);
        assertTrue(read(json).contains("Android App"));
        assertEquals(1, recycler(ShadowAlertDialog.getLatestAlertDialog()).getChildCount());
        // A template.json that doesn't parse shows an empty list and says so.
        Files.write(json.toPath(), "{".getBytes());
        click(select(R.id.menu_new_project), AlertDialog.BUTTON_POSITIVE);
        assertEquals(0, recycler(ShadowAlertDialog.getLatestAlertDialog()).getChildCount());
        ShadowLooper.idleMainLooper();
        assertEquals("配置文件读取失败: " + json.getAbsolutePath(),
            ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void tutorialListOpensTheCourseAndTheCourseItemOpensTheCourseList() {
        AlertDialog templates = select(R.id.menu_new_project);
        click(templates, AlertDialog.BUTTON_NEUTRAL);
        click(cell(ShadowAlertDialog.getLatestAlertDialog(), 0));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("course_android", intent.getStringExtra("courseId"));
        TrainerCourseActivity course = Robolectric.buildActivity(TrainerCourseActivity.class, intent).setup().get();
        assertEquals("Android Basics", course.getTitle());
        assertEquals("[Show a layout]", text(course.findViewById(R.id.trainer_course_list)).toString());

        select(R.id.menu_learn_app_planning);
        intent = shadowOf(activity).getNextStartedActivity();
        TrainerCourseActivity courses = Robolectric.buildActivity(TrainerCourseActivity.class, intent).setup().get();
        LinearLayout list = courses.findViewById(R.id.trainer_course_list);
        // The header, one tile per course, and the projects section's header and button.
        assertEquals(5, list.getChildCount());
        list.getChildAt(2).findViewById(R.id.trainer_menu_button).performClick();
        assertEquals("course_android", shadowOf(courses).getNextStartedActivity().getStringExtra("courseId"));
        // The list makes way, so a lesson opened there goes back to the main screen.
        assertTrue(courses.isFinishing());
    }

    @Test
    public void lessonExerciseRunsInTrainerModeAndReportsPassOrFail() throws Exception {
        TrainerCourseActivity course = Robolectric.buildActivity(TrainerCourseActivity.class,
            new Intent(activity, TrainerCourseActivity.class).putExtra("courseId", "course_java")).setup().get();
        ((LinearLayout) course.findViewById(R.id.trainer_course_list)).getChildAt(0).performClick();
        String file = new File(workspace, "Trainer/course_java/lesson1/Main.java").getPath();
        assertTrue(ServiceContainer.isTrainerMode() && course.isFinishing());
        assertEquals(file, ServiceContainer.getOpenFileService().getVisibleFile());
        assertEquals("Print Hello World with System.out.println.", ShadowToast.getTextOfLatestToast());
        // Run, with no project open.
        select(R.id.command_build_run);
        assertEquals("Not yet: Print Hello World with System.out.println.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        OpenFileModel model = ServiceContainer.getOpenFileService().getOpenFileModel(file);
        // A comment doesn't count, nor does a file with errors.
        model.replace(3, 8, 3, model.getColumnCount(3), "// System.out.println(\"Hello World\");");
        assertEquals("Not yet: Print Hello World with System.out.println.", shadowOf(select(R.id.command_build_run)).getMessage());
        model.replace(3, 8, 3, model.getColumnCount(3), "System.out.println(\"Hello World\")");
        TextView count = activity.findViewById(R.id.error_count);
        EngineTest.waitFor(() -> count.isShown());
        assertEquals("Not yet: Print Hello World with System.out.println.", shadowOf(select(R.id.command_build_run)).getMessage());
        model.replace(3, 8, 3, model.getColumnCount(3), "System.out.println(\"Hello World\");");
        EngineTest.waitFor(() -> !count.isShown());
        ServiceContainer.getTrainerService().runExercise();
        assertEquals("Well done, the exercise passes.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertFalse(ServiceContainer.isTrainerMode());
    }

    @Test
    public void startedCoursesComeFirstAndTheOthersBehindAButton() {
        TrainerCourseActivity course = Robolectric.buildActivity(TrainerCourseActivity.class,
            new Intent(activity, TrainerCourseActivity.class).putExtra("courseId", "course_android")).setup().get();
        ((LinearLayout) course.findViewById(R.id.trainer_course_list)).getChildAt(0).performClick();
        TrainerCourseActivity courses = Robolectric.buildActivity(TrainerCourseActivity.class).setup().get();
        LinearLayout list = courses.findViewById(R.id.trainer_course_list);
        // Header, the started course, then the others button: it shows the other course in its place.
        View others = list.getChildAt(2).findViewById(R.id.trainer_menu_button);
        others.performClick();
        assertEquals(null, shadowOf(courses).getNextStartedActivity());
        list.getChildAt(2).findViewById(R.id.trainer_menu_button).performClick();
        assertEquals("course_java", shadowOf(courses).getNextStartedActivity().getStringExtra("courseId"));
    }

    @Test
    public void createNeedsANameWhoseFolderIsFree() {
        new File(workspace, "MyApp").mkdir();
        click(cell(select(R.id.menu_new_project), 0));
        AlertDialog create = ShadowAlertDialog.getLatestAlertDialog();
        assertFalse(create.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled());
        ((EditText) create.findViewById(R.id.editText)).setText("Other");
        assertTrue(create.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled());
        click(create, AlertDialog.BUTTON_NEGATIVE);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    private AlertDialog select(int id) {
        MenuItem item = Start.optionsMenu(activity).findItem(id);
        assertTrue(item.isVisible() && item.isEnabled());
        activity.getWindow().getCallback().onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void click(AlertDialog dialog, int button) {
        click(dialog.getButton(button));
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView recycler(AlertDialog dialog) {
        shadowOf(Looper.getMainLooper()).idle();
        return dialog.findViewById(R.id.templateRecyclerView);
    }

    private static View cell(AlertDialog dialog, int index) {
        return recycler(dialog).getChildAt(index);
    }

    private static java.util.List<String> text(View view) {
        java.util.List<String> texts = new java.util.ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()));
    }
}
