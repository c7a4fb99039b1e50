/*
 * Walks the UI as a user would: six clicks on the about screen's version view, back, then the
 * drawer's settings. There, titled finds the hidden preference and the auto call tester by their
 * titles. Starting the tester is checked through CallManager, whose first call must carry index
 * 5001.
 */
package com.milalia.eptt.android.settings;

import static com.milalia.eptt.android.fragment.MainTabsTest.find;
import static com.milalia.eptt.android.settings.DrawerJobs.onMainScreen;
import static com.milalia.eptt.android.settings.DrawerJobs.openDrawerItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;

import com.milalia.eptt.android.fragment.AboutFragment;
import com.milalia.eptt.android.fragment.ActFragment;
import com.milalia.eptt.android.fragment.ReceiveCallTest;
import com.renvetro.eptt.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.state.CallManager;

/**
 * Six taps on the about screen's version open the hidden settings; the auto call tester started there
 * calls the Dispatch group through the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AutoCallTesterTest {

    @Test
    public void testerCallsTheGroup() throws Exception {
        com.milalia.eptt.android.fragment.MainTabsTest.realTimeMicrophone();
        onMainScreen(activity -> {
            openDrawerItem(activity, R.id.nav_about);
            AboutFragment about = find(activity.getSupportFragmentManager(), AboutFragment.class);
            // The clicks go straight to the version view from the fragment's binding, one after
            // another, without idling the looper in between.
            for (int i = 0; i < 6; i++) {
                about.getBinding().footerInclude.legalBodyBinding.versionView.performClick();
            }
            // Back leaves the about screen, and idling lets that finish before the drawer is
            // opened again.
            activity.getOnBackPressedDispatcher().onBackPressed();
            ShadowLooper.idleMainLooper();
            openDrawerItem(activity, R.id.nav_settings);
            SettingsFragment settings = find(activity.getSupportFragmentManager(), SettingsFragment.class);
            assertNotNull("the settings screen shows", settings);
            // titled returns only shown preferences, so if this entry is not shown it returns null
            // and this call throws a NullPointerException.
            titled(settings.getPreferenceScreen(), activity.getString(R.string.ninja)).performClick();
            ShadowLooper.idleMainLooper();
            // The search runs after idling, so anything the previous click posted has already run.
            Preference tester = titled(settings.getPreferenceScreen(), activity.getString(R.string.act_title));
            assertNotNull("the hidden settings show the auto call tester", tester);
            tester.performClick();
            ShadowLooper.idleMainLooper();
            ActFragment act = find(activity.getSupportFragmentManager(), ActFragment.class);
            assertNotNull("the auto call tester shows", act);
            activity.findViewById(R.id.act_start_stop_button).performClick();
            ShadowLooper.idleMainLooper();
            ReceiveCallTest.waitTicking(() -> CallManager.getCallCount() > 0);
            // 5001 is the group id that the other tests call Dispatch.
            assertEquals("the tester called the Dispatch group", 5001, CallManager.getFirstCall().getCallIndex());
        });
    }

    /**
     * Searches depth-first in preference order. A preference matches when its title is non-null,
     * has the same characters and isShown is true. A group is tested itself before its children,
     * and the first match wins. For example, a hidden category with the same title is skipped, but
     * its shown children are still searched. Returns null when nothing matches.
     */
    private static Preference titled(PreferenceGroup group, String title) {
        for (int i = 0; i < group.getPreferenceCount(); i++) {
            Preference p = group.getPreference(i);
            if (p.getTitle() != null && title.contentEquals(p.getTitle()) && p.isShown()) {
                return p;
            }
            if (p instanceof PreferenceGroup) {
                Preference inner = titled((PreferenceGroup) p, title);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }
}
