package com.milalia.eptt.android.common;

import static com.milalia.eptt.android.fragment.MainTabsTest.launchRegistered;
import static com.milalia.eptt.android.fragment.MainTabsTest.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.location.Location;
import android.location.LocationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import app.injection.ChatServiceConnection;
import pttserver.PttServer;
import registration.IpTransactionHandler;

/**
 * A fix from the device's location provider reaches the server's location store, sent by
 * the core's location reporter on its sample timer, a bounded number of times for one fix.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationReportTest {

    @Test
    public void ownFixReachesServer() throws Exception {
        PttServer server = PttServer.start("12345", new File("stubs/directory.json"), 18080, 0, -1);
        try {
            launchRegistered();
            waitFor(() -> ChatServiceConnection.serviceCore.service.coreManager.locationTracker != null);
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(48.137154);
            fix.setLongitude(11.576124);
            fix.setAccuracy(5f);
            fix.setTime(System.currentTimeMillis());
            LocationManager lm = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
            shadowOf(lm).simulateLocation(fix);
            waitFor(() -> server.positionOf("alice") != null);
            assertNotNull("alice's fix reached the server", server.positionOf("alice"));
            assertArrayEquals(new double[] {48.137154, 11.576124}, server.positionOf("alice"), 1e-5);
            long first = System.currentTimeMillis();
            // The idle link's initial report (20 s after the start) sends the fix once more; the
            // reporter samples every 2 s and reports once every 60 s (featureKeyInts 1 and 2).
            IpTransactionHandler idle = ChatServiceConnection.serviceCore.service.coreManager.coreClient.idleModule;
            for (int i = 0; i < 2 && (idle.locUpdatePending || server.locationUpdatesOf("alice") < 2); i++) {
                waitFor(() -> !idle.locUpdatePending && server.locationUpdatesOf("alice") >= 2);
            }
            Thread.sleep(5000);
            long allowed = 2 + (System.currentTimeMillis() - first) / 60000;
            assertTrue("updates for one fix: " + server.locationUpdatesOf("alice"), server.locationUpdatesOf("alice") <= allowed);
        } finally {
            server.stop();
        }
    }
}
