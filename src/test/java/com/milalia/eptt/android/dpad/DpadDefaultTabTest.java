package com.milalia.eptt.android.dpad;

import static com.milalia.eptt.android.fragment.MainTabsTest.find;
import static com.milalia.eptt.android.fragment.MainTabsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.milalia.eptt.android.dpad.messaging.DpadMessageListFragment;
import com.milalia.eptt.android.navigation.ESChatScreen;
import com.renvetro.eptt.android.ui.dpad.DpadPttActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.TimeUnit;

import app.state.CoreStateAccessor;
import pttserver.PttServer;

/**
 * The main screen after a keypad sign-in whose configuration names no default tab (the first feature value is 0,
 * as in the stand-in's directory): the screen opens on the first tab the account licenses, the
 * messages (feature key 7; contacts and channels are not licensed).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = DpadMainScreenTest.KeypadPhone.class)
public class DpadDefaultTabTest {
    private PttServer server;

    @After
    public void stop() {
        if (server != null) {
            server.stop();
        }
        new DpadMainScreenTest().leaveKeypadPhone();
    }

    @Test
    public void signInWithoutDefaultTabOpensFirstLicensedTab() throws Exception {
        server = PttServer.start("12345", new File("stubs/directory.json"), 18080, 0, -1);
        DpadPttActivity activity = DpadActivationTest.openActivationScreen();
        DpadActivationTest.typeCode(activity);
        // Signed in, the screens' graph is built again for the configuration: wait until it starts, and
        // shows, a screen other than the activation
        waitFor(() -> {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            String start = activity.navigation.getController().getGraph().getStartDestinationRoute();
            ESChatScreen shown = activity.navigation.getCurrentScreen();
            return CoreStateAccessor.isRegistered() && !"Activation".equals(start) && shown != null
                    && shown.name().equals(start);
        });
        assertTrue("registered", CoreStateAccessor.isRegistered());
        assertEquals(ESChatScreen.MessageList, activity.navigation.getCurrentScreen());
        assertTrue(find(activity.getSupportFragmentManager(), DpadMessageListFragment.class) != null);
    }
}
