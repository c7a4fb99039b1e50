package com.milalia.eptt.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.UserManager;

import com.milalia.eptt.android.service.ESChatService;
import com.renvetro.eptt.android.ui.PttActivity;

import app.fragment.listeners.AppHelperBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

/**
 * Auto-start, as Android drives it: the manifest's receivers get the system's broadcasts. A provisioned
 * phone boots locked: the direct-boot notification shows and nothing starts; once the user unlocks (Android
 * then sends BOOT_COMPLETED), the service starts. Later, with the service stopped, a PTT key release
 * starts it and opens the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AutoStartTest {

    @Test
    public void lockedBootThenUnlockAndPttKeyStartTheService() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        ShadowApplication shadowApp = shadowOf(app);
        // Provisioned in an earlier run (what CallManager saves once the core is ready).
        AppHelperBase.saveProvisionStatus(app, true);
        shadowOf((UserManager) app.getSystemService(Context.USER_SERVICE)).setUserUnlocked(false);

        app.sendBroadcast(new Intent(Intent.ACTION_LOCKED_BOOT_COMPLETED));
        ShadowLooper.idleMainLooper();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull("the direct-boot notification", shadowOf(nm).getNotification(4));
        assertNull(shadowApp.getNextStartedService());

        shadowOf((UserManager) app.getSystemService(Context.USER_SERVICE)).setUserUnlocked(true);
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(ESChatService.class.getName(), awaitService(shadowApp).getComponent().getClassName());
        shadowApp.clearStartedServices();
        shadowApp.clearNextStartedActivities();

        app.sendBroadcast(new Intent("com.sonim.intent.action.PTT_KEY_UP"));
        assertEquals(ESChatService.class.getName(), awaitService(shadowApp).getComponent().getClassName());
        Intent ui = shadowApp.getNextStartedActivity();
        while (ui != null && ui.getAction() != null) { // the mic-permission screen that opens first on R and later
            ui = shadowApp.getNextStartedActivity();
        }
        assertEquals(PttActivity.class.getName(), ui.getComponent().getClassName());
    }

    /** The service start, once the key store task (a background thread) has called back. */
    private static Intent awaitService(ShadowApplication shadowApp) throws InterruptedException {
        Intent started = null;
        for (int i = 0; i < 200 && started == null; i++) {
            ShadowLooper.idleMainLooper();
            started = shadowApp.getNextStartedService();
            if (started == null) {
                Thread.sleep(50);
            }
        }
        return started;
    }
}
