package com.milalia.eptt.android.dpad;

import static com.milalia.eptt.android.dpad.DpadKeysTest.fetched;
import static com.milalia.eptt.android.dpad.DpadKeysTest.text;
import static com.milalia.eptt.android.dpad.DpadKeysTest.type;
import static com.milalia.eptt.android.dpad.DpadListsTest.frames;
import static com.milalia.eptt.android.dpad.DpadListsTest.launchKeypad;
import static com.milalia.eptt.android.dpad.DpadListsTest.navBar;
import static com.milalia.eptt.android.dpad.DpadListsTest.press;
import static com.milalia.eptt.android.dpad.DpadListsTest.threadListed;
import static com.milalia.eptt.android.fragment.MainTabsTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.milalia.eptt.android.dpad.messaging.DpadImagePickerFragment;
import com.milalia.eptt.android.navigation.ESChatScreen;
import com.renvetro.eptt.android.R;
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
 * Messaging by keys alone on a keypad phone (a Sonim XP3, no touch screen): bob's thread, opened from the
 * Messages tab with the centre key, shows his whole message (its content fetched); a reply typed into its input switches the soft
 * keys to the send set, and the centre key, under Send, gets it to bob's handset; the right soft key, under Attach, opens the image picker.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = DpadMainScreenTest.KeypadPhone.class, qualifiers = "notouch")
public class DpadReplyTest {
    private PttServer server;

    @After
    public void stop() {
        if (server != null) {
            server.stop();
        }
        new DpadMainScreenTest().leaveKeypadPhone();
    }

    @Test
    public void receivedThreadShowsItsMessageAndSendsTheReply() throws Exception {
        server = PttServer.start("12345", new File("stubs/directory.json"), 18080, 0, -1);
        DpadPttActivity activity = launchKeypad(server);
        // longer than the stand-in's 40-character summary: the thread shows it once its content is fetched
        String hello = "Hello from Bob, I am waiting at the north gate with the van";
        assertTrue("bob's message stored", server.sendMessage(102, 101, hello) > 0);
        press(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        press(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(ESChatScreen.MessageList, activity.navigation.getCurrentScreen());
        threadListed(activity, "Hello from Bob");

        press(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        frames(activity, () -> activity.navigation.getCurrentScreen() == ESChatScreen.Compose
                && text(activity.findViewById(R.id.rvMessages)).contains(hello));
        assertEquals(ESChatScreen.Compose, activity.navigation.getCurrentScreen());
        assertTrue("bob's whole message in his thread: " + text(activity.findViewById(R.id.rvMessages)),
                text(activity.findViewById(R.id.rvMessages)).contains(hello));
        type(activity, "On my way");
        assertEquals("the input's soft keys", "Menu|Send|Attach", navBar());
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue("bob's handset gets the reply", fetched(server, activity, 102, "On my way"));
        // the right soft key, under Attach, opens the image picker, whose soft keys take its own labels
        press(activity, KeyEvent.KEYCODE_SOFT_RIGHT);
        frames(activity, () -> find(activity.getSupportFragmentManager(), DpadImagePickerFragment.class) != null);
        assertTrue("the picker shows", find(activity.getSupportFragmentManager(), DpadImagePickerFragment.class) != null);
        assertEquals("the picker's soft keys", "|OK|Camera", navBar());
    }
}
