package com.bravirex.ui;

import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import cn.lorradex.aide.YAIDEEditor;
import cn.lorradex.aide.quickinput.QuickInput;

import com.bravirex.engine.SourceEntity;
import com.bravirex.ui.views.CodeEditText;
import com.bravirex.ui.views.editor.EditorModel;
import com.bravirex.ui.views.editor.OEditor;
import com.bravirex.ui.views.editor.SelectedRegion;
import com.bravirex.ui.views.editor.SelectionListener;

import io.github.telbetec.aide.completion.EditorCompletionAdapter;
import io.github.telbetec.aide.completion.QuickCode;

import java.util.List;

// The completion of an editor: while a Java file is typed in, the engine's proposals for the name before
// the caret show in a popup under it, the quick codes of that name first; a pick takes the name's place.
public class AIDEEditorExtend implements SelectionListener, AdapterView.OnItemClickListener {

    // The completion whose popup shows.
    private static AIDEEditorExtend showing;

    private final AIDEEditor editor;
    private final ListView list;
    private final PopupWindow popup;
    private EditorCompletionAdapter adapter;
    private String prefix = "";
    private boolean picking;
    // Where the typed name of the shown proposals ends.
    private int shownLine;
    private int shownColumn;

    public static AIDEEditor getCurrentEditor(AIDEEditorPager pager) {
        return pager.getCurrentEditor();
    }

    public static CodeEditText.EditorView getEditorView(AIDEEditor editor) {
        return editor.getEditorView();
    }

    // Draws the popup's rows again, e.g. when a translation came.
    public static void refreshCompletion() {
        if (showing != null && showing.popup.isShowing()) {
            showing.adapter.notifyDataSetChanged();
        }
    }

    AIDEEditorExtend(AIDEEditor editor) {
        this.editor = editor;
        list = new ListView(editor.getContext());
        list.setOnItemClickListener(this);
        list.setBackgroundColor(0xFFFFFFFF);
        float density = editor.getResources().getDisplayMetrics().density;
        popup = new PopupWindow(list, (int) (300 * density), (int) (200 * density));
        popup.setOutsideTouchable(true);
        editor.getEditorView().getEditorModel().addSelectionListener(this);
        // The popup goes when the editor loses its focus (another file shown, the file closed).
        editor.getEditorView().setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                popup.dismiss();
            }
        });
    }

    public void onSelectionChanged(EditorModel model, List<SelectedRegion> regions) {
    }

    // Looked at once the caret has moved after the change.
    public void onModelChanged(EditorModel model) {
        if (!picking) {
            editor.post(this::update);
        }
    }

    private void update() {
        OEditor view = editor.getEditorView();
        int line = view.getCaretLine();
        int column = view.getCaretColumn();
        int start = column;
        while (start > 0 && Character.isJavaIdentifierPart(view.getEditorModel().charAtColumnLine(start - 1, line))) {
            start--;
        }
        prefix = view.getEditorModel().getText(line, start, line, column);
        if (!editor.getFilePath().endsWith(".java") || !view.hasFocus() || prefix.isEmpty() || !Character.isJavaIdentifierStart(prefix.charAt(0))) {
            popup.dismiss();
            return;
        }
        final String typed = prefix;
        ServiceContainer.getEngineService().findProposals(editor.getFilePath(), line + 1, column + 1, prefix, proposals -> {
            // A late answer for a name no longer before the caret (deleted since), or for an editor that has
            // left its window (its tab closed) or lost its focus (another file shown), shows nothing.
            if (typed.equals(prefix) && view.getCaretLine() == line && view.getCaretColumn() == column
                && typed.equals(view.getEditorModel().getText(line, column - typed.length(), line, column)) && editor.isAttachedToWindow() && view.hasFocus()) {
                show(proposals, line, column);
            }
        });
    }

    private void show(List<SourceEntity> proposals, int line, int column) {
        adapter = new EditorCompletionAdapter(editor, proposals);
        adapter.prefix = prefix;
        for (QuickCode code : QuickInput.loadQuickCodes(editor.getContext())) {
            if (code.name.startsWith(prefix)) {
                adapter.quickCodes.add(code);
            }
        }
        if (adapter.getCount() == 0) {
            popup.dismiss();
            return;
        }
        list.setAdapter(adapter);
        OEditor view = editor.getEditorView();
        int[] location = new int[2];
        view.getLocationInWindow(location);
        int x = location[0] + (int) view.getColumnX(column, line);
        int y = location[1] + view.getLineTop(line + 1);
        if (popup.isShowing()) {
            popup.update(x, y, -1, -1);
        } else {
            popup.showAtLocation(view, Gravity.NO_GRAVITY, x, y);
        }
        showing = this;
        shownLine = line;
        shownColumn = column;
    }

    // The picked name takes the place of the typed part; a quick code's body goes in, indented.
    public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
        Object item = adapter.getItem(position);
        OEditor view = editor.getEditorView();
        // The caret has left the typed name (an arrow key): nothing to complete there.
        if (view.getCaretLine() != shownLine || view.getCaretColumn() != shownColumn) {
            popup.dismiss();
            return;
        }
        picking = true;
        view.setSelection(view.getCaretLine(), view.getCaretColumn() - prefix.length(), view.getCaretLine(), view.getCaretColumn());
        if (item instanceof QuickCode) {
            YAIDEEditor.insertText(((QuickCode) item).body);
        } else {
            view.insert(((SourceEntity) item).getLabel());
        }
        picking = false;
        popup.dismiss();
    }
}
