/*
 * Static helpers that each run one short, fixed sequence of calls on their own arguments, with no
 * shared state. They build strings from a prefix, a value and a suffix, or append to a caller's
 * builder and pass the text to Debugger with a tag. Others store a drawable in a map and return a
 * given integer, remap a float linearly, or return one-element iterators over Android coroutine
 * providers. Several methods accept only null and throw ClassCastException for anything else.
 */
package com.bumptech.glide;

import android.content.Context;
import android.os.Parcelable;

import androidx.preference.SwitchPreference;

import com.milalia.eptt.jcommon.Debugger;

import io.reactivex.internal.subscriptions.EmptySubscription;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.android.AndroidExceptionPreHandler;
import kotlinx.coroutines.internal.MainDispatcherFactory;
import io.reactivex.exceptions.Exceptions;
import org.reactivestreams.Subscriber;
import ui.AlertUtils;

public abstract class d_2 {
    /**
     * Has an empty body, so calling it has no effect.
     */
    public static void p() {
    }

    // Fails with a cast error for any non-null value.
    public static void x(Object callback) {
        if (callback != null) {
            throw new ClassCastException();
        }
    }

    /**
     * Same contract as x: a null argument returns normally and any other value throws
     * ClassCastException.
     */
    public static void y(Object observer) {
        if (observer != null) {
            throw new ClassCastException();
        }
    }

    /**
     * Throws on every input, null included, so a call never returns normally.
     */
    public static void B(Object value) {
        throw new ClassCastException();
    }

    /**
     * The caller's builder keeps the appended text afterwards; with separator ", " the text ends
     * in "true, false" before it goes to Debugger.i under tag.
     */
    public static void C(StringBuilder builder, boolean flag1, String separator, boolean flag2, String tag) {
        builder.append(flag1);
        builder.append(separator);
        builder.append(flag2);
        Debugger.i(tag, builder.toString());
    }

    /**
     * Example: value 5, start 2, scale 3, offset 1 gives (5 - 2) * 3 + 1 = 10.
     */
    public static float a(float value, float start, float scale, float offset) {
        return (value - start) * scale + offset;
    }

    /**
     * Replaces any earlier entry under key; result is returned boxed whatever the map holds, and
     * it is not the key.
     */
    public static Integer d(Context context, int resId, HashMap map, Integer key, int result) {
        map.put(key, AlertUtils.getDrawable(context, resId));
        return result;
    }

    /**
     * Example: e("w=", 4, "px") returns "w=4px".
     */
    public static String e(String prefix, int value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    public static String f(String prefix, long value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    /**
     * Appending a null value adds the text "null" rather than failing.
     */
    public static String g(String prefix, Object value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String h(String prefix, String value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    /**
     * The resource string is fetched between the two a_2.j calls, the first taking name and
     * checked and the second message and the fetched text, which is then returned unchanged.
     */
    public static String i(String name, String checked, Context context, int resId, String message) {
        com.google.gson.internal.bind.a_2.j(name, checked);
        String text = context.getString(resId);
        com.google.gson.internal.bind.a_2.j(message, text);
        return text;
    }

    /**
     * Returns the builder's whole contents, not just the appended part: a builder holding "n="
     * with 7 and ')' gives "n=7)".
     */
    public static String j(StringBuilder builder, int value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String k(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String l(StringBuilder builder, Object value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Returns the builder itself, so callers can keep appending before converting.
     */
    public static StringBuilder m(String prefix, int value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static StringBuilder n(String prefix, boolean value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static void u(StringBuilder builder, String text, String tag) {
        builder.append(text);
        Debugger.s(tag, builder.toString());
    }

    public static void w(Throwable error, Subscriber subscriber, EmptySubscription subscription, Throwable cause) {
        // throwIfFatal runs first, so if it throws, neither subscriber call runs. Otherwise the
        // subscriber gets the subscription before onError receives cause, which is a separate
        // argument from error.
        Exceptions.throwIfFatal(error);
        subscriber.onSubscribe(subscription);
        subscriber.onError(cause);
    }

    /**
     * Same appends as C plus suffix, but nothing is logged; the result exists only in builder.
     */
    public static void v(StringBuilder builder, boolean flag1, String separator, boolean flag2, String suffix) {
        builder.append(flag1);
        builder.append(separator);
        builder.append(flag2);
        builder.append(suffix);
    }

    /**
     * Example: prefix "count " with value 3 logs "count 3" under tag.
     */
    public static void t(String prefix, int value, String tag) {
        Debugger.i(tag, new StringBuilder(prefix).append(value).toString());
    }

    // Statically resolved service providers in place of a ServiceLoader lookup.
    public static Iterator A() {
        // The iterator always yields exactly one provider. Any throwable raised while building it
        // is rethrown as ServiceConfigurationError, with the original kept as the cause.
        try {
            return Arrays.asList(new MainDispatcherFactory[]{new AndroidDispatcherFactory()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }

    public static Iterator o() {
        try {
            return Arrays.asList(new CoroutineExceptionHandler[]{new AndroidExceptionPreHandler()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }

    /**
     * Same as d except the drawable comes straight from Context.getDrawable.
     */
    public static Integer z(Context context, int resId, HashMap map, Integer key, int result) {
        map.put(key, context.getDrawable(resId));
        return result;
    }

    /**
     * A null value returns normally; any other value throws ClassCastException.
     */
    public static void q(Parcelable value) {
        if (value != null) {
            throw new ClassCastException();
        }
    }

    /**
     * Every setter acts on preference; each text comes from c_2.u with one SwitchPreference and
     * int pair, in the order title, summary when on, summary when off.
     */
    public static void r(SwitchPreference preference, String key, SwitchPreference pref1, int value1, SwitchPreference pref2, int value2, SwitchPreference pref3, int value3) {
        preference.setKey(key);
        preference.setTitle(c_2.u(pref1, value1));
        preference.setSummaryOn(c_2.u(pref2, value2));
        preference.setSummaryOff(c_2.u(pref3, value3));
    }

    public static void s(Object value) {
        if (value != null) {
            throw new ClassCastException();
        }
    }
}
