package com.google.gson.internal;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.ResultKt;
import kotlinx.coroutines.CompletedExceptionally;

import com.milalia.eptt.jcommon.Debugger;

/**
 * The app's second shared helper: logging, manifest meta-data and a coroutine helper.
 */
public final class a_2 {
    private a_2() {
    }

    /** The state of a finished coroutine as a Result: a failure for an exceptional state. */
    public static Object A(Object state) {
        return state instanceof CompletedExceptionally
                ? ResultKt.createFailure(((CompletedExceptionally) state).cause)
                : state;
    }

    public static void C(String tag, String message) {
        Debugger.i(tag, message);
    }

    /** The boolean meta-data entry key of the application, false when absent. */
    public static boolean booleanMetaData(Context context, String key) {
        Bundle metaData = metaData(context);
        return metaData != null && metaData.getBoolean(key, false);
    }

    /** The names of the meta-data entries that start with prefix, or null without meta-data. */
    public static Set<String> metaDataNamesStartingWith(Context context, String prefix) {
        Bundle metaData = metaData(context);
        if (metaData == null) {
            return null;
        }
        Set<String> names = new LinkedHashSet<>();
        for (String name : metaData.keySet()) {
            if (name.startsWith(prefix)) {
                names.add(name);
            }
        }
        return names;
    }

    /** The string meta-data entry key of the application, or null. */
    public static String k(Context context, String key) {
        Bundle metaData = metaData(context);
        return metaData == null ? null : metaData.getString(key);
    }

    public static void L(String tag, String message) {
        Debugger.w(tag, message);
    }

    /** The class that meta-data entry key names, or null when it is absent or not found. */
    public static Class<?> metaDataClass(Context context, String key) {
        String name = k(context, key);
        if (name == null) {
            return null;
        }
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            L("META", "class not found: " + name);
            return null;
        }
    }

    /** The main activity class that meta-data uiMainClass names. */
    public static Class<?> mainActivityClass(Context context) {
        return metaDataClass(context, "uiMainClass");
    }

    public static void q(String tag, String message) {
        Debugger.v(tag, message);
    }

    private static Bundle metaData(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
