/*
 * Drives one press and release of the main screen's PTT button during a group call that user 102
 * starts on a local PttServer. The test feeds the microphone in real time and launches a
 * registered activity. It then takes the tab fragment's PTT use case and polls that use case's UI
 * state and the server's `heard` count until each step settles. The `finally` block clears the
 * microphone source and stops the server, so later tests start without them.
 */
package com.milalia.eptt.android.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.milalia.eptt.android.pttbutton.PttButtonUiState;
import com.milalia.eptt.android.pttbutton.PttButtonUseCase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;

import java.io.File;

import app.state.CallManager;
import pttserver.PttServer;

/**
 * In a call of the Dispatch group (bob started it from a console on the stand-in), alice presses the main
 * screen's PTT button: the floor request goes to the stand-in, which grants it, and her voice (the microphone gives a
 * tone, in real time as a device's does) reaches bob at his console; her release gives the floor back.
 */
@RunWith(RobolectricTestRunner.class)
public class MakePttCallTest {

    @Test
    public void pressRequestsAndReleasesTheFloor() throws Exception {
        PttServer server = PttServer.start("12345", new File("stubs/directory.json"), 18080, 0, -1);
        MainTabsTest.realTimeMicrophone();
        try {
            FragmentActivity activity = MainTabsTest.launchRegistered();
            ReceiveCallTest.waitTicking(() -> MainTabsTest.find(activity.getSupportFragmentManager(), TabFragment.class) != null);
            assertNotNull("the main screen shows: " + activity.getSupportFragmentManager().getFragments(),
                    MainTabsTest.find(activity.getSupportFragmentManager(), TabFragment.class));
            TabFragment tabs = MainTabsTest.find(activity.getSupportFragmentManager(), TabFragment.class);
            PttButtonUseCase ptt = tabs.pttButtonUseCase;
            int callId = server.callFrom(102, 5001);
            // Waits until the call exists and its floor is free (green), so the press below is
            // made inside the call.
            ReceiveCallTest.waitTicking(() -> CallManager.getCallCount() > 0
                    && ptt.getUiState(ptt.callFloorState.getValue()) == PttButtonUiState.GREEN_PUSH_TO_TALK);

            View button = tabs.requireView().findViewById(com.renvetro.eptt.android.R.id.btn_ptt);
            // One `downTime` serves both events, so the down and the later up belong to a single
            // gesture on the button.
            long t = SystemClock.uptimeMillis();
            // Point (10, 10) is inside the button's bounds, so the button takes the touch as a
            // press.
            button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
            ReceiveCallTest.waitTicking(() -> ptt.getUiState(ptt.callFloorState.getValue()) == PttButtonUiState.FLOOR_GRANTED);
            assertEquals("the stand-in granted the floor", PttButtonUiState.FLOOR_GRANTED, ptt.getUiState(ptt.callFloorState.getValue()));
            // `waitTicking` gives up silently after 300 rounds of 100 ms, so the `assert` that
            // follows is what reports a timeout.
            ReceiveCallTest.waitTicking(() -> server.heard(callId, 102) >= 10);
            assertTrue("her voice reached bob: " + server.heard(callId, 102), server.heard(callId, 102) >= 10);

            // The up event's time is taken now, after audio has flowed, so the press lasts as long
            // as the wait above.
            button.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
            ReceiveCallTest.waitTicking(() -> ptt.getUiState(ptt.callFloorState.getValue()) == PttButtonUiState.GREEN_PUSH_TO_TALK);
            assertEquals("released: the floor is idle", PttButtonUiState.GREEN_PUSH_TO_TALK, ptt.getUiState(ptt.callFloorState.getValue()));
        } finally {
            // Undoes the `realTimeMicrophone` source, so later tests do not read this tone.
            ShadowAudioRecord.clearSource();
            server.stop();
        }
    }
}
