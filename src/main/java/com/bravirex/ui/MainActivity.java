package com.bravirex.ui;

import abcd.ClearFilterCommand;
import abcd.CloseFileCommand;
import abcd.CloseProjectCommand;
import abcd.ColorPickerCommand;
import abcd.CreateConstructorCommand;
import abcd.CreateKeystoreCommand;
import abcd.DebugMenuCommand;
import abcd.EditModeCommand;
import abcd.ExtractMethodCommand;
import abcd.FindExtendedUsagesCommand;
import abcd.GitFileBrowserCommand;
import abcd.GitInitCommand;
import abcd.GitMergeBranchCommand;
import abcd.GoToDefinitionCommand;
import abcd.HideInWebAppCommand;
import abcd.InlineVariableCommand;
import abcd.KeyStrokeListCommand;
import abcd.LearnCodeStyleCommand;
import abcd.LibraryMappingCommand;
import abcd.LogCatProcessFilterCommand;
import abcd.LogcatTagFilterCommand;
import abcd.MenuCommandBase;
import abcd.OpenProjectCommand;
import abcd.OpenProjectCommand2;
import abcd.OrganizeImportsCommand;
import abcd.PasteCommand;
import abcd.PriorityFilterCommand;
import abcd.ProbesDialogCommand;
import abcd.RefreshBuildCommand;
import abcd.RenameInCodeCommand;
import abcd.RunCommand;
import abcd.SearchCommand;
import abcd.SearchInProjectCommand;
import abcd.ShowCodeHelpCommand;
import abcd.ShowCurrentFileCommand;
import abcd.ShowDebuggerCommand;
import abcd.ShowSearchResultsCommand;
import abcd.SurroundTryCatchCommand;
import abcd.SwitchVariantCommand;
import abcd.TrainerCourseCommand;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import cn.lorradex.aide.quickinput.QuickInput;

import com.bravirex.common.KeyStroke;
import com.bravirex.common.KeyStrokeDetector;
import com.bravirex.ui.browsers.DebugBrowser;
import com.bravirex.ui.browsers.FileBrowser;
import com.bravirex.ui.browsers.LogCatBrowser;
import com.bravirex.ui.browsers.SearchBrowser;
import com.bravirex.ui.command.AddToProjectCommand;
import com.bravirex.ui.command.DesignCommand;
import com.bravirex.ui.command.KeyStrokeCommand;
import com.bravirex.ui.command.MenuCommand;
import com.bravirex.ui.command.MenuItemCommand;
import com.bravirex.ui.command.NewProjectCommand;
import com.bravirex.ui.command.SettingsCommand;
import com.bravirex.ui.services.ErrorService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// The IDE's main screen. Its commands are options-menu items (by the item ids of res/menu/main.xml),
// action-bar actions (MenuCommandBase, added here with their names) and key strokes.
public class MainActivity extends Activity implements KeyStrokeDetector.KeyStrokeHandler {

    final List<Object> commands = new ArrayList<>(Arrays.asList(
        new HideInWebAppCommand(),
        new SettingsCommand(),
        new CreateKeystoreCommand(),
        // Git
        new GitInitCommand(), new GitMergeBranchCommand(), new ProbesDialogCommand(), new GitFileBrowserCommand(),
        // Files
        new OpenProjectCommand(), new OpenProjectCommand2(), new CloseProjectCommand(), new AddToProjectCommand(),
        new LibraryMappingCommand(), new ShowCurrentFileCommand(), new SwitchVariantCommand(),
        // Editor
        new CloseFileCommand(), new PasteCommand(), new SearchCommand(), new EditModeCommand(),
        // Refactoring
        new RenameInCodeCommand(), new ExtractMethodCommand(), new InlineVariableCommand(), new CreateConstructorCommand(),
        new SurroundTryCatchCommand(), new OrganizeImportsCommand(), new LearnCodeStyleCommand(),
        // Trainer
        new NewProjectCommand(), new TrainerCourseCommand(),
        // Debugger
        new DebugMenuCommand(), new ShowDebuggerCommand(),
        // Build and run
        new RunCommand(), new RefreshBuildCommand(),
        // Designer
        new DesignCommand(),
        // Logcat
        new ClearFilterCommand(), new PriorityFilterCommand(), new LogcatTagFilterCommand(), new LogCatProcessFilterCommand(),
        // Search and navigation
        new SearchInProjectCommand(), new ShowSearchResultsCommand(), new GoToDefinitionCommand(), new FindExtendedUsagesCommand(),
        new ShowCodeHelpCommand(), new ColorPickerCommand()));
    private KeyStrokeDetector keyStrokeDetector;
    private WebAppController webAppController;
    private FileBrowser fileBrowser;
    private AIDEEditorPager editorPager;
    private DebugBrowser debugBrowser;
    private UiState uiState;
    private TextView errorCount;
    private SearchBrowser searchBrowser;
    private ProgressDialog analyzingDialog;
    private final Runnable showAnalyzing = () -> analyzingDialog = ProgressDialog.show(this, null, getString(R.string.analyzing));
    private final ErrorService.ErrorListener errorListener = new ErrorService.ErrorListener() {

        public void onFileErrorsChanged(String file) {
            showErrors();
        }

        public void onAllErrorsChanged() {
            showErrors();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ServiceContainer.init(this);
        setContentView(R.layout.main);
        keyStrokeDetector = new KeyStrokeDetector(this);
        webAppController = new WebAppController((SlidingDrawer) findViewById(R.id.bottom_panel));
        fileBrowser = findViewById(R.id.file_browser);
        editorPager = findViewById(R.id.editor_pager);
        QuickInput.bind(this);
        errorCount = findViewById(R.id.error_count);
        searchBrowser = findViewById(R.id.search_browser);
        ServiceContainer.getErrorService().addListener(errorListener);
        // A new main screen (a rotation, a restart) shows the errors found before it.
        showErrors();
        ServiceContainer.getOpenFileService().showOpenFiles();
        debugBrowser = findViewById(R.id.debug_browser);
        uiState = new UiState(this);
        uiState.restore();
    }

    public UiState getUiState() {
        return uiState;
    }

    public void showDebugger() {
        showBottomPanel(debugBrowser);
        debugBrowser.refresh();
    }

    // Opens the bottom drawer with one of its panels in front; once the drawer closes, its first
    // panel (the LogCat) is the one in front again.
    private void showBottomPanel(View panel) {
        SlidingDrawer drawer = findViewById(R.id.bottom_panel);
        final ViewGroup content = findViewById(R.id.bottom_panel_content);
        for (int i = 0; i < content.getChildCount(); i++) {
            content.getChildAt(i).setVisibility(content.getChildAt(i) == panel ? View.VISIBLE : View.GONE);
        }
        drawer.setOnDrawerCloseListener(new SlidingDrawer.OnDrawerCloseListener() {
            @Override
            public void onDrawerClosed() {
                for (int i = 0; i < content.getChildCount(); i++) {
                    content.getChildAt(i).setVisibility(i == 0 ? View.VISIBLE : View.GONE);
                }
            }
        });
        drawer.open();
    }

    // After the debugger's state changes: the menu items and the debugger panel.
    public void refreshViews() {
        invalidateOptionsMenu();
        debugBrowser.refresh();
    }

    public List<Object> getCommands() {
        return commands;
    }

    public KeyStrokeDetector getKeyStrokeDetector() {
        return keyStrokeDetector;
    }

    public FileBrowser getFileBrowser() {
        return fileBrowser;
    }

    public void showFileBrowser() {
        ((DrawerLayout) findViewById(R.id.drawer)).openDrawer(fileBrowser, false);
    }

    // The search service's latest results, in front in the bottom drawer.
    public void showSearchResults() {
        searchBrowser.setResults(ServiceContainer.getSearchService().getResults());
        showBottomPanel(searchBrowser);
    }

    public WebAppController getWebAppController() {
        return webAppController;
    }

    // The LogCat panel in the bottom drawer.
    public LogCatBrowser getLogCat() {
        return findViewById(R.id.logcat_browser);
    }

    // "Analyzing" shows if the engine has not answered within half a second.
    public void delayedShowAnalyzingProgressDialog() {
        getWindow().getDecorView().postDelayed(showAnalyzing, 500);
    }

    public void hideAnalyzingProgressDialog() {
        getWindow().getDecorView().removeCallbacks(showAnalyzing);
        if (analyzingDialog != null) {
            analyzingDialog.dismiss();
            analyzingDialog = null;
        }
    }

    // The error total, and the underlines of the visible file.
    private void showErrors() {
        int total = ServiceContainer.getErrorService().getErrorTotal();
        errorCount.setText(getResources().getQuantityString(R.plurals.errors, total, total));
        errorCount.setVisibility(total == 0 ? View.GONE : View.VISIBLE);
        if (editorPager.getCurrentEditor() != null) {
            editorPager.getCurrentEditor().getEditorView().invalidate();
        }
    }

    public AIDEEditorPager getAIDEEditorPager() {
        return editorPager;
    }

    public boolean isEditorVisible() {
        return editorPager.isShown() && editorPager.getVisibleFile() != null;
    }

    public void enterEditMode() {
        editorPager.setEditMode(true);
    }

    // Opens the find bar over the editor.
    public void startSearch() {
        editorPager.startSearch();
    }

    // The menu leaves out Search while the find bar is open.
    public boolean hidesSearchCommand() {
        return editorPager.isSearchVisible();
    }

    // Leaving the main screen writes the modified files.
    @Override
    protected void onPause() {
        super.onPause();
        ServiceContainer.getOpenFileService().saveAll(false, false);
    }

    // The error service outlives the screen: a new one (a rotation) adds its own listener.
    @Override
    protected void onDestroy() {
        ServiceContainer.getErrorService().removeListener(errorListener);
        ServiceContainer.getLogcatService().removeListener(getLogCat());
        super.onDestroy();
    }

    // Back leaves edit mode first.
    @Override
    public void onBackPressed() {
        if (editorPager.isEditMode()) {
            editorPager.setEditMode(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        for (Object command : commands) {
            if (command instanceof MenuCommandBase) {
                MenuCommandBase action = (MenuCommandBase) command;
                menu.add(Menu.NONE, action.getActionId(), Menu.NONE, action.getName()).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            }
        }
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        for (Object command : commands) {
            if (command instanceof MenuCommandBase) {
                MenuCommandBase action = (MenuCommandBase) command;
                MenuItem item = menu.findItem(action.getActionId());
                item.setVisible(action.isVisible());
                item.setEnabled(action.isEnabled());
            } else if (command instanceof MenuItemCommand) {
                MenuItemCommand menuCommand = (MenuItemCommand) command;
                MenuItem item = menu.findItem(menuCommand.getMenuItemId());
                item.setVisible(!(command instanceof MenuCommand) || ((MenuCommand) command).isVisible(false));
                item.setEnabled(menuCommand.isEnabled());
            }
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        for (Object command : commands) {
            if (command instanceof MenuCommandBase) {
                if (((MenuCommandBase) command).getActionId() == item.getItemId()) {
                    return ((MenuCommandBase) command).run();
                }
            } else if (command instanceof MenuItemCommand && ((MenuItemCommand) command).getMenuItemId() == item.getItemId()) {
                return ((MenuItemCommand) command).run();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return keyStrokeDetector.onKeyDown(keyCode, event, this) || super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return keyStrokeDetector.onKeyUp(keyCode, event, this) || super.onKeyUp(keyCode, event);
    }

    // Runs the enabled command bound to the stroke, by its bound stroke (KeyBindingService) or an alternate one.
    @Override
    public boolean onKeyStroke(KeyStroke keyStroke) {
        for (Object command : commands) {
            if (command instanceof KeyStrokeCommand) {
                KeyStrokeCommand keyCommand = (KeyStrokeCommand) command;
                boolean bound = keyStroke.equals(ServiceContainer.getKeyBindingService().getKeyStroke(keyCommand))
                    || command instanceof KeyStrokeListCommand && ((KeyStrokeListCommand) command).getAlternateKeyStrokes().contains(keyStroke);
                if (bound && keyCommand.isEnabled()) {
                    return keyCommand.run();
                }
            }
        }
        return false;
    }
}
