package abcd;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    @Before
    public void setUp() throws Exception {
        Probes.start();
    }

    @After
    public void tearDown() throws Exception {
        Probes.stop();
    }

    @Test
    public void reportsTheNotificationAndTheOpeningOfItsContent() throws Exception {
        ProbeLoader.openProbes(Probes.write(Probes.file(
                Probes.event("shown", Probes.param(Probes.hook("on_notification_shown"), "id", "[[\"arg\", 0], [\"invoke\", \"getId\", 0]]")),
                Probes.event("opened", Probes.param(Probes.hook("on_notification_action"), "action", "[[\"arg\", 0], [\"invoke\", \"getName\", 0]]")))), false);
        Context context = RuntimeEnvironment.getApplication();
        PendingIntent content = NotificationActions.createPendingIntent(context, 0, new Intent(context, Activity.class), 0, null);
        Notification notification = new Notification.Builder(context, "builds").setSmallIcon(android.R.drawable.stat_notify_error)
                .setContentTitle("Build done").setContentIntent(content).build();

        NotificationActions.registerNotification(null, 7, notification);
        Robolectric.buildActivity(Activity.class, shadowOf(content).getSavedIntent()).setup();

        List<PropertyStore.PropertyEntry> entries = PropertyStore.listAll();
        assertEquals(2, entries.size());
        assertEquals(7L, (long) entries.get(0).properties.params.get("id").longValue);
        assertEquals("__CONTENT", entries.get(1).properties.params.get("action").stringValue);
    }
}
