package com.google.gson.internal.bind;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.PreferenceManager;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * The app's shared helper: Kotlin's null and equality checks (handed on to Intrinsics), the
 * default shared preferences, state flows, scopes and the satellite state that the network
 * answers leave here.
 */
public final class a_2 {
    /** Satellite state from the last answer: 0 none, 1 link or no carriers, 2 some, 3 many. */
    public static int a;
    /** Uplink carriers from the last answer. */
    public static int b;
    /** When a was last written, in milliseconds. */
    public static long c;
    /** The satellite terminal's carriers service, on the terminal that answers the system-info probe. */
    public static final String CARRIERS_URL = "https://portal.example:9998/api/v2/status/carriers";

    private a_2() {
    }

    /** A scope whose context is the given one (under the app's context name, as app scopes return it). */
    public static app.coroutine.AppContextScope coroutineScope(CoroutineContext context) {
        xc.g_2 appContext = xc.g_2.of(context);
        return () -> appContext;
    }

    /** A new state flow holding value. */
    public static <T> kotlinx.coroutines.flow.g_2<T> mutableStateFlow(T value) {
        return new kotlinx.coroutines.flow.g_2<>(value);
    }

    /**
     * Asks the satellite terminal for its carriers, on each keep-alive tick (ExpiryTimer kind 5):
     * the answer (or the error) reaches the carriers handler, a Dispatcher made with the platform,
     * which leaves the satellite state in a and b. The terminal is reached the way the system-info
     * probe reaches it (PhoneNetworkMonitor.requestSystemInfo), with the certificate the app pins.
     */
    public static void requestCarriers(Context context, com.milalia.eptt.jcommon.NetworkPlatform platform) {
        com.milalia.eptt.jcommon.HttpClient client = platform.createInfo();
        client.setMethod(0);
        client.setUrl(CARRIERS_URL);
        client.addHeader("ACCEPT", "application/json");
        client.setCustomCertificate(context.getResources().openRawResource(com.renvetro.eptt.android.R.raw.thales_cert));
        client.setListener(new app.snackbar.Dispatcher(platform));
        // As for the system-info probe, a transaction that never starts counts as no satellite.
        if (!client.start()) {
            com.milalia.eptt.jcommon.Debugger.w("MLH", "Error starting transaction");
            c = System.currentTimeMillis();
            a = 0;
        }
    }

    public static boolean d(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** The satellite state that the last answer left. */
    public static int satelliteState() {
        return a;
    }

    public static void j(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void k(String parameter, Object value) {
        Intrinsics.checkNotNullParameter(value, parameter);
    }

    public static boolean hasPreference(Context context, String key) {
        return preferences(context).contains(key);
    }

    /** The app's default shared preferences. */
    private static SharedPreferences preferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** Commits one transaction that action fills in. */
    public static void commit(FragmentManager manager, Function1<? super FragmentTransaction, Unit> action) {
        FragmentTransaction transaction = manager.beginTransaction();
        action.invoke(transaction);
        transaction.commit();
    }

    public static int intPreference(int defaultValue, Context context, String key) {
        return preferences(context).getInt(key, defaultValue);
    }

    /** Drops the stack frames above the last one in className, so the trace starts at the caller. */
    public static void sanitizeStackTrace(String className, Throwable throwable) {
        StackTraceElement[] trace = throwable.getStackTrace();
        int last = -1;
        for (int i = 0; i < trace.length; i++) {
            if (className.equals(trace[i].getClassName())) {
                last = i;
            }
        }
        throwable.setStackTrace(Arrays.copyOfRange(trace, last + 1, trace.length));
    }

    public static void putBooleanPreference(Context context, String key, boolean value) {
        preferences(context).edit().putBoolean(key, value).apply();
    }

    public static void putIntPreference(int value, Context context, String key) {
        preferences(context).edit().putInt(key, value).apply();
    }

    public static void putStringPreference(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }
}
