package com.milalia.eptt.android.settings;

import static com.milalia.eptt.android.fragment.MainTabsTest.find;
import static com.milalia.eptt.android.settings.DrawerJobs.core;
import static com.milalia.eptt.android.settings.DrawerJobs.onMainScreen;
import static com.milalia.eptt.android.settings.DrawerJobs.openDrawerItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.preference.SwitchPreference;

import com.renvetro.eptt.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Job 31: a sound setting switched on the settings screen reaches the service's configuration. */
@RunWith(RobolectricTestRunner.class)
public class SettingsChangeTest {

    @Test
    public void settingSwitchedReachesService() throws Exception {
        onMainScreen(activity -> {
            openDrawerItem(activity, R.id.nav_settings);
            SettingsFragment settings = find(activity.getSupportFragmentManager(), SettingsFragment.class);
            assertNotNull("the settings screen shows", settings);
            settings.findPreference("defaultSound").performClick();
            ShadowLooper.idleMainLooper();
            SwitchPreference grantTone = settings.findPreference("playGrantTone");
            assertTrue("the opened group shows its settings", grantTone.isVisible());
            boolean before = core().getConfiguration().defaultSoundProfile.playGrantTone.use;
            grantTone.performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(!before, grantTone.isChecked());
            assertEquals("the service plays the grant tone as set", !before,
                    core().getConfiguration().defaultSoundProfile.playGrantTone.use);
        });
    }
}
