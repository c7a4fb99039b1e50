package com.milalia.eptt.android.recents;

import static com.milalia.eptt.android.fragment.MainTabsTest.find;
import static com.milalia.eptt.android.fragment.MainTabsTest.launchRegistered;
import static com.milalia.eptt.android.fragment.MainTabsTest.texts;
import static com.milalia.eptt.android.fragment.ReceiveCallTest.waitTicking;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.milalia.eptt.android.fragment.RecentsListFragment;
import com.milalia.eptt.android.fragment.TabFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import pttserver.PttServer;

/**
 * Job 17: bob calls the Dispatch group from a console on the stand-in; when the call has ended,
 * the Recents tab (feature key 13) lists it under its originator, bob.
 */
@RunWith(RobolectricTestRunner.class)
public class RecentsTest {

    @Test
    public void endedCallListedInRecents() throws Exception {
        PttServer server = PttServer.start("12345", new File("stubs/directory.json"), 18080, 0, -1);
        try {
            server.grantFeatureKeys(13);
            FragmentActivity activity = launchRegistered();
            waitTicking(() -> find(activity.getSupportFragmentManager(), TabFragment.class) != null);
            server.callFrom(102, 5001);
            waitTicking(() -> app.state.CallManager.getCallCount() > 0);
            StringBuilder shown = new StringBuilder();
            waitTicking(() -> {
                RecentsListFragment recents = find(activity.getSupportFragmentManager(), RecentsListFragment.class);
                shown.setLength(0);
                if (recents != null) {
                    texts(recents.requireView(), shown);
                } else {
                    TabFragment tabs = find(activity.getSupportFragmentManager(), TabFragment.class);
                    if (tabs != null && tabs.getViewPager().getAdapter() != null) {
                        tabs.getViewPager().setCurrentItem(tabs.getViewPager().getAdapter().getItemCount() - 1, false);
                    }
                }
                return shown.indexOf("bob") >= 0;
            });
            System.out.println("Recents:\n" + shown);
            assertTrue("the ended call from bob is listed", shown.indexOf("bob") >= 0);
        } finally {
            server.stop();
        }
    }
}
