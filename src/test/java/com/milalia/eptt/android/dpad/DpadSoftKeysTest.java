package com.milalia.eptt.android.dpad;

import static com.milalia.eptt.android.fragment.MainTabsTest.find;
import static com.milalia.eptt.android.fragment.MainTabsTest.shown;
import static com.milalia.eptt.android.fragment.MainTabsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;

import androidx.test.platform.app.InstrumentationRegistry;

import com.milalia.eptt.android.PttApp;
import com.milalia.eptt.android.common.tunable.PlatformTunablesHelper;
import com.milalia.eptt.android.dpad.channels.DpadChannelsFragment;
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
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.concurrent.TimeUnit;

import pttserver.PttServer;

/**
 * The soft keys of a keypad phone whose soft-key labels the window's guide shows (a Kyocera E4831): the
 * left key, labelled Menu, opens the drawer; on the channels tab the right key, labelled Active channels,
 * shows the active channels only, and pressed again (All channels) the whole list.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = DpadSoftKeysTest.KyoceraPhone.class)
public class DpadSoftKeysTest {
    private PttServer server;

    /** The app's process on a Kyocera E4831: the device profile is read afresh from its build. */
    public static class KyoceraPhone extends PttApp {
        public KyoceraPhone() {
            ShadowBuild.setManufacturer("KYOCERA");
            ShadowBuild.setModel("E4831");
            ReflectionHelpers.setStaticField(PlatformTunablesHelper.class, "tunables", null);
        }
    }

    @After
    public void stop() {
        if (server != null) {
            server.stop();
        }
        ReflectionHelpers.setStaticField(PlatformTunablesHelper.class, "tunables", null);
    }

    @Test
    public void softKeysDoWhatTheirLabelsSay() throws Exception {
        server = PttServer.start("12345", new File("stubs/directory.json"), 18080, 0, -1);
        server.grantFeatureKeys(2, 11, 13, 14); // a keypad customer's account: contacts, recents, settings
        MainTabsTest.launchRegistered();
        // A keypad phone has no touch screen: its windows are never in touch mode
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        DpadPttActivity activity = Robolectric.buildActivity(DpadPttActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        waitFor(() -> activity.navigation.getCurrentScreen() != null && activity.navigation.getCurrentScreen().isMainView());

        DpadListsTest.press(activity, KeyEvent.KEYCODE_SOFT_LEFT);
        drawUntil(activity, () -> activity.toolbarController.isDrawerOpen());
        assertTrue("Menu opens the drawer", activity.toolbarController.isDrawerOpen());
        DpadListsTest.press(activity, KeyEvent.KEYCODE_BACK);
        drawUntil(activity, () -> !activity.toolbarController.isDrawerOpen());

        for (int i = 0; i < 4 && activity.navigation.getCurrentScreen() != ESChatScreen.ChannelList; i++) {
            DpadListsTest.press(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        }
        drawUntil(activity, () -> shown(activity).contains("Dispatch"));
        assertTrue("all channels", shown(activity).contains("Dispatch"));
        DpadListsTest.press(activity, KeyEvent.KEYCODE_SOFT_RIGHT);
        drawUntil(activity, () -> !shown(activity).contains("Dispatch"));
        assertFalse("no channel is active", shown(activity).contains("Dispatch"));
        DpadListsTest.press(activity, KeyEvent.KEYCODE_SOFT_RIGHT);
        drawUntil(activity, () -> shown(activity).contains("Dispatch"));
        assertTrue("all channels again", shown(activity).contains("Dispatch"));
        assertEquals(ESChatScreen.ChannelList, activity.navigation.getCurrentScreen());
        assertTrue(find(activity.getSupportFragmentManager(), DpadChannelsFragment.class) != null);
    }

    /** Frames drawn (the drawer slides, the list lays out its rows) until done, for up to a minute. */
    static void drawUntil(DpadPttActivity activity, java.util.function.BooleanSupplier done) throws InterruptedException {
        Canvas canvas = new Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            activity.getWindow().getDecorView().draw(canvas);
            Thread.sleep(80);
        }
    }
}
