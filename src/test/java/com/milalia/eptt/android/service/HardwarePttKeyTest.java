package com.milalia.eptt.android.service;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.milalia.eptt.android.PttApp;
import com.milalia.eptt.android.PttAppMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import androidkeystore.AndroidKeyStoreStandIn;
import pttserver.PttServer;

/**
 * Job 26: a rugged phone's PTT key sends android.intent.action.PTT.down and .up as broadcasts; the
 * service's button receiver (registered at its start) presses PTT on the selected channel, the stand-in
 * server grants the floor, and the key's release ends the press (the server sets the floor idle).
 */
@RunWith(RobolectricTestRunner.class)
public class HardwarePttKeyTest {
    private static final String P = "com.milalia.eptt.android.";
    private PttApp app;

    @Test
    public void pttKeyBroadcastsPressAndRelease() throws Exception {
        AndroidKeyStoreStandIn.install();
        PttServer server = PttServer.start("12345", new File("stubs/directory.json"), 18080, 0, -1);
        try {
            app = (PttApp) RuntimeEnvironment.getApplication();
            app.getSharedPreferences("eschat-prefs", Context.MODE_PRIVATE).edit().putString("activationCode", "12345").commit();
            ServiceController<ESChatService> controller = Robolectric.buildService(ESChatService.class);
            ESChatService service = controller.create().get();
            shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ESChatService.class), service.binder);
            PttAppMain.startChatService(app);
            controller.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 1);
            for (int i = 0; i < 300 && !(service.coreManager.isCoreRegistered() && service.coreManager.deviceCounter.getCurrentEntry() != null); i++) {
                idle();
            }
            assertNotNull("registered, with a TX channel", service.coreManager.deviceCounter.getCurrentEntry());

            app.sendBroadcast(new Intent("android.intent.action.PTT.down"));
            assertNotNull("the key press starts a call", awaitBroadcast(P + "CALL_START"));
            assertNotNull("the server grants the floor", awaitBroadcast(P + "FLOOR_GRANTED"));
            app.sendBroadcast(new Intent("android.intent.action.PTT.up"));
            assertNotNull("the key release ends the press: the server sets the floor idle", awaitBroadcast(P + "FLOOR_IDLE"));
            controller.destroy();
        } finally {
            server.stop();
        }
    }

    private Intent awaitBroadcast(String action) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            for (Intent sent : shadowOf(app).getBroadcastIntents()) {
                if (action.equals(sent.getAction())) {
                    return sent;
                }
            }
            idle();
        }
        return null;
    }

    private static void idle() throws InterruptedException {
        Thread.sleep(100);
        ShadowLooper.idleMainLooper();
    }
}
