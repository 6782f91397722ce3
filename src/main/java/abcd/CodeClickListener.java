package abcd;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import cn.lorradex.aide.quickinput.CodeAdapter;
import cn.lorradex.aide.quickinput.QuickInput;
import cn.lorradex.tool.adapter.recyclerview.RecyclerViewHolder;

import com.bravirex.ui.R;

import io.github.telbetec.aide.completion.QuickCode;

// Opens the quick code in its editor: Save keeps the changes (a new code joins the list), Delete removes it.
public class CodeClickListener implements View.OnClickListener {

    private final CodeAdapter adapter;
    private final String code;
    private final String trigger;
    private final String desc;
    private final QuickCode quickCode;
    private final int position;

    // A position of -1 stands for a new quick code.
    public CodeClickListener(CodeAdapter adapter, RecyclerViewHolder holder, String code, String trigger, String desc, QuickCode quickCode, int position) {
        this.adapter = adapter;
        this.code = code;
        this.trigger = trigger;
        this.desc = desc;
        this.quickCode = quickCode;
        this.position = position;
    }

    public void onClick(View view) {
        View editor = LayoutInflater.from(view.getContext()).inflate(R.layout.dlialog_yquick_yt, null);
        EditText triggerEdit = editor.findViewById(R.id.yquick_yt_trigger);
        EditText descEdit = editor.findViewById(R.id.yquick_yt_description);
        EditText codeEdit = editor.findViewById(R.id.yquick_yt_code);
        triggerEdit.setText(trigger);
        descEdit.setText(desc);
        codeEdit.setText(code);
        AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext())
            .setTitle(R.string.quick_code)
            .setView(editor)
            .setPositiveButton(R.string.save, (dialog, which) -> {
                quickCode.name = triggerEdit.getText().toString();
                quickCode.detail = descEdit.getText().toString();
                quickCode.body = codeEdit.getText().toString();
                if (position < 0) {
                    adapter.datas.add(quickCode);
                }
                save(view);
            })
            .setNegativeButton(android.R.string.cancel, null);
        if (position >= 0) {
            builder.setNeutralButton(R.string.delete, (dialog, which) -> {
                adapter.datas.remove(position);
                save(view);
            });
        }
        builder.show();
    }

    private void save(View view) {
        QuickInput.saveQuickCodes(view.getContext(), adapter.datas);
        adapter.notifyDataSetChanged();
    }
}
