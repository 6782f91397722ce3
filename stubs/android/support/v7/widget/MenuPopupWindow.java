// Stand-in for the old support library's MenuPopupWindow (com.android.support:appcompat-v7, which
// Maven Central does not serve): the drop-down list class that DefaultApiInfo looks for in popups.
package android.support.v7.widget;

import android.content.Context;
import android.widget.ListView;

public class MenuPopupWindow {
    public static class MenuDropDownListView extends ListView {
        public MenuDropDownListView(Context context) {
            super(context);
        }
    }
}
