package hostshadows;

import android.app.ApplicationPackageManager;
import android.os.Bundle;
import android.os.PersistableBundle;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplicationPackageManager;

/**
 * Stand-in for the part of Android's package manager that Robolectric leaves out: the app extras of a
 * suspended package (getSuspendedPackageAppExtras), read from the suspension Robolectric records when a
 * test suspends the package (setPackagesSuspended). Named in robolectric.properties.
 */
@Implements(value = ApplicationPackageManager.class, isInAndroidSdk = false)
public class ShadowSuspendedPackageManager extends ShadowApplicationPackageManager {

    @Implementation
    protected Bundle getSuspendedPackageAppExtras() {
        PackageSetting setting = getPackageSetting(RuntimeEnvironment.getApplication().getPackageName());
        PersistableBundle extras = setting == null || !setting.isSuspended() ? null : setting.getSuspendedAppExtras();
        return extras == null ? null : new Bundle(extras);
    }
}
