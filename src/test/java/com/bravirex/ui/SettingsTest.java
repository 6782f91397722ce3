package com.bravirex.ui;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bravirex.common.KeyStroke;
import com.bravirex.common.KeyStrokeEditText;
import com.bravirex.server.DocsServer;
import com.bravirex.ui.preferences.KeyBindingsView;
import com.bravirex.ui.preferences.PreferencesActivity;

import io.github.telbetec.aide.activity.TelbeTecMainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private MainActivity main;

    @Before
    public void startApp() {
        main = Robolectric.buildActivity(TelbeTecMainActivity.class).setup().get();
    }

    @Test
    public void eachScreenOpensAndStoresAChange() {
        click(screen("Application"), "light_theme");
        assertFalse(PreferenceManager.getDefaultSharedPreferences(main).getBoolean("light_theme", true));
        click(screen("Editor"), "lorradex_translate_enable");
        assertFalse(PreferenceManager.getDefaultSharedPreferences(main).getBoolean("lorradex_translate_enable", true));
        PreferenceFragment codeStyle = screen("Code style");
        EditTextPreference indentation = (EditTextPreference) codeStyle.findPreference("java_indentation_size");
        assertEquals("4", indentation.getSummary());
        click(codeStyle, "java_indentation_size");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(android.R.id.edit)).setText("2");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, AppPreferences.getJavaIndentationSize());
        assertEquals("2", indentation.getSummary());
        assertTrue(screen("Key bindings").getView() instanceof KeyBindingsView);
        assertEquals("Commit author", ((PreferenceFragment) screen("Source control")).findPreference("git_author_name").getTitle());
        assertEquals("Sync projects with Dropbox", ((PreferenceFragment) screen("Dropbox")).findPreference("dropbox_sync").getTitle());
    }

    @Test
    public void premiumPreferenceShowsPromptAndKeepsValue() {
        PreferenceFragment dropbox = screen("Dropbox");
        click(dropbox, "dropbox_sync");
        assertFalse(((CheckBoxPreference) dropbox.findPreference("dropbox_sync")).isChecked());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(main).getBoolean("dropbox_sync", false));
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        assertEquals("This feature needs a license.", ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void keyBindingIsEditedStoredRunAndReset() {
        StartTest.TestCommand command = new StartTest.TestCommand(new KeyStroke(KeyEvent.KEYCODE_E, false, true, false), true);
        main.commands.add(command);
        Fragment keyBindings = screen("Key bindings");
        KeyBindingsView view = (KeyBindingsView) keyBindings.getView();
        assertEquals("Ctrl+E", row(view, "Test"));
        view.performItemClick(null, view.getCount() - 1, 0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        KeyStrokeEditText editText = (KeyStrokeEditText) shadowOf(dialog).getView();
        editText.onCreateInputConnection(new EditorInfo()).sendKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_J, 0, KeyEvent.META_CTRL_ON));
        assertEquals("Ctrl+J", editText.getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Ctrl+J", row(view, "Test"));
        assertTrue(press(KeyEvent.KEYCODE_J));
        assertFalse(press(KeyEvent.KEYCODE_E));
        assertEquals(1, command.runs);

        PreferenceActivity settings = (PreferenceActivity) keyBindings.getActivity();
        Start.selectMenuItem(settings, R.id.menu_reset_keybindings);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Really restore default keybindings? All changes will be lost.", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Ctrl+E", row(((KeyBindingsView) keyBindings.getView()), "Test"));
        assertTrue(press(KeyEvent.KEYCODE_E));
    }

    @Test
    public void downloadDocsUnpacksTheArchiveOrReportsTheFailure() throws Exception {
        File docs = folder.newFolder("docs");
        new File(docs, "api").mkdir();
        Files.write(new File(docs, "api/index.html").toPath(), "<html>docs</html>".getBytes());
        DocsServer server = new DocsServer(docs);
        String closed = System.getProperty("bravirex.docs.url");
        System.setProperty("bravirex.docs.url", server.getUrl());
        try {
            click(screen("Editor"), "download_doc");
            assertEquals("Documentation downloaded", latestToast());
            assertEquals("<html>docs</html>", new String(Files.readAllBytes(new File(main.getFilesDir(), "docs/api/index.html").toPath())));
        } finally {
            System.setProperty("bravirex.docs.url", closed);
            server.stop();
        }
        ShadowToast.reset();
        click(screen("Editor"), "download_doc");
        assertTrue(latestToast().startsWith("Documentation download failed: java.net.ConnectException"));
    }

    // Settings from the main activity's menu, then the header with the title: the fragment it shows.
    private <T extends Fragment> T screen(String title) {
        Start.selectMenuItem(main, R.id.menu_settings);
        PreferencesActivity settings = Robolectric.buildActivity(PreferencesActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ListView headers = settings.getListView();
        for (int i = 0; i < headers.getCount(); i++) {
            if (title.equals(((PreferenceActivity.Header) headers.getItemAtPosition(i)).getTitle(settings.getResources()))) {
                headers.performItemClick(null, i, i);
            }
        }
        ShadowLooper.idleMainLooper();
        return (T) settings.getFragmentManager().getFragments().get(0);
    }

    // A tap on the preference's row.
    private static void click(PreferenceFragment fragment, String key) {
        fragment.findPreference(key).performClick(fragment.getPreferenceScreen());
    }

    private static String row(ListView view, String name) {
        for (int i = 0; i < view.getCount(); i++) {
            android.view.View row = view.getAdapter().getView(i, null, view);
            if (name.equals(((TextView) row.findViewById(android.R.id.text1)).getText().toString())) {
                return ((TextView) row.findViewById(android.R.id.text2)).getText().toString();
            }
        }
        return null;
    }

    private boolean press(int keyCode) {
        return Start.press(main, keyCode, KeyEvent.META_CTRL_ON);
    }

    private static String latestToast() throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (ShadowToast.getLatestToast() == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return ShadowToast.getTextOfLatestToast();
    }
}
