package com.bravirex.licensing;

import android.app.AlarmManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LicenseTest {

    @Test
    public void bootSchedulesUpdateThatKeepsTheRefusal() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The host's part: the licensing app's service, answered by the stand-in.
        ComponentName host = new ComponentName("licensing.host", "licensing.host.LicensingService");
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(host);
        shadowOf(app.getPackageManager()).addIntentFilterForService(host, new IntentFilter(LicenseUpdateManager.ACTION));
        shadowOf(app).setComponentNameAndServiceForBindService(host, new LicensingService());

        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(LicenseUpdateService.class.getName(), started.getComponent().getClassName());

        ServiceController<LicenseUpdateService> service = Robolectric.buildService(LicenseUpdateService.class, started).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowLog.getLogsForTag("AppLog").stream().anyMatch(entry -> entry.msg.equals("License result: NOT_LICENSED")));
        assertFalse(LicenseUpdateManager.isLicensed());
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
    }
}
