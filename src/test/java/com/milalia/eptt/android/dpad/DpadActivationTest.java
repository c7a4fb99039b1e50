package com.milalia.eptt.android.dpad;

import static com.milalia.eptt.android.fragment.MainTabsTest.find;
import static com.milalia.eptt.android.fragment.MainTabsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.KeyEvent;

import androidx.test.platform.app.InstrumentationRegistry;

import com.milalia.eptt.android.PermissionsOnboardingTest;
import com.milalia.eptt.android.PttApp;
import com.milalia.eptt.android.dpad.activation.DpadActivationFragment;
import com.milalia.eptt.android.fragment.ActivationTest;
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
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowViewRootImpl;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import androidkeystore.AndroidKeyStoreStandIn;
import app.injection.ChatServiceConnection;
import app.state.CoreStateAccessor;
import pttserver.PttServer;

/**
 * Activation on a keypad phone (a Sonim XP3), from the launcher: on the D-pad activation screen the user types the code
 * on the keypad and presses the centre key; a refused code is told and not kept, and with the right one the app
 * provisions, registers and shows the customer's default tab, the contacts, with the directory's users.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = DpadMainScreenTest.KeypadPhone.class)
public class DpadActivationTest {
    private PttServer server;
    private File directory;

    @After
    public void stop() {
        if (server != null) {
            server.stop();
        }
        if (directory != null) {
            directory.delete();
        }
        new DpadMainScreenTest().leaveKeypadPhone();
    }

    @Test
    public void codeTypedOnKeypadActivates() throws Exception {
        // The customer licenses the contacts tab (feature key 11) and makes it the default view (the first feature value)
        JsonObject d = JsonParser.parseString(new String(Files.readAllBytes(new File("stubs/directory.json").toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        d.getAsJsonArray("featureKeys").add(11);
        d.add("featureKeyInts", JsonParser.parseString("[11, 0, 0, 0, 0, 0, 0, 0]"));
        directory = File.createTempFile("keypad-directory", ".json", new File("stubs")); // beside the server key
        Files.write(directory.toPath(), d.toString().getBytes(StandardCharsets.UTF_8));
        server = PttServer.start("12345", directory, 18080, 0, -1);
        DpadPttActivity activity = openActivationScreen();
        // A code the server refuses: the user is told, and the code is not kept as the device's
        typeCode(activity, "99999");
        waitFor(() -> !ActivationTest.dialogText(activity, "ERROR").isEmpty());
        assertTrue("the refusal is told: " + ActivationTest.dialogText(activity, "ERROR"), ActivationTest.dialogText(activity, "ERROR")
                .contains(activity.getString(com.renvetro.eptt.android.R.string.invalidActivationCode)));
        assertNull("the refused code is not stored", activity.getSharedPreferences("eschat-prefs", 0).getString("activationCode", null));
        // The refused code cleared from the field with the keypad's clear key, the right one typed
        typeCode(activity, "\b\b\b\b\b12345");
        // Frames pass while the app works, so the list lays out its rows
        waitFor(() -> {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return CoreStateAccessor.isRegistered() && MainTabsTest.shown(activity).contains("carol");
        });
        assertTrue("registered", CoreStateAccessor.isRegistered());
        assertEquals(ESChatScreen.ContactList, activity.navigation.getCurrentScreen());
        assertTrue("the contacts tab lists the directory's users", MainTabsTest.shown(activity).contains("carol"));
    }

    /**
     * The onboarding on the keypad phone: a new user's start from the launcher shows the onboarding's soft keys; the centre
     * key under Next asks Android once for the permission shown, and the user's grant moves the onboarding on; on a
     * feature's screen it opens the phone's settings screen for it once; allowing everything reaches activation.
     */
    @Test
    public void centreKeyUnderNextMovesOnboardingOn() throws Exception {
        // A keypad phone has no touch screen: its windows are never in touch mode
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        DpadPttActivity activity = PermissionsOnboardingTest.launchOnboarding((PttApp) RuntimeEnvironment.getApplication(),
                DpadPttActivity.class);
        // The launcher's window has the phone's input focus, so the keys also reach the focused view
        ((ShadowViewRootImpl) Shadow.extract(activity.getWindow().getDecorView().getViewRootImpl())).callWindowFocusChanged(true);
        PermissionsOnboardingTest.await(() -> !PermissionsOnboardingTest.description(activity).isEmpty());
        String asked = PermissionsOnboardingTest.description(activity);
        assertEquals("the onboarding's soft keys", "Menu|Next|Settings", DpadListsTest.navBar());
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        PermissionsOnboardingTest.grantAsked(activity);
        PermissionsOnboardingTest.await(() -> !PermissionsOnboardingTest.description(activity).isEmpty()
                && !PermissionsOnboardingTest.description(activity).equals(asked));
        assertNull("Android was asked once", shadowOf(activity).getLastRequestedPermission());
        // "Notifications enabled" follows; its Next opens the phone's settings screen for it, once
        assertTrue("then Notifications enabled", PermissionsOnboardingTest.description(activity).contains("Notifications enabled"));
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        List<Intent> opened = new ArrayList<>();
        for (int i = 0; i < 20; i++, Thread.sleep(100)) {
            ShadowLooper.idleMainLooper();
            for (ShadowActivity.IntentForResult r; (r = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
                if ("android.settings.APP_NOTIFICATION_SETTINGS".equals(r.intent.getAction())) {
                    opened.add(r.intent);
                }
            }
        }
        assertEquals("the settings screen opened once", 1, opened.size());
        // The user turns them on there, comes back and allows each permission that follows, up to the activation screen
        shadowOf(activity.getSystemService(NotificationManager.class)).setNotificationsEnabled(true);
        shadowOf(activity).receiveResult(opened.get(0), Activity.RESULT_CANCELED, null);
        for (int i = 0; i < 10 && screen(activity) == null; i++) {
            String shown = PermissionsOnboardingTest.description(activity);
            if (!shown.isEmpty() && !shown.contains("Notifications enabled")) {
                press(activity, KeyEvent.KEYCODE_DPAD_CENTER);
                PermissionsOnboardingTest.grantAsked(activity);
            }
            PermissionsOnboardingTest.await(() -> screen(activity) != null
                    || !PermissionsOnboardingTest.description(activity).equals(shown));
        }
        assertEquals("the walk reaches the activation screen", ESChatScreen.Activation, activity.navigation.getCurrentScreen());
    }

    /**
     * The keypad launcher in front as the home screen opens it, out of touch mode (a keypad phone has no
     * touch screen), bound to the service it started, whose core waits for a code; the code field has the focus.
     */
    static DpadPttActivity openActivationScreen() throws Exception {
        AndroidKeyStoreStandIn.install();
        Application app = RuntimeEnvironment.getApplication();
        // The user allowed what the onboarding asks for
        MainTabsTest.grantAll(app);
        // A keypad phone has no touch screen: its windows are never in touch mode
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        // The keypad launcher in front; it starts the service, which Android creates, and gets its binder back
        DpadPttActivity activity = Robolectric.buildActivity(DpadPttActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().windowFocusChanged(true).get();
        ActivationTest.createStartedService(app);
        // The screen is up and bound to the service, whose core waits for a code
        waitFor(() -> screen(activity) != null && ChatServiceConnection.bound && CoreStateAccessor.getCoreState(-1) == 0);
        assertTrue("the code field has the keypad's focus",
                screen(activity).getBinding().activationCodeEditText.hasFocus());
        return activity;
    }

    /** The code typed on the keypad and the centre key pressed. */
    static void typeCode(DpadPttActivity activity) {
        typeCode(activity, "12345");
    }

    /** The keys typed (digits, and \b for the clear key), then the centre key pressed. */
    static void typeCode(DpadPttActivity activity, String keys) {
        for (char c : keys.toCharArray()) {
            press(activity, c == '\b' ? KeyEvent.KEYCODE_DEL : KeyEvent.KEYCODE_0 + c - '0');
        }
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER);
    }

    /** A key pressed and released on the phone: the window's input queue hands it to the activity. */
    private static void press(DpadPttActivity activity, int code) {
        for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            activity.getWindow().getDecorView().getViewRootImpl().dispatchInputEvent(new KeyEvent(action, code));
            ShadowLooper.idleMainLooper();
        }
    }

    private static DpadActivationFragment screen(DpadPttActivity activity) {
        return find(activity.getSupportFragmentManager(), DpadActivationFragment.class);
    }
}
