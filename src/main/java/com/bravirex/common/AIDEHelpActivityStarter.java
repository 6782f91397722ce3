package com.bravirex.common;

import android.app.Activity;
import android.content.Intent;

import com.bravirex.ui.activities.HelpActivity;

// Opens the help screen on a page; the title, when given, names the screen.
public class AIDEHelpActivityStarter {

    public static void showHelp(Activity activity, String title, String url) {
        activity.startActivity(new Intent(activity, HelpActivity.class).putExtra("title", title).putExtra("url", url));
    }
}
