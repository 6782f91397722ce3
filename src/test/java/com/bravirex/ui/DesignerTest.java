package com.bravirex.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravirex.appwizard.AppWizardDesignActivity;
import com.bravirex.ui.services.OpenFileModel;
import com.bravirex.ui.htmluidesigner.HtmlUiDesigner;
import com.bravirex.ui.views.editor.OEditor;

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
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DesignerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    MainActivity main;

    @Before
    public void start() {
        main = Robolectric.buildActivity(TelbeTecMainActivity.class).setup().visible().get();
    }

    File file(String name, String text) throws Exception {
        File file = new File(folder.getRoot(), name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    // Opens the file and selects Design; the designer's intent.
    Intent design(File file) {
        ServiceContainer.getOpenFileService().open(file.getPath());
        MenuItem item = Start.optionsMenu(main).findItem(R.id.menu_design);
        assertTrue(item.isEnabled());
        main.getWindow().getCallback().onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
        return shadowOf(main).getNextStartedActivity();
    }

    static <T extends TextView> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && (text == null || ((TextView) view).getText().toString().equals(text))) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    @Test
    public void wizardEditsLayoutWithUndoAcrossRotation() throws Exception {
        File layout = file("res/layout/main.xml", "<?xml version=\"1.0\" encoding=\"utf-8\"?><!-- header -->\n"
            + "<LinearLayout xmlns:android=\"http://schemas.android.com/apk/res/android\"\n"
            + "    android:layout_width=\"match_parent\" android:layout_height=\"match_parent\" android:orientation=\"vertical\">\n"
            + "    <TextView android:layout_width=\"wrap_content\" android:layout_height=\"wrap_content\" android:text=\"@string/app_name\" /><!-- greeting -->\n"
            + "</LinearLayout>\n");
        file("res/values/strings.xml", "<resources><string name=\"hi\">Hi <b>you</b></string><string name=\"app_name\">MyApp</string></resources>");
        // An edit not yet saved in the editor.
        ServiceContainer.getOpenFileService().open(layout.getPath());
        ServiceContainer.getOpenFileService().getOpenFileModel(layout.getPath()).replace(3, 0, 3, 0, "    <TextView android:text=\"Unsaved\" />\n");
        Intent intent = design(layout);
        assertEquals(AppWizardDesignActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<AppWizardDesignActivity> controller = Robolectric.buildActivity(AppWizardDesignActivity.class, intent).setup();
        View root = root(controller.get());
        assertNotNull(find(root, TextView.class, "MyApp"));
        assertNotNull(find(root, TextView.class, "Unsaved"));
        assertFalse(find(root, Button.class, "Undo").isEnabled());

        find(root, Button.class, "Add...").performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertNotNull(find(root, Button.class, "Button"));
        find(root, TextView.class, "android:text = Button").performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        find(dialog.getWindow().getDecorView(), EditText.class, null).setText("Go");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(find(root, Button.class, "Go"));
        assertTrue(read(layout).contains("<Button") && read(layout).contains("android:text=\"Go\""));
        assertTrue(read(layout), read(layout).contains("<!-- header -->\n<LinearLayout") && read(layout).contains("<!-- greeting -->"));
        // OK on the unchanged value is no edit: Undo goes back before "Go".
        find(root, TextView.class, "android:text = Go").performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        find(root, Button.class, "Undo").performClick();
        assertNotNull(find(root, Button.class, "Button"));
        assertTrue(read(layout).contains("android:text=\"Button\""));
        controller.recreate();
        root = root(controller.get());
        assertNotNull(find(root, Button.class, "Button"));
        find(root, Button.class, "Redo").performClick();
        assertNotNull(find(root, Button.class, "Go"));
        find(root, Button.class, "Undo").performClick();
        find(root, Button.class, "Undo").performClick();
        assertNull(find(root, Button.class, "Button"));
        assertFalse(read(layout).contains("<Button"));
        assertFalse(find(root, Button.class, "Undo").isEnabled());
        // Back in the editor: the file as the wizard wrote it, not marked modified.
        controller.pause();
        OpenFileModel model = ServiceContainer.getOpenFileService().getOpenFileModel(layout.getPath());
        assertTrue(model.getText().equals(read(layout)) && !model.isModified());
    }

    // Values reach the views through their setters (paddings through ProxyViewPaddings); values that don't
    // convert and tags without a class are left as text; a list shows; a layout that doesn't parse starts over.
    @Test
    public void previewBindingsAndBrokenLayouts() throws Exception {
        File layout = file("res/layout/rules.xml", "<FrameLayout xmlns:android=\"http://schemas.android.com/apk/res/android\">\n"
            + "<TextView android:text=\"A &amp; B\" android:padding=\"7px\" android:paddingLeft=\"3px\" android:gravity=\"center_horizontal|top\""
            + " android:textSize=\"big\" android:scaleType=\"fitStart\" android:hint=\"1&#10;2\" />\n"
            + "<ImageView android:scaleType=\"centerCrop\" android:paddingStart=\"2px\" />\n<ImageView android:scaleType=\"fitXY\" />\n<com.example.Missing />\n<ListView />\n</FrameLayout>");
        View root = root(Robolectric.buildActivity(AppWizardDesignActivity.class, design(layout)).setup().get());
        TextView text = find(root, TextView.class, "A & B");
        assertEquals(7, text.getPaddingLeft());
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.TOP, text.getGravity());
        ImageView image = (ImageView) ((ViewGroup) text.getParent()).getChildAt(1);
        assertEquals(ImageView.ScaleType.CENTER_CROP, image.getScaleType());
        assertEquals(2, image.getPaddingStart());
        assertEquals(ImageView.ScaleType.FIT_XY, ((ImageView) ((ViewGroup) text.getParent()).getChildAt(2)).getScaleType());
        assertNotNull(find(root, TextView.class, "com.example.Missing"));

        text.performClick();
        find(root, TextView.class, "android:text = A & B").performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        find(dialog.getWindow().getDecorView(), EditText.class, null).setText("<\"quoted\">");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(read(layout).contains("android:text=\"&lt;&quot;quoted&quot;>\"") && read(layout).contains("android:hint=\"1&#10;2\""));

        Files.write(layout.toPath(), "<FrameLayout".getBytes(StandardCharsets.UTF_8));
        root = root(Robolectric.buildActivity(AppWizardDesignActivity.class, design(layout)).setup().get());
        assertNotNull(find(root, TextView.class, "android:orientation = vertical"));

        // A scroll view holds one child: an added element goes into that child.
        layout = file("res/layout/scroll.xml", "<ScrollView xmlns:android=\"http://schemas.android.com/apk/res/android\"><LinearLayout /></ScrollView>");
        root = root(Robolectric.buildActivity(AppWizardDesignActivity.class, design(layout)).setup().get());
        find(root, Button.class, "Add...").performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertTrue(find(root, Button.class, "Button").getParent() instanceof LinearLayout);
    }

    @Test
    public void htmlDesignerRefreshesAfterEdit() throws Exception {
        File page = file("site/index.html", "<p>Hello</p>");
        Intent intent = design(page);
        OEditor editor = main.getAIDEEditorPager().getCurrentEditor().getEditorView();
        editor.moveCaretTo(12, 0);
        ActivityController<HtmlUiDesigner> controller = Robolectric.buildActivity(HtmlUiDesigner.class, intent).setup();
        HtmlUiDesigner designer = controller.get();
        WebView preview = (WebView) ((LinearLayout) ((ViewGroup) root(designer).findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        assertEquals("<p>Hello</p>", shadowOf(preview).getLastLoadDataWithBaseURL().data);
        ((EditText) designer.findViewById(android.R.id.edit)).setText("<p>Bye</p>");
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertEquals("<p>Bye</p>", shadowOf(preview).getLastLoadDataWithBaseURL().data);
        controller.pause();
        assertEquals("<p>Bye</p>", ServiceContainer.getOpenFileService().getOpenFileModel(page.getPath()).getText());
        // The shorter text ends before the caret: typing goes in at its end.
        editor.insert("!");
        assertEquals("<p>Bye</p>!", ServiceContainer.getOpenFileService().getOpenFileModel(page.getPath()).getText());
    }
}
