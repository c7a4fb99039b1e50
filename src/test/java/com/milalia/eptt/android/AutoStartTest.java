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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

/**
 * Auto-start, as Android drives it: the manifest's receivers get the system's broadcasts. A provisioned
 * phone boots locked: the direct-boot notification shows and nothing starts; once the user unlocks (Android
 * then sends BOOT_COMPLETED), the main screen opens to start the service and go behind. Later a PTT key
 * release opens the main screen, which starts the service and stays shown.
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
        Intent ui = openedUi(shadowApp);
        assertEquals(1, ui.getIntExtra("com.milalia.eptt.android.LAUNCH_SERVICE", -1)); // start the service, then go behind
        Robolectric.buildActivity(PttActivity.class, ui).setup();
        assertEquals(ESChatService.class.getName(), awaitService(shadowApp).getComponent().getClassName());
        shadowApp.clearStartedServices();
        shadowApp.clearNextStartedActivities();

        app.sendBroadcast(new Intent("com.sonim.intent.action.PTT_KEY_UP"));
        ui = openedUi(shadowApp);
        assertEquals(0, ui.getIntExtra("com.milalia.eptt.android.LAUNCH_SERVICE", -1)); // start the service, stay shown
        Robolectric.buildActivity(PttActivity.class, ui).setup();
        assertEquals(ESChatService.class.getName(), awaitService(shadowApp).getComponent().getClassName());
    }

    /** The main screen a receiver opened (past the mic-permission screen that opens first on R and later). */
    private static Intent openedUi(ShadowApplication shadowApp) {
        ShadowLooper.idleMainLooper();
        Intent ui = shadowApp.getNextStartedActivity();
        while (ui != null && ui.getAction() != null) {
            ui = shadowApp.getNextStartedActivity();
        }
        assertEquals(PttActivity.class.getName(), ui.getComponent().getClassName());
        return ui;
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
