package com.milalia.eptt.android.fragment;

import static org.junit.Assert.assertNotNull;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioTrack;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

import pttserver.PttServer;

/**
 * Job 15: bob (102) calls the Dispatch group (5001) through the stand-in; alice's app gets the InviteEx.
 */
@RunWith(RobolectricTestRunner.class)
public class ReceiveCallTest {

    @Test
    public void bobCallsDispatch() throws Exception {
        PttServer server = PttServer.start("12345", new File("stubs/directory.json"), 18080, 0, -1);
        AtomicInteger loud = new AtomicInteger();
        ShadowAudioTrack.OnAudioDataWrittenListener listener = (track, data, format) -> {
            for (int i = 0; i + 1 < data.length; i += 2) {
                if (Math.abs((short) ((data[i] & 0xff) | (data[i + 1] << 8))) > 1000) {
                    loud.incrementAndGet();
                }
            }
        };
        ShadowAudioTrack.addAudioDataListener(listener);
        try {
            com.milalia.eptt.core.platform.DebugLogger.setFilter(0xffff);
            FragmentActivity activity = MainTabsTest.launchRegistered();
            MainTabsTest.waitFor(() -> MainTabsTest.find(activity.getSupportFragmentManager(), TabFragment.class) != null);
            com.milalia.eptt.core.platform.DebugLogger.setFilter(0xffff);
            TabFragment tf = MainTabsTest.find(activity.getSupportFragmentManager(), TabFragment.class);
            System.out.println("VSM " + tf.viewStateManager.currentState.getName() + " frags " + tf.getChildFragmentManager().getFragments());
            int callId = server.callFrom(102, 5001);
            System.out.println("call " + callId);
            MainTabsTest.waitFor(() -> MainTabsTest.find(activity.getSupportFragmentManager(), InCallScreenFragment.class) != null);
            StringBuilder shown = new StringBuilder();
            MainTabsTest.texts(activity.getWindow().getDecorView(), shown);
            System.out.println("Screen:\n" + shown);
            short[] pcm = new short[8000 * 2];
            for (int i = 0; i < pcm.length; i++) {
                pcm[i] = (short) (8000 * Math.sin(2 * Math.PI * 440 * i / 8000.0));
            }
            server.talk(callId, 102, pcm);
            MainTabsTest.waitFor(() -> loud.get() > 4000);
            shown.setLength(0);
            MainTabsTest.texts(activity.getWindow().getDecorView(), shown);
            System.out.println("Screen while bob talks:\n" + shown + "\nloud samples " + loud.get());
            //
            assertNotNull(MainTabsTest.find(activity.getSupportFragmentManager(), InCallScreenFragment.class));
        } finally {
            ShadowAudioTrack.removeAudioDataListener(listener);
            server.stop();
        }
    }
}
