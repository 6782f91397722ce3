package com.bravirex.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravirex.engine.SyntaxError;
import com.bravirex.ui.services.OpenFileModel;
import com.bravirex.ui.util.FileSpan;
import com.bravirex.ui.views.editor.EditorModel;
import com.bravirex.ui.views.editor.OEditor;
import com.bravirex.ui.views.editor.SelectedRegion;
import com.bravirex.ui.views.editor.SelectionListener;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// The middle of the main screen: a tab for each open file, the find bar and the editor of the
// visible file. Its lines and columns count from 1, as the engine's do.
public class AIDEEditorPager extends LinearLayout {

    private final Map<String, AIDEEditor> editors = new LinkedHashMap<>();
    private final LinearLayout tabs;
    private final EditText findBar;
    private final FrameLayout pages;
    private String visibleFile;
    private boolean editMode;

    public AIDEEditorPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        HorizontalScrollView tabScroller = new HorizontalScrollView(context);
        tabs = new LinearLayout(context);
        tabScroller.addView(tabs);
        addView(tabScroller);
        findBar = new EditText(context);
        findBar.setSingleLine();
        findBar.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        findBar.setVisibility(GONE);
        findBar.addTextChangedListener(new TextWatcher() {

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                find(false);
            }
        });
        // The search action of the keyboard, or Enter (told on key down and up: taken once).
        findBar.setOnEditorActionListener((view, actionId, event) -> event != null && event.getAction() == KeyEvent.ACTION_UP || find(true));
        findBar.setOnKeyListener((view, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN && (keyCode == KeyEvent.KEYCODE_ESCAPE || keyCode == KeyEvent.KEYCODE_BACK)) {
                findBar.setVisibility(GONE);
                return getCurrentEditor() != null && getCurrentEditor().getEditorView().requestFocus();
            }
            return false;
        });
        addView(findBar);
        pages = new FrameLayout(context);
        addView(pages, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    public String getVisibleFile() {
        return visibleFile;
    }

    public AIDEEditor getCurrentEditor() {
        return editors.get(visibleFile);
    }

    // Shows the file's editor, adding its tab the first time.
    public void showFile(OpenFileModel model) {
        AIDEEditor editor = editors.get(model.getFilePath());
        if (editor == null) {
            editor = new AIDEEditor(getContext(), model);
            editors.put(model.getFilePath(), editor);
            pages.addView(editor);
            model.addSelectionListener(new SelectionListener() {

                public void onSelectionChanged(EditorModel model, List<SelectedRegion> regions) {
                }

                public void onModelChanged(EditorModel model) {
                    refreshTabs();
                }
            });
        }
        visibleFile = model.getFilePath();
        for (AIDEEditor page : editors.values()) {
            page.setVisibility(page == editor ? VISIBLE : GONE);
        }
        refreshTabs();
        editor.getEditorView().requestFocus();
    }

    public void closeFile(String path) {
        AIDEEditor editor = editors.remove(path);
        if (editor != null) {
            pages.removeView(editor);
        }
        if (path.equals(visibleFile)) {
            visibleFile = null;
            findBar.setVisibility(GONE);
            for (AIDEEditor page : editors.values()) {
                visibleFile = page.getFilePath();
            }
            if (visibleFile != null) {
                editors.get(visibleFile).setVisibility(VISIBLE);
                editors.get(visibleFile).getEditorView().requestFocus();
            }
        }
        refreshTabs();
    }

    // One tab a file, its name marked with * while modified; the visible one selected.
    public void refreshTabs() {
        tabs.removeAllViews();
        for (AIDEEditor editor : editors.values()) {
            final String path = editor.getFilePath();
            OpenFileModel model = (OpenFileModel) editor.getEditorView().getEditorModel();
            TextView tab = new TextView(getContext());
            tab.setText((model.isModified() ? "*" : "") + new File(path).getName());
            int padding = (int) (8 * getResources().getDisplayMetrics().density);
            tab.setPadding(padding, padding, padding, padding);
            tab.setSelected(path.equals(visibleFile));
            tab.setBackgroundColor(path.equals(visibleFile) ? 0xFFDDDDDD : 0);
            tab.setOnClickListener(view -> showFile(model));
            tabs.addView(tab);
        }
    }

    // The selection, or the caret as an empty span; a span without file when none is visible.
    public FileSpan getCurrentFileSpan() {
        AIDEEditor editor = getCurrentEditor();
        if (editor == null) {
            return new FileSpan(null, 0, 0, 0, 0);
        }
        OEditor view = editor.getEditorView();
        List<SelectedRegion> regions = view.getEditorModel().getSelectedRegions();
        if (regions == null) {
            return new FileSpan(visibleFile, view.getCaretLine() + 1, view.getCaretColumn() + 1, view.getCaretLine() + 1, view.getCaretColumn() + 1);
        }
        SelectedRegion region = regions.get(0);
        return new FileSpan(visibleFile, region.getStartLine() + 1, region.getStartColumn() + 1, region.getEndLine() + 1, region.getEndColumn() + 1);
    }

    public String getSelectionContent() {
        return getCurrentEditor() == null ? "" : getCurrentEditor().getEditorView().getSelectedText();
    }

    // Replaces the range of the visible file with text; the caret goes after it.
    public void replaceText(int startLine, int startColumn, int endLine, int endColumn, String text) {
        OEditor view = getCurrentEditor().getEditorView();
        view.setSelection(startLine - 1, startColumn - 1, endLine - 1, endColumn - 1);
        view.insert(text);
    }

    // The colour mark at the position of the visible file: the engine marks colour literals as warnings.
    public SyntaxError getSyntaxErrorAt(int line, int column) {
        SyntaxError mark = ServiceContainer.getErrorService().findErrorAt(visibleFile, line, column, line, column);
        return mark != null && mark.isWarning() ? mark : null;
    }

    public int getTabSize() {
        return getCurrentEditor() == null ? 4 : getCurrentEditor().getTabSize();
    }

    // Inserts the clipboard's text at the caret, in place of the selection.
    public void paste() {
        ClipData clip = ((ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        if (clip == null) {
            return;
        }
        getCurrentEditor().getEditorView().insert(clip.getItemAt(0).coerceToText(getContext()).toString());
    }

    public boolean isEditMode() {
        return editMode;
    }

    // In edit mode the soft keyboard types into the visible file.
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        InputMethodManager inputMethods = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        AIDEEditor editor = getCurrentEditor();
        if (editor != null && editMode) {
            editor.getEditorView().requestFocus();
            inputMethods.showSoftInput(editor.getEditorView(), 0);
        } else if (editor != null) {
            inputMethods.hideSoftInputFromWindow(editor.getWindowToken(), 0);
        }
    }

    public void startSearch() {
        findBar.setVisibility(VISIBLE);
        findBar.requestFocus();
        findBar.selectAll();
    }

    public boolean isSearchVisible() {
        return findBar.getVisibility() == VISIBLE;
    }

    // Selects the next occurrence of the find bar's text in the visible file, wrapping at its end:
    // after the selection when next is set, else from its start (so a longer query keeps its match).
    private boolean find(boolean next) {
        AIDEEditor editor = getCurrentEditor();
        String query = findBar.getText().toString();
        if (editor == null || query.isEmpty()) {
            return false;
        }
        OEditor view = editor.getEditorView();
        EditorModel model = view.getEditorModel();
        String text = model.getText();
        FileSpan span = getCurrentFileSpan();
        int from = next ? offset(model, span.endLine - 1, span.endColumn - 1) : offset(model, span.startLine - 1, span.startColumn - 1);
        int found = text.indexOf(query, from);
        if (found < 0) {
            found = text.indexOf(query);
        }
        if (found < 0) {
            return false;
        }
        int line = 0;
        while (found > model.getColumnCount(line)) {
            found -= model.getColumnCount(line++) + 1;
        }
        int endLine = line;
        int end = found + query.length();
        while (end > model.getColumnCount(endLine)) {
            end -= model.getColumnCount(endLine++) + 1;
        }
        view.setSelection(line, found, endLine, end);
        return true;
    }

    private static int offset(EditorModel model, int line, int column) {
        for (int i = 0; i < line; i++) {
            column += model.getColumnCount(i) + 1;
        }
        return column;
    }
}
