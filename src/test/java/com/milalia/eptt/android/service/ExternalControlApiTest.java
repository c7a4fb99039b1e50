package com.milalia.eptt.android.service;

import static com.milalia.eptt.android.service.ServiceIntents.P;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import pttserver.PttServer;

/**
 * Another app drives the registered service with its intents (startService with the action and
 * extras) and reads the answers from the service's broadcasts: the TX channel it selects and queries, a
 * channel's RX state, and a group call it starts, where PTT_PRESS asks for the floor, which the stand-in
 * server grants and, at PTT_RELEASE, sets idle; the answers name the call by the server's id.
 */
@RunWith(RobolectricTestRunner.class)
public class ExternalControlApiTest {

    @Test
    public void serviceIntentsAnswerWithBroadcasts() throws Exception {
        com.milalia.eptt.android.fragment.MainTabsTest.realTimeMicrophone();
        PttServer server = PttServer.start("12345", new File("stubs/directory.json"), 18080, 0, -1);
        try {
            ServiceIntents service = new ServiceIntents();
            service.send(new Intent(P + "SET_CHANNEL_TX").putExtra(P + "CHANNEL_ID", 5002));
            service.send(new Intent(P + "QUERY_CHANNEL_TX"));
            assertEquals(5002, service.awaitBroadcast(P + "CHANNEL_SELECTED_TX").getIntExtra(P + "CHANNEL_ID", 0));
            service.send(new Intent(P + "QUERY_CHANNEL_RX").putExtra(P + "CHANNEL_ID", 5001));
            assertTrue("Dispatch is received", service.awaitBroadcast(P + "CHANNEL_STATUS_RX").getBooleanExtra(P + "ENABLED", false));

            service.send(new Intent(P + "START_CALL").putExtra(P + "TO_GROUP", 5001));
            Intent started = service.awaitBroadcast(P + "CALL_START");
            assertNotNull("the call starts", started);
            // each answer names the call as the server does
            int callId = server.callWith(101);
            assertEquals(callId, started.getIntExtra(P + "CALL_ID", -1));
            service.send(new Intent(P + "PTT_PRESS"));
            Intent granted = service.awaitBroadcast(P + "FLOOR_GRANTED");
            assertNotNull("the server grants the floor", granted);
            assertEquals(callId, granted.getIntExtra(P + "CALL_ID", -1));
            service.send(new Intent(P + "PTT_RELEASE"));
            Intent idle = service.awaitBroadcast(P + "FLOOR_IDLE");
            assertNotNull("released, the server sets the floor idle", idle);
            assertEquals(callId, idle.getIntExtra(P + "CALL_ID", -1));
        } finally {
            server.stop();
        }
    }
}
