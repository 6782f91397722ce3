/*
 * Recycler adapter that lists QuickCode entries using the yquick_code_item layout. Each row shows
 * the entry's name, followed by its detail when there is one, and shows its body as the code text.
 * Each row also gets two click handlers, one on the row body and one on the icon.
 */
package cn.lorradex.aide.quickinput;

import abcd.CodeClickListener;
import abcd.PositionClickListener;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.lorradex.tool.adapter.recyclerview.BaseRecyclerAdapter;
import cn.lorradex.tool.adapter.recyclerview.RecyclerViewHolder;

import io.github.telbetec.aide.completion.QuickCode;

import java.util.Collection;

public class CodeAdapter extends BaseRecyclerAdapter<QuickCode > {
	public CodeAdapter(Collection<QuickCode > datas) {
    super(datas);
  }
  @Override
  public final int getLayoutId() { 
    return R.layout.yquick_code_item;
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position, Object item) {
    RecyclerViewHolder viewHolder =(RecyclerViewHolder) holder;
    QuickCode quickCode  = (QuickCode)item;
		TextView triggerView =(TextView) viewHolder.findViewById(R.id.yquickcodeitem_triggertext);
		TextView codeView =(TextView) viewHolder.findViewById(R.id.yquickcodeitem_codetext);
		String desc = quickCode.detail;
		String text = quickCode.name;
		final String code = quickCode.body;
		// With name "sout" and detail "print", the row shows "sout-print"; with a null or empty
		// detail it shows just "sout".
		if (TextUtils.isEmpty(desc)) {
			triggerView.setText(text);
		} else {
			triggerView.setText(text + "-" + desc);
		}
		codeView.setText(code);
		// The body listener gets only the adapter and the position bound here, while the icon
		// listener also gets the holder, the code, the name, the detail and the entry.
		viewHolder.findViewById(R.id.yquickcodeitem_body).setOnClickListener(new PositionClickListener(this,position));
		viewHolder.findViewById(R.id.yquickcodeitem_icon).setOnClickListener(new CodeClickListener(this,viewHolder,code, text,desc,quickCode,position));
  }
  
}
