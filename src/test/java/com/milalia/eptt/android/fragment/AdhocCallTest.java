/*
 * Runs an ad hoc call from start to end against a PttServer on port 18080, where console 102 (bob)
 * is signed on and the handset registers with feature keys 11, 12 and 13. A touch DOWN on the PTT
 * button after bob's row is tapped must give one call in CallManager and a FLOOR_GRANTED state.
 * The server must then report the call through callWith and count what bob heard. Releasing the
 * button returns the state to GREEN_PUSH_TO_TALK, and the In call tab's end-call menu item must
 * end the call on both sides without a new registration. The finally block clears the audio source
 * and stops the server whether the test passes or fails.
 */
package com.milalia.eptt.android.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.milalia.eptt.android.common.AbstractCallHistEntry;
import com.milalia.eptt.android.common.IndividualCallHistEntry;
import com.milalia.eptt.android.messaging.MessagingTest;
import com.milalia.eptt.android.pttbutton.PttButtonUiState;
import com.milalia.eptt.android.pttbutton.PttButtonUseCase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;

import java.io.File;

import app.state.CallManager;
import pttserver.PttServer;

/**
 * Ad hoc call: bob is signed on at a console on the stand-in. Alice taps his row on the contacts tab and presses
 * her PTT button: the handset holds the call with him, she has the floor and he hears her. "End call" ends it at the
 * stand-in with her connection kept, and Recents lists the call.
 */
@RunWith(RobolectricTestRunner.class)
public class AdhocCallTest {

    @Test
    public void contactRowAndPttCallsBob() throws Exception {
        PttServer server = PttServer.start("12345", new File("stubs/directory.json"), 18080, 0, -1);
        // The microphone feed starts before the call; the finally clears ShadowAudioRecord's
        // source again.
        MainTabsTest.realTimeMicrophone();
        try {
            server.grantFeatureKeys(11, 12, 13);
            server.consoleSignOn(102);
            FragmentActivity activity = MainTabsTest.launchRegistered();
            ReceiveCallTest.waitTicking(() -> MainTabsTest.find(activity.getSupportFragmentManager(), TabFragment.class) != null);
            TabFragment tabs = MainTabsTest.find(activity.getSupportFragmentManager(), TabFragment.class);
            ReceiveCallTest.openTab(tabs, "Contacts");
            ReceiveCallTest.waitTicking(() -> row(activity, "bob") != null);
            // her loudspeaker is on: that does not keep her from calling bob
            RuntimeEnvironment.getApplication().getSystemService(AudioManager.class).setSpeakerphoneOn(true);
            // Clicking bob's row makes him the target that the PTT press calls.
            row(activity, "bob").performClick();

            PttButtonUseCase ptt = tabs.pttButtonUseCase;
            View button = tabs.requireView().findViewById(com.renvetro.eptt.android.R.id.btn_ptt);
            // The same t serves as down time for both DOWN and UP, so the two events form one
            // gesture.
            long t = SystemClock.uptimeMillis();
            button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
            ReceiveCallTest.waitTicking(() -> CallManager.getCallCount() > 0
                    && ptt.getUiState(ptt.callFloorState.getValue()) == PttButtonUiState.FLOOR_GRANTED);
            // callWith gives -1 when the server holds no call with 102, the value the asserts rely
            // on.
            int callId = server.callWith(102);
            assertNotEquals("the stand-in set up the call with bob", -1, callId);
            assertEquals("the handset holds it", 1, CallManager.getCallCount());
            assertEquals("she has the floor", PttButtonUiState.FLOOR_GRANTED, ptt.getUiState(ptt.callFloorState.getValue()));
            // Waits until the server counts at least 10 for bob in this call.
            ReceiveCallTest.waitTicking(() -> server.heard(callId, 102) >= 10);
            assertTrue("bob heard her: " + server.heard(callId, 102), server.heard(callId, 102) >= 10);
            button.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
            ReceiveCallTest.waitTicking(() -> ptt.getUiState(ptt.callFloorState.getValue()) == PttButtonUiState.GREEN_PUSH_TO_TALK);

            // Taken before the call ends, so a re-registration caused by ending it would show as a
            // higher count.
            int registrations = server.registrations();
            ReceiveCallTest.waitTicking(() -> ReceiveCallTest.hasTab(tabs, "In call"));
            ReceiveCallTest.openTab(tabs, "In call");
            ReceiveCallTest.waitTicking(() -> MainTabsTest.find(activity.getSupportFragmentManager(), InCallScreenFragment.class) != null);
            shadowOf(activity).clickMenuItem(com.renvetro.eptt.android.R.id.options_menu_end_call);
            // Both sides must agree: no call left on the handset and none with 102 on the server.
            ReceiveCallTest.waitTicking(() -> CallManager.getCallCount() == 0 && server.callWith(102) == -1);
            assertEquals("the stand-in ended the call", -1, server.callWith(102));
            assertEquals("her connection stayed", registrations, server.registrations());

            ReceiveCallTest.waitTicking(() -> ReceiveCallTest.hasTab(tabs, "Recents"));
            ReceiveCallTest.openTab(tabs, "Recents");
            // Exactly one item, so get(0) is this call.
            ReceiveCallTest.waitTicking(() -> recents(activity) != null && recents(activity).viewAdapter.items.size() == 1);
            AbstractCallHistEntry entry = recents(activity).viewAdapter.items.get(0).entry;
            // mobileOriginated marks the call as hers, and a participantCount of 2 is her and bob;
            // the shown text is added to the message for diagnosis.
            assertTrue("her call with bob is listed: " + MainTabsTest.shown(activity), entry instanceof IndividualCallHistEntry
                    && ((IndividualCallHistEntry) entry).mobileOriginated && entry.participantCount == 2);
        } finally {
            ShadowAudioRecord.clearSource();
            server.stop();
        }
    }

    private static RecentsListFragment recents(FragmentActivity activity) {
        return MainTabsTest.find(activity.getSupportFragmentManager(), RecentsListFragment.class);
    }

    /** The tappable row that shows the text. */
    private static View row(FragmentActivity activity, String text) {
        ContactListFragment contacts = MainTabsTest.find(activity.getSupportFragmentManager(), ContactListFragment.class);
        // null while the contacts fragment does not exist, so the waits keep polling.
        View v = contacts == null ? null : MessagingTest.view(contacts.requireView(), text);
        while (v != null && !v.isClickable()) {
            // Stops with null at a parent that is not a View, instead of casting it.
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return v;
    }
}
