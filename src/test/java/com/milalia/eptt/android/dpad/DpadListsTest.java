package com.milalia.eptt.android.dpad;

import static com.milalia.eptt.android.fragment.MainTabsTest.find;
import static com.milalia.eptt.android.fragment.MainTabsTest.shown;
import static com.milalia.eptt.android.fragment.MainTabsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import androidx.test.platform.app.InstrumentationRegistry;

import com.milalia.eptt.android.dpad.channels.DpadChannelsFragment;
import com.milalia.eptt.android.dpad.messaging.DpadMessageListActions;
import com.milalia.eptt.android.dpad.messaging.DpadMessageListFragment;
import com.milalia.eptt.android.fragment.MainTabsTest;
import com.milalia.eptt.android.navigation.ESChatScreen;
import com.renvetro.eptt.android.ui.dpad.DpadPttActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import app.state.CoreStateAccessor;
import pttserver.PttServer;

/**
 * Groups, channels and messages on a keypad phone (a Sonim XP3): the right key moves from the first tab to the
 * channels tab, which lists the directory's groups (its right soft key, labelled Active channels on the
 * phone's nav bar, shows the active ones only, then All channels the whole list again), and on to the
 * messages tab, which lists bob's thread once the stand-in's messaging service has stored his message.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = DpadMainScreenTest.KeypadPhone.class)
public class DpadListsTest {
    private PttServer server;

    @After
    public void stop() {
        if (server != null) {
            server.stop();
        }
        new DpadMainScreenTest().leaveKeypadPhone();
    }

    @Test
    public void keypadTabsListTheServersGroupsAndMessages() throws Exception {
        server = PttServer.start("12345", new File("stubs/directory.json"), 18080, 0, -1);
        DpadPttActivity activity = launchKeypad(server);

        press(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(ESChatScreen.ChannelList, activity.navigation.getCurrentScreen());
        frames(activity, () -> shown(activity).contains("Field team"));
        assertTrue("the channels tab lists the groups: " + shown(activity),
                shown(activity).contains("Dispatch") && shown(activity).contains("Field team"));
        assertTrue(find(activity.getSupportFragmentManager(), DpadChannelsFragment.class) != null);
        // The soft keys' labels go to the phone's nav bar; the right one does what it says
        assertEquals("Menu||Active channels", navBar());
        press(activity, KeyEvent.KEYCODE_SOFT_RIGHT);
        frames(activity, () -> !shown(activity).contains("Field team"));
        assertTrue("only active channels, none: " + shown(activity), !shown(activity).contains("Field team"));
        assertEquals("Menu||All channels", navBar());
        press(activity, KeyEvent.KEYCODE_SOFT_RIGHT);
        frames(activity, () -> shown(activity).contains("Field team"));
        assertTrue("all channels again", shown(activity).contains("Field team"));

        assertTrue("bob's message stored", server.sendMessage(102, 101, "Hello from Bob") > 0);
        press(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(ESChatScreen.MessageList, activity.navigation.getCurrentScreen());
        threadListed(activity, "Hello from Bob");
        assertTrue("bob's thread listed: " + shown(activity), shown(activity).contains("Hello from Bob"));
        assertTrue(find(activity.getSupportFragmentManager(), DpadMessageListFragment.class) != null);
        // The list's actions, made as it opens, offer Mark all read while bob's message is unread
        DpadMessageListActions actions = new DpadMessageListActions(null,
                find(activity.getSupportFragmentManager(), DpadMessageListFragment.class).threadAdapter.messMngListener);
        assertTrue("Mark all read offered for bob's unread message", actions.messListActionState.showMarkAsRead);
    }

    /**
     * The thread list is read each time the screen shows: the user leaves the app and comes back
     * while the message is on its way, until the list shows text.
     */
    static void threadListed(DpadPttActivity activity, String text) throws InterruptedException {
        frames(activity, () -> {
            if (!shown(activity).contains(text)) {
                InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
                InstrumentationRegistry.getInstrumentation().callActivityOnStop(activity);
                InstrumentationRegistry.getInstrumentation().callActivityOnStart(activity);
                InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
            }
            return shown(activity).contains(text);
        });
    }

    /** The left, centre and right labels of the last soft-key bar the app sent to the phone's nav bar. */
    static String navBar() {
        String labels = null;
        for (Intent i : new ArrayList<>(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents())) {
            if ("android.intent.action.CHANGE_NAV_BAR".equals(i.getAction())) {
                labels = i.getStringExtra("left") + "|" + i.getStringExtra("center") + "|" + i.getStringExtra("right");
            }
        }
        return labels;
    }

    /** A keypad customer's account (contacts, recents, settings) registered, and the launcher open on its contacts. */
    static DpadPttActivity launchKeypad(PttServer server) throws Exception {
        server.grantFeatureKeys(2, 11, 13, 14); // a keypad customer's account: contacts, recents, settings
        // The service registers as the app starts it; the keypad phone's launcher is the D-pad activity alone
        MainTabsTest.startService();
        waitFor(CoreStateAccessor::isRegistered);
        // A keypad phone has no touch screen: its windows are never in touch mode
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        // The window it opens has the input focus, as on the phone, so the keys reach its views
        DpadPttActivity activity = Robolectric.buildActivity(DpadPttActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().windowFocusChanged(true).get();
        waitFor(() -> activity.navigation.getCurrentScreen() == ESChatScreen.ContactList);
        return activity;
    }

    /** A key pressed and released on the phone: the window's input queue hands it to the activity. */
    static void press(DpadPttActivity activity, int code) throws InterruptedException {
        for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            activity.getWindow().getDecorView().getViewRootImpl().dispatchInputEvent(new KeyEvent(action, code));
            ShadowLooper.idleMainLooper();
        }
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
    }

    /** Frames pass (the list lays out its rows) until done, for up to a minute. */
    static void frames(DpadPttActivity activity, java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(80);
        }
    }
}
