package com.milalia.eptt.android.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.milalia.eptt.android.pttbutton.PttButtonUiState;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import pttserver.PttServer;

/**
 * Job 14 (so far): on the registered main screen the user presses and releases the PTT button. With no group or
 * contact selected yet (EntrySelectionType NONE) the button is grey and the press is ignored (PttButtonTouchListener
 * asks the use case whether the state is pressable); selecting a callee is the lists' part and not joined yet.
 */
@RunWith(RobolectricTestRunner.class)
public class MakePttCallTest {

    @Test
    public void pressAndReleasePttButton() throws Exception {
        PttServer server = PttServer.start("12345", new File("stubs/directory.json"), 18080, 0, -1);
        try {
            FragmentActivity activity = MainTabsTest.launchRegistered();
            MainTabsTest.waitFor(() -> MainTabsTest.find(activity.getSupportFragmentManager(), TabFragment.class) != null);
            TabFragment tabs = MainTabsTest.find(activity.getSupportFragmentManager(), TabFragment.class);
            assertNotNull("the main screen shows", tabs);
            View ptt = tabs.requireView().findViewById(com.renvetro.eptt.android.R.id.btn_ptt);
            System.out.println("PTT before: " + tabs.pttButtonUseCase.getUiState(tabs.pttButtonUseCase.callFloorState.getValue()));
            long t = SystemClock.uptimeMillis();
            ptt.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
            MainTabsTest.waitFor(() -> false);
            System.out.println("PTT pressed: " + tabs.pttButtonUseCase.getUiState(tabs.pttButtonUseCase.callFloorState.getValue()));
            ptt.dispatchTouchEvent(MotionEvent.obtain(t, t + 3000, MotionEvent.ACTION_UP, 10, 10, 0));
            System.out.println("PTT released: " + tabs.pttButtonUseCase.getUiState(tabs.pttButtonUseCase.callFloorState.getValue()));
            assertEquals(PttButtonUiState.GREY_PUSH_TO_TALK, tabs.pttButtonUseCase.getUiState(tabs.pttButtonUseCase.callFloorState.getValue()));
        } finally {
            server.stop();
        }
    }
}
