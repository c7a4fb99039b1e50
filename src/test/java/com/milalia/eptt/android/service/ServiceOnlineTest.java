/*
 * Runs the service start-up path by hand under Robolectric. The service is created, bound through
 * the shadow application and started with the intent PttAppMain recorded, then polled while the
 * main looper is idled. Registration and the green foreground icon are checked together. The test
 * then waits for provision.enc, destroys the service and builds a second one from the same intent,
 * showing that a restart registers without the first instance.
 */
package com.milalia.eptt.android.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.milalia.eptt.android.PttApp;
import com.milalia.eptt.android.PttAppMain;
import com.renvetro.eptt.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.Arrays;

import androidkeystore.AndroidKeyStoreStandIn;
import pttserver.PttServer;

/**
 * With the activation code the service keeps, the app starts ESChatService as
 * PttAppMain.startChatService does (startForegroundService, then bind). The service provisions from the
 * stand-in server, registers over TCP and, with the app's client bound, runs in the foreground with its
 * status notification. Started again, it registers with the configuration it stored.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceOnlineTest {

    @Test
    public void serviceRegistersAndShowsStatusNotification() throws Exception {
        AndroidKeyStoreStandIn.install();
        PttServer server = PttServer.start("12345", new File("stubs/directory.json"), 18080, 0, -1);
        try {
            PttApp app = (PttApp) RuntimeEnvironment.getApplication();
            // commit writes synchronously, so the service created next already finds the
            // activation code.
            app.getSharedPreferences("eschat-prefs", Context.MODE_PRIVATE).edit().putString("activationCode", "12345").commit();
            ServiceController<ESChatService> controller = Robolectric.buildService(ESChatService.class);
            ESChatService service = controller.create().get();
            // This gives the bind in startChatService a binder to hand back, the one of the
            // service created above.
            shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ESChatService.class), service.binder);

            PttAppMain.startChatService(app);
            Intent started = shadowOf(app).getNextStartedService();
            assertEquals(ESChatService.class.getName(), started.getComponent().getClassName());
            // Robolectric only records started services; onStartCommand runs when the recorded
            // intent is delivered here, with start id 1.
            controller.withIntent(started).startCommand(0, 1);
            // The loop makes up to 300 passes of about 100 ms, roughly 30 seconds. Each pass idles
            // the main looper so that posted work, such as notification updates, runs.
            for (int i = 0; i < 300 && !(service.coreManager.isCoreRegistered() && online(service)); i++) {
                Thread.sleep(100);
                ShadowLooper.idleMainLooper();
            }
            assertTrue("registered with the server", service.coreManager.isCoreRegistered());
            Notification status = shadowOf(service).getLastForegroundNotification();
            assertNotNull("foreground status notification", status);
            assertTrue("the status shows online (green)", online(service));
            System.out.println("Status notification: " + status.extras.getCharSequence(Notification.EXTRA_TITLE)
                    + " / " + status.extras.getCharSequence(Notification.EXTRA_TEXT) + " channel=" + status.getChannelId());

            // Started again, the service registers with the configuration it stored (PttService.doRegister)
            for (int i = 0; i < 100 && !Arrays.asList(app.fileList()).contains("provision.enc"); i++) {
                Thread.sleep(100);
                ShadowLooper.idleMainLooper();
            }
            // The first service is destroyed only after provision.enc appears, or after about 10
            // seconds of waiting.
            controller.destroy();
            // A new controller built with the first start intent stands for the service being
            // started again; its startCommand uses start id 2.
            ServiceController<ESChatService> again = Robolectric.buildService(ESChatService.class, started);
            ESChatService restarted = again.create().startCommand(0, 2).get();
            for (int i = 0; i < 300 && !restarted.coreManager.isCoreRegistered(); i++) {
                Thread.sleep(100);
                ShadowLooper.idleMainLooper();
            }
            assertTrue("registered again with the stored configuration", restarted.coreManager.isCoreRegistered());
            again.destroy();
        } finally {
            server.stop();
        }
    }

    /**
     * This is false until a foreground notification exists; online means its small icon is exactly
     * the green drawable.
     */
    private static boolean online(ESChatService service) {
        Notification status = shadowOf(service).getLastForegroundNotification();
        return status != null && status.getSmallIcon().getResId() == R.drawable.rad_fg_green;
    }
}
