package com.milalia.eptt.android.dpad;

import static com.milalia.eptt.android.dpad.DpadKeysTest.fetched;
import static com.milalia.eptt.android.dpad.DpadKeysTest.type;
import static com.milalia.eptt.android.dpad.DpadListsTest.frames;
import static com.milalia.eptt.android.dpad.DpadListsTest.launchKeypad;
import static com.milalia.eptt.android.dpad.DpadListsTest.navBar;
import static com.milalia.eptt.android.dpad.DpadListsTest.press;
import static com.milalia.eptt.android.dpad.DpadListsTest.threadListed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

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

/** Messaging by keys on a keypad phone (the Sonim profile) whose screen also takes touch. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = DpadMainScreenTest.KeypadPhone.class, qualifiers = "finger")
public class DpadNewKeyTest {
    private PttServer server;

    @After
    public void stop() {
        if (server != null) {
            server.stop();
        }
        new DpadMainScreenTest().leaveKeypadPhone();
    }

    /**
     * On a keypad phone whose screen also takes touch the thread opens under Menu|New|Jump (its input takes
     * the focus there without switching the keys): the centre key, under New, then under Send, writes and
     * sends the reply.
     */
    @Test
    public void keyUnderNewThenSendRepliesOnKeypadWithTouchScreen() throws Exception {
        server = PttServer.start("12345", new File("stubs/directory.json"), 18080, 0, -1);
        DpadPttActivity activity = launchKeypad(server);
        assertTrue("bob's message stored", server.sendMessage(102, 101, "Where are you") > 0);
        press(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        press(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        threadListed(activity, "Where are you");
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        frames(activity, () -> activity.navigation.getCurrentScreen() == ESChatScreen.Compose);
        assertEquals("the thread's soft keys", "Menu|New|Jump", navBar());
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals("the input's soft keys", "Menu|Send|Attach", navBar());
        type(activity, "At the gate");
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue("bob's handset gets the reply", fetched(server, activity, 102, "At the gate"));
    }
}
