package com.milalia.eptt.android.service;

import static com.milalia.eptt.android.fragment.MainTabsTest.find;
import static com.milalia.eptt.android.fragment.MainTabsTest.launchRegistered;
import static com.milalia.eptt.android.fragment.MainTabsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.telephony.TelephonyManager;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;

import com.milalia.eptt.android.fragment.TabFragment;
import com.renvetro.eptt.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import app.injection.ChatServiceConnection;
import app.state.CallManager;
import pttserver.PttServer;

/**
 * A cellular call pauses push-to-talk. Android's call state reaches the service's telephony
 * callback, and the main screen's PTT button shows the phone call until the call is over. The account
 * gives the phone call priority (call priority 2): a phone call answered during a PTT call ends the PTT call.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneCallPauseTest {

    @Test
    public void cellularCallGreysPttButton() throws Exception {
        PttServer server = PttServer.start("12345", new File("stubs/directory.json"), 18080, 0, -1);
        try {
            server.setCallPriority(2);
            FragmentActivity activity = launchRegistered();
            waitFor(() -> find(activity.getSupportFragmentManager(), TabFragment.class) != null);
            Button ptt = activity.findViewById(R.id.btn_ptt);
            String idle = ptt.getText().toString();
            String csCall = activity.getString(R.string.cs_call_active);
            TelephonyManager tm = activity.getSystemService(TelephonyManager.class);

            shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
            waitFor(() -> csCall.contentEquals(ptt.getText()));
            assertEquals("PTT paused during the phone call", csCall, ptt.getText().toString());

            shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_IDLE);
            waitFor(() -> idle.contentEquals(ptt.getText()));
            assertEquals("PTT back after the phone call", idle, ptt.getText().toString());

            // bob calls Dispatch; alice answers a phone call while she is in his call
            server.callFrom(102, 5001);
            waitFor(() -> CallManager.getCallCount() > 0);
            assertEquals("in bob's call", 1, CallManager.getCallCount());
            shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
            EmergencyCallManager calls = ChatServiceConnection.serviceCore.service.coreManager.callManager;
            waitFor(() -> CallManager.getCallCount() == 0 && server.callWith(101) == -1);
            assertEquals("the phone call ended the PTT call", 1, calls.callEndedCounts[11]);
            assertEquals("she left bob's call at the server", -1, server.callWith(101));
        } finally {
            server.stop();
        }
    }
}
