/*
 * Goes from the drawer's about item to the about screen and clicks the legal notice link inside
 * its footer. It then checks that a LegalNoticesFragment is now in the activity's fragment
 * manager, its toolbar titled with the about_legalNotices string.
 */
package com.milalia.eptt.android.settings;

import static com.milalia.eptt.android.fragment.MainTabsTest.find;
import static com.milalia.eptt.android.settings.DrawerJobs.onMainScreen;
import static com.milalia.eptt.android.settings.DrawerJobs.openDrawerItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.milalia.eptt.android.fragment.AboutFragment;
import com.milalia.eptt.android.fragment.LegalNoticesFragment;
import com.renvetro.eptt.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The legal notice link on the about screen opens the legal notices screen. */
@RunWith(RobolectricTestRunner.class)
public class LegalNoticesTest {

    @Test
    public void legalNoticeLinkOpensNotices() throws Exception {
        onMainScreen(activity -> {
            openDrawerItem(activity, R.id.nav_about);
            AboutFragment about = find(activity.getSupportFragmentManager(), AboutFragment.class);
            // The link is reached through the about screen's binding, its footer include, then the
            // legal body binding, so a layout change that moves it breaks this path.
            about.getBinding().footerInclude.legalBodyBinding.aboutLegalNotice.performClick();
            // Idling the main looper lets the screen change that the click starts finish before
            // find looks for the new fragment.
            ShadowLooper.idleMainLooper();
            LegalNoticesFragment legal = find(activity.getSupportFragmentManager(), LegalNoticesFragment.class);
            assertNotNull("the legal notices screen shows", legal);
            assertEquals(activity.getString(R.string.about_legalNotices), legal.getBinding().toolbar.getTitle().toString());
        });
    }
}
