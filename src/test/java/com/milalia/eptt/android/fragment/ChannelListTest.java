/*
 * Checks that, with feature key 23 granted, the channels tab lists two channels and that channel
 * knob broadcasts move the TX selection. The test starts the stub server and launches the
 * registered activity, then polls until the tab shows Dispatch and its adapter holds two rows.
 * Next, next and prev broadcasts follow, each awaited through selectedTx, which reads the
 * adapter's row states. Finally it reports no network, waits for deregistration, and clears the
 * view model store. After the clear, the call view model must be gone from the TX update
 * listeners.
 */
package com.milalia.eptt.android.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.fragment.app.FragmentActivity;

import com.milalia.eptt.android.di.base.BaseActivity;
import com.milalia.eptt.android.model.ESChatChannel;
import com.milalia.eptt.android.viewmodel.CallViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;

import app.call.ChannelItem2;
import app.state.CoreStateAccessor;
import pttserver.PttServer;

/**
 * With the channel selector (feature key 23) the channels tab lists the account's groups
 * as channels, and the channel knob's broadcasts move the TX selection along them.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelListTest {

    @Test
    public void channelsTabAndKnobSelectTx() throws Exception {
        PttServer server = PttServer.start("12345", new File("stubs/directory.json"), 18080, 0, -1);
        try {
            server.grantFeatureKeys(23);
            FragmentActivity activity = MainTabsTest.launchRegistered();
            StringBuilder shown = new StringBuilder();
            // A one-element array lets the polling lambda hand the latest found fragment back to
            // the test.
            ChannelListFragment[] channels = {null};
            MainTabsTest.waitFor(() -> {
                channels[0] = MainTabsTest.find(activity.getSupportFragmentManager(), ChannelListFragment.class);
                // Cleared on each poll so the text reflects only the current pass.
                shown.setLength(0);
                if (channels[0] != null) {
                    MainTabsTest.texts(channels[0].requireView(), shown);
                }
                // When no fragment is found, shown stays empty, so the first check fails and the
                // second is never reached with a null fragment.
                return shown.indexOf("Dispatch") >= 0 && channels[0].viewAdapter.getItemCount() == 2;
            });
            System.out.println("Channels:\n" + shown);
            // These asserts repeat the wait's condition because waitFor returns without failing
            // when it times out.
            assertTrue("Dispatch on the channels tab", shown.indexOf("Dispatch") >= 0);
            assertEquals("Dispatch and Field team listed", 2, channels[0].viewAdapter.getItemCount());
            // The knob turned twice: channel 1 (Dispatch), then channel 2 (Field team) for TX
            activity.sendBroadcast(new Intent("android.intent.action.CHANNEL.next"));
            MainTabsTest.waitFor(() -> "Dispatch".equals(selectedTx(channels[0])));
            activity.sendBroadcast(new Intent("android.intent.action.CHANNEL.next"));
            MainTabsTest.waitFor(() -> "Field team".equals(selectedTx(channels[0])));
            assertEquals("the knob selected Field team for TX", "Field team", selectedTx(channels[0]));
            // From Field team one step back lands on Dispatch again.
            activity.sendBroadcast(new Intent("android.intent.action.CHANNEL.prev"));
            MainTabsTest.waitFor(() -> "Dispatch".equals(selectedTx(channels[0])));
            assertEquals("the knob turned back to Dispatch", "Dispatch", selectedTx(channels[0]));

            // the network goes, then the screen's view models are cleared: the call view model no
            // longer listens for TX channel changes
            ConnectivityManager cm = activity.getSystemService(ConnectivityManager.class);
            // The shadow's active network now reads as disconnected Wi-Fi, so code querying the
            // connectivity manager sees no connection.
            shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
            // The connectivity broadcast with noConnectivity set announces the loss to receivers.
            activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra("noConnectivity", true));
            MainTabsTest.waitFor(() -> !CoreStateAccessor.isRegistered());
            // The view model is taken before the clear, since the store no longer holds it
            // afterwards.
            CallViewModel calls = ((BaseActivity) activity).getCallViewModel();
            // Clearing the store calls onCleared on every view model it holds.
            activity.getViewModelStore().clear();
            assertFalse("the cleared call view model is no TX listener", calls.channels.txUpdates.listeners.contains(calls));
        } finally {
            server.stop();
        }
    }

    /** The channel the tab's rows show as selected for TX. */
    private static String selectedTx(ChannelListFragment channels) {
        // If several rows are marked selected the last one wins; with none, null comes back and
        // the string comparisons in the waits fail.
        String selected = null;
        for (ChannelItem2 item : channels.viewAdapter.getChannelList()) {
            if (item.txState == ESChatChannel.TxState.SELECTED) {
                selected = item.entry.name;
            }
        }
        return selected;
    }
}
