package com.bravirex.common;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

// An adapter over a list of items; its subclass builds the views.
public abstract class ListAdapterBase<T> extends BaseAdapter {

    private List<T> items = new ArrayList<>();

    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public T getItemAt(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
