/*
 * Looks up the app's own PackageInfo with no extra flags through the PackageInfoFlags overload,
 * which exists only from API 33.
 */
package app.tasks2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public abstract class PackageInfoHelper {

    public static PackageInfo getPackageInfo(PackageManager pm, Context context) throws PackageManager.NameNotFoundException {
        return pm.getPackageInfo(context.getPackageName(), PackageManager.PackageInfoFlags.of(0L));
    }

}
