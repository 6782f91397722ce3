// Stand-in for the old support library's RecyclerView (com.android.support:recyclerview-v7, which
// Maven Central does not serve): the position and adapter lookups that WindowHooks makes.
package android.support.v7.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public abstract class RecyclerView extends ViewGroup {
    private Object adapter;

    public RecyclerView(Context context) {
        super(context);
    }

    public Object getAdapter() {
        return adapter;
    }

    public int getChildAdapterPosition(View child) {
        return indexOfChild(child);
    }
}
