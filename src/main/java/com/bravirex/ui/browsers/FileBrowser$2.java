package com.bravirex.ui.browsers;

import android.view.KeyEvent;

import com.bravirex.ui.ServiceContainer;
import com.bravirex.ui.views.CustomKeysListView;

/**
 * Passes the list's key events to the main activity's keystroke detector, with this browser as the
 * target.
 */
class FileBrowser$2 implements CustomKeysListView.OnKeyEventListener {

	final FileBrowser this$0;

	public FileBrowser$2(FileBrowser this$0) {
		this.this$0 = this$0;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent id) {
		// The detector's result goes straight back, so it alone decides whether the list treats
		// the key as consumed.
		return ServiceContainer.getMainActivity()
				.getKeyStrokeDetector()
				.onKeyDown(keyCode, id, FileBrowser.getKeyStrokeTarget(this$0));
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent id) {
		return ServiceContainer.getMainActivity()
				.getKeyStrokeDetector()
				.onKeyUp(keyCode, id, FileBrowser.getKeyStrokeTarget(this$0));
	}

}
