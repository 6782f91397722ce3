package abcd;

import android.view.View;

import cn.lorradex.aide.YAIDEEditor;
import cn.lorradex.aide.quickinput.CodeAdapter;

// A click on a quick code puts its body in at the caret of the current editor.
public class PositionClickListener implements View.OnClickListener {

    private final CodeAdapter adapter;
    private final int position;

    public PositionClickListener(CodeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View view) {
        if (YAIDEEditor.getCurrentAideEditor() != null) {
            YAIDEEditor.insertText(adapter.datas.get(position).body);
        }
    }
}
