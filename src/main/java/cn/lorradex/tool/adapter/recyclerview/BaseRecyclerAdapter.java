package cn.lorradex.tool.adapter.recyclerview;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

// A list adapter whose rows are inflated from one layout and bound with their item.
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<T> datas;

    public BaseRecyclerAdapter(Collection<T> datas) {
        this.datas = new ArrayList<>(datas);
    }

    public abstract int getLayoutId();

    public abstract void onBindViewHolder(RecyclerView.ViewHolder holder, int position, Object item);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerViewHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(holder, position, datas.get(position));
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
}
