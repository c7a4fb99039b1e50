/*
 * Drives the registered keypad main activity with key events against a local PttServer, checking
 * which screen or fragment each key or drawer item leads to. launch copies the stub directory,
 * appends feature keys 2, 11, 13 and 14, and writes the copy to a temporary file. It starts the
 * server on that file, registers, and builds the launcher activity, then waits until navigation
 * reports a main view. The helpers pair each action with main-looper idling: key and select end
 * with pause, and the drawer waits draw the decor view onto an offscreen canvas until their
 * condition holds. stop stops the server, deletes the temporary directory file and calls
 * leaveKeypadPhone.
 */
package com.milalia.eptt.android.dpad;

import static com.milalia.eptt.android.fragment.MainTabsTest.find;
import static com.milalia.eptt.android.fragment.MainTabsTest.texts;
import static com.milalia.eptt.android.fragment.MainTabsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.milalia.eptt.android.fragment.MainTabsTest;
import com.milalia.eptt.android.dpad.channels.DpadChannelsFragment;
import com.milalia.eptt.android.dpad.emailsupport.DpadEmailSupport;
import com.milalia.eptt.android.dpad.messaging.DpadMessageListFragment;
import com.milalia.eptt.android.dpad.recent.CalbeVoFragment;
import com.milalia.eptt.android.dpad.settings.DpadPermissionListFragment;
import com.milalia.eptt.android.dpad.settings.DpadSettingsFragment;
import com.milalia.eptt.android.navigation.ESChatScreen;
import com.renvetro.eptt.android.R;
import com.renvetro.eptt.android.ui.dpad.DpadPttActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import pttserver.PttServer;

/**
 * The keypad screens beyond activation (on a Sonim XP3): the registered D-pad main
 * activity, driven by the keys a user presses.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = DpadMainScreenTest.KeypadPhone.class)
public class DpadScreensTest {
    private File directory;
    private PttServer server;
    private DpadPttActivity activity;

    /** A keypad customer's account: contacts, recents, settings and sign-out are licensed as well. */
    @Before
    public void launch() throws Exception {
        // The stub must hold a featureKeys array, because the loop below appends to it rather than
        // replacing it.
        JsonObject d = JsonParser.parseString(new String(Files.readAllBytes(new File("stubs/directory.json").toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        for (int key : new int[] {2, 11, 13, 14}) {
            d.getAsJsonArray("featureKeys").add(key);
        }
        // createTempFile gives each run its own file, so the shared stub directory is never
        // written; stop deletes this copy.
        directory = File.createTempFile("keypad-directory", ".json", new File("stubs")); // beside the server key
        Files.write(directory.toPath(), d.toString().getBytes(StandardCharsets.UTF_8));
        server = PttServer.start("12345", directory, 18080, 0, -1);
        MainTabsTest.launchRegistered();
        // The activity is built only after launchRegistered has returned, with the launcher intent
        // the home screen would send.
        activity = Robolectric.buildActivity(DpadPttActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        // screen() is checked for null first, because navigation has no current screen until the
        // activity has set one.
        waitFor(() -> screen() != null && screen().isMainView());
    }

    @After
    public void stop() {
        // server stays null when start threw in launch, so this guard keeps stop from hiding that
        // failure behind a NullPointerException.
        if (server != null) {
            server.stop();
        }
        directory.delete();
        // A new DpadMainScreenTest instance is used only for leaveKeypadPhone, matching the
        // KeypadPhone application class this test runs under.
        new DpadMainScreenTest().leaveKeypadPhone();
    }

    /**
     * The tabs, settings, about and email support in one registered run (the app's static service state allows
     * one launch a process): left and right move between the tabs in order; the
     * menu key opens the drawer, whose settings item leads on to Advanced, Permissions; its about and
     * email support items open their screens.
     */
    @Test
    public void keysAndDrawerReachTheKeypadScreens() throws Exception {
        assertEquals(ESChatScreen.ContactList, screen());
        waitFor(() -> {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); // frames, so the list lays out its rows
            // The wait ends on "carol" alone; the assertion below then checks that bob is listed
            // too.
            return shown().contains("carol");
        });
        assertTrue("the contacts tab lists the directory's users", shown().contains("bob") && shown().contains("carol"));
        key(KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals("no wrap at the first tab", ESChatScreen.ContactList, screen());
        key(KeyEvent.KEYCODE_DPAD_RIGHT);
        // Each RIGHT press is checked by finding the tab's fragment class in the support fragment
        // manager: channels, then messages, then recents.
        assertTrue(find(activity.getSupportFragmentManager(), DpadChannelsFragment.class) != null);
        key(KeyEvent.KEYCODE_DPAD_RIGHT);
        assertTrue(find(activity.getSupportFragmentManager(), DpadMessageListFragment.class) != null);
        key(KeyEvent.KEYCODE_DPAD_RIGHT);
        assertTrue(find(activity.getSupportFragmentManager(), CalbeVoFragment.class) != null);
        // LEFT from recents must land on MessageList, which shows that tab moves go both ways.
        key(KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals(ESChatScreen.MessageList, screen());

        openDrawer();
        assertTrue("the drawer opens", activity.toolbarController.isDrawerOpen());
        // select runs the menu item's action directly instead of moving key focus through the
        // drawer.
        select(R.id.nav_settings);
        assertTrue(find(activity.getSupportFragmentManager(), DpadSettingsFragment.class) != null);
        click("Advanced");
        // clickLast clicks the last match in depth-first view order, which differs from click only
        // when the text is shown more than once.
        clickLast("Permissions");
        assertEquals(ESChatScreen.Permissions, screen());
        assertTrue(find(activity.getSupportFragmentManager(), DpadPermissionListFragment.class) != null);

        openDrawer();
        select(R.id.nav_about);
        assertEquals(ESChatScreen.About, screen());
        // BACK from About must return to one of the tabs, not to the settings screens opened
        // before.
        key(KeyEvent.KEYCODE_BACK);
        assertTrue("back on a tab", screen().isMainView());
        openDrawer();
        select(R.id.nav_email_support);
        assertTrue(find(activity.getSupportFragmentManager(), DpadEmailSupport.class) != null);
    }

    /** A drawer item chosen; the drawer closes as frames are drawn. */
    private void select(int item) throws Exception {
        activity.getNavigationView().getMenu().performIdentifierAction(item, 0);
        // The drawer only closes as frames are drawn, so select waits through drawUntil before
        // pausing.
        drawUntil(() -> !activity.toolbarController.isDrawerOpen());
        pause();
    }

    private static void pause() throws InterruptedException {
        // Each pause takes about a second of real time: ten 100 ms sleeps, each followed by
        // running the main looper. This lets work on other threads post its results back.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
    }

    private ESChatScreen screen() {
        return activity.navigation.getCurrentScreen();
    }

    private String shown() {
        StringBuilder out = new StringBuilder();
        texts(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    /** A key pressed and released, as the keypad delivers it to the activity. */
    private void key(int code) throws Exception {
        // DOWN then UP forms one full press; the return values of dispatchKeyEvent are ignored.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        pause();
    }

    /** The menu key, then frames drawn while the drawer slides in (Robolectric draws none by itself). */
    private void openDrawer() throws Exception {
        key(KeyEvent.KEYCODE_MENU);
        drawUntil(() -> activity.toolbarController.isDrawerOpen());
    }

    private void drawUntil(java.util.function.BooleanSupplier done) {
        // A 320x480 ARGB bitmap serves only as the drawing target, so that draw() runs the
        // drawer's animation frames.
        Canvas canvas = new Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888));
        // At most 40 rounds of 20 ms, so 800 ms of looper time. It returns quietly when the
        // condition never holds, and the caller's assertion reports it.
        for (int i = 0; i < 40 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            activity.getWindow().getDecorView().draw(canvas);
        }
    }

    /**
     * click uses the first match in depth-first order.
     */
    private void click(String text) throws Exception { clickView(text, findText(activity.getWindow().getDecorView(), text)); }
    private void clickLast(String text) throws Exception {
        java.util.List<View> all = new java.util.ArrayList<>(); findAll(activity.getWindow().getDecorView(), text, all);
        // With no match, get(-1) throws IndexOutOfBoundsException before clickView's assertion can
        // run.
        clickView(text, all.get(all.size() - 1));
    }
    private static void findAll(View view, String text, java.util.List<View> out) {
        // Text must match exactly, by content, and isShown excludes views that are hidden
        // themselves or under a hidden ancestor.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) out.add(view);
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) findAll(((ViewGroup) view).getChildAt(i), text, out);
    }

    /** Clicks the row that shows text. */
    private void clickView(String text, View v) throws Exception {
        // Climbs from the text view to its nearest clickable ancestor, which is the row that
        // handles the click.
        while (v != null && !v.isClickable()) {
            v = (View) v.getParent();
        }
        // Fails when the text was not found or no clickable ancestor exists.
        assertTrue(text + " shows", v != null);
        v.performClick();
        pause();
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // null tells click that nothing on screen shows the text.
        return null;
    }
}
