package com.bravirex.ui;

import android.content.Context;

/**
 * A callback that UserPresentBroadcastReceiver runs once the user is present.
 */
public interface UserPresent {
    void onPresent(Context context);
}
