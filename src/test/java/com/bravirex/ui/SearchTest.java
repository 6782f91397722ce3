package com.bravirex.ui;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import com.bravirex.ui.activities.HelpActivity;
import com.bravirex.ui.activities.HelpPages;
import com.bravirex.ui.browsers.SearchBrowser;
import com.bravirex.ui.util.FileSpan;
import com.bravirex.ui.views.editor.OEditor;

import io.github.telbetec.aide.activity.TelbeTecMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// Search in project, its results panel, and the engine's go to definition, usages, code help and colour literals.
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    static final String A = "package p;\n\npublic class A {\n    /** Adds the two numbers. */\n    static int sum(int a, int b) {\n        return a + b;\n    }\n}\n";
    static final String B = "package p;\n\npublic class B {\n    int total = A.sum(1, 2) + A.sum(3, 4);\n    String color = \"#FF112233\";\n}\n";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    File sources;
    MainActivity activity;

    @After
    public void finish() throws Exception {
        EngineTest.settle();
    }

    @Before
    public void setUp() throws Exception {
        File app = folder.getRoot();
        write(new File(app, "settings.gradle"), "include ':app'\n");
        write(new File(app, "app/build.gradle"), "plugins {\n    id 'com.android.application'\n}\n");
        write(new File(app, "app/build/sum.txt"), "sum\n");
        sources = new File(app, "app/src/main/java/p");
        write(new File(sources, "A.java"), A);
        write(new File(sources, "B.java"), B);
        activity = Robolectric.buildActivity(TelbeTecMainActivity.class).setup().visible().get();
        ServiceContainer.getProjectService().openProject(app.getPath());
    }

    static void write(File file, String text) throws Exception {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    // Opens the file with the selection given 1-based (the end column exclusive).
    void open(String name, int line, int column, int endLine, int endColumn) {
        ServiceContainer.getOpenFileService().open(new File(sources, name).getPath());
        activity.getAIDEEditorPager().getCurrentEditor().getEditorView().setSelection(line - 1, column - 1, endLine - 1, endColumn - 1);
    }


    // The texts of the results panel's rows.
    List<String> rows() {
        SearchBrowser results = activity.findViewById(R.id.search_browser);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < results.getAdapter().getCount(); i++) {
            rows.add(((TextView) results.getAdapter().getView(i, null, results)).getText().toString());
        }
        return rows;
    }

    void waitForResults() throws Exception {
        EngineTest.waitFor(() -> activity.findViewById(R.id.search_browser).isShown());
    }

    String visibleFile() {
        return new File(ServiceContainer.getOpenFileService().getVisibleFile()).getName();
    }

    @Test
    public void searchInProjectListsTheHitsUnderlinedAndARowOpensItsFile() throws Exception {
        write(new File(sources, "build/Sum.java"), "package p.build;\n\nclass Sum {\n}\n");
        open("B.java", 4, 19, 4, 22);
        Start.selectMenuItem(activity, R.id.menu_search_in_project);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText input = (EditText) shadowOf(dialog).getView();
        assertEquals("sum", input.getText().toString());
        // Two characters are not searched.
        input.setText("su");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.findViewById(R.id.search_browser).isShown());
        Start.selectMenuItem(activity, R.id.menu_search_in_project);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForResults();
        // Build output is left out; a package named build is not.
        assertEquals("[app/src/main/java/p/A.java, static int sum(int a, int b) {, app/src/main/java/p/B.java, "
            + "int total = A.sum(1, 2) + A.sum(3, 4);, int total = A.sum(1, 2) + A.sum(3, 4);, app/src/main/java/p/build/Sum.java, class Sum {]",
            rows().toString());
        SearchBrowser results = activity.findViewById(R.id.search_browser);
        Spanned row = (Spanned) ((TextView) results.getAdapter().getView(4, null, results)).getText();
        UnderlineSpan underline = row.getSpans(0, row.length(), UnderlineSpan.class)[0];
        assertEquals(28, row.getSpanStart(underline));
        assertEquals("sum", row.subSequence(row.getSpanStart(underline), row.getSpanEnd(underline)).toString());
        results.performItemClick(null, 1, 1);
        assertEquals("A.java", visibleFile());
        FileSpan span = activity.getAIDEEditorPager().getCurrentFileSpan();
        assertEquals(5, span.startLine);
        assertEquals(16, span.startColumn);
        // A hit that starts in the indentation is underlined from the line's first character.
        Start.selectMenuItem(activity, R.id.menu_search_in_project);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(" return");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        row = (Spanned) ((TextView) results.getAdapter().getView(1, null, results)).getText();
        underline = row.getSpans(0, row.length(), UnderlineSpan.class)[0];
        assertEquals("return", row.subSequence(row.getSpanStart(underline), row.getSpanEnd(underline)).toString());
    }

    @Test
    public void ctrl3BringsTheResultsPanelToTheFront() {
        Start.press(activity, KeyEvent.KEYCODE_3, KeyEvent.META_CTRL_ON);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((SlidingDrawer) activity.findViewById(R.id.bottom_panel)).isOpened());
        assertTrue(activity.findViewById(R.id.search_browser).isShown());
    }

    @Test
    public void ctrlEnterGoesToTheDefinition() throws Exception {
        // A file that is not Java is not the engine's: no error is counted for it.
        write(new File(sources, "notes.txt"), "some notes on sum\n");
        open("notes.txt", 1, 12, 1, 12);
        Start.press(activity, KeyEvent.KEYCODE_ENTER, KeyEvent.META_CTRL_ON);
        Start.press(activity, KeyEvent.KEYCODE_R, KeyEvent.META_CTRL_ON);
        open("B.java", 4, 34, 4, 34);
        Start.press(activity, KeyEvent.KEYCODE_ENTER, KeyEvent.META_CTRL_ON);
        EngineTest.waitFor(() -> visibleFile().equals("A.java"));
        FileSpan span = activity.getAIDEEditorPager().getCurrentFileSpan();
        assertEquals(5, span.startLine);
        assertEquals(16, span.startColumn);
        EngineTest.settle();
        assertFalse(activity.findViewById(R.id.error_count).isShown());
    }

    @Test
    public void findExtendedUsagesListsTheUsesOfTheSymbol() throws Exception {
        open("A.java", 5, 17, 5, 17);
        Start.selectMenuItem(activity, R.id.menu_find_extended_usages);
        waitForResults();
        assertEquals("[app/src/main/java/p/A.java, static int sum(int a, int b) {, app/src/main/java/p/B.java, "
            + "int total = A.sum(1, 2) + A.sum(3, 4);, int total = A.sum(1, 2) + A.sum(3, 4);]", rows().toString());
        // In another project with the same classes, the closed project's uses are left out.
        File other = new File(folder.getRoot(), "other");
        for (String name : new String[]{"settings.gradle", "app/build.gradle", "app/src/main/java/p/A.java", "app/src/main/java/p/B.java"}) {
            write(new File(other, name), new String(Files.readAllBytes(new File(folder.getRoot(), name).toPath()), StandardCharsets.UTF_8));
        }
        Start.selectMenuItem(activity, "Close Project");
        ServiceContainer.getProjectService().openProject(other.getPath());
        sources = new File(other, "app/src/main/java/p");
        open("A.java", 5, 17, 5, 17);
        Start.selectMenuItem(activity, R.id.menu_find_extended_usages);
        EngineTest.settle();
        assertEquals("[app/src/main/java/p/A.java, static int sum(int a, int b) {, app/src/main/java/p/B.java, "
            + "int total = A.sum(1, 2) + A.sum(3, 4);, int total = A.sum(1, 2) + A.sum(3, 4);]", rows().toString());
    }

    @Test
    public void ctrlHShowsTheSymbolsHelpOrTheCodeHelpPage() throws Exception {
        Start.press(activity, KeyEvent.KEYCODE_H, KeyEvent.META_CTRL_ON);
        // No file open: the code-help page.
        assertEquals(HelpPages.getCodeHelpPage(), shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
        assertTrue(activity.getAssets().open("help/codehelp.html").read() > 0);
        open("B.java", 4, 19, 4, 19);
        Start.press(activity, KeyEvent.KEYCODE_H, KeyEvent.META_CTRL_ON);
        EngineTest.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("static int sum(int a, int b)", help.getTitle().toString());
        WebView page = (WebView) ((ViewGroup) help.findViewById(android.R.id.content)).getChildAt(0);
        String url = shadowOf(page).getLastLoadedUrl();
        String html = new String(Base64.decode(url.substring(url.indexOf(',') + 1), Base64.DEFAULT), StandardCharsets.UTF_8);
        assertTrue(html, html.contains("<pre>static int sum(int a, int b)</pre><p>Adds the two numbers.</p>"));
        // A code file that is not Java: the code-help page.
        write(new File(sources, "strings.xml"), "<resources>\n    <string name=\"app\">App</string>\n</resources>\n");
        open("strings.xml", 2, 14, 2, 14);
        Start.press(activity, KeyEvent.KEYCODE_H, KeyEvent.META_CTRL_ON);
        EngineTest.settle();
        assertEquals(HelpPages.getCodeHelpPage(), shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void colorPickerOpensAtTheLiteralsColorAndThePickReplacesIt() throws Exception {
        open("B.java", 5, 23, 5, 23);
        EngineTest.waitFor(() -> activity.getAIDEEditorPager().getSyntaxErrorAt(5, 23) != null);
        // The mark is no error: not counted, not underlined in red.
        assertFalse(activity.findViewById(R.id.error_count).isShown());
        OEditor editor = activity.getAIDEEditorPager().getCurrentEditor().getEditorView();
        Bitmap bitmap = Bitmap.createBitmap(editor.getWidth(), editor.getHeight(), Bitmap.Config.ARGB_8888);
        editor.draw(new Canvas(bitmap));
        assertNotEquals(Color.RED, bitmap.getPixel((int) editor.getColumnX(22, 4) + 2, editor.getLineTop(4) + editor.getLineHeight() - 2));
        Start.selectMenuItem(activity, R.id.command_file_edit_color_picker);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ViewGroup picker = (ViewGroup) shadowOf(dialog).getView();
        assertEquals("#FF112233", ((TextView) picker.getChildAt(0)).getText().toString());
        assertEquals(0x11, ((SeekBar) picker.getChildAt(2)).getProgress());
        ((SeekBar) picker.getChildAt(2)).setProgress(0xAA);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getAIDEEditorPager().getCurrentEditor().getEditorView().getEditorModel().getText()
            .contains("String color = \"#FFAA2233\";"));
        // On a real error the picker is off.
        editor.setSelection(3, 41, 3, 41);
        editor.insert(" +");
        EngineTest.waitFor(() -> activity.findViewById(R.id.error_count).isShown());
        assertFalse(Start.optionsMenu(activity).findItem(R.id.command_file_edit_color_picker).isEnabled());
    }
}
