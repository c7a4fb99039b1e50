package com.milalia.eptt.android.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.renvetro.eptt.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

import pttserver.PttServer;

/**
 * The groups tab shows the groups the list web service gives the user; a swipe on a group
 * opens its members with their presence (GroupPresenceReq/Ack, then the member list).
 */
@RunWith(RobolectricTestRunner.class)
// A phone's height, so that the lists below the tab screen's bars have room for their rows
@Config(qualifiers = "h800dp")
public class GroupListTest {

    @Test
    public void groupsTabShowsGroupsAndMembersWithPresence() throws Exception {
        PttServer server = PttServer.start("12345", new File("stubs/directory.json"), 18080, 0, -1);
        try {
            server.grantFeatureKeys(11, 12);
            FragmentActivity activity = MainTabsTest.launchRegistered();
            GroupListFragment groups = openGroupsTab(activity);
            StringBuilder shown = new StringBuilder();
            MainTabsTest.texts(groups.requireView(), shown);
            System.out.println("Groups:\n" + shown);
            assertTrue("Dispatch on the groups tab", shown.indexOf("Dispatch") >= 0);

            // A swipe to the left on Field team's row (alice and bob) opens its members
            GroupMembersFragment members = openMembers(activity, "Field team", "bob");
            View alice = row(members.grpMemberBinding.rvGroupMembers, "alice");
            assertTrue("alice listed as Field team's member", alice != null);
            // alice is registered, bob is not: their presence icons differ
            assertNotEquals("presence shown", presenceIcon(alice), presenceIcon(row(members.grpMemberBinding.rvGroupMembers, "bob")));

            // She leaves the app and comes back to the same members view: swipes on its rows and taps
            // on them still reach the screen
            RecyclerView list = members.grpMemberBinding.rvGroupMembers;
            int decorations = list.getItemDecorationCount();
            InstrumentationRegistry.getInstrumentation().callActivityOnStop(activity);
            InstrumentationRegistry.getInstrumentation().callActivityOnStart(activity);
            assertSame("the same members view", list, members.grpMemberBinding.rvGroupMembers);
            assertEquals("the swipe helper stays on the list", decorations, list.getItemDecorationCount());
            assertSame("taps still reach the screen", members, members.membersAdapter.host);
        } finally {
            server.stop();
        }
    }

    /** The groups tab, selected as a user taps it, once it lists Field team. */
    static GroupListFragment openGroupsTab(FragmentActivity activity) throws InterruptedException {
        MainTabsTest.waitFor(() -> MainTabsTest.find(activity.getSupportFragmentManager(), TabFragment.class) != null);
        TabFragment tabs = MainTabsTest.find(activity.getSupportFragmentManager(), TabFragment.class);
        MainTabsTest.waitFor(() -> tabs.tabLayout.getTabCount() > 1);
        tabs.tabLayout.getTabAt(1).select();
        GroupListFragment[] groups = new GroupListFragment[1];
        MainTabsTest.waitFor(() -> {
            groups[0] = MainTabsTest.find(activity.getSupportFragmentManager(), GroupListFragment.class);
            return groups[0] != null && row(groups[0].binding.groupList, "Field team") != null;
        });
        assertTrue("Field team on the groups tab", groups[0] != null && row(groups[0].binding.groupList, "Field team") != null);
        return groups[0];
    }

    /** The members screen of a group, opened as a user swipes its row to the left, once it lists the member. */
    static GroupMembersFragment openMembers(FragmentActivity activity, String group, String member) throws InterruptedException {
        GroupListFragment groups = openGroupsTab(activity);
        RecyclerView list = groups.binding.groupList;
        groups.getSwipeCallBack().onSwiped(list.getChildViewHolder(row(list, group)), ItemTouchHelper.LEFT);
        GroupMembersFragment[] members = new GroupMembersFragment[1];
        MainTabsTest.waitFor(() -> {
            members[0] = MainTabsTest.find(activity.getSupportFragmentManager(), GroupMembersFragment.class);
            return members[0] != null && row(members[0].grpMemberBinding.rvGroupMembers, member) != null;
        });
        assertTrue(member + " listed as " + group + "'s member",
                members[0] != null && row(members[0].grpMemberBinding.rvGroupMembers, member) != null);
        return members[0];
    }

    /** The list's row that shows the text, or null. */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder shown = new StringBuilder();
            MainTabsTest.texts(list.getChildAt(i), shown);
            if (shown.toString().toLowerCase().contains(text.toLowerCase())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static int presenceIcon(View row) {
        View icon = row.findViewById(R.id.ivPresenceGrpMembers);
        return icon.getBackground() != null ? shadowOf(icon.getBackground()).getCreatedFromResId()
                : shadowOf(((android.widget.ImageView) icon).getDrawable()).getCreatedFromResId();
    }
}
