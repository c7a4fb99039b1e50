package com.google.gson.internal;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.core.view.ViewKt;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Type;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.ResultKt;
import kotlin.collections.MapsKt;
import kotlinx.coroutines.CompletedExceptionally;

import com.milalia.eptt.jcommon.Debugger;

/**
 * The app's second shared helper: logging, manifest meta-data, view visibility, Gson's type
 * helpers (handed on to $Gson$Types) and a few coroutine and collection helpers.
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

    public static Type b(Type type) {
        return $Gson$Types.canonicalize(type);
    }

    public static void C(String tag, String message) {
        Debugger.i(tag, message);
    }

    /** Every item keeps its size whatever the adapter's contents, so the list lays out only once. */
    public static void d(RecyclerView list) {
        list.setHasFixedSize(true);
    }

    public static boolean e(Type first, Type second) {
        return $Gson$Types.equals(first, second);
    }

    /** The boolean meta-data entry key of the application, false when absent. */
    public static boolean f(Context context, String key) {
        Bundle metaData = metaData(context);
        return metaData != null && metaData.getBoolean(key, false);
    }

    /** Shown when visible, gone otherwise. */
    public static void F(View view, boolean visible) {
        ViewKt.setVisible(view, visible);
    }

    public static void G(View view, int visibility) {
        view.setVisibility(visibility);
    }

    /** The names of the meta-data entries that start with prefix, or null without meta-data. */
    public static Set<String> h(Context context, String prefix) {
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

    public static void H(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static Class<?> i(Type type) {
        return $Gson$Types.getRawType(type);
    }

    /** The string meta-data entry key of the application, or null. */
    public static String k(Context context, String key) {
        Bundle metaData = metaData(context);
        return metaData == null ? null : metaData.getString(key);
    }

    public static String K(Type type) {
        return $Gson$Types.typeToString(type);
    }

    public static void L(String tag, String message) {
        Debugger.w(tag, message);
    }

    /** The class that meta-data entry key names, or null when it is absent or not found. */
    public static Class<?> m(Context context, String key) {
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
    public static Class<?> n(Context context) {
        return m(context, "uiMainClass");
    }

    public static void o(View view) {
        view.setVisibility(View.GONE);
    }

    public static void q(String tag, String message) {
        Debugger.v(tag, message);
    }

    /** The capacity of a hash set or map that holds expectedSize entries without growing. */
    public static int t(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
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
