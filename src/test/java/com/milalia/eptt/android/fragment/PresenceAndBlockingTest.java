package com.milalia.eptt.android.fragment;

import static com.milalia.eptt.android.fragment.MainTabsTest.find;
import static com.milalia.eptt.android.fragment.ReceiveCallTest.waitTicking;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.renvetro.eptt.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.databinding.MediaControlBaseBinding;
import app.injection.ChatServiceConnection;
import pttserver.PttServer;

/**
 * On the directory's account, whose Dispatch is a blockable dispatch group: bob, signed on at a
 * console, shows as available on the contacts tab; Dispatch is received on the channels tab and its
 * RX button stops and starts that; carol, blocked from her row's menu, shows blocked and is
 * unblocked from it; in do-not-disturb (SET_GLOBAL_DND) a group call does not ring; a message from a
 * user the stand-in does not know is refused.
 */
@RunWith(RobolectricTestRunner.class)
// A phone's height, so that the lists below the tab screen's bars have room for their rows
@Config(qualifiers = "h800dp")
public class PresenceAndBlockingTest {

    @Test
    public void presenceGroupTypesBlockingAndDnd() throws Exception {
        PttServer server = PttServer.start("12345", new File("stubs/directory.json"), 18080, 0, -1);
        try {
            server.grantFeatureKeys(11, 23); // the contacts and channels tabs
            server.consoleSignOn(102);
            FragmentActivity activity = MainTabsTest.launchRegistered();

            // Contacts: bob available, carol (not signed on) unavailable
            View[] bob = new View[1];
            waitTicking(() -> (bob[0] = contactRow(activity, "bob")) != null && presence(bob[0]).equals(label(activity, R.string.presence_available)));
            assertEquals("bob at his console is available", label(activity, R.string.presence_available), presence(bob[0]));

            // carol blocked from her row's menu, then unblocked from it
            AlertDialog menu = chooseFromMenu(activity, "carol", "Block calls");
            waitTicking(() -> ShadowDialog.getLatestDialog() != menu && ShadowDialog.getLatestDialog().isShowing());
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            String blocked = label(activity, R.string.tag_presence_Blocked);
            waitTicking(() -> blocked.equals(presence(contactRow(activity, "carol"))));
            assertEquals("carol shows blocked", blocked, presence(contactRow(activity, "carol")));
            chooseFromMenu(activity, "carol", "Unblock calls");
            waitTicking(() -> !blocked.equals(presence(contactRow(activity, "carol"))));
            assertEquals("carol unblocked", label(activity, R.string.presence_unavailable), presence(contactRow(activity, "carol")));

            // Channels: the dispatch group is received, the personal group only called
            TabFragment tabs = find(activity.getSupportFragmentManager(), TabFragment.class);
            tabs.tabLayout.getTabAt(1).select();
            ChannelListFragment[] channels = new ChannelListFragment[1];
            waitTicking(() -> (channels[0] = find(activity.getSupportFragmentManager(), ChannelListFragment.class)) != null
                    && "ENABLED".equals(rx(channels[0], "Dispatch")));
            assertEquals("Dispatch received", "ENABLED", rx(channels[0], "Dispatch"));
            assertEquals("Field team, a personal group, only called", "INITIATE_ONLY", rx(channels[0], "Field team"));
            rxButton(channels[0], "Dispatch").performClick();
            waitTicking(() -> "DISABLED".equals(rx(channels[0], "Dispatch")));
            assertEquals("Dispatch no longer received", "DISABLED", rx(channels[0], "Dispatch"));
            rxButton(channels[0], "Dispatch").performClick();
            waitTicking(() -> "ENABLED".equals(rx(channels[0], "Dispatch")));
            assertEquals("Dispatch received again", "ENABLED", rx(channels[0], "Dispatch"));

            // Do-not-disturb: bob's call of Field team does not ring; once available again, carol's of Dispatch does
            setGlobalDnd(true);
            waitTicking(() -> server.presenceOf(101) == 3);
            assertEquals("alice in do-not-disturb", 3, server.presenceOf(101));
            assertTrue("bob calls Field team", server.callFrom(102, 5002) > 0);
            setGlobalDnd(false);
            waitTicking(() -> server.presenceOf(101) == 1);
            assertEquals("alice available", 1, server.presenceOf(101));
            assertTrue("carol calls Dispatch", server.callFrom(103, 5001) > 0);
            // Both invites would come on one connection, bob's first: the calls the app started are told as it starts them
            waitTicking(() -> !callsStarted().isEmpty());
            assertEquals("carol's call of Dispatch rang, bob's did not", List.of(5001), callsStarted());

            assertEquals("a message from no user of the directory is refused", 0, server.sendMessage(999, 101, "Hi"));
            assertTrue("the stand-in serves on", server.sendMessage(102, 101, "Hi") > 0);
        } finally {
            server.stop();
        }
    }

    private static void setGlobalDnd(boolean on) {
        ChatServiceConnection.serviceCore.service.onStartCommand(new Intent("com.milalia.eptt.android.SET_GLOBAL_DND")
                .putExtra("com.milalia.eptt.android.ENABLE", on), 0, 2);
    }

    /** The groups of the calls whose start the service broadcast. */
    private static List<Integer> callsStarted() {
        List<Integer> gids = new ArrayList<>();
        for (Intent i : new ArrayList<>(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents())) {
            if ("com.milalia.eptt.android.CALL_START".equals(i.getAction())) {
                gids.add(i.getIntExtra("com.milalia.eptt.android.GID", 0));
            }
        }
        return gids;
    }

    private static String label(FragmentActivity activity, int id) {
        return activity.getString(id);
    }

    private static View contactRow(FragmentActivity activity, String name) {
        ContactListFragment contacts = find(activity.getSupportFragmentManager(), ContactListFragment.class);
        return contacts == null ? null : GroupListTest.row(contacts.binding.contactList, name);
    }

    /** The words the row's presence icon is tagged with. */
    private static String presence(View row) {
        return row == null ? "" : String.valueOf(row.findViewById(R.id.iv_presence).getTag());
    }

    /** A long press on the contact's row opens its menu, and the item of that title is chosen. */
    private static AlertDialog chooseFromMenu(FragmentActivity activity, String contact, String title) {
        contactRow(activity, contact).performLongClick();
        ShadowLooper.idleMainLooper();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = menu.getListView();
        boolean found = false;
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (title.contentEquals(((MenuItem) items.getAdapter().getItem(i)).getTitle())) {
                items.performItemClick(items.getAdapter().getView(i, null, items), i, items.getAdapter().getItemId(i));
                found = true;
            }
        }
        assertTrue(title + " offered for " + contact, found);
        ShadowLooper.idleMainLooper();
        return menu;
    }

    private static View rxButton(ChannelListFragment channels, String name) {
        RecyclerView list = channels.binding.recyclerView;
        View row = GroupListTest.row(list, name);
        assertNotNull(name + " on the channels tab", row);
        return ((MediaControlBaseBinding) row.getTag(R.id.dataBinding)).firstButton;
    }

    /** The RX state the channel's RX button says. */
    private static String rx(ChannelListFragment channels, String name) {
        View row = GroupListTest.row(channels.binding.recyclerView, name);
        return row == null ? null : String.valueOf(((MediaControlBaseBinding) row.getTag(R.id.dataBinding)).firstButton.getContentDescription());
    }
}
