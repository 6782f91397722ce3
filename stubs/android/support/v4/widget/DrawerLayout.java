// Stand-in for the old support library's DrawerLayout (com.android.support:support-core-ui, which
// Maven Central does not serve): the type that DefaultApiInfo tests views against.
package android.support.v4.widget;

import android.content.Context;
import android.view.ViewGroup;

public abstract class DrawerLayout extends ViewGroup {
    public DrawerLayout(Context context) {
        super(context);
    }
}
