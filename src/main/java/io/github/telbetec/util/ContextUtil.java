package io.github.telbetec.util;

import android.content.Context;

public class ContextUtil {

	static Context application;

	// The application's context, as handed to DebugUtil.init when the application attaches.
	public static Context getApplication() {
		return application;
	}
}
