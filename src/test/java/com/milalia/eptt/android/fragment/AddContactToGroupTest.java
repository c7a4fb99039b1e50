package com.milalia.eptt.android.fragment;

import static org.junit.Assert.assertNotNull;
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
 * From a group's members screen the user adds a contact to the group through the
 * list-management web service, and the members screen shows him.
 */
@RunWith(RobolectricTestRunner.class)
// A phone's height, so that the lists below the tab screen's bars have room for their rows
@Config(qualifiers = "h800dp")
public class AddContactToGroupTest {

    @Test
    public void addedContactShowsInGroupMembers() throws Exception {
        PttServer server = PttServer.start("12345", new File("stubs/directory.json"), 18080, 0, -1);
        try {
            server.grantFeatureKeys(4, 11, 12);
            FragmentActivity activity = MainTabsTest.launchRegistered();
            GroupMembersFragment members = GroupListTest.openMembers(activity, "Field team", "bob");

            shadowOf(activity).clickMenuItem(R.id.nav_add_contact_to_group);
            View[] carol = new View[1];
            MainTabsTest.waitFor(() -> {
                AddContactToGroupFragment add = MainTabsTest.find(activity.getSupportFragmentManager(), AddContactToGroupFragment.class);
                carol[0] = add != null ? GroupListTest.row(add.binding.recyclerView, "carol") : null;
                return carol[0] != null;
            });
            assertNotNull("carol offered for Field team", carol[0]);
            carol[0].performClick();
            ShadowLooper.idleMainLooper();
            shadowOf(activity).clickMenuItem(R.id.add_contacts_to_group);

            // The addMembers result has the members screen ask for the group again
            MainTabsTest.waitFor(() -> GroupListTest.row(members.grpMemberBinding.rvGroupMembers, "carol") != null);
            assertNotNull("carol among Field team's members", GroupListTest.row(members.grpMemberBinding.rvGroupMembers, "carol"));
        } finally {
            server.stop();
        }
    }
}
