package com.bravirex.ui;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.bravirex.ui.services.OpenFileService;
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    MainActivity activity;
    org.robolectric.android.controller.ActivityController<TelbeTecMainActivity> controller;
    OpenFileService service;

    @After
    public void finish() throws Exception {
        EngineTest.settle();
    }

    @Before
    public void start() {
        controller = Robolectric.buildActivity(TelbeTecMainActivity.class).setup().visible();
        activity = controller.get();
        service = ServiceContainer.getOpenFileService();
    }

    File file(String name, String text) throws Exception {
        File file = folder.newFile(name);
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    boolean press(int keyCode, int meta) {
        return Start.press(activity, keyCode, meta);
    }

    OEditor editor() {
        return activity.getAIDEEditorPager().getCurrentEditor().getEditorView();
    }

    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view.isShown() && view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    @Test
    public void openedFileShowsInTabTypingModifiesSaveWrites() throws Exception {
        File file = file("Main.java", "class A {}\n");
        service.open(file.getPath());
        shadowOf(Looper.getMainLooper()).idle();
        View pager = activity.findViewById(R.id.editor_pager);
        assertEquals("Main.java|", texts(pager));
        assertEquals(file.getPath(), activity.getAIDEEditorPager().getVisibleFile());
        press(KeyEvent.KEYCODE_X, 0);
        press(KeyEvent.KEYCODE_ENTER, 0);
        assertTrue(service.getOpenFileModel(file.getPath()).isModified());
        assertEquals("*Main.java|", texts(pager));
        // Saved as the main screen is left.
        controller.pause();
        assertEquals("x\nclass A {}\n", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        assertFalse(service.hasModifiedFiles());
        assertEquals("Main.java|", texts(pager));
        // The soft keyboard's forward delete takes the character after the caret.
        editor().onCreateInputConnection(new EditorInfo()).deleteSurroundingText(0, 1);
        assertEquals("x\nlass A {}\n", editor().getEditorModel().getText());
    }

    String caret() {
        return editor().getCaretLine() + ":" + editor().getCaretColumn();
    }

    @Test
    public void caretActionsMoveFromTheirKeys() throws Exception {
        service.open(file("A.java", "  foo.bar baz\n\tx\n2\n3\n4\n5\n6\n7\n8\n9\n10\n11").getPath());
        shadowOf(Looper.getMainLooper()).idle();
        int ctrl = KeyEvent.META_CTRL_ON;
        Object[] steps = {
            KeyEvent.KEYCODE_MOVE_END, 0, "0:13", KeyEvent.KEYCODE_MOVE_HOME, 0, "0:2", KeyEvent.KEYCODE_MOVE_HOME, 0, "0:0",
            KeyEvent.KEYCODE_DPAD_RIGHT, ctrl, "0:2", KeyEvent.KEYCODE_DPAD_RIGHT, ctrl, "0:5", KeyEvent.KEYCODE_DPAD_LEFT, ctrl, "0:2",
            KeyEvent.KEYCODE_DPAD_RIGHT, 0, "0:3", KeyEvent.KEYCODE_DPAD_DOWN, 0, "1:1", KeyEvent.KEYCODE_DPAD_UP, 0, "0:3",
            KeyEvent.KEYCODE_PAGE_DOWN, 0, "10:2", KeyEvent.KEYCODE_PAGE_UP, 0, "0:3", KeyEvent.KEYCODE_MOVE_HOME, KeyEvent.META_ALT_ON, "0:0",
            KeyEvent.KEYCODE_MOVE_END, ctrl, "11:2", KeyEvent.KEYCODE_MOVE_HOME, ctrl, "0:0", KeyEvent.KEYCODE_DPAD_DOWN, 0, "1:0",
            KeyEvent.KEYCODE_DPAD_LEFT, 0, "0:13", KeyEvent.KEYCODE_DPAD_RIGHT, 0, "1:0"};
        for (int i = 0; i < steps.length; i += 3) {
            assertTrue(press((Integer) steps[i], (Integer) steps[i + 1]));
            assertEquals("step " + i / 3, steps[i + 2], caret());
        }
        // Shift extends the selection from where the caret was.
        press(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.META_SHIFT_ON);
        press(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.META_SHIFT_ON);
        assertEquals("\tx", activity.getAIDEEditorPager().getSelectionContent());
    }

    void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    // Drags from below the text position (line, column), where its handle hangs, to below another one.
    void drag(int line, int column, int toLine, int toColumn) {
        View view = activity.getAIDEEditorPager().getCurrentEditor();
        OEditor editor = editor();
        float dy = editor.getLineHeight() / 2f;
        touch(view, MotionEvent.ACTION_DOWN, editor.getColumnX(column, line), editor.getLineTop(line + 1) + dy);
        touch(view, MotionEvent.ACTION_MOVE, editor.getColumnX(toColumn, toLine), editor.getLineTop(toLine + 1) + dy);
        touch(view, MotionEvent.ACTION_UP, editor.getColumnX(toColumn, toLine), editor.getLineTop(toLine + 1) + dy);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void draggingHandlesMovesCaretAndSelectionEnds() throws Exception {
        service.open(file("B.java", "alpha beta gamma\ndelta").getPath());
        shadowOf(Looper.getMainLooper()).idle();
        View view = activity.getAIDEEditorPager().getCurrentEditor();
        OEditor editor = editor();
        // A tap puts the caret there and shows its handle.
        float y = editor.getLineTop(0) + editor.getLineHeight() / 2f;
        touch(view, MotionEvent.ACTION_DOWN, editor.getColumnX(2, 0), y);
        touch(view, MotionEvent.ACTION_UP, editor.getColumnX(2, 0), y);
        assertEquals("0:2", caret());
        drag(0, 2, 1, 3);
        assertEquals("1:3", caret());
        // A long press selects the word; its handles drag the ends.
        touch(view, MotionEvent.ACTION_DOWN, editor.getColumnX(8, 0), y);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        touch(view, MotionEvent.ACTION_UP, editor.getColumnX(8, 0), y);
        assertEquals("beta", activity.getAIDEEditorPager().getSelectionContent());
        drag(0, 10, 0, 16);
        assertEquals("beta gamma", activity.getAIDEEditorPager().getSelectionContent());
        drag(0, 6, 0, 0);
        assertEquals("alpha beta gamma", activity.getAIDEEditorPager().getSelectionContent());
    }

    @Test
    public void pasteInsertsClipboardTextAndIsDisabledWhenEmpty() throws Exception {
        service.open(file("C.txt", "ab").getPath());
        shadowOf(Looper.getMainLooper()).idle();
        press(KeyEvent.KEYCODE_DPAD_RIGHT, 0);
        MenuItem paste = Start.optionsMenu(activity).findItem(0x7f08008f);
        assertFalse(paste.isEnabled() || paste.isVisible());
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("", "XY"));
        assertTrue(press(KeyEvent.KEYCODE_V, KeyEvent.META_CTRL_ON));
        assertEquals("aXYb", editor().getEditorModel().getText());
        paste = Start.optionsMenu(activity).findItem(0x7f08008f);
        assertTrue(activity.getWindow().getCallback().onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, paste));
        assertEquals("aXYXYb", editor().getEditorModel().getText());
    }

    @Test
    public void searchOpensFindBarAndSelectsNextOccurrence() throws Exception {
        service.open(file("D.txt", "one two\ntwo one two").getPath());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(press(KeyEvent.KEYCODE_F, KeyEvent.META_CTRL_ON));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(Start.optionsMenu(activity).findItem(0x7f080111).isVisible());
        EditText findBar = (EditText) ((ViewGroup) activity.findViewById(R.id.editor_pager)).getChildAt(1);
        assertTrue(findBar.isShown() && findBar.hasFocus());
        findBar.setText("two");
        assertEquals(new FileSpanText(1, 5, 1, 8), new FileSpanText(activity.getAIDEEditorPager().getCurrentFileSpan()));
        press(KeyEvent.KEYCODE_ENTER, 0);
        press(KeyEvent.KEYCODE_ENTER, 0);
        assertEquals(new FileSpanText(2, 9, 2, 12), new FileSpanText(activity.getAIDEEditorPager().getCurrentFileSpan()));
        // At the end it starts over from the top.
        press(KeyEvent.KEYCODE_ENTER, 0);
        assertEquals(new FileSpanText(1, 5, 1, 8), new FileSpanText(activity.getAIDEEditorPager().getCurrentFileSpan()));
    }

    static class FileSpanText {

        final String text;

        FileSpanText(int startLine, int startColumn, int endLine, int endColumn) {
            text = startLine + ":" + startColumn + "-" + endLine + ":" + endColumn;
        }

        FileSpanText(FileSpan span) {
            this(span.startLine, span.startColumn, span.endLine, span.endColumn);
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof FileSpanText && text.equals(((FileSpanText) other).text);
        }

        @Override
        public String toString() {
            return text;
        }
    }

    @Test
    public void closeFileAsksForModifiedFileOnly() throws Exception {
        File modified = file("E.txt", "e");
        File plain = file("F.txt", "f");
        service.open(plain.getPath());
        service.open(modified.getPath());
        shadowOf(Looper.getMainLooper()).idle();
        press(KeyEvent.KEYCODE_Z, 0);
        MenuItem close = Start.optionsMenu(activity).findItem(0x7f080070);
        activity.getWindow().getCallback().onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, close);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Close File", shadowOf(dialog).getTitle().toString());
        assertEquals(modified.getPath(), service.getVisibleFile());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("e", new String(Files.readAllBytes(modified.toPath()), StandardCharsets.UTF_8));
        assertEquals(plain.getPath(), service.getVisibleFile());
        assertEquals("F.txt|", texts(activity.findViewById(R.id.editor_pager)));
        assertTrue(editor().isFocused());
        // Unmodified: closed at once.
        close = Start.optionsMenu(activity).findItem(0x7f080070);
        activity.getWindow().getCallback().onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, close);
        assertFalse(service.hasOpenFiles());
        assertFalse(dialog != ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(Start.optionsMenu(activity).findItem(0x7f080070).isVisible());
    }

    @Test
    public void editModeActionShowsWithEditorAndEntersEditMode() throws Exception {
        assertFalse(Start.optionsMenu(activity).findItem(0x7f0800f8).isVisible());
        service.open(file("G.txt", "g").getPath());
        shadowOf(Looper.getMainLooper()).idle();
        MenuItem edit = Start.optionsMenu(activity).findItem(0x7f0800f8);
        assertTrue(edit.isVisible());
        assertEquals("Edit mode", edit.getTitle());
        activity.getWindow().getCallback().onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, edit);
        assertTrue(activity.getAIDEEditorPager().isEditMode());
        assertTrue(shadowOf((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible());
        assertFalse(Start.optionsMenu(activity).findItem(0x7f0800f8).isVisible());
        // Back leaves edit mode.
        activity.onBackPressed();
        assertFalse(activity.getAIDEEditorPager().isEditMode());
    }

    @Test
    public void failedOpenAndSaveTellAndEscapeDropsSelectionUntilAnEdit() throws Exception {
        service.open(new File(folder.getRoot(), "missing.txt").getPath());
        assertFalse(service.hasOpenFiles());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("missing.txt"));
        File file = new File(folder.newFolder("gone"), "H.txt");
        Files.write(file.toPath(), "ab".getBytes(StandardCharsets.UTF_8));
        service.open(file.getPath());
        shadowOf(Looper.getMainLooper()).idle();
        press(KeyEvent.KEYCODE_MOVE_END, KeyEvent.META_SHIFT_ON);
        assertTrue(service.hasSelection());
        assertTrue(press(KeyEvent.KEYCODE_ESCAPE, 0));
        assertFalse(service.hasSelection());
        press(KeyEvent.KEYCODE_C, 0);
        assertFalse(editor().getAction(OEditor.ActionType.abort_chaining).isEnabled());
        file.delete();
        file.getParentFile().delete();
        service.saveAll(false, false);
        assertTrue(service.hasModifiedFiles());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("H.txt"));
    }
}
