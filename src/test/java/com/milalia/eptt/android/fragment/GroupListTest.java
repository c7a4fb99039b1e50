package com.milalia.eptt.android.fragment;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import pttserver.PttServer;

/** Job 12: the groups tab shows the groups the list web service gives the user. */
@RunWith(RobolectricTestRunner.class)
public class GroupListTest {

    @Test
    public void groupsTabShowsUsersGroups() throws Exception {
        PttServer server = PttServer.start("12345", new File("stubs/directory.json"), 18080, 0, -1);
        try {
            server.grantFeatureKeys(11, 12);
            FragmentActivity activity = MainTabsTest.launchRegistered();
            MainTabsTest.waitFor(() -> MainTabsTest.find(activity.getSupportFragmentManager(), ContactListFragment.class) != null);
            TabFragment tabs = MainTabsTest.find(activity.getSupportFragmentManager(), TabFragment.class);
            MainTabsTest.waitFor(() -> tabs.tabLayout.getTabCount() > 1);
            tabs.tabLayout.getTabAt(1).select();
            StringBuilder shown = new StringBuilder();
            MainTabsTest.waitFor(() -> {
                GroupListFragment groups = MainTabsTest.find(activity.getSupportFragmentManager(), GroupListFragment.class);
                shown.setLength(0);
                if (groups != null) {
                    MainTabsTest.texts(groups.requireView(), shown);
                }
                return shown.indexOf("Field team") >= 0;
            });
            System.out.println("Groups:\n" + shown);
            assertTrue("Dispatch on the groups tab", shown.indexOf("Dispatch") >= 0);
            assertTrue("Field team on the groups tab", shown.indexOf("Field team") >= 0);
        } finally {
            server.stop();
        }
    }
}
