package com.milalia.eptt.android.service;

import static com.milalia.eptt.android.service.ServiceIntents.P;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import pttserver.PttServer;

/**
 * In a call, the wired headset's button (a media button, which Android hands to the service as
 * MEDIA_BUTTON) toggles PTT through the call's media session: a click asks for the floor, which the
 * stand-in server grants, and the next click releases it.
 */
@RunWith(RobolectricTestRunner.class)
public class HeadsetButtonPttTest {

    @Test
    public void headsetButtonTogglesPtt() throws Exception {
        com.milalia.eptt.android.fragment.MainTabsTest.realTimeMicrophone();
        PttServer server = PttServer.start("12345", new File("stubs/directory.json"), 18080, 0, -1);
        try {
            ServiceIntents service = new ServiceIntents();
            service.send(new Intent(P + "START_CALL").putExtra(P + "TO_GROUP", 5001));
            assertNotNull("the call starts", service.awaitBroadcast(P + "CALL_START"));
            click(service);
            assertNotNull("the click asks for the floor and the server grants it", service.awaitBroadcast(P + "FLOOR_GRANTED"));
            click(service);
            assertNotNull("the next click releases it", service.awaitBroadcast(P + "FLOOR_IDLE"));
        } finally {
            server.stop();
        }
    }

    private static void click(ServiceIntents service) {
        for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            service.send(new Intent(Intent.ACTION_MEDIA_BUTTON)
                    .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(action, KeyEvent.KEYCODE_HEADSETHOOK)));
        }
    }
}
