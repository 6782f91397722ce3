package com.bravirex.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserPresentBroadcastReceiverTest {
    @Test
    public void runsAtOnceWhenInteractiveElseOnceTheUserIsPresent() {
        Context context = RuntimeEnvironment.getApplication();
        List<String> runs = new ArrayList<>();
        PowerManager power = (PowerManager) context.getSystemService(Context.POWER_SERVICE);

        shadowOf(power).setIsInteractive(true);
        UserPresentBroadcastReceiver.dispatchOrQueue(context, c -> runs.add("now"));
        assertEquals(List.of("now"), runs);

        shadowOf(power).setIsInteractive(false);
        UserPresentBroadcastReceiver.dispatchOrQueue(context, c -> runs.add("later"));
        UserPresentBroadcastReceiver receiver = new UserPresentBroadcastReceiver();
        receiver.onReceive(context, new Intent(Intent.ACTION_SCREEN_ON));
        assertEquals(List.of("now"), runs);
        receiver.onReceive(context, new Intent(Intent.ACTION_USER_PRESENT));
        receiver.onReceive(context, new Intent(Intent.ACTION_USER_PRESENT));
        assertEquals(List.of("now", "later"), runs);
    }
}
