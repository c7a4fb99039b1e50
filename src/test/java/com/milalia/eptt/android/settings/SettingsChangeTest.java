package com.milalia.eptt.android.settings;

import static com.milalia.eptt.android.fragment.MainTabsTest.find;
import static com.milalia.eptt.android.fragment.MainTabsTest.launchRegistered;
import static com.milalia.eptt.android.fragment.MainTabsTest.waitFor;
import static com.milalia.eptt.android.settings.DrawerJobs.core;
import static com.milalia.eptt.android.settings.DrawerJobs.onMainScreen;
import static com.milalia.eptt.android.settings.DrawerJobs.openDrawerItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.ListPreference;
import androidx.preference.SwitchPreference;
import androidx.test.platform.app.InstrumentationRegistry;

import com.milalia.eptt.android.PttApp;
import com.milalia.eptt.android.fragment.TabFragment;
import com.milalia.eptt.android.service.ESChatService;
import com.milalia.eptt.android.service.PttService;
import com.milalia.eptt.core.common.Configuration;
import com.renvetro.eptt.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.injection.ChatServiceConnection;
import app.state.CoreStateAccessor;

/**
 * Settings changed on the settings screen reach the service's configuration, are stored with it
 * (what the next start reads) and are announced: the orientation choice turns the screen. After a restart, and
 * after one that merges the server's configuration, they are still set.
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

            FragmentActivity next = restart(activity);
            assertKept(next, !before);
            // After an update of the app the stored configuration is of another build: the start zeroes its
            // tokens, so the server refuses them and the app fetches its configuration, which merges into
            // what was stored (registering again needs the tokens of that reply)
            RuntimeEnvironment.getApplication().getSharedPreferences("eschat-prefs", Context.MODE_PRIVATE).edit()
                    .putString("newConfigBuildVersion", "3.4.0.2100").commit();
            assertKept(restart(next), !before);
        });
    }

    /**
     * The app restarts: its core stops, the screen and the service go as with the process, and a new service
     * and launcher screen start over what was stored, registering again.
     */
    private static FragmentActivity restart(FragmentActivity activity) throws Exception {
        PttService old = core();
        CoreStateAccessor.shutdownCore();
        Instrumentation screen = InstrumentationRegistry.getInstrumentation();
        screen.callActivityOnPause(activity);
        screen.callActivityOnStop(activity);
        screen.callActivityOnDestroy(activity);
        ChatServiceConnection.serviceCore.service.onDestroy();
        PttApp app = (PttApp) RuntimeEnvironment.getApplication();
        for (ServiceConnection c : shadowOf(app).getBoundServiceConnections()) {
            c.onServiceDisconnected(new ComponentName(app, ESChatService.class));
        }
        // A new process holds no callbacks on the connection and no configuration until its service hands one
        ChatServiceConnection.callbacks.clear();
        app.configurationManager.storeConfig(null);
        shadowOf(app).clearStartedServices();
        FragmentActivity next = launchRegistered();
        waitFor(() -> find(next.getSupportFragmentManager(), TabFragment.class) != null);
        assertTrue("a new service registered", core() != old && CoreStateAccessor.isRegistered());
        return next;
    }

    /** The restarted app plays, shows and turns the screen as the user set it. */
    private static void assertKept(FragmentActivity next, boolean grantTone) throws Exception {
        assertEquals("the grant tone still as set", grantTone, core().getConfiguration().defaultSoundProfile.playGrantTone.use);
        assertEquals("the orientation still as set", 2, core().getConfiguration().allowedScreenOrientations.use);
        waitFor(() -> next.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE);
        assertEquals("the new screen turns", ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE, next.getRequestedOrientation());
        openDrawerItem(next, R.id.nav_settings);
        SettingsFragment shown = find(next.getSupportFragmentManager(), SettingsFragment.class);
        shown.findPreference("defaultSound").performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("the switch shows it", grantTone, ((SwitchPreference) shown.findPreference("playGrantTone")).isChecked());
    }
}
