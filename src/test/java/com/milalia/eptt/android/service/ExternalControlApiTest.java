package com.milalia.eptt.android.service;

import static com.milalia.eptt.android.service.HardwarePttKeyTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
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

import java.io.File;

import androidkeystore.AndroidKeyStoreStandIn;
import app.state.CoreStateAccessor;
import pttserver.PttServer;

/**
 * Job 25: another app drives the registered service with its intents (startService with the action and
 * extras) and reads the answers from the service's broadcasts: the TX channel it selects and queries, a
 * channel's RX state, and a group call it starts, where PTT_PRESS asks for the floor, which the stand-in
 * server grants and, at PTT_RELEASE, sets idle.
 */
@RunWith(RobolectricTestRunner.class)
public class ExternalControlApiTest {
    private static final String P = "com.milalia.eptt.android.";
    private PttApp app;
    private ServiceController<ESChatService> controller;

    @Test
    public void serviceIntentsAnswerWithBroadcasts() throws Exception {
        AndroidKeyStoreStandIn.install();
        PttServer server = PttServer.start("12345", new File("stubs/directory.json"), 18080, 0, -1);
        try {
            app = (PttApp) RuntimeEnvironment.getApplication();
            shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
            app.getSharedPreferences("eschat-prefs", Context.MODE_PRIVATE).edit().putString("activationCode", "12345").commit();
            controller = Robolectric.buildService(ESChatService.class);
            ESChatService service = controller.create().get();
            shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ESChatService.class), service.binder);
            PttAppMain.startChatService(app);
            controller.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 1);
            waitFor(() -> CoreStateAccessor.isRegistered() && service.coreManager.groups != null);
            assertTrue("registered, with its groups", CoreStateAccessor.isRegistered() && service.coreManager.groups != null);

            send(new Intent(P + "SET_CHANNEL_TX").putExtra(P + "CHANNEL_ID", 5002));
            send(new Intent(P + "QUERY_CHANNEL_TX"));
            assertEquals(5002, awaitBroadcast(P + "CHANNEL_SELECTED_TX").getIntExtra(P + "CHANNEL_ID", 0));
            send(new Intent(P + "QUERY_CHANNEL_RX").putExtra(P + "CHANNEL_ID", 5001));
            assertTrue("Dispatch is received", awaitBroadcast(P + "CHANNEL_STATUS_RX").getBooleanExtra(P + "ENABLED", false));

            send(new Intent(P + "START_CALL").putExtra(P + "TO_GROUP", 5001));
            assertNotNull("the call starts", awaitBroadcast(P + "CALL_START"));
            send(new Intent(P + "PTT_PRESS"));
            assertNotNull("the server grants the floor", awaitBroadcast(P + "FLOOR_GRANTED"));
            send(new Intent(P + "PTT_RELEASE"));
            assertNotNull("released, the server sets the floor idle", awaitBroadcast(P + "FLOOR_IDLE"));
        } finally {
            server.stop();
        }
    }

    /** As another app would: startService with the action, which Android hands to onStartCommand. */
    private void send(Intent intent) {
        intent.setComponent(new ComponentName(app, ESChatService.class));
        shadowOf(app).clearStartedServices();
        app.startService(intent);
        controller.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 2);
    }

    private Intent awaitBroadcast(String action) throws InterruptedException {
        waitFor(() -> HardwarePttKeyTest.sent(app, action));
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if (action.equals(sent.getAction())) {
                return sent;
            }
        }
        return null;
    }
}
