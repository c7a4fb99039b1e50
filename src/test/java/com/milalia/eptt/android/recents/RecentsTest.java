package com.milalia.eptt.android.recents;

import static com.milalia.eptt.android.fragment.MainTabsTest.find;
import static com.milalia.eptt.android.fragment.MainTabsTest.launchRegistered;
import static com.milalia.eptt.android.fragment.MainTabsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.milalia.eptt.android.fragment.MainTabsTest;
import com.milalia.eptt.android.fragment.RecentsListFragment;
import com.milalia.eptt.android.fragment.TabFragment;
import com.milalia.eptt.android.pttbutton.PttButtonUiState;
import com.milalia.eptt.android.pttbutton.PttButtonUseCase;
import com.milalia.eptt.android.service.EmergencyCall;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.injection.ChatServiceConnection;
import app.state.CallManager;
import pttserver.PttServer;

/**
 * Bob calls the Dispatch group from a console on the stand-in; when the call has ended
 * (the floor stayed idle), the in-call tab gives its place back to Recents (feature key 13),
 * which lists the call under its originator, bob. From that row alice calls back with her PTT
 * button, and she deletes the row.
 */
@RunWith(RobolectricTestRunner.class)
public class RecentsTest {

    @Test
    public void endedCallListedCalledBackAndDeleted() throws Exception {
        PttServer server = PttServer.start("12345", new File("stubs/directory.json"), 18080, 0, -1);
        MainTabsTest.realTimeMicrophone();
        try {
            server.grantFeatureKeys(13);
            FragmentActivity activity = launchRegistered();
            until(60, () -> find(activity.getSupportFragmentManager(), TabFragment.class) != null);
            TabFragment tabs = find(activity.getSupportFragmentManager(), TabFragment.class);
            // As a user would, wait a moment after opening: the screens take the configuration that the service
            // hands them as they open, and a configuration that reaches the tabs in a call turns the pager away
            until(5, () -> false);
            server.callFrom(102, 5001);
            until(60, () -> CallManager.getCallCount() > 0);
            // The call ends once its floor has been idle for 30 s; the in-call tab then goes
            until(90, () -> CallManager.getCallCount() == 0 && tab(tabs, "Recents") != null);
            tab(tabs, "Recents").view.performClick();
            StringBuilder shown = new StringBuilder();
            until(60, () -> {
                RecentsListFragment recents = find(activity.getSupportFragmentManager(), RecentsListFragment.class);
                shown.setLength(0);
                if (recents != null) {
                    texts(recents.requireView(), shown);
                }
                return shown.indexOf("bob (Dispatch)") >= 0;
            });
            assertTrue("the ended call from bob to Dispatch is listed: " + shown, shown.indexOf("bob (Dispatch)") >= 0);
            RecentsListFragment recents = find(activity.getSupportFragmentManager(), RecentsListFragment.class);
            long id = recents.viewAdapter.items.get(0).entry.id;

            // Call back: the row selected, her PTT button calls its group and the stand-in grants her the floor
            View row = recents.binding.recyclerView.getChildAt(0);
            row.performClick();
            PttButtonUseCase ptt = tabs.pttButtonUseCase;
            View button = tabs.requireView().findViewById(com.renvetro.eptt.android.R.id.btn_ptt);
            long t = SystemClock.uptimeMillis();
            button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
            until(60, () -> ptt.getUiState(ptt.callFloorState.getValue()) == PttButtonUiState.FLOOR_GRANTED);
            EmergencyCall call = CallManager.getFirstCall();
            assertEquals("the stand-in granted her the floor", PttButtonUiState.FLOOR_GRANTED, ptt.getUiState(ptt.callFloorState.getValue()));
            assertTrue("she called Dispatch back", call != null && call.isMobileOriginated()
                    && call.getGroupEntry() != null && call.getGroupEntry().id == 5001);
            button.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));

            until(90, () -> CallManager.getCallCount() == 0 && tab(tabs, "Recents") != null);
            // The pager takes the tab set of the call's end before she opens Recents again
            until(5, () -> false);
            tab(tabs, "Recents").view.performClick();
            until(60, () -> {
                RecentsListFragment shownList = find(activity.getSupportFragmentManager(), RecentsListFragment.class);
                return shownList != null && shownList.binding.recyclerView.getChildCount() == 2;
            });
            // Delete: the long press on bob's row opens its menu; "Delete call", then OK
            RecentsListFragment list = find(activity.getSupportFragmentManager(), RecentsListFragment.class);
            View bobRow = list.binding.recyclerView.getChildAt(list.viewAdapter.indexOfItem(id));
            bobRow.performLongClick();
            ShadowLooper.idleMainLooper();
            AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
            ListView items = menu.getListView();
            for (int i = 0; i < items.getAdapter().getCount(); i++) {
                if ("Delete call".contentEquals(((MenuItem) items.getAdapter().getItem(i)).getTitle())) {
                    items.performItemClick(items.getAdapter().getView(i, null, items), i, items.getAdapter().getItemId(i));
                }
            }
            until(10, () -> ShadowDialog.getLatestDialog() != menu);
            AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue("a confirmation is asked", confirm != menu && confirm.isShowing());
            confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            until(60, () -> list.viewAdapter.indexOfItem(id) < 0 && list.viewAdapter.items.size() == 1);
            assertEquals("bob's row left the list", -1, list.viewAdapter.indexOfItem(id));
            assertEquals("her call back stays", 1, list.viewAdapter.items.size());
            assertNull("and the database", ChatServiceConnection.serviceCore.service.coreManager.recentsManager.findRecentCall(id));
        } finally {
            ShadowAudioRecord.clearSource();
            server.stop();
        }
    }

    static TabLayout.Tab tab(TabFragment tabs, String title) {
        for (int i = 0; i < tabs.tabLayout.getTabCount(); i++) {
            if (String.valueOf(tabs.tabLayout.getTabAt(i).getText()).startsWith(title)) {
                return tabs.tabLayout.getTabAt(i);
            }
        }
        return null;
    }

    /** Waits up to the given seconds for what the app shows, letting its main looper run meanwhile. */
    static void until(int seconds, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }
}
