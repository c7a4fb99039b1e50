package app.keystore;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.view.View;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialResources;
import com.milalia.eptt.jcommon.Debugger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

/**
 * Small shared helpers the app calls under this name: hash and log-line building, one-row debug
 * tables, and Material theme colours (handed on to the Material components library).
 */
public final class Logger2 {

    private Logger2() {
    }

    /**
     * One step of a data-class hash: adds value to the running hash and multiplies by factor.
     */
    public static int accumulateHash(int value, int hash, int factor) {
        return (hash + value) * factor;
    }

    /** Appends value and the closing character, and returns the finished text. */
    public static String appendAndClose(StringBuilder builder, boolean value, char close) {
        return builder.append(value).append(close).toString();
    }

    /** Logs prefix + value under tag. */
    public static void logFlag(String prefix, String tag, boolean value) {
        Debugger.i(tag, prefix + value);
    }

    /** Logs the builder's text followed by value under tag. */
    public static void logWithBuilder(StringBuilder builder, boolean value, String tag) {
        Debugger.i(tag, builder.append(value).toString());
    }

    /** Logs the builder's text followed by value under tag. */
    public static void s(StringBuilder builder, boolean value, String tag) {
        Debugger.i(tag, builder.append(value).toString());
    }

    /** Throws NullPointerException when value is null. */
    public static <T> T checkNotNull(T value) {
        return Objects.requireNonNull(value, "Argument must not be null");
    }

    /** A list holding only the given element. */
    public static <T> List<T> listOf(T element) {
        return Collections.singletonList(element);
    }

    /** A running index passed Integer.MAX_VALUE. */
    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }

    /** One row of a debug table: its label and its value. */
    public static ArrayList<String> line(String label, String value) {
        ArrayList<String> row = new ArrayList<>(2);
        row.add(label);
        row.add(value);
        return row;
    }

    /** The colour a theme attribute resolves to in context, or fallback when it is not set. */
    public static int resolveColor(Context context, int attr, int fallback) {
        return MaterialColors.getColor(context, attr, fallback);
    }

    /** The colour a theme attribute resolves to for view; the attribute must be set. */
    public static int getThemeColor(View view, int attr) {
        return MaterialColors.getColor(view, attr);
    }

    /** overlay laid over background at the given alpha fraction (0 to 1). */
    public static int compositeColor(int background, float overlayAlpha, int overlay) {
        return MaterialColors.layer(background, overlay, overlayAlpha);
    }

    /** overlay laid over color at the given alpha fraction (0 to 1). */
    public static int blendOverlay(int color, float overlayAlpha, int overlay) {
        return MaterialColors.layer(color, overlay, overlayAlpha);
    }

    /** The colour state list at index of attributes, following a theme colour reference. */
    public static ColorStateList getColorStateList(Context context, TypedArray attributes, int index) {
        return MaterialResources.getColorStateList(context, attributes, index);
    }
}
