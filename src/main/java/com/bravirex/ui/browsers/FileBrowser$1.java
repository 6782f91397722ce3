/*
 * Forwards the list view's selection changes to the browser: picking a row hands its
 * FileBrowser$Data to setSelectedItem, and losing the selection hands it null.
 */
package com.bravirex.ui.browsers;

import android.view.View;
import android.widget.AdapterView;

import com.bravirex.ui.views.CustomKeysListView;

class FileBrowser$1 implements AdapterView.OnItemSelectedListener {

	final FileBrowser browser;

	final CustomKeysListView listView;

	public FileBrowser$1(FileBrowser browser, CustomKeysListView listView) {
		this.browser = browser;
		this.listView = listView;
	}

	@Override
	public void onItemSelected(AdapterView<?> adapterview, View view, int position, long id) {
		// The cast relies on every item in the list being a FileBrowser$Data.
		browser.setSelectedItem((FileBrowser$Data) listView.getItemAtPosition(position));
	}

	@Override
	public void onNothingSelected(AdapterView<?> adapterview) {
		browser.setSelectedItem(null);
	}

}
