package com.milalia.eptt.android.settings;

import static com.milalia.eptt.android.fragment.MainTabsTest.find;
import static com.milalia.eptt.android.fragment.MainTabsTest.waitFor;
import static com.milalia.eptt.android.settings.DrawerJobs.core;
import static com.milalia.eptt.android.settings.DrawerJobs.onMainScreen;
import static com.milalia.eptt.android.settings.DrawerJobs.openDrawerItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;

import androidx.preference.ListPreference;
import androidx.preference.SwitchPreference;

import com.milalia.eptt.core.common.Configuration;
import com.renvetro.eptt.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Job 31: settings changed on the settings screen reach the service's configuration, are stored with it
 * (what the next start reads) and are announced: the orientation choice turns the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsChangeTest {

    @Test
    public void settingsChangedAreKeptAndApplied() throws Exception {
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

            settings.findPreference("general").performClick();
            ShadowLooper.idleMainLooper();
            ListPreference orientation = settings.findPreference("allowedScreenOrientation");
            assertTrue("the general group shows the orientation", orientation.isVisible());
            // What the list's dialog does with the entry the user picks: Landscape
            orientation.callChangeListener("2");
            waitFor(() -> activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE);
            assertEquals("the screen turns", ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE, activity.getRequestedOrientation());

            // what the next start reads
            Configuration stored = core().configFileManager.loadConfig("config.enc");
            assertEquals("the grant tone kept", !before, stored.defaultSoundProfile.playGrantTone.use);
            assertEquals("the orientation kept", 2, stored.allowedScreenOrientations.use);
        });
    }
}
