// Stand-in for the old support library's menu view (com.android.support:appcompat-v7, which Maven
// Central does not serve): the item-view interface that WindowHooks asks for its menu item.
package android.support.v7.view.menu;

import android.view.MenuItem;

public interface MenuView {
    interface ItemView {
        MenuItem getItemData();
    }
}
