package com.milalia.eptt.android;

import static com.milalia.eptt.android.PermissionsOnboardingTest.await;
import static com.milalia.eptt.android.PermissionsOnboardingTest.description;
import static com.milalia.eptt.android.PermissionsOnboardingTest.grant;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.milalia.eptt.android.fragment.ActivationTest;
import com.renvetro.eptt.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import androidkeystore.AndroidKeyStoreStandIn;

/**
 * Job 32, the denied branch: returning from the notification settings with notifications still off turns the
 * onboarding's screen into the denied screen, whose toolbar settings item opens the app's page in the system
 * settings.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionDeniedSettingsTest {

    @Test
    public void deniedScreenOpensTheAppsSettings() {
        AndroidKeyStoreStandIn.install();
        PttApp app = (PttApp) RuntimeEnvironment.getApplication();
        ResolveInfo settings = new ResolveInfo();
        settings.activityInfo = new ActivityInfo();
        settings.activityInfo.packageName = "com.android.settings";
        settings.activityInfo.name = "Settings";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent("android.settings.APP_NOTIFICATION_SETTINGS"), settings);
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        Activity activity = Robolectric.buildActivity(com.google.gson.internal.a_2.n(app).asSubclass(Activity.class),
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        ActivationTest.createStartedService(app);
        await(() -> description(activity).contains("Phone"));
        grant(activity);
        await(() -> description(activity).contains("Notifications:"));
        grant(activity);
        await(() -> description(activity).contains("Notifications enabled"));

        activity.findViewById(R.id.next).performClick();
        Intent[] opened = {null};
        await(() -> {
            for (ShadowActivity.IntentForResult r; (r = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
                opened[0] = r.intent;
            }
            return opened[0] != null && "android.settings.APP_NOTIFICATION_SETTINGS".equals(opened[0].getAction());
        });
        // The user comes back with notifications still off
        shadowOf(activity).receiveResult(opened[0], Activity.RESULT_CANCELED, null);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        await(() -> toolbar != null && activity.getString(R.string.permission_denied_title).contentEquals(toolbar.getTitle()));
        assertEquals(View.GONE, activity.findViewById(R.id.next).getVisibility());

        ShadowLooper.idleMainLooper();
        assertTrue("settings item handled", toolbar.getMenu().performIdentifierAction(R.id.action_settings, 0));
        Intent[] details = {null};
        await(() -> {
            for (ShadowActivity.IntentForResult r; (r = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
                details[0] = r.intent;
            }
            return details[0] != null && "android.settings.APPLICATION_DETAILS_SETTINGS".equals(details[0].getAction());
        });
        assertEquals("package:" + app.getPackageName(), details[0].getDataString());
    }
}
