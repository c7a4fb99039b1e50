package com.milalia.eptt.android.dpad;

import static com.milalia.eptt.android.dpad.DpadListsTest.frames;
import static com.milalia.eptt.android.dpad.DpadListsTest.launchKeypad;
import static com.milalia.eptt.android.dpad.DpadListsTest.navBar;
import static com.milalia.eptt.android.dpad.DpadListsTest.press;
import static com.milalia.eptt.android.dpad.DpadSoftKeysTest.drawUntil;
import static com.milalia.eptt.android.fragment.MainTabsTest.shown;
import static com.milalia.eptt.android.fragment.MainTabsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import com.milalia.eptt.android.navigation.ESChatScreen;
import com.renvetro.eptt.android.ui.dpad.DpadPttActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import pttserver.PttServer;

/**
 * Tabs, contacts and messages by keys alone on a keypad phone (a Sonim XP3, which has no touch screen): the menu
 * key, under the Menu label, opens the drawer on the tabs; a contact's row takes focus and a long press of
 * the centre key opens its menu, whose Messages item opens the compose screen to her, and a message typed
 * into its input goes out with the centre key, under the Send label.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = DpadMainScreenTest.KeypadPhone.class, qualifiers = "notouch")
public class DpadKeysTest {
    private PttServer server;

    @After
    public void stop() {
        if (server != null) {
            server.stop();
        }
        new DpadMainScreenTest().leaveKeypadPhone();
    }

    @Test
    public void keysOpenTheMenuMessageAContactAndAnswerAThread() throws Exception {
        server = PttServer.start("12345", new File("stubs/directory.json"), 18080, 0, -1);
        DpadPttActivity activity = launchKeypad(server);
        frames(activity, () -> shown(activity).contains("carol"));
        press(activity, KeyEvent.KEYCODE_MENU);
        drawUntil(activity, () -> activity.toolbarController.isDrawerOpen());
        assertTrue("the menu key opens the drawer", activity.toolbarController.isDrawerOpen());
        press(activity, KeyEvent.KEYCODE_BACK);
        drawUntil(activity, () -> !activity.toolbarController.isDrawerOpen());

        // Down moves from bob's row to carol's; holding the centre key opens her menu
        press(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        View row = activity.getWindow().getDecorView().findFocus();
        assertTrue("carol's row has focus: " + row, row != null && text(row).contains("carol"));
        ListView menu = longPressCentre(activity);
        assertTrue("carol's menu shows: " + text(menu), menu != null && text(menu).contains("Messages"));
        int messages = items(menu).indexOf("Messages");
        while (menu.getSelectedItemPosition() < messages) {
            key(menu, KeyEvent.KEYCODE_DPAD_DOWN);
        }
        key(menu, KeyEvent.KEYCODE_DPAD_CENTER);
        frames(activity, () -> activity.navigation.getCurrentScreen() == ESChatScreen.Compose);
        assertEquals(ESChatScreen.Compose, activity.navigation.getCurrentScreen());
        assertTrue("compose to carol: " + shown(activity), shown(activity).contains("carol"));
        type(activity, "Meet at 5");
        assertEquals("the input's soft keys", "Menu|Send|Attach", navBar());
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue("carol's handset gets it", fetched(server, activity, 103, "Meet at 5"));
    }

    /** The focused row's centre key held past the long-press time: the context menu's list, once it shows. */
    private static ListView longPressCentre(DpadPttActivity activity) throws InterruptedException {
        activity.getWindow().getDecorView().getViewRootImpl().dispatchInputEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        Object helper = ReflectionHelpers.getField(activity.getWindow(), "mContextMenuHelper");
        activity.getWindow().getDecorView().getViewRootImpl().dispatchInputEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
        ShadowLooper.idleMainLooper();
        if (helper == null) {
            return null;
        }
        ListView list = ReflectionHelpers.callInstanceMethod(ReflectionHelpers.callInstanceMethod(helper, "getPopup"), "getListView");
        // The menu's window takes the keys, as the phone gives the focus to the window it shows
        ReflectionHelpers.callInstanceMethod(list.getRootView().getViewRootImpl(), "windowFocusChanged",
                ReflectionHelpers.ClassParameter.from(boolean.class, true));
        ShadowLooper.idleMainLooper();
        return list;
    }

    private static void key(View window, int code) {
        for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            window.getRootView().getViewRootImpl().dispatchInputEvent(new KeyEvent(action, code));
            ShadowLooper.idleMainLooper();
        }
    }

    /** Text typed on the keypad into the focused input. */
    static void type(DpadPttActivity activity, String text) throws InterruptedException {
        for (KeyEvent e : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(text.toCharArray())) {
            activity.getWindow().getDecorView().getViewRootImpl().dispatchInputEvent(e);
        }
        frames(activity, () -> shown(activity).contains(text));
    }

    /** Whether the user's handset, fetching from the messaging service, gets the text within a minute. */
    static boolean fetched(PttServer server, DpadPttActivity activity, int userId, String text) throws InterruptedException {
        List<String> got = new ArrayList<>();
        frames(activity, () -> {
            got.addAll(server.fetchMessages(userId));
            return got.toString().contains(text);
        });
        return got.toString().contains(text);
    }

    private static List<String> items(ListView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            out.add(String.valueOf(((android.view.MenuItem) list.getAdapter().getItem(i)).getTitle()));
        }
        return out;
    }

    static String text(View view) {
        StringBuilder out = new StringBuilder();
        if (view != null) {
            texts(view, out);
        }
        return out.toString();
    }
}
