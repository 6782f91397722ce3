package io.github.telbetec.util;

import android.content.Context;

public class DebugUtil {

	// Keeps the application's context for ContextUtil and the crash log.
	public static void init(Context context, boolean debug) {
		ContextUtil.application = context;
	}
}
