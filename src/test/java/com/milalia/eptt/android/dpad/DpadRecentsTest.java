package com.milalia.eptt.android.dpad;

import static com.milalia.eptt.android.fragment.MainTabsTest.find;
import static com.milalia.eptt.android.fragment.MainTabsTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;


import com.milalia.eptt.android.dpad.recent.CalbeVoFragment;
import com.milalia.eptt.android.navigation.ESChatScreen;
import com.renvetro.eptt.android.ui.dpad.DpadPttActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import pttserver.PttServer;

/**
 * Recents on a keypad phone (a Sonim XP3): bob calls the Dispatch group from his console; once the call
 * has ended (nobody talks: the stand-in ends it, and the handset's connection stays) the right key leads
 * to the recents tab, which lists it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = DpadMainScreenTest.KeypadPhone.class)
public class DpadRecentsTest {
    private PttServer server;

    @After
    public void stop() {
        if (server != null) {
            server.stop();
        }
        new DpadMainScreenTest().leaveKeypadPhone();
    }

    @Test
    public void endedCallListedOnRecentsTab() throws Exception {
        server = PttServer.start("12345", new File("stubs/directory.json"), 18080, 0, -1);
        DpadPttActivity activity = DpadListsTest.launchKeypad(server);
        int registrations = server.registrations();

        assertTrue("bob calls Dispatch", server.callFrom(102, 5001) > 0);
        DpadListsTest.frames(activity, () -> app.state.CallManager.getCallCount() > 0);
        assertTrue("alice is in bob's call", app.state.CallManager.getCallCount() > 0);
        // Nobody talks: the call ends once idle
        DpadListsTest.frames(activity, () -> app.state.CallManager.getCallCount() == 0 && activity.navigation.getCurrentScreen() != null
                && activity.navigation.getCurrentScreen().isMainView());
        for (int i = 0; i < 4 && activity.navigation.getCurrentScreen() != ESChatScreen.RecentList; i++) {
            DpadListsTest.press(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        }
        DpadListsTest.frames(activity, () -> shown(activity).contains("bob"));
        assertTrue("the ended call from bob is listed: " + shown(activity), shown(activity).contains("bob"));
        assertTrue(find(activity.getSupportFragmentManager(), CalbeVoFragment.class) != null);
        assertEquals("her connection stayed through the idle call's end", registrations, server.registrations());
    }
}
