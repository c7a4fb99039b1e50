/*
 * Two tests drive the emergency path from its two inputs: the SOS key broadcasts the app listens
 * for, and touch holds on the tab screen's emergency button. The first checks the order of the
 * SOS_ broadcasts the app sends back. The second runs a start, a cancel by hold, a restart and a
 * cancel by intent. After each step it checks the manager's mode, CallManager's transmitting
 * state, the server's call with user 101 and the button's label.
 */
package com.milalia.eptt.android.service;

import static com.milalia.eptt.android.fragment.MainTabsTest.find;
import static com.milalia.eptt.android.fragment.MainTabsTest.launchRegistered;
import static com.milalia.eptt.android.fragment.MainTabsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;

import com.milalia.eptt.android.common.EmergencyMode;
import com.milalia.eptt.android.fragment.TabFragment;
import com.renvetro.eptt.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.injection.ChatServiceConnection;
import app.state.CallManager;
import pttserver.PttServer;

/**
 * The SOS key: its press reaches the service's emergency button press (which arms the
 * hold timer and tells other apps SOS_PRESS) and its release the button release (SOS_RELEASE).
 * The emergency button: a press held for the start hold time starts the emergency call to the
 * configured group, one held for the cancel hold time cancels it; the button's label tells which
 * a hold does, as does a cancel by another app's CANCEL_EMERGENCY_CALL.
 */
@RunWith(RobolectricTestRunner.class)
public class EmergencyKeyTest {

    @Test
    public void sosKeyPressesAndReleasesEmergencyButton() throws Exception {
        com.milalia.eptt.android.fragment.MainTabsTest.realTimeMicrophone();
        PttServer server = PttServer.start("12345", new File("stubs/directory.json"), 18080, 0, -1);
        try {
            FragmentActivity activity = launchRegistered();
            waitFor(() -> find(activity.getSupportFragmentManager(), TabFragment.class) != null);

            // The up broadcast goes out only after the press broadcast has been seen, so the
            // recorded order is fixed and the equality check below can require press before
            // release.
            activity.sendBroadcast(new Intent("android.intent.action.SOS.down"));
            waitFor(() -> sosBroadcasts(activity).size() == 1);
            activity.sendBroadcast(new Intent("android.intent.action.SOS.up"));
            waitFor(() -> sosBroadcasts(activity).size() == 2);
            assertEquals(List.of("com.milalia.eptt.android.SOS_PRESS", "com.milalia.eptt.android.SOS_RELEASE"),
                    sosBroadcasts(activity));
        } finally {
            server.stop();
        }
    }

    @Test
    public void emergencyButtonStartsAndCancelsEmergency() throws Exception {
        com.milalia.eptt.android.fragment.MainTabsTest.realTimeMicrophone();
        PttServer server = PttServer.start("12345", new File("stubs/directory.json"), 18080, 0, -1);
        try {
            FragmentActivity activity = launchRegistered();
            waitFor(() -> find(activity.getSupportFragmentManager(), TabFragment.class) != null);
            EmergencyCallManager emergency = ChatServiceConnection.serviceCore.service.coreManager.callManager;
            // The first hold is made only after the manager reports a valid emergency
            // configuration.
            waitFor(emergency::isEmergencyConfigValid);
            Button button = find(activity.getSupportFragmentManager(), TabFragment.class).btnEmergency;
            String start = activity.getString(R.string.emergencyButton);
            String cancel = activity.getString(R.string.emergency_button_cancel);
            // Before any hold, the label offers to start.
            assertEquals(start, button.getText().toString());

            hold(button);
            // One condition covers the transmitting call, the mode, the server's call with 101 and
            // the label, since these can settle at different moments.
            waitFor(() -> CallManager.hasTransmittingCall() && emergency.getEmergencyMode() == EmergencyMode.INITIATOR
                    && server.callWith(101) > 0 && cancel.contentEquals(button.getText()));
            assertEquals(EmergencyMode.INITIATOR, emergency.getEmergencyMode());
            assertTrue("the own emergency is up", CallManager.hasTransmittingCall());
            assertEquals("the hold now cancels", cancel, button.getText().toString());

            hold(button);
            waitFor(() -> !CallManager.hasTransmittingCall() && emergency.getEmergencyMode() == EmergencyMode.NONE
                    && start.contentEquals(button.getText()));
            assertEquals("the hold starts again", start, button.getText().toString());
            assertEquals("cancelled", EmergencyMode.NONE, emergency.getEmergencyMode());
            // The cancel ends the emergency mode, but the server still has a call with 101.
            assertTrue("cancelled while the call is up", server.callWith(101) > 0);
            // No emergency group id is kept after the cancel.
            assertFalse("no emergency to restart", emergency.floorController.emergencyGroupId > 0);

            // Started again, then cancelled by another app's CANCEL_EMERGENCY_CALL
            hold(button);
            waitFor(() -> emergency.getEmergencyMode() == EmergencyMode.INITIATOR && cancel.contentEquals(button.getText()));
            assertEquals(cancel, button.getText().toString());
            // Calls onStartCommand directly with start id 2, the way another app's intent would
            // reach it.
            ChatServiceConnection.serviceCore.service.onStartCommand(
                    new Intent("com.milalia.eptt.android.CANCEL_EMERGENCY_CALL"), 0, 2);
            waitFor(() -> emergency.getEmergencyMode() == EmergencyMode.NONE && start.contentEquals(button.getText()));
            assertEquals("cancelled by the intent", EmergencyMode.NONE, emergency.getEmergencyMode());
            assertEquals(start, button.getText().toString());
        } finally {
            server.stop();
        }
    }

    /** The user holds the button a little longer than the configured hold time (1 s), then lets go. */
    private static void hold(Button button) throws InterruptedException {
        // Down and up share the down time t, so the button sees them as one gesture; the 1500 ms
        // sleep passes the 1 s hold time with 500 ms to spare.
        long t = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        Thread.sleep(1500);
        button.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
    }

    private static List<String> sosBroadcasts(FragmentActivity activity) {
        List<String> out = new ArrayList<>();
        // Iterates a copy of the shadow's recorded broadcasts and keeps the SOS_ ones in the order
        // they were sent, so the app's other broadcasts don't count toward the sizes the test
        // waits on.
        for (Intent i : new ArrayList<>(shadowOf(activity.getApplication()).getBroadcastIntents())) {
            if (i.getAction() != null && i.getAction().startsWith("com.milalia.eptt.android.SOS_")) {
                out.add(i.getAction());
            }
        }
        return out;
    }
}
