package com.milalia.eptt.android.service;

import static com.milalia.eptt.android.fragment.MainTabsTest.find;
import static com.milalia.eptt.android.fragment.MainTabsTest.launchRegistered;
import static com.milalia.eptt.android.fragment.MainTabsTest.shown;
import static com.milalia.eptt.android.fragment.MainTabsTest.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.fragment.app.FragmentActivity;

import com.milalia.eptt.android.fragment.TabFragment;
import com.renvetro.eptt.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;

import app.state.CoreStateAccessor;
import pttserver.PttServer;

/**
 * The data network goes away, the main screen shows the offline bar; it comes back, the
 * service registers again and asks the portal for its system information, and the offline bar goes.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkOfflineTest {

    @Test
    public void offlineBarThenReconnect() throws Exception {
        PttServer server = PttServer.start("12345", new File("stubs/directory.json"), 18080, 0, 9998);
        try {
            FragmentActivity activity = launchRegistered();
            // The main tabs must exist before the offline bar can be looked for in what the
            // activity shows.
            waitFor(() -> find(activity.getSupportFragmentManager(), TabFragment.class) != null);
            ConnectivityManager cm = activity.getSystemService(ConnectivityManager.class);
            // The live network info is kept so that the same object can be restored when the
            // network comes back.
            NetworkInfo wifi = cm.getActiveNetworkInfo();
            String offline = activity.getString(R.string.offline);

            // The shadow is set to disconnected before the broadcast, so code that reads the
            // active network when the broadcast arrives finds no connection.
            shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
            activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra("noConnectivity", true));
            waitFor(() -> shown(activity).contains(offline) && !CoreStateAccessor.isRegistered());
            System.out.println("Offline:\n" + shown(activity));
            assertTrue("the offline bar shows", shown(activity).contains(offline));
            assertFalse("not registered offline", CoreStateAccessor.isRegistered());

            // Without this snapshot, a probe counted during the first registration would already
            // satisfy the later comparison.
            int probes = server.systemInfoServed();
            shadowOf(cm).setActiveNetworkInfo(wifi);
            activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            waitFor(CoreStateAccessor::isRegistered);
            assertTrue("registered again", CoreStateAccessor.isRegistered());
            // The network's return has the service ask the portal (https://portal.example:9998,
            // stubs/hosts) for its system information, trusting the pinned certificate
            waitFor(() -> server.systemInfoServed() > probes);
            assertTrue("system info asked", server.systemInfoServed() > probes);
            // registered again, the offline bar goes
            ServiceIntents.waitFor(() -> !shown(activity).contains(offline));
            assertFalse("the offline bar is gone: " + shown(activity), shown(activity).contains(offline));
        } finally {
            // Stopping in finally frees the server's port for the next test, even when an
            // assertion fails.
            server.stop();
        }
    }
}
