package com.bumptech.glide;

import android.content.Context;
import android.content.pm.PackageInfo;

/**
 * Package information of the app.
 */
public final class PackageUtils {
    private PackageUtils() {
    }

    /** The app's package info read with flags, or null when the package manager does not know it. */
    public static PackageInfo getPackageInfo(Context context, int flags) {
        return c_2.packageInfo(context, flags);
    }
}
