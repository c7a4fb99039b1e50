package com.milalia.eptt.android.service;

import static com.milalia.eptt.android.fragment.MainTabsTest.launchRegistered;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import pttserver.PttServer;

/**
 * A rugged phone's PTT key sends android.intent.action.PTT.down and .up as broadcasts; the
 * service's button receiver (registered as the service starts) presses and releases PTT, which the
 * service announces to integrations with its PTT_PRESS and PTT_RELEASE broadcasts.
 */
@RunWith(RobolectricTestRunner.class)
public class HardwarePttKeyTest {
    private static final String P = "com.milalia.eptt.android.";

    @Test
    public void pttKeyBroadcastsPressAndRelease() throws Exception {
        com.milalia.eptt.android.fragment.MainTabsTest.realTimeMicrophone();
        PttServer server = PttServer.start("12345", new File("stubs/directory.json"), 18080, 0, -1);
        try {
            launchRegistered();
            Application app = RuntimeEnvironment.getApplication();
            app.sendBroadcast(new Intent("android.intent.action.PTT.down"));
            ServiceIntents.waitFor(() -> ServiceIntents.sent(app, P + "PTT_PRESS"));
            assertTrue("the key press reaches the service", ServiceIntents.sent(app, P + "PTT_PRESS"));
            app.sendBroadcast(new Intent("android.intent.action.PTT.up"));
            ServiceIntents.waitFor(() -> ServiceIntents.sent(app, P + "PTT_RELEASE"));
            assertTrue("the key release reaches the service", ServiceIntents.sent(app, P + "PTT_RELEASE"));
        } finally {
            server.stop();
        }
    }

}
