/*
 * Switches the quick keys bar between a collapsed toolbar and an expanded pager layout. rootView
 * must be set before setExpanded is called.
 */
package cn.lorradex.aide.quickinput;

import android.view.View;

public class YQuickKeysBar
{
	public View rootView;
	public boolean expanded = false;

	public final void setExpanded(boolean b)
	{
		expanded = b;
		// Each state leaves exactly one of the two views visible and the other gone.
		if (b) {
			rootView.findViewById(R.id.yquickkeysbar_toolbar).setVisibility(View.GONE);
			rootView.findViewById(R.id.yquickkeysbar_viewpagerLayout).setVisibility(View.VISIBLE);
		} else {
			rootView.findViewById(R.id.yquickkeysbar_toolbar).setVisibility(View.VISIBLE);
			rootView.findViewById(R.id.yquickkeysbar_viewpagerLayout).setVisibility(View.GONE);
		}
	}
	
}
