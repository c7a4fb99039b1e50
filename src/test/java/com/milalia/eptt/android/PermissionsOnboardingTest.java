package com.milalia.eptt.android;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.PowerManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.milalia.eptt.android.fragment.ActivationFragment;
import com.milalia.eptt.android.fragment.ActivationTest;
import com.milalia.eptt.android.fragment.MainTabsTest;
import com.renvetro.eptt.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.function.BooleanSupplier;

import androidkeystore.AndroidKeyStoreStandIn;

/**
 * The permission screen that the start shows over the activation screen. Next asks Android for the
 * shown permission; a grant moves the onboarding on, and a feature's Next opens its settings screen, from which
 * the user returns with the feature on (the launcher started and bound the service, which the check asks); at
 * the onboarding's end the activation screen is left.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionsOnboardingTest {

    @Test
    public void nextAsksAndTheOnboardingMovesOn() {
        PttApp app = (PttApp) RuntimeEnvironment.getApplication();
        Activity activity = launchOnboarding(app);
        Intent opened = openNotificationSettings(activity);
        // The user turns them on there and comes back: the check counts them allowed, and the onboarding goes on
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(true);
        shadowOf(activity).receiveResult(opened, Activity.RESULT_CANCELED, null);
        await(() -> !description(activity).contains("Notifications enabled") || ended(activity));
        if (!ended(activity)) {
            grant(activity);
        }
        await(() -> ended(activity));
        assertTrue("the activation screen is left", MainTabsTest.find(((FragmentActivity) activity).getSupportFragmentManager(),
                ActivationFragment.class) != null);
    }

    /**
     * The launcher opened with nothing stored and notifications off, on a device whose Settings app holds the
     * app's notification settings screen: the onboarding shows its first permission, Phone.
     */
    static Activity launchOnboarding(PttApp app) {
        Activity activity = launchOnboarding(app, com.google.gson.internal.a_2.mainActivityClass(app).asSubclass(Activity.class));
        await(() -> description(activity).contains("Phone"));
        return activity;
    }

    /** The same start, from the launcher activity the phone has, bound to the service it started. */
    public static <A extends Activity> A launchOnboarding(PttApp app, Class<A> launcher) {
        AndroidKeyStoreStandIn.install();
        ResolveInfo settings = new ResolveInfo();
        settings.activityInfo = new ActivityInfo();
        settings.activityInfo.packageName = "com.android.settings";
        settings.activityInfo.name = "Settings";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent("android.settings.APP_NOTIFICATION_SETTINGS"), settings);
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        // The device lets the app draw over others, set exact alarms and skip battery optimisation
        ShadowSettings.setCanDrawOverlays(true);
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        shadowOf(app.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        A activity = Robolectric.buildActivity(launcher, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        ActivationTest.createStartedService(app);
        return activity;
    }

    /** Phone and Notifications granted, then Next on "Notifications enabled": the settings screen it opens. */
    static Intent openNotificationSettings(Activity activity) {
        grant(activity);
        await(() -> description(activity).contains("Notifications:"));
        grant(activity);
        await(() -> description(activity).contains("Notifications enabled"));

        activity.findViewById(R.id.next).performClick();
        // The screens started so far also hold the permission dialogs; the last one is what Next opened.
        Intent[] opened = {null};
        await(() -> {
            for (ShadowActivity.IntentForResult r; (r = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
                opened[0] = r.intent;
            }
            return opened[0] != null && "android.settings.APP_NOTIFICATION_SETTINGS".equals(opened[0].getAction());
        });
        return opened[0];
    }

    /** The text of the permission screen that shows (the screen is shown anew as the app goes on). */
    public static String description(Activity activity) {
        TextView text = activity.findViewById(R.id.description);
        return text == null ? "" : text.getText().toString();
    }

    /** The onboarding is over: no permission screen shows. */
    private static boolean ended(Activity activity) {
        return activity.findViewById(R.id.next) == null || !activity.findViewById(R.id.next).isShown();
    }

    /** Presses Next and grants in Android's permission dialog, handing the answer back as Android does. */
    static void grant(Activity activity) {
        activity.findViewById(R.id.next).performClick();
        grantAsked(activity);
    }

    /** Grants in the permission dialog that the app asked Android for, handing the answer back as Android does. */
    public static void grantAsked(Activity activity) {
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
    public static void await(BooleanSupplier shown) {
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
