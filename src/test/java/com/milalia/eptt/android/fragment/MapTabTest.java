package com.milalia.eptt.android.fragment;

import static com.milalia.eptt.android.fragment.MainTabsTest.find;
import static com.milalia.eptt.android.fragment.MainTabsTest.launchRegistered;
import static com.milalia.eptt.android.fragment.MainTabsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.milalia.eptt.android.googlemap.domain.MapContextEnum;
import com.milalia.eptt.android.googlemap.domain.MapPin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import pttserver.PttServer;

/**
 * Job 21: the map tab of the registered main screen, and the position bob reported to the server
 * as the pin that the map's contacts context holds for him.
 */
@RunWith(RobolectricTestRunner.class)
public class MapTabTest {

    @Test
    public void mapTabHoldsBobsPosition() throws Exception {
        PttServer server = PttServer.start("12345", new File("stubs/directory.json"), 18080, 0, -1);
        try {
            // The contacts the map's pins come from (feature key 11), granted by the test
            server.grantFeatureKeys(11);
            // bob, at a console, is available and has reported where he is
            server.consoleSignOn(102);
            server.reportPosition(102, 48.2082, 16.3738);
            FragmentActivity activity = launchRegistered();
            // The handset's keyguard is up: the map screen asks it away (requestDismissKeyguard
            // without a callback, which Robolectric's shadow answers only while it is locked)
            org.robolectric.Shadows.shadowOf(activity.getSystemService(android.app.KeyguardManager.class)).setKeyguardLocked(true);
            waitFor(() -> find(activity.getSupportFragmentManager(), TabFragment.class) != null);
            TabLayout tabs = findTabs(activity.getWindow().getDecorView());
            for (int i = 0; tabs != null && i < tabs.getTabCount(); i++) {
                if (String.valueOf(tabs.getTabAt(i).getText()).startsWith("Map")) {
                    tabs.getTabAt(i).select();
                }
            }
            waitFor(() -> find(activity.getSupportFragmentManager(), MapFragment.class) != null);
            assertNotNull("the map tab shows", find(activity.getSupportFragmentManager(), MapFragment.class));
            waitFor(() -> bob() != null && bob().locationInfo != null);
            MapPin bob = bob();
            assertNotNull("bob's pin", bob);
            assertNotNull("bob's position on his pin", bob.locationInfo);
            assertEquals(48208200, bob.locationInfo.latitude);
            assertEquals(16373800, bob.locationInfo.longitude);
        } finally {
            server.stop();
        }
    }

    private static MapPin bob() {
        return MapContextEnum.ALL_CONTACTS.getContext().pins.get(102);
    }

    static TabLayout findTabs(android.view.View v) {
        if (v instanceof TabLayout) {
            return (TabLayout) v;
        }
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            TabLayout t = findTabs(((android.view.ViewGroup) v).getChildAt(i));
            if (t != null) {
                return t;
            }
        }
        return null;
    }
}
