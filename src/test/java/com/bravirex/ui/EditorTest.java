package com.bravirex.ui;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravirex.ui.services.OpenFileService;
import com.bravirex.ui.views.editor.OEditor;

import io.github.telbetec.aide.activity.TelbeTecMainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    MainActivity activity;
    OpenFileService service;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(TelbeTecMainActivity.class).setup().visible().get();
        service = ServiceContainer.getOpenFileService();
    }

    File file(String name, String text) throws Exception {
        File file = folder.newFile(name);
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    boolean press(int keyCode, int meta) {
        long now = SystemClock.uptimeMillis();
        boolean down = activity.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, keyCode, 0, meta));
        activity.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, keyCode, 0, meta));
        return down;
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
        service.saveAll(false, false);
        assertEquals("x\nclass A {}\n", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        assertFalse(service.hasModifiedFiles());
        assertEquals("Main.java|", texts(pager));
    }
}
