package com.milalia.eptt.android.service;

import static com.milalia.eptt.android.service.ServiceIntents.P;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.milalia.eptt.android.common.tunable.PlatformTunablesHelper;
import com.milalia.eptt.android.dpad.DpadMainScreenTest;
import com.sonim.pttapi.PTTManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

import pttserver.PttServer;

/**
 * On a Sonim XP3 the service registers Sonim's PTT key broadcasts and the phone's PTT library
 * (its external display and PTT call hooks). In a group call the PTT key asks for the floor, which the
 * stand-in server grants, and its release sets the floor idle; the phone is told of the call in progress
 * and its external display shows the app's status.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DpadMainScreenTest.KeypadPhone.class)
public class SonimPttKeyTest {

    @After
    public void leaveSonimPhone() {
        ReflectionHelpers.setStaticField(PlatformTunablesHelper.class, "tunables", null);
    }

    @Test
    public void sonimPttKeyTalksAndPhoneIsTold() throws Exception {
        com.milalia.eptt.android.fragment.MainTabsTest.realTimeMicrophone();
        PttServer server = PttServer.start("12345", new File("stubs/directory.json"), 18080, 0, -1);
        try {
            ServiceIntents service = new ServiceIntents();
            ServiceIntents.waitFor(() -> PTTManager.extDisplayAppStatus() != null);
            assertNotNull("the external display shows the app's status", PTTManager.extDisplayAppStatus());
            service.send(new Intent(P + "START_CALL").putExtra(P + "TO_GROUP", 5001));
            assertNotNull("the call starts", service.awaitBroadcast(P + "CALL_START"));
            service.app.sendBroadcast(new Intent("com.sonim.intent.action.PTT_KEY_DOWN"));
            assertNotNull("the PTT key asks for the floor", service.awaitBroadcast(P + "FLOOR_GRANTED"));
            assertTrue("the phone knows a PTT call is in progress", PTTManager.pttCallInProgress());
            service.app.sendBroadcast(new Intent("com.sonim.intent.action.PTT_KEY_UP"));
            assertNotNull("its release sets the floor idle", service.awaitBroadcast(P + "FLOOR_IDLE"));
        } finally {
            server.stop();
        }
    }
}
