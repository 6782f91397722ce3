/*
 * Passes the list view's key down and key up events to the main activity's key stroke detector,
 * using the target that FileBrowser.getKeyStrokeTarget gives for this browser.
 */
package com.bravirex.ui.browsers;

import android.view.KeyEvent;

import com.bravirex.ui.ServiceContainer;
import com.bravirex.ui.views.CustomKeysListView;

class FileBrowser$2 implements CustomKeysListView.OnKeyEventListener {

	final FileBrowser browser;

	public FileBrowser$2(FileBrowser browser) {
		this.browser = browser;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Whatever the detector returns goes straight back to the list view as this listener's
		// result.
		return ServiceContainer.getMainActivity()
				.getKeyStrokeDetector()
				.onKeyDown(keyCode, event, FileBrowser.getKeyStrokeTarget(browser));
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return ServiceContainer.getMainActivity()
				.getKeyStrokeDetector()
				.onKeyUp(keyCode, event, FileBrowser.getKeyStrokeTarget(browser));
	}

}
