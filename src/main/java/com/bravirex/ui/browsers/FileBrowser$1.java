package com.bravirex.ui.browsers;

import android.view.View;
import android.widget.AdapterView;

import com.bravirex.ui.views.CustomKeysListView;

/**
 * Keeps the browser's selected entry matched to the list selection. The cast assumes every list
 * item is a FileBrowser$Data.
 */
class FileBrowser$1 implements AdapterView.OnItemSelectedListener {

	final FileBrowser this$0;

	final CustomKeysListView val$fileBrowser;

	public FileBrowser$1(FileBrowser this$0, CustomKeysListView custkeyslistview) {
		this.this$0 = this$0;
		val$fileBrowser = custkeyslistview;
	}

	@Override
	public void onItemSelected(AdapterView<?> adapterview, View view, int position, long id) {
		this$0.setSelectedItem((FileBrowser$Data) val$fileBrowser.getItemAtPosition(position));
	}

	@Override
	public void onNothingSelected(AdapterView<?> adapterview) {
		// When the selection is lost, the browser's selected entry becomes null.
		this$0.setSelectedItem(null);
	}

}
