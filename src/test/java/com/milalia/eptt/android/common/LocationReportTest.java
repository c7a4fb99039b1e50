package com.milalia.eptt.android.common;

import static com.milalia.eptt.android.fragment.MainTabsTest.launchRegistered;
import static com.milalia.eptt.android.fragment.MainTabsTest.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;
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

/**
 * Job 22: a fix from the device's location provider reaches the server's location store, sent by
 * the core's location reporter on its sample timer.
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
        } finally {
            server.stop();
        }
    }
}
