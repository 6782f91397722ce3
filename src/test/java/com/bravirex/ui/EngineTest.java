package com.bravirex.ui;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.util.Pair;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.bravirex.engine.SyntaxError;
import com.bravirex.ui.services.EngineService;
import com.bravirex.ui.services.ErrorService;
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
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EngineTest {

    static final String SOURCE = "package p;\n\nimport java.util.Map;\nimport java.util.List;\nimport java.util.ArrayList;\n\n"
        + "public class A {\n    private int count;\n    String name;\n\n    int sum(int a, int b) {\n        int total = a + b;\n"
        + "        count = count + total;\n        return total * 2;\n    }\n\n    List<String> list() {\n        return new ArrayList<>();\n    }\n}\n";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(TelbeTecMainActivity.class).setup().visible().get();
    }

    @After
    public void finish() throws Exception {
        settle();
    }

    // Opens the file with the selection given 1-based (the end column exclusive).
    OEditor open(String path, String text, int line, int column, int endLine, int endColumn) throws Exception {
        File file = new File(folder.getRoot(), path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        ServiceContainer.getOpenFileService().open(file.getPath());
        OEditor editor = activity.getAIDEEditorPager().getCurrentEditor().getEditorView();
        editor.setSelection(line - 1, column - 1, endLine - 1, endColumn - 1);
        return editor;
    }

    OEditor open(String text, int line, int column, int endLine, int endColumn) throws Exception {
        return open("src/p/A.java", text, line, column, endLine, endColumn);
    }


    // The engine answers from its own thread: its last answers reach this test's main screen, not the
    // next test's, whose window is not yet there.
    static void settle() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        engineDone();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Waits until the engine has done the work given so far; its answers then wait on the main thread.
    static void engineDone() throws Exception {
        Field executor = EngineService.class.getDeclaredField("executor");
        executor.setAccessible(true);
        ((ExecutorService) executor.get(ServiceContainer.getEngineService())).submit(() -> { }).get();
    }

    // Runs the main thread's work until the condition holds; the engine answers from its own thread.
    static void waitFor(BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out");
    }

    static String textAfterChange(OEditor editor) throws Exception {
        waitFor(() -> !editor.getEditorModel().getText().equals(SOURCE));
        return editor.getEditorModel().getText();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void syntaxErrorShowsAndFixingClearsIt() throws Exception {
        OEditor editor = open(SOURCE.replace("a + b;", "a + ;"), 12, 25, 12, 25);
        TextView count = activity.findViewById(R.id.error_count);
        waitFor(() -> count.isShown());
        assertEquals("1 error", count.getText().toString());
        // The count covers neither the quick-keys bar's label nor the editor.
        Rect shown = new Rect();
        Rect label = new Rect();
        Rect pager = new Rect();
        count.getGlobalVisibleRect(shown);
        activity.findViewById(R.id.yquickkeysbar_expand).getGlobalVisibleRect(label);
        activity.findViewById(R.id.editor_pager).getGlobalVisibleRect(pager);
        assertFalse(shown + " " + label + " " + pager, Rect.intersects(shown, label) || Rect.intersects(shown, pager));
        assertTrue(ServiceContainer.getErrorService().findErrorAt(ServiceContainer.getOpenFileService().getVisibleFile(), 12, 25, 12, 25).isError());
        // The error's place is underlined in red.
        Bitmap bitmap = Bitmap.createBitmap(editor.getWidth(), editor.getHeight(), Bitmap.Config.ARGB_8888);
        editor.draw(new Canvas(bitmap));
        assertEquals(Color.RED, bitmap.getPixel((int) editor.getColumnX(24, 11) + 2, editor.getLineTop(11) + editor.getLineHeight() - 2));
        // Drawn before the engine (held here, at most 10 s) has seen an edit, the error reaches past its shortened line.
        CountDownLatch engine = new CountDownLatch(1);
        Field executor = EngineService.class.getDeclaredField("executor");
        executor.setAccessible(true);
        ((ExecutorService) executor.get(ServiceContainer.getEngineService())).submit(() -> engine.await(10, TimeUnit.SECONDS));
        Start.press(activity, KeyEvent.KEYCODE_DEL, 0);
        editor.draw(new Canvas(bitmap));
        engine.countDown();
        editor.insert("b");
        waitFor(() -> !count.isShown());
        assertNull(ServiceContainer.getErrorService().findErrorAt(ServiceContainer.getOpenFileService().getVisibleFile(), 12, 25, 12, 25));
        // Closed without saving the fix, the file's error on disk counts again.
        Start.selectMenuItem(activity, 2131230832);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> count.isShown());
    }

    @Test
    public void renameInCodeRenamesLocalAndField() throws Exception {
        OEditor editor = open(SOURCE, 12, 14, 12, 14);
        Start.press(activity, KeyEvent.KEYCODE_R, KeyEvent.META_CTRL_ON);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText newName = dialog.findViewById(R.id.edit_text_rename_symbol_second);
        assertEquals("total", newName.getText().toString());
        // An unchanged name keeps the button off.
        assertFalse(dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled());
        newName.setText("result");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        String text = textAfterChange(editor);
        assertTrue(text, text.contains("int result = a + b;\n        count = count + result;\n        return result * 2;"));

        editor.setSelection(7, 16, 7, 16);
        Start.selectMenuItem(activity, R.id.menu_rename_in_code);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != dialog);
        AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) second.findViewById(R.id.edit_text_rename_symbol_second)).setText("counter");
        second.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> editor.getEditorModel().getText().contains("private int counter;"));
        assertTrue(editor.getEditorModel().getText().contains("counter = counter + result;"));

        // A selection over several lines, from the whitespace at column 1: the rename covers those lines only.
        editor.setSelection(11, 0, 13, 0);
        Start.selectMenuItem(activity, R.id.menu_rename_in_code);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != second);
        AlertDialog lines = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) lines.findViewById(R.id.edit_text_rename_symbol_first)).setText("result");
        ((EditText) lines.findViewById(R.id.edit_text_rename_symbol_second)).setText("r");
        lines.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> editor.getEditorModel().getText().contains("int r = a + b;\n        counter = counter + r;\n        return result * 2;"));
    }

    @Test
    public void extractMethodMovesSelectedStatements() throws Exception {
        // Statements that return from the method are not extracted: only the second extraction changes the text.
        OEditor editor = open(SOURCE, 12, 1, 15, 1);
        Start.selectMenuItem(activity, R.id.command_file_edit_extract_method);
        editor.setSelection(11, 0, 13, 0);
        Start.selectMenuItem(activity, R.id.command_file_edit_extract_method);
        String text = textAfterChange(editor);
        assertTrue(text, text.contains("        int total = newMethod(a, b);\n        return total * 2;\n    }\n\n"
            + "    private int newMethod(int a, int b) {\n        int total = a + b;\n        count = count + total;\n        return total;\n    }\n"));
        // A local declared before the loop, added to in it and read after it comes back from the new method. The loop's
        // body, which breaks the loop, is not extracted.
        String loop = "package p;\n\nclass C {\n    double total(double[] values) {\n        double sum = 0;\n"
            + "        for (double value : values) {\n            sum += value;\n            if (sum > 9) {\n                break;\n"
            + "            }\n        }\n        return sum;\n    }\n}\n";
        OEditor other = open("src/p/C.java", loop, 7, 1, 11, 1);
        Start.selectMenuItem(activity, R.id.command_file_edit_extract_method);
        settle();
        assertEquals(loop, other.getEditorModel().getText());
        other.setSelection(5, 0, 11, 0);
        Start.selectMenuItem(activity, R.id.command_file_edit_extract_method);
        waitFor(() -> !other.getEditorModel().getText().equals(loop));
        assertTrue(other.getEditorModel().getText(), other.getEditorModel().getText().contains("        sum = newMethod(values, sum);\n        return sum;\n"
            + "    }\n\n    private double newMethod(double[] values, double sum) {\n"));
        // A local that the selection sets before reading it is declared in the new method, not passed in; one that it
        // assigns and the loop around it reads comes back.
        String locals = "package p;\n\nclass D {\n    int halve(int value) {\n        int count = 0;\n        while (value > 1) {\n"
            + "            value = value / 2;\n            count++;\n        }\n        return count;\n    }\n\n"
            + "    int twice(int x) {\n        int r;\n        r = x;\n        r *= 2;\n        return r;\n    }\n\n"
            + "    int sign(int x) {\n        int r;\n        if (x < 0) {\n            r = -1;\n        } else {\n            r = 1;\n        }\n"
            + "        return r;\n    }\n}\n";
        // A local that the selection may read before it has a value is not extracted.
        OEditor third = open("src/p/D.java", locals, 22, 1, 27, 1);
        Start.selectMenuItem(activity, R.id.command_file_edit_extract_method);
        settle();
        assertEquals(locals, third.getEditorModel().getText());
        third.setSelection(14, 0, 16, 0);
        Start.selectMenuItem(activity, R.id.command_file_edit_extract_method);
        waitFor(() -> !third.getEditorModel().getText().equals(locals));
        String once = third.getEditorModel().getText();
        assertTrue(once, once.contains("        r = newMethod(x);\n        return r;\n    }\n\n    private int newMethod(int x) {\n"
            + "        int r;\n        r = x;\n        r *= 2;\n        return r;\n    }\n"));
        third.setSelection(6, 0, 7, 0);
        Start.selectMenuItem(activity, R.id.command_file_edit_extract_method);
        waitFor(() -> !third.getEditorModel().getText().equals(once));
        assertTrue(third.getEditorModel().getText(), third.getEditorModel().getText().contains("            value = newMethod1(value);\n"
            + "            count++;\n        }\n        return count;\n    }\n\n    private int newMethod1(int value) {\n"
            + "        value = value / 2;\n        return value;\n    }\n"));
    }

    @Test
    public void inlineVariableReplacesUsesWithInitializer() throws Exception {
        OEditor editor = open(SOURCE, 12, 14, 12, 14);
        Start.press(activity, KeyEvent.KEYCODE_I, KeyEvent.META_CTRL_ON);
        String text = textAfterChange(editor);
        assertTrue(text, text.contains("int sum(int a, int b) {\n        count = count + (a + b);\n        return (a + b) * 2;\n"));
    }

    @Test
    public void createConstructorTakesTheFields() throws Exception {
        // A file that is not Java is not handed to the engine: no error is counted for it.
        open("src/p/notes.txt", "some notes {\n", 1, 1, 1, 1);
        Start.selectMenuItem(activity, R.id.menu_create_constructor);
        OEditor editor = open(SOURCE, 8, 5, 8, 5);
        Start.selectMenuItem(activity, R.id.menu_create_constructor);
        String text = textAfterChange(editor);
        assertTrue(text, text.contains("    String name;\n\n    public A(int count, String name) {\n        this.count = count;\n        this.name = name;\n    }\n"));
        settle();
        assertFalse(activity.findViewById(R.id.error_count).isShown());
    }

    @Test
    public void surroundWithTryCatchWrapsSelection() throws Exception {
        OEditor editor = open(SOURCE, 13, 1, 14, 1);
        Start.press(activity, KeyEvent.KEYCODE_T, KeyEvent.META_CTRL_ON | KeyEvent.META_SHIFT_ON);
        String text = textAfterChange(editor);
        assertTrue(text, text.contains("        int total = a + b;\n        try {\n            count = count + total;\n"
            + "        } catch (Exception e) {\n            e.printStackTrace();\n        }\n        return total * 2;\n"));
    }

    @Test
    public void organizeImportsDropsUnusedAndSorts() throws Exception {
        OEditor editor = open(SOURCE, 1, 1, 1, 1);
        Start.press(activity, KeyEvent.KEYCODE_O, KeyEvent.META_CTRL_ON);
        String text = textAfterChange(editor);
        assertTrue(text, text.startsWith("package p;\n\nimport java.util.ArrayList;\nimport java.util.List;\n\npublic class A {"));
    }

    @Test
    public void learnCodeStyleShowsPremiumPromptAndChangesNothing() throws Exception {
        String twoSpaces = "package p;\n\nclass B {\n  int size;\n}\n";
        OEditor editor = open("src/p/B.java", twoSpaces, 4, 3, 4, 3);
        Start.selectMenuItem(activity, R.id.menu_learn_code_style);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView message = ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message);
        assertEquals("This feature needs a license.", message.getText().toString());
        // The engine still writes with its own indentation.
        Start.selectMenuItem(activity, R.id.menu_create_constructor);
        waitFor(() -> !editor.getEditorModel().getText().equals(twoSpaces));
        assertTrue(editor.getEditorModel().getText().contains("\n    public B(int size) {\n        this.size = size;\n    }"));
    }

    @Test
    public void nextAndPreviousErrorWrapAcrossFiles() throws Exception {
        ErrorService errors = ServiceContainer.getErrorService();
        assertNull(errors.findNextErrorLocation("x", 1, 1));
        open("src/b/B.java", "package b;\nclass B {\n  void f() {\n    int x = ;\n    int y = ;\n  }\n}\n", 1, 1, 1, 1);
        open("src/a/A.java", "}\nclass A {}\n", 1, 1, 1, 1);
        waitFor(() -> errors.getAllFileNames().size() == 2);
        String a = new File(folder.getRoot(), "src/a/A.java").getPath();
        String b = new File(folder.getRoot(), "src/b/B.java").getPath();
        // From a file after every listed one, the search starts at the first file, from its start.
        assertEquals(a + ":1:1", where(errors.findNextErrorLocation("~", 5, 1)));
        assertEquals(b + ":4:13", where(errors.findNextErrorLocation(a, 1, 1)));
        // From a file before every listed one, the search goes back from the last file's end.
        assertEquals(b + ":5:13", where(errors.findPreviousErrorLocation("/", 5, 1)));
        assertEquals(b + ":4:13", where(errors.findPreviousErrorLocation(b, 5, 1)));
        // A new main screen (a rotation) shows the count of the errors found before it.
        TextView count = Robolectric.buildActivity(TelbeTecMainActivity.class).setup().visible().get().findViewById(R.id.error_count);
        assertTrue(count.isShown());
        assertEquals("3 errors", count.getText().toString());
        // Engine errors given again for a file replace the stored ones.
        Map<String, List<SyntaxError>> engineErrors = Collections.singletonMap(a, Arrays.asList(new SyntaxError(SyntaxError.ERROR, 2, 1, 2, 5, "engine", null)));
        errors.replaceEngineErrors(a, engineErrors);
        errors.replaceEngineErrors(a, engineErrors);
        assertEquals(4, errors.getErrorTotal());
    }

    static String where(Pair<FileSpan, SyntaxError> location) {
        return location.first.file + ":" + location.first.startLine + ":" + location.first.startColumn;
    }
}
