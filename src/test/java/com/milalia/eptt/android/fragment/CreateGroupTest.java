package com.milalia.eptt.android.fragment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.renvetro.eptt.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import pttserver.PttServer;

/**
 * From the groups tab the user creates a group of a contact through the list-management
 * web service, and the new group comes back in the groups list.
 */
@RunWith(RobolectricTestRunner.class)
// A phone's height, so that the lists below the tab screen's bars have room for their rows
@Config(qualifiers = "h800dp")
public class CreateGroupTest {

    @Test
    public void createdGroupShowsInGroupsList() throws Exception {
        PttServer server = PttServer.start("12345", new File("stubs/directory.json"), 18080, 0, -1);
        try {
            // Contacts and groups tabs (11, 12) and list management (4)
            server.grantFeatureKeys(4, 11, 12);
            FragmentActivity activity = MainTabsTest.launchRegistered();
            GroupListTest.openGroupsTab(activity);

            shadowOf(activity).clickMenuItem(R.id.create_group_menu_item);
            CreateGroupFragment[] create = new CreateGroupFragment[1];
            View[] carol = new View[1];
            MainTabsTest.waitFor(() -> {
                create[0] = MainTabsTest.find(activity.getSupportFragmentManager(), CreateGroupFragment.class);
                carol[0] = create[0] != null ? GroupListTest.row(create[0].binding.createGroupRv, "carol") : null;
                return carol[0] != null;
            });
            assertNotNull("the create group screen lists carol", carol[0]);
            create[0].binding.createGroupEditText.setText("Night shift");
            create[0].binding.firstRadioButton.performClick();
            carol[0].performClick();
            // The user's next tap comes after the screen has taken the selection in
            ShadowLooper.idleMainLooper();
            shadowOf(activity).clickMenuItem(R.id.create_group_submit_button);

            // The submit closes the create group screen and turns the tabs to the default one (contacts);
            // the user turns to the groups tab again
            TabFragment tabs = MainTabsTest.find(activity.getSupportFragmentManager(), TabFragment.class);
            MainTabsTest.waitFor(() -> MainTabsTest.find(activity.getSupportFragmentManager(), CreateGroupFragment.class) == null
                    && tabs.tabLayout.getSelectedTabPosition() == 0);
            assertNull("the create group screen closed", MainTabsTest.find(activity.getSupportFragmentManager(), CreateGroupFragment.class));
            tabs.tabLayout.getTabAt(1).select();
            GroupListFragment[] groups = new GroupListFragment[1];
            MainTabsTest.waitFor(() -> {
                groups[0] = MainTabsTest.find(activity.getSupportFragmentManager(), GroupListFragment.class);
                return groups[0] != null && GroupListTest.row(groups[0].binding.groupList, "Night shift") != null;
            });
            assertTrue("Night shift on the groups tab",
                    groups[0] != null && GroupListTest.row(groups[0].binding.groupList, "Night shift") != null);
        } finally {
            server.stop();
        }
    }
}
