/*
 * Drives the service only through its start intents, the way another app would. It checks the
 * result on three sides: the text on the main screen, the emergency manager's flags, and what the
 * local PttServer reports that user 102 heard. The steps depend on their order: the recording must
 * be pending before the ad hoc call starts, and the cancel comes last, once bob has heard it.
 */
package com.milalia.eptt.android.service;

import static com.milalia.eptt.android.fragment.MainTabsTest.find;
import static com.milalia.eptt.android.fragment.MainTabsTest.launchRegistered;
import static com.milalia.eptt.android.fragment.MainTabsTest.shown;
import static com.milalia.eptt.android.fragment.MainTabsTest.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.milalia.eptt.android.fragment.TabFragment;
import com.renvetro.eptt.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import app.injection.ChatServiceConnection;
import pttserver.PttServer;

/**
 * Another app starts a recorded (AMR) emergency through the service's intent, to be
 * delivered to the next ad hoc call; the main screen shows the recording; the next ad hoc call
 * (another app's START_CALL to bob, who listens at a console) carries the recording to bob; the
 * cancel intent ends the emergency.
 */
@RunWith(RobolectricTestRunner.class)
public class AmrEmergencyTest {

    @Test
    public void amrEmergencyStartsAndCancels() throws Exception {
        com.milalia.eptt.android.fragment.MainTabsTest.realTimeMicrophone();
        PttServer server = PttServer.start("12345", new File("stubs/directory.json"), 18080, 0, -1);
        // User 102 signs on at a console before the app launches, so the later ad hoc call to 102
        // reaches someone and the server can count what 102 heard.
        server.consoleSignOn(102);
        try {
            FragmentActivity activity = launchRegistered();
            waitFor(() -> find(activity.getSupportFragmentManager(), TabFragment.class) != null);
            ESChatService service = ChatServiceConnection.serviceCore.service;
            EmergencyCallManager emergency = service.coreManager.callManager;
            // The progress string marks the recording banner; the start check and the cancel check
            // both look for it in the screen text.
            String recording = activity.getString(R.string.emergency_call_progress);

            // Calls onStartCommand directly with rising start ids (2, 3, 4); the two extras ask
            // for a buffered recording that is held for the next ad hoc call instead of an
            // immediate emergency call.
            service.onStartCommand(new Intent("com.milalia.eptt.android.START_EMERGENCY_CALL")
                    .putExtra("com.milalia.eptt.android.BUFFER_MODE", true)
                    .putExtra("com.milalia.eptt.android.DELIVER_TO_NEXT_ADHOC_CALL", true), 0, 2);
            waitFor(() -> shown(activity).contains(recording));
            System.out.println("AMR:\n" + shown(activity));
            assertTrue("recording shows", shown(activity).contains(recording));
            // Both flags must be set at this point, because the next step expects the pending
            // recording to travel on the call it starts.
            assertTrue("recording for the next ad hoc call", emergency.amrInEmergencyMode && emergency.pendingDelivery);

            service.onStartCommand(new Intent("com.milalia.eptt.android.START_CALL")
                    .putExtra("com.milalia.eptt.android.TO_USER", 102), 0, 3);
            // heard counts the audio 102 received on its call with the app, so any value above
            // zero means the buffered recording reached bob.
            waitFor(() -> server.heard(server.callWith(102), 102) > 0);
            assertTrue("bob hears the recording", server.heard(server.callWith(102), 102) > 0);

            service.onStartCommand(new Intent("com.milalia.eptt.android.CANCEL_EMERGENCY_CALL"), 0, 4);
            // Waits on the mode flag and the banner together, so that both asserts below see the
            // settled state.
            waitFor(() -> !emergency.amrInEmergencyMode && !shown(activity).contains(recording));
            assertFalse("emergency over", emergency.amrInEmergencyMode);
            assertFalse("recording bar gone", shown(activity).contains(recording));
        } finally {
            server.stop();
        }
    }
}
