package com.bravirex.ui;

import android.widget.SlidingDrawer;

// The main screen's bottom panel, where the LogCat shows; its menu item (menu_logcat_hide) is one
// of the LogCat items that the web app leaves out.
public class WebAppController {

    private final SlidingDrawer panel;

    WebAppController(SlidingDrawer panel) {
        this.panel = panel;
    }

    public void hideInWebApp() {
        panel.close();
    }
}
