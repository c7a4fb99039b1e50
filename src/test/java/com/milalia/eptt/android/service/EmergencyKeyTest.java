package com.milalia.eptt.android.service;

import static com.milalia.eptt.android.fragment.MainTabsTest.find;
import static com.milalia.eptt.android.fragment.MainTabsTest.launchRegistered;
import static com.milalia.eptt.android.fragment.MainTabsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.milalia.eptt.android.fragment.TabFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pttserver.PttServer;

/**
 * Job 23, the SOS key: its press reaches the service's emergency button press (which arms the
 * hold timer and tells other apps SOS_PRESS) and its release the button release (SOS_RELEASE).
 */
@RunWith(RobolectricTestRunner.class)
public class EmergencyKeyTest {

    @Test
    public void sosKeyPressesAndReleasesEmergencyButton() throws Exception {
        com.milalia.eptt.android.fragment.MainTabsTest.realTimeMicrophone();
        PttServer server = PttServer.start("12345", new File("stubs/directory.json"), 18080, 0, -1);
        try {
            FragmentActivity activity = launchRegistered();
            waitFor(() -> find(activity.getSupportFragmentManager(), TabFragment.class) != null);

            activity.sendBroadcast(new Intent("android.intent.action.SOS.down"));
            waitFor(() -> sosBroadcasts(activity).size() == 1);
            activity.sendBroadcast(new Intent("android.intent.action.SOS.up"));
            waitFor(() -> sosBroadcasts(activity).size() == 2);
            assertEquals(List.of("com.milalia.eptt.android.SOS_PRESS", "com.milalia.eptt.android.SOS_RELEASE"),
                    sosBroadcasts(activity));
        } finally {
            server.stop();
        }
    }

    private static List<String> sosBroadcasts(FragmentActivity activity) {
        List<String> out = new ArrayList<>();
        for (Intent i : new ArrayList<>(shadowOf(activity.getApplication()).getBroadcastIntents())) {
            if (i.getAction() != null && i.getAction().startsWith("com.milalia.eptt.android.SOS_")) {
                out.add(i.getAction());
            }
        }
        return out;
    }
}
