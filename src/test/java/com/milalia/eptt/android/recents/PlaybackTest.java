/*
 * Checks live playback and recorded playback of one secure group call by counting tone samples
 * written to AudioTrack. A single listener adds each write's count to either live or replayed,
 * chosen by the replaying flag, which is set just before the play button is pressed. The server
 * makes user 102 call group 5001 and talk two seconds of a tone. The test waits for live samples
 * and signed packets, ends the call from the menu, long-presses the first Recents row and picks
 * Playback. It then plays the recording and waits for replayed samples. The default time zone is
 * switched to Asia/Kolkata for the run; the listener, time zone and server are restored or stopped
 * in the finally block.
 */
package com.milalia.eptt.android.recents;

import static com.milalia.eptt.android.fragment.MainTabsTest.find;
import static com.milalia.eptt.android.fragment.MainTabsTest.launchRegistered;
import static com.milalia.eptt.android.fragment.MainTabsTest.texts;
import static com.milalia.eptt.android.recents.RecentsTest.tab;
import static com.milalia.eptt.android.recents.RecentsTest.until;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.milalia.eptt.android.fragment.InCallScreenFragment;
import com.milalia.eptt.android.fragment.PlayBackFragment;
import com.milalia.eptt.android.fragment.ReceiveCallTest;
import com.milalia.eptt.android.fragment.RecentsListFragment;
import com.milalia.eptt.android.fragment.TabFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.Arrays;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import app.channellist.PlayBackAdapter;
import app.channellist.PlayBackViewHolder;
import app.state.CallManager;
import com.milalia.eptt.jcommon.recording.RecordedTalkBurst;
import pttserver.PttServer;

/**
 * The account keeps recordings (feature key int 6, hours) and has recents (key 13). Bob
 * calls Dispatch, whose calls are secure, from a console on the stand-in and talks (a 440 Hz tone,
 * encrypted under the call's key); alice's app plays it and records his talk burst as it came. The
 * call ended, the Recents row's menu offers Playback, and its play button decrypts and plays bob's
 * recorded tone again through an AudioTrack. The phone is in India (UTC+5:30): lengths still read from 0:00.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {

    @Test
    public void recordedTalkPlaysBack() throws Exception {
        PttServer server = PttServer.start("12345", new File("stubs/directory.json"), 18080, 0, -1);
        AtomicBoolean replaying = new AtomicBoolean();
        AtomicInteger live = new AtomicInteger();
        AtomicInteger replayed = new AtomicInteger();
        // Each AudioTrack write adds the count ReceiveCallTest.toneSamples returns for it to one
        // counter, chosen by the flag at the moment of the write.
        ShadowAudioTrack.OnAudioDataWrittenListener listener = (track, data, format) ->
                (replaying.get() ? replayed : live).addAndGet(ReceiveCallTest.toneSamples(data, format));
        // The listener is registered on ShadowAudioTrack as a whole, so it is removed in the
        // finally block; otherwise later writes would keep reaching these counters.
        ShadowAudioTrack.addAudioDataListener(listener);
        // The previous default is saved because TimeZone.setDefault changes the zone for the whole
        // JVM, which the finally block restores.
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            server.grantFeatureKeys(13);
            server.secureCalls(5001);
            FragmentActivity activity = launchRegistered();
            until(60, () -> find(activity.getSupportFragmentManager(), TabFragment.class) != null);
            TabFragment tabs = find(activity.getSupportFragmentManager(), TabFragment.class);
            // The returned call id is needed later for talk and signedPackets.
            int callId = server.callFrom(102, 5001);
            // tab() gives null until a tab with that title exists, so both conditions are polled
            // together.
            until(60, () -> CallManager.getCallCount() > 0 && tab(tabs, "In call") != null);
            tab(tabs, "In call").view.performClick();
            until(60, () -> find(activity.getSupportFragmentManager(), InCallScreenFragment.class) != null);

            // 8000 * 2 = 16000 samples, which is two seconds at the 8000 samples per second the
            // sine formula assumes; an amplitude of 8000 stays well inside the short range of
            // ±32767.
            short[] pcm = new short[8000 * 2];
            for (int i = 0; i < pcm.length; i++) {
                // At i = 10 the phase is 2π·440·10/8000 = 1.1π, giving about 8000·sin(1.1π) ≈
                // -2472.
                pcm[i] = (short) (8000 * Math.sin(2 * Math.PI * 440 * i / 8000.0));
            }
            // Used only for the elapsed seconds shown in the failure messages.
            long talked = System.currentTimeMillis();
            server.talk(callId, 102, pcm);
            // alice's signed packets are counted while the call is on: the server forgets them when it ends
            int[] signed = new int[1];
            until(60, () -> {
                // Math.max keeps the highest count seen on any poll, so a later poll that returns
                // less does not lose it.
                signed[0] = Math.max(signed[0], server.signedPackets(callId, 101));
                // 4800 is 30% of the 16000 samples sent.
                return live.get() >= 4800 && signed[0] > 0;
            });
            String seen = " (after " + (System.currentTimeMillis() - talked) / 1000 + " s, alice's calls: "
                    + CallManager.getCallCount() + ")";
            assertTrue("bob's talk played live: " + live.get() + seen, live.get() >= 4800);
            assertTrue("alice's data path signs its packets with the secure call's key" + seen, signed[0] > 0);

            // End call, from the in-call screen's menu: the talk burst is in the recording
            shadowOf(activity).clickMenuItem(com.renvetro.eptt.android.R.id.options_menu_end_call);
            until(60, () -> CallManager.getCallCount() == 0 && tab(tabs, "Recents") != null);
            tab(tabs, "Recents").view.performClick();
            until(60, () -> {
                RecentsListFragment recents = find(activity.getSupportFragmentManager(), RecentsListFragment.class);
                StringBuilder shown = new StringBuilder();
                if (recents != null) {
                    texts(recents.requireView(), shown);
                }
                return shown.indexOf("bob") >= 0;
            });

            // The row's long press opens its menu: Playback
            RecentsListFragment recents = find(activity.getSupportFragmentManager(), RecentsListFragment.class);
            recents.binding.recyclerView.getChildAt(0).performLongClick();
            // Runs pending main-thread work so the dialog the long press posts exists before
            // getLatestDialog reads it.
            ShadowLooper.idleMainLooper();
            AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
            ListView items = menu.getListView();
            StringBuilder offered = new StringBuilder();
            // Every title is collected, each followed by ';', for the failure message; the loop
            // keeps going after clicking Playback.
            for (int i = 0; i < items.getAdapter().getCount(); i++) {
                CharSequence title = ((MenuItem) items.getAdapter().getItem(i)).getTitle();
                offered.append(title).append(';');
                if ("Playback".contentEquals(title)) {
                    items.performItemClick(items.getAdapter().getView(i, null, items), i, items.getAdapter().getItemId(i));
                }
            }
            assertTrue("the menu offers Playback: " + offered, offered.indexOf("Playback;") >= 0);
            until(60, () -> find(activity.getSupportFragmentManager(), PlayBackFragment.class) != null);
            PlayBackFragment playback = find(activity.getSupportFragmentManager(), PlayBackFragment.class);
            assertNotNull("the playback screen shows", playback);
            // A row that showed an error burst in red, reused as the list scrolls for a sound burst, is not red
            RecordedTalkBurst broken = new RecordedTalkBurst();
            broken.error = true;
            // The same holder is bound first to the error burst and then to the plain one, as
            // happens when a recycled row is rebound; a null background shows the red from the
            // first bind was cleared.
            PlayBackAdapter rows = new PlayBackAdapter(null);
            rows.talkBursts = Arrays.asList(broken, new RecordedTalkBurst());
            PlayBackViewHolder row = (PlayBackViewHolder) rows.onCreateViewHolder(playback.binding.listView, 0);
            rows.onBindViewHolder(0, row);
            rows.onBindViewHolder(1, row);
            assertNull("the sound burst's row keeps no red", row.binding.rootLayout.getBackground());

            // Set before play is clicked, so every write from now on counts as replayed.
            replaying.set(true);
            View play = playback.requireView().findViewById(com.renvetro.eptt.android.R.id.media_play_pause_button);
            until(60, () -> play.isEnabled() && play.isShown());
            String total = playback.binding.subtitleText.getText().toString();
            // "0:0\\d" accepts 0:00 to 0:09; a two-second burst whose length were formatted in the
            // local zone would gain the +5:30 offset and fail.
            assertTrue("the playback's length reads from 0:00, not as India's clock time: " + total, total.matches("0:0\\d"));
            play.performClick();
            until(60, () -> replayed.get() >= 4800);
            assertTrue("bob's recorded talk played back: " + replayed.get(), replayed.get() >= 4800);

            // Back, pressed twice at most, stops the playback and leaves its screen for the tabs
            for (int press = 0; press < 2 && find(activity.getSupportFragmentManager(), PlayBackFragment.class) != null; press++) {
                // Each press is followed by a short wait for the screen to go, and the loop stops
                // once it has gone.
                activity.onBackPressed();
                until(5, () -> find(activity.getSupportFragmentManager(), PlayBackFragment.class) == null);
            }
            assertNull("the playback screen left", find(activity.getSupportFragmentManager(), PlayBackFragment.class));
            assertNotNull("the tabs show", find(activity.getSupportFragmentManager(), TabFragment.class));
        } finally {
            // The listener is removed and the zone restored before the server stops, so a failure
            // in stop leaves neither behind.
            ShadowAudioTrack.removeAudioDataListener(listener);
            TimeZone.setDefault(zone);
            server.stop();
        }
    }
}
