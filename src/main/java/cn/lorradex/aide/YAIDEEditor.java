/*
 * Helpers that act on the editor currently shown in the main activity's pager. insertText gets
 * that editor through getCurrentAideEditor, inserts text at the caret using the editor's tab
 * settings, then re-indents the inserted lines. sendKeys turns a string into key events and
 * dispatches them through the main activity.
 */
package cn.lorradex.aide;

import android.view.KeyCharacterMap;
import android.view.KeyEvent;

import com.bravirex.ui.AIDEEditor;
import com.bravirex.ui.AIDEEditorExtend;
import com.bravirex.ui.ServiceContainer;
import com.bravirex.ui.views.CodeEditText;

import java.io.StringReader;

public class YAIDEEditor {

	public static void  insertText(String text) {
		AIDEEditor editor = getCurrentAideEditor();
		CodeEditText.EditorView editorView = AIDEEditorExtend.getEditorView(editor);
		// A selected text goes first, so the insert uses only the caret position read afterwards.
		if (editorView.hasSelection()) {
			editorView.insert("");
		}
		int newlineCharNumber = 0;
		for (int i = 0; i < text.length(); i++) {
			if (text.charAt(i) == '\n') newlineCharNumber++;
		} 
		int caretLine = editorView.getCaretLine();
		int caretColumn = editorView.getCaretColumn();
		boolean insertTabsAsSpaces = editorView.getInsertTabsAsSpaces();
		int tabSize = editorView.getTabSize();
		StringReader reader = new StringReader(text);
		editorView.insert(caretColumn, caretLine, insertTabsAsSpaces, tabSize, reader);
		editorView.indentLines(caretLine, caretLine + newlineCharNumber);
	}

	public static AIDEEditor getCurrentAideEditor() {
		return AIDEEditorExtend.getCurrentEditor(ServiceContainer.getMainActivity().getAIDEEditorPager());
	}
	
	public static void sendKeys(String keyString)  {
		// getEvents returns null when some character cannot be produced by the virtual keyboard
		// map, and then no key is sent.
		KeyEvent[] keyEvents = KeyCharacterMap.load(-1).getEvents(keyString.toCharArray());
		if (keyEvents != null) {
			for (KeyEvent keyEvent : keyEvents) {
				ServiceContainer.getMainActivity().dispatchKeyEvent(keyEvent);
			}
		}
	}
}
