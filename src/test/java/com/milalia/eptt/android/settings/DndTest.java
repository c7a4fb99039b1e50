/*
 * Drives do-not-disturb on the registered main screen in two ways and checks each through the
 * stored setting the service core keeps, where 0 is available and 1 is do not disturb. A click on
 * the drawer header's switch turns it on. Then a SET_GLOBAL_DND intent with ENABLE false, handed
 * straight to the running service's onStartCommand, turns it off.
 */
package com.milalia.eptt.android.settings;

import static com.milalia.eptt.android.fragment.MainTabsTest.find;
import static com.milalia.eptt.android.fragment.MainTabsTest.waitFor;
import static com.milalia.eptt.android.settings.DrawerJobs.core;
import static com.milalia.eptt.android.settings.DrawerJobs.onMainScreen;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.milalia.eptt.android.fragment.TabFragment;
import com.renvetro.eptt.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.injection.ChatServiceConnection;

/** Do-not-disturb from the drawer's switch and from the SET_GLOBAL_DND service intent reaches the service. */
@RunWith(RobolectricTestRunner.class)
public class DndTest {

    @Test
    public void dndReachesService() throws Exception {
        onMainScreen(activity -> {
            TabFragment tabs = find(activity.getSupportFragmentManager(), TabFragment.class);
            assertEquals(0, core().settingsManager.getStoredDnd());
            // The switch is on while available
            tabs.findNavHeaderView(R.id.setDnd).performClick();
            // Idling the main looper runs the work the click posted, so the stored value already
            // reads 1 at the next assertion.
            ShadowLooper.idleMainLooper();
            assertEquals("do not disturb", 1, core().settingsManager.getStoredDnd());
            Intent intent = new Intent("com.milalia.eptt.android.SET_GLOBAL_DND")
                    .putExtra("com.milalia.eptt.android.ENABLE", false);
            // Calling onStartCommand directly, with flags 0 and start id 2, skips the platform's
            // delivery, so only the intent's action and extra choose the change.
            ChatServiceConnection.serviceCore.service.onStartCommand(intent, 0, 2);
            // waitFor polls until the stored value reads 0, so the assertion below does not depend
            // on when the service applies the change.
            waitFor(() -> core().settingsManager.getStoredDnd() == 0);
            assertEquals("available again", 0, core().settingsManager.getStoredDnd());
        });
    }
}
