/*
 * Chooses between a dpad and a touch main activity from tunables, reads both candidate class names
 * from meta data, and, when asked, copies the chosen name into every UI class meta data entry. It
 * then disables the activity class found under the other key, logs the package's activities, and
 * returns the class found under the chosen key. The tunables field must be assigned before
 * resolveMainClass runs, because its first step reads from it.
 */
package app.uiconfig;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.gson.internal.a_2;
import com.milalia.eptt.android.common.ui.ServiceResourcesReal;

import app.ui.tunable.PlatformFlags;

/**
 * Reads tunables, sets the activity class (touch vs dpad) in the UI class meta data values,
 * and disables the other one.
 */
public final class UiClassConfigurator {
    private static final String LOGTAG = "LAU";

    /**
     * When setUiClasses is true, every key here receives the same chosen main class name,
     * including the call and permission keys.
     */
    public static final String[] metaDataKeys = {
            "uiMainClass", "uiCallClass",
            "uiPermissionsClass", "uiMicPermissionClass"
    };

    public final ServiceResourcesReal resources = new ServiceResourcesReal();

    /**
     * Stays null until assigned from outside; resolveMainClass dereferences it at once and throws
     * a NullPointerException if it is still unset.
     */
    public PlatformFlags tunables;

    /**
     * Picks the dpad or touch main activity class, optionally writes it into the UI class meta data
     * entries, disables the other activity and returns the chosen class.
     */
    public final Class resolveMainClass(final Context ctx, final boolean setUiClasses) {
        String classNameKey, disabledClassNameKey;
        final boolean hasCompactLayout = tunables.hasCompactLayout;
        // For example, hasCompactLayout true selects uiMainClassDpad and disables
        // uiMainClassTouch, while false swaps both keys.
        if (hasCompactLayout) {
            classNameKey = "uiMainClassDpad";
            disabledClassNameKey = "uiMainClassTouch";
        }
        else {
            classNameKey = "uiMainClassTouch";
            disabledClassNameKey = "uiMainClassDpad";
        }
        final String classNameValue = a_2.k(ctx, classNameKey);
        final String disabledClassNameValue = a_2.k(ctx, disabledClassNameKey);
        resources.setContext(ctx);

        a_2.q(LOGTAG, "initActivity setUiClasses=" + setUiClasses + " tunablesIsDpad=" + hasCompactLayout
                + " class: " + classNameKey + "=" + classNameValue + ", disabledClass: " + disabledClassNameKey + "=" +
                disabledClassNameValue);
        if (setUiClasses) {
            for (final String key : metaDataKeys) {
                // Each key is fetched and written inside its own try, so a missing package or a
                // null metaData bundle is logged for that key and the loop moves on to the next
                // one.
                try {
                    final PackageManager packageManager = ctx.getPackageManager();
                    final ApplicationInfo ai = packageManager.getApplicationInfo(
                            ctx.getPackageName(), PackageManager.GET_META_DATA);
                    ai.metaData.putString(key, classNameValue);
                } catch (final Exception e) {
                    a_2.L(LOGTAG, "Fail setString: " + key);
                }
            }
            a_2.q(LOGTAG, "printSdkUiClasses uiMainClass=" + a_2.mainActivityClass(ctx)
                    + " uiCallClass=" + a_2.metaDataClass(ctx, "uiCallClass")
                    + " uiPermissionsClass=" + a_2.metaDataClass(ctx, "uiPermissionsClass")
                    + " uiMicPermissionClass=" + a_2.metaDataClass(ctx, "uiMicPermissionClass"));
        }

        final Class disabledUiActivityClass = a_2.metaDataClass(ctx, disabledClassNameKey);
        // When no class is found under the disabled key, nothing is disabled and only a failure is
        // logged; DONT_KILL_APP keeps the running process alive while the component state changes.
        if (disabledUiActivityClass != null) {
            final ComponentName cn = new ComponentName(ctx, disabledUiActivityClass);
            ctx.getPackageManager().setComponentEnabledSetting(cn,
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        } else {
            a_2.L(LOGTAG, "Fail initActivity disable " + disabledClassNameKey);
        }

        final PackageInfo info = com.bumptech.glide.c_2.packageInfo(ctx, 1);
        // A null package info or a null activity array only skips this log output.
        if (info != null) {
            final ActivityInfo[] activities = info.activities;
            if (activities != null) {
                for (final ActivityInfo activity : activities) {
                    a_2.q(LOGTAG, "printEnabledActivities act=" + activity.name);
                }
            }
        }

        return a_2.metaDataClass(ctx, classNameKey);
    }
}
