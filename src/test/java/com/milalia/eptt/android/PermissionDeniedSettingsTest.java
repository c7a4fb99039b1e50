/*
 * The test drives the onboarding through PermissionsOnboardingTest's helpers, answers the settings
 * screen with a cancelled result, and then uses the toolbar's settings item. Both screen changes
 * are checked through await conditions rather than at once.
 */
package com.milalia.eptt.android;

import static com.milalia.eptt.android.PermissionsOnboardingTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.renvetro.eptt.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/**
 * The onboarding's denied branch: returning from the notification settings with notifications still off turns the
 * onboarding's screen into the denied screen, whose toolbar settings item opens the app's page in the system
 * settings.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionDeniedSettingsTest {

    @Test
    public void deniedScreenOpensTheAppsSettings() {
        PttApp app = (PttApp) RuntimeEnvironment.getApplication();
        Activity activity = PermissionsOnboardingTest.launchOnboarding(app);
        Intent opened = PermissionsOnboardingTest.openNotificationSettings(activity);
        // The user comes back with notifications still off
        shadowOf(activity).receiveResult(opened, Activity.RESULT_CANCELED, null);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The condition is false until the toolbar exists and its title matches the denied title
        // string.
        await(() -> toolbar != null && activity.getString(R.string.permission_denied_title).contentEquals(toolbar.getTitle()));
        // The denied screen hides the next button.
        assertEquals(View.GONE, activity.findViewById(R.id.next).getVisibility());

        // Runs the queued main-looper work before the menu item is triggered.
        ShadowLooper.idleMainLooper();
        assertTrue("settings item handled", toolbar.getMenu().performIdentifierAction(R.id.action_settings, 0));
        // The one-element array lets the lambda store the intent it finds, since a lambda cannot
        // assign a local variable.
        Intent[] details = {null};
        await(() -> {
            // Drains every started-for-result intent and keeps the last one, which must be the
            // application-details settings action.
            for (ShadowActivity.IntentForResult r; (r = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
                details[0] = r.intent;
            }
            return details[0] != null && "android.settings.APPLICATION_DETAILS_SETTINGS".equals(details[0].getAction());
        });
        // The settings page is addressed by a package: URI that names this app.
        assertEquals("package:" + app.getPackageName(), details[0].getDataString());
    }
}
