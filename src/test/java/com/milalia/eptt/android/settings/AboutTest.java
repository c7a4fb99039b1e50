/*
 * Reaches the about screen through the drawer. It checks that the text collected from the whole
 * window contains "Version " followed by the versionName the package manager reports, so the
 * expected value follows the build.
 */
package com.milalia.eptt.android.settings;

import static com.milalia.eptt.android.fragment.MainTabsTest.find;
import static com.milalia.eptt.android.fragment.MainTabsTest.texts;
import static com.milalia.eptt.android.settings.DrawerJobs.onMainScreen;
import static com.milalia.eptt.android.settings.DrawerJobs.openDrawerItem;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.milalia.eptt.android.fragment.AboutFragment;
import com.renvetro.eptt.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The about screen shows the app's version. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @Test
    public void aboutShowsVersion() throws Exception {
        onMainScreen(activity -> {
            openDrawerItem(activity, R.id.nav_about);
            assertNotNull("the about screen shows", find(activity.getSupportFragmentManager(), AboutFragment.class));
            StringBuilder shown = new StringBuilder();
            // texts gathers the shown text below the decor view into the builder.
            texts(activity.getWindow().getDecorView(), shown);
            String version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
            // The whole collected text is the failure message, so a failure shows what the screen
            // held instead.
            assertTrue(shown.toString(), shown.toString().contains("Version " + version));
        });
    }
}
