// Stand-in for the old support library's ViewPager (com.android.support:support-core-ui, which
// Maven Central does not serve): the type that DefaultApiInfo tests views against.
package android.support.v4.view;

import android.content.Context;
import android.view.ViewGroup;

public abstract class ViewPager extends ViewGroup {
    public ViewPager(Context context) {
        super(context);
    }
}
