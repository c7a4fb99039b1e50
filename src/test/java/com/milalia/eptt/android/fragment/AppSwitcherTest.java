/*
 * Checks that the tab screen's toolbar menu offers an app switcher item titled "Companion" and
 * that choosing it starts the companion's launcher activity. The test registers a companion
 * activity with a MAIN/LAUNCHER filter in Robolectric's package manager. It then waits until the
 * drawer header shows the user, rebuilds the options menu, performs the item, and reads the intent
 * the activity started. The menu is rebuilt only after the header has text, so that the item is
 * built once the configuration has arrived.
 */
package com.milalia.eptt.android.fragment;

import static com.milalia.eptt.android.fragment.MainTabsTest.find;
import static com.milalia.eptt.android.fragment.MainTabsTest.waitFor;
import static com.milalia.eptt.android.settings.DrawerJobs.onMainScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.MenuItem;
import android.widget.TextView;

import com.renvetro.eptt.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The tab screen's app switcher item opens the companion app that the server's configuration names. */
@RunWith(RobolectricTestRunner.class)
public class AppSwitcherTest {

    @Test
    public void appSwitcherOpensCompanionApp() throws Exception {
        onMainScreen(activity -> {
            ComponentName companion = new ComponentName("com.example.companion", "com.example.companion.Main");
            // The activity must be present before an intent filter can be attached to it on the
            // next steps.
            shadowOf(activity.getPackageManager()).addActivityIfNotPresent(companion);
            IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
            launcher.addCategory(Intent.CATEGORY_LAUNCHER);
            // With the MAIN/LAUNCHER filter, package manager queries for launchable activities
            // find the companion.
            shadowOf(activity.getPackageManager()).addIntentFilterForActivity(companion, launcher);
            TabFragment tabs = find(activity.getSupportFragmentManager(), TabFragment.class);
            // The drawer header shows the configured user once the tab screen has taken the configuration
            TextView user = (TextView) tabs.findNavHeaderView(R.id.txtUserName);
            // waitFor gives up silently after its polls; if the header stays empty, the assertions
            // below report the failure.
            waitFor(() -> user.getText().length() > 0);
            activity.invalidateOptionsMenu();
            // Runs the queued main-thread work so the rebuilt menu is in place before the
            // toolbar's menu is read.
            ShadowLooper.idleMainLooper();
            MenuItem item = tabs.toolbar.getMenu().findItem(R.id.app_switcher);
            assertNotNull("the tab screen's menu holds the app switcher", item);
            assertTrue("the configured app switcher shows", item.isVisible());
            assertEquals("Companion", item.getTitle().toString());
            // Flags of 0 run the item's action as a plain tap would.
            tabs.toolbar.getMenu().performIdentifierAction(R.id.app_switcher, 0);
            ShadowLooper.idleMainLooper();
            // Returns and consumes the latest started intent, or null if nothing was started.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertNotNull("an app was started", started);
            assertEquals(companion, started.getComponent());
        });
    }
}
