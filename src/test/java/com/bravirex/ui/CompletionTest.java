package com.bravirex.ui;

import android.app.AlertDialog;
import android.graphics.Paint;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.lorradex.aide.translator.Translator;
import cn.lorradex.server.TranslateServer;

import com.bravirex.engine.SourceEntity;
import com.bravirex.ui.services.EngineService;
import com.bravirex.ui.views.editor.OEditor;

import io.github.telbetec.aide.activity.TelbeTecMainActivity;
import io.github.telbetec.aide.aaptcompiler.interfaces.versions.MethodInfo;
import io.github.telbetec.aide.completion.EditorCompletionAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CompletionTest {

    static final String JAVA = "package demo;\n\nimport android.net.http.AndroidHttpClient;\n\npublic class Main {\n    int count;\n    double price, weight;\n\n"
        + "    void compute(int cost) {\n        int total = 0;\n        \n        int later = 1;\n    }\n}\n";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    MainActivity activity;

    @After
    public void finish() throws Exception {
        EngineTest.settle();
    }

    @Before
    public void start() throws Exception {
        activity = Robolectric.buildActivity(TelbeTecMainActivity.class).setup().visible().get();
        File file = new File(folder.newFolder("demo"), "Main.java");
        Files.write(file.toPath(), JAVA.getBytes(StandardCharsets.UTF_8));
        ServiceContainer.getOpenFileService().open(file.getPath());
        idle();
        editor().moveCaretTo(8, 10);
    }

    OEditor editor() {
        return activity.getAIDEEditorPager().getCurrentEditor().getEditorView();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitFor(BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean(); idle()) {
            assertTrue(System.currentTimeMillis() < end);
            Thread.yield();
        }
    }

    void type(String text) {
        for (KeyEvent event : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(text.toCharArray())) {
            activity.dispatchKeyEvent(event);
        }
    }

    static ListView popupList() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing() ? (ListView) popup.getContentView() : null;
    }

    // The popup's rows as the user sees them once the typed prefix's proposals came.
    static TextView[] rows(String prefix) {
        waitFor(() -> popupList() != null && prefix.equals(((EditorCompletionAdapter) popupList().getAdapter()).prefix) && popupList().getChildCount() > 0);
        ListView list = popupList();
        TextView[] titles = new TextView[list.getAdapter().getCount()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = list.getAdapter().getView(i, null, list).findViewById(R.id.completion_item_title);
        }
        return titles;
    }

    static String line(TextView row, int id) {
        return ((TextView) ((View) row.getParent()).findViewById(id)).getText().toString();
    }

    String line(int line) {
        return editor().getEditorModel().getText(line, 0, line, editor().getEditorModel().getColumnCount(line));
    }

    @Test
    public void typedPrefixListsSortedProposalsWithPrefixColouredAndPickInsertsName() throws Exception {
        type("co");
        TextView[] rows = rows("co");
        assertEquals("continue", rows[0].getText().toString());
        assertEquals("cost : int", rows[1].getText().toString());
        assertEquals("compute(int cost) : void", rows[2].getText().toString());
        assertEquals("count : int", rows[3].getText().toString());
        ForegroundColorSpan[] spans = ((Spanned) rows[3].getText()).getSpans(0, 2, ForegroundColorSpan.class);
        assertEquals(activity.getColor(R.color.colorAccent), spans[spans.length - 1].getForegroundColor());
        ListView list = popupList();
        list.performItemClick(rows[3], 3, 3);
        assertEquals("        count", line(10));
        assertTrue(popupList() == null);
        // Backspaces faster than the engine: the answer for "Flo" comes when it is no longer before the caret.
        type(" Floa");
        rows("Floa");
        for (int i = 0; i < 4; i++) {
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            if (i == 0) {
                idle();
                EngineTest.engineDone();
            }
        }
        idle();
        assertEquals("        count ", line(10));
        assertTrue(popupList() == null);
        // Another file shown: the popup goes, and a late answer for the hidden file shows nothing.
        type("co");
        rows("co");
        String java = activity.getAIDEEditorPager().getVisibleFile();
        String notes = folder.newFile("notes.txt").getPath();
        ServiceContainer.getOpenFileService().open(notes);
        assertTrue(popupList() == null);
        ServiceContainer.getOpenFileService().open(java);
        CountDownLatch busy = new CountDownLatch(1);
        Field executor = EngineService.class.getDeclaredField("executor");
        executor.setAccessible(true);
        ((ExecutorService) executor.get(ServiceContainer.getEngineService())).execute(() -> {
            try {
                busy.await();
            } catch (InterruptedException e) {
            }
        });
        type(" c");
        idle();
        ServiceContainer.getOpenFileService().open(notes);
        busy.countDown();
        EngineTest.engineDone();
        idle();
        assertTrue(popupList() == null);
    }

    @Test
    public void removedApiShowsStruckThroughWithItsLevel() throws Exception {
        type("AndroidH");
        assertTrue(rows("AndroidH")[0].getText().toString().startsWith("AndroidHttpClient - android.net.http"));
        // The levels come from the API-versions data loaded in the background; the next rows show them.
        waitFor(() -> EditorCompletionAdapter.apiVersionCache.get("android/net/http/AndroidHttpClient.html") != null);
        type("t");
        TextView row = rows("AndroidHt")[0];
        assertEquals("AndroidHttpClient - android.net.http\n在 API 8 中添加, 在 API 22 中弃用, 在 API 23 中移除", row.getText().toString());
        assertTrue((row.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
    }

    @Test
    public void translationLineComesFromServerAndRetryTextWhenServerIsDown() throws Exception {
        File glossary = folder.newFile("glossary.txt");
        Files.write(glossary.toPath(), "price=价格\n".getBytes(StandardCharsets.UTF_8));
        TranslateServer server = new TranslateServer(glossary);
        System.setProperty("lorradex.translate.url", server.getUrl());
        try {
            type("pric");
            waitFor(() -> line(rows("pric")[0], R.id.completion_item_translation).equals("价格"));
        } finally {
            server.stop();
            System.setProperty("lorradex.translate.url", "http://127.0.0.1:9/translate");
        }
        editor().moveCaretTo(8, 10);
        type("wei");
        waitFor(() -> Translator.FAILED.equals(Translator.instance.getTranslation("weight")) && !Translator.translatingKeys.contains("weight"));
        // The row drawn next tells of the failure and asks again.
        type("g");
        rows("weig");
        View row = popupList().getChildAt(0);
        assertEquals("weight : double", ((TextView) row.findViewById(R.id.completion_item_title)).getText().toString());
        assertEquals("翻译失败,正在重新翻译...", ((TextView) row.findViewById(R.id.completion_item_translation)).getText().toString());
    }

    @Test
    public void quickCodeInsertsItsBodyAtCaretIndented() throws Exception {
        activity.findViewById(R.id.yquickkeysbar_expand).performClick();
        idle();
        View codes = activity.findViewById(R.id.yquickkeysbar_codes);
        assertTrue(codes.isShown());
        View fori = ((ViewGroup) codes).getChildAt(1);
        assertEquals("fori-loop over an index", ((TextView) fori.findViewById(R.id.yquickcodeitem_triggertext)).getText().toString());
        fori.findViewById(R.id.yquickcodeitem_body).performClick();
        assertEquals("        for (int i = 0; i < n; i++) {", line(10));
        assertEquals("            ", line(11));
        assertEquals("        }", line(12));
    }

    @Test
    public void quickKeySendsItsKeyToEditor() throws Exception {
        ViewGroup keys = activity.findViewById(R.id.yquickkeysbar_keys);
        keys.getChildAt(0).performClick();
        keys.getChildAt(1).performClick();
        keys.getChildAt(4).performClick();
        assertEquals("            {)", line(10));
    }

    @Test
    public void quickCodeEditorSavesAndCompletionOffersQuickCodesFirst() throws Exception {
        activity.findViewById(R.id.yquickkeysbar_expand).performClick();
        idle();
        ((ViewGroup) activity.findViewById(R.id.yquickkeysbar_codes)).getChildAt(0).findViewById(R.id.yquickcodeitem_icon).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.yquick_yt_code)).setText("System.out.println(count);");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(new String(Files.readAllBytes(new File(activity.getFilesDir(), "quick_codes.json").toPath()), StandardCharsets.UTF_8)
            .contains("System.out.println(count);"));
        // The proposals are in scope: the local declared after the caret is not.
        type("so");
        TextView[] rows = rows("so");
        assertEquals("sout\nSystem.out.println(count);", rows[0].getText().toString());
        popupList().performItemClick(rows[0], 0, 0);
        assertEquals("        System.out.println(count);", line(10));
    }

    @Test
    public void proposalsAreInScopeAndMethodLevelsMatchParameterTypes() throws Exception {
        // The local declared after the caret is not in scope there.
        type("l");
        for (TextView row : rows("l")) {
            assertTrue(!row.getText().toString().startsWith("later"));
        }
        // A method is looked up by its name and parameter types among the overloads.
        new EditorCompletionAdapter(activity.getAIDEEditorPager().getCurrentEditor(), new ArrayList<>(Arrays.asList(
            new SourceEntity(SourceEntity.EntityType.Method, "substring", null, null, "java/lang/String.html#substring(int, int)", true),
            new SourceEntity(SourceEntity.EntityType.Method, "isEmpty", null, null, "java/lang/String.html#isEmpty()", true))));
        waitFor(() -> EditorCompletionAdapter.apiVersionCache.containsKey("java/lang/String.html#substring(int, int)"));
        assertEquals("substring(II)Ljava/lang/String;", ((MethodInfo) EditorCompletionAdapter.apiVersionCache.get("java/lang/String.html#substring(int, int)").memberInfo).getName());
        assertEquals(9, EditorCompletionAdapter.apiVersionCache.get("java/lang/String.html#isEmpty()").memberInfo.getSince());
    }
}
