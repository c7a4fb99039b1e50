package com.milalia.eptt.android.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.FragmentActivity;

import com.milalia.eptt.android.pttbutton.PttButtonUiState;
import com.milalia.eptt.android.pttbutton.PttButtonUseCase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import app.state.CallManager;
import pttserver.PttServer;

/**
 * Bob (102), from a console on the stand-in, calls the Dispatch group (5001) and talks. Alice's app takes
 * the call, opens the in-call screen, shows the floor taken by bob and plays his voice (a 440 Hz tone) through an
 * AudioTrack; once he releases, the screen shows the call idle, and its End call ends the call and takes the in-call
 * tab away.
 */
@RunWith(RobolectricTestRunner.class)
public class ReceiveCallTest {

    @Test
    public void bobCallsDispatchAndTalks() throws Exception {
        PttServer server = PttServer.start("12345", new File("stubs/directory.json"), 18080, 0, -1);
        AtomicInteger tone = new AtomicInteger();
        ShadowAudioTrack.OnAudioDataWrittenListener listener = (track, data, format) -> tone.addAndGet(toneSamples(data, format));
        ShadowAudioTrack.addAudioDataListener(listener);
        try {
            FragmentActivity activity = MainTabsTest.launchRegistered();
            ReceiveCallTest.waitTicking(() -> MainTabsTest.find(activity.getSupportFragmentManager(), TabFragment.class) != null);
            assertNotNull("the main screen shows: " + activity.getSupportFragmentManager().getFragments(),
                    MainTabsTest.find(activity.getSupportFragmentManager(), TabFragment.class));
            PttButtonUseCase ptt = MainTabsTest.find(activity.getSupportFragmentManager(), TabFragment.class).pttButtonUseCase;
            int callId = server.callFrom(102, 5001);
            waitTicking(() -> CallManager.getCallCount() > 0
                    && ptt.getUiState(ptt.callFloorState.getValue()) == PttButtonUiState.GREEN_PUSH_TO_TALK);
            assertEquals("in a call the PTT button is green", PttButtonUiState.GREEN_PUSH_TO_TALK, ptt.getUiState(ptt.callFloorState.getValue()));

            // the call put the in-call tab beside the others: the user opens it
            TabFragment tabs = MainTabsTest.find(activity.getSupportFragmentManager(), TabFragment.class);
            openTab(tabs, "In call");
            waitTicking(() -> MainTabsTest.find(activity.getSupportFragmentManager(), InCallScreenFragment.class) != null);
            InCallScreenFragment inCall = MainTabsTest.find(activity.getSupportFragmentManager(), InCallScreenFragment.class);
            assertNotNull("the in-call screen shows: " + MainTabsTest.shown(activity), inCall);

            short[] pcm = new short[8000 * 2];
            for (int i = 0; i < pcm.length; i++) {
                pcm[i] = (short) (8000 * Math.sin(2 * Math.PI * 440 * i / 8000.0));
            }
            server.talk(callId, 102, pcm);
            // What the screen shows is read while bob holds the floor: his 2 s of talk may end before his voice has played
            PttButtonUiState[] floor = new PttButtonUiState[1];
            String[] talker = new String[1];
            StringBuilder shown = new StringBuilder();
            waitTicking(() -> {
                if (floor[0] == null && "bob".contentEquals(inCall.callViewBinding.statusText.getText())
                        && ptt.getUiState(ptt.callFloorState.getValue()) == PttButtonUiState.FLOOR_TAKEN) {
                    floor[0] = ptt.getUiState(ptt.callFloorState.getValue());
                    talker[0] = inCall.callViewBinding.statusText.getText().toString();
                    MainTabsTest.texts(activity.getWindow().getDecorView(), shown);
                }
                return floor[0] != null && tone.get() >= 4800;
            });
            assertEquals(PttButtonUiState.FLOOR_TAKEN, floor[0]);
            assertTrue(shown.toString(), shown.toString().contains("Floor taken") && shown.toString().contains("Dispatch"));
            assertTrue("bob's voice played: " + tone.get(), tone.get() >= 4800);
            assertEquals("the in-call screen names the talker", "bob", talker[0]);

            // his floor released, the floor is free for alice again
            waitTicking(() -> ptt.getUiState(ptt.callFloorState.getValue()) == PttButtonUiState.GREEN_PUSH_TO_TALK
                    && "Call idle".contentEquals(inCall.callViewBinding.statusText.getText()));
            assertEquals(PttButtonUiState.GREEN_PUSH_TO_TALK, ptt.getUiState(ptt.callFloorState.getValue()));
            assertEquals("Call idle", inCall.callViewBinding.statusText.getText().toString());

            // End call, from the in-call screen's menu
            shadowOf(activity).clickMenuItem(com.renvetro.eptt.android.R.id.options_menu_end_call);
            waitTicking(() -> CallManager.getCallCount() == 0);
            assertEquals("the call ended", 0, CallManager.getCallCount());
            // the call over, its tab goes away
            waitTicking(() -> !hasTab(tabs, "In call"));
            assertFalse("the in-call tab is gone: " + MainTabsTest.shown(activity), hasTab(tabs, "In call"));
        } finally {
            ShadowAudioTrack.removeAudioDataListener(listener);
            server.stop();
        }
    }

    /** Taps the tab of that title, as the user does. */
    static void openTab(TabFragment tabs, String title) {
        for (int i = 0; i < tabs.tabLayout.getTabCount(); i++) {
            if (String.valueOf(tabs.tabLayout.getTabAt(i).getText()).startsWith(title)) {
                tabs.tabLayout.getTabAt(i).view.performClick();
            }
        }
    }

    static boolean hasTab(TabFragment tabs, String title) {
        for (int i = 0; i < tabs.tabLayout.getTabCount(); i++) {
            if (String.valueOf(tabs.tabLayout.getTabAt(i).getText()).startsWith(title)) {
                return true;
            }
        }
        return false;
    }

    /** As MainTabsTest.waitFor, with the main looper's clock going on as the real one does (the service's delayed messages run on it). */
    public static void waitTicking(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * The samples of 16-bit PCM that carry the stand-in's 441 Hz tone, or 0 when the data is something else. The
     * call plays it at about a fifth of its level, and a 480-sample write counts its crossings in steps of 8 Hz.
     */
    public static int toneSamples(byte[] data, android.media.AudioFormat format) {
        int n = data.length / 2;
        int crossings = 0;
        int loud = 0;
        short last = 0;
        for (int i = 0; i < n; i++) {
            short v = (short) ((data[2 * i] & 0xff) | (data[2 * i + 1] << 8));
            crossings += (v >= 0) != (last >= 0) ? 1 : 0;
            loud += Math.abs(v) > 500 ? 1 : 0;
            last = v;
        }
        double hz = crossings / 2.0 * format.getSampleRate() / Math.max(n, 1);
        return hz > 420 && hz < 460 && loud > n / 2 ? n : 0;
    }
}
