package com.milalia.eptt.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.renvetro.eptt.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.function.BooleanSupplier;

/**
 * Job 32: the permission screen that the start shows over the activation screen. Next asks Android for the
 * shown permission; a grant moves the onboarding on, and a feature's Next opens its settings screen, which
 * returning with the feature still off turns into the denied screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionsOnboardingTest {

    @Test
    public void nextAsksAndTheOnboardingMovesOn() {
        PttApp app = (PttApp) RuntimeEnvironment.getApplication();
        // The device's Settings app, which holds the app's notification settings screen.
        ResolveInfo settings = new ResolveInfo();
        settings.activityInfo = new ActivityInfo();
        settings.activityInfo.packageName = "com.android.settings";
        settings.activityInfo.name = "Settings";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent("android.settings.APP_NOTIFICATION_SETTINGS"), settings);
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        Activity activity = Robolectric.buildActivity(com.google.gson.internal.a_2.n(app).asSubclass(Activity.class),
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        TextView text = activity.findViewById(R.id.description);
        await(() -> text.getText().toString().contains("Phone"));

        grant(activity);
        await(() -> text.getText().toString().contains("Notifications:"));
        grant(activity);
        await(() -> text.getText().toString().contains("Notifications enabled"));

        activity.findViewById(R.id.next).performClick();
        // The screens started so far also hold the permission dialogs; the last one is what Next opened.
        Intent[] opened = {null};
        await(() -> {
            for (ShadowActivity.IntentForResult r; (r = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
                opened[0] = r.intent;
            }
            return opened[0] != null && "android.settings.APP_NOTIFICATION_SETTINGS".equals(opened[0].getAction());
        });
        shadowOf(activity).receiveResult(opened[0], Activity.RESULT_CANCELED, null);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        await(() -> activity.getString(R.string.permission_denied_title).contentEquals(toolbar.getTitle()));
        assertEquals(View.GONE, activity.findViewById(R.id.next).getVisibility());

        // the denied screen's settings item opens the app's page in the system settings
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

    /** Presses Next and grants in Android's permission dialog, handing the answer back as Android does. */
    private static void grant(Activity activity) {
        activity.findViewById(R.id.next).performClick();
        // Android answers once the request is open. The app makes it on its IO dispatcher, and the shadow records it
        // before the activity opens it: an answer in between left the activity's request open, and the next one
        // was refused ("Can request only one set of permissions at a time")
        await(() -> shadowOf(activity).getLastRequestedPermission() != null
                && ReflectionHelpers.<Boolean>getField(activity, "mHasCurrentPermissionsRequest"));
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        ReflectionHelpers.setField(shadowOf(activity), "lastRequestedPermission", null);
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        Intent data = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "dispatchRequestPermissionsResult",
                ClassParameter.from(int.class, request.requestCode), ClassParameter.from(Intent.class, data));
    }

    /** The permission machine works on the IO dispatcher: runs the main looper until the screen shows it. */
    private static void await(BooleanSupplier shown) {
        for (int i = 0; i < 50 && !shown.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
        assertTrue("the screen moved on", shown.getAsBoolean());
    }
}
