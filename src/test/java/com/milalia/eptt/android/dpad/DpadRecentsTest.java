package com.milalia.eptt.android.dpad;

import static com.milalia.eptt.android.fragment.MainTabsTest.find;
import static com.milalia.eptt.android.fragment.MainTabsTest.shown;
import static com.milalia.eptt.android.fragment.MainTabsTest.waitFor;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;

import androidx.test.platform.app.InstrumentationRegistry;

import com.milalia.eptt.android.dpad.recent.CalbeVoFragment;
import com.milalia.eptt.android.fragment.MainTabsTest;
import com.milalia.eptt.android.navigation.ESChatScreen;
import com.renvetro.eptt.android.ui.dpad.DpadPttActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.TimeUnit;

import pttserver.PttServer;

/**
 * Job 17 on a keypad phone (a Sonim XP3): bob calls the Dispatch group from his console; once the call
 * has ended the right key leads to the recents tab, which lists it.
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
        server.grantFeatureKeys(2, 11, 13, 14); // a keypad customer's account: contacts, recents, settings
        MainTabsTest.launchRegistered();
        // A keypad phone has no touch screen: its windows are never in touch mode
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        DpadPttActivity activity = Robolectric.buildActivity(DpadPttActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        waitFor(() -> activity.navigation.getCurrentScreen() == ESChatScreen.ContactList);

        assertTrue("bob calls Dispatch", server.callFrom(102, 5001) > 0);
        frames(activity, () -> app.state.CallManager.getCallCount() > 0);
        assertTrue("alice is in bob's call", app.state.CallManager.getCallCount() > 0);
        // Nobody talks: the call ends once idle
        frames(activity, () -> app.state.CallManager.getCallCount() == 0 && activity.navigation.getCurrentScreen() != null
                && activity.navigation.getCurrentScreen().isMainView());
        for (int i = 0; i < 4 && activity.navigation.getCurrentScreen() != ESChatScreen.RecentList; i++) {
            press(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        }
        frames(activity, () -> shown(activity).contains("bob"));
        assertTrue("the ended call from bob is listed: " + shown(activity), shown(activity).contains("bob"));
        assertTrue(find(activity.getSupportFragmentManager(), CalbeVoFragment.class) != null);
    }

    /** A key pressed and released on the phone: the window's input queue hands it to the activity. */
    private static void press(DpadPttActivity activity, int code) throws InterruptedException {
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
    private static void frames(DpadPttActivity activity, java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(80);
        }
    }
}
