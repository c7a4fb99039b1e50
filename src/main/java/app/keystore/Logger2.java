package app.keystore;

import android.app.NotificationManager;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialResources;
import com.milalia.eptt.core.common.LocationInfo;
import com.milalia.eptt.core.common.NamedLocationInfo;
import com.milalia.eptt.jcommon.Debugger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

/**
 * Logging and debug-table helpers shared by the app's classes. A debug table is a list of rows,
 * each row a label and its text. Also Material theme colours (handed on to the Material components
 * library) and small Kotlin-library steps (data-class hash, single-element list, index overflow).
 */
public final class Logger2 {

    private Logger2() {
    }

    /** Whether one of the app's activities is on screen (the process lifecycle is at least started). */
    public static boolean isAppVisible() {
        return ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }

    /** One debug-table row: the label, then its text. */
    public static ArrayList<String> line(String label, String text) {
        ArrayList<String> row = new ArrayList<>(2);
        row.add(label);
        row.add(text);
        return row;
    }

    /** The rows of a location report: its validity bits, then each value with whether it is valid. */
    public static ArrayList<ArrayList<String>> locationLines(LocationInfo location) {
        ArrayList<ArrayList<String>> rows = new ArrayList<>();
        int valid = location.valid;
        rows.add(line("location", "valid=" + valid + ", timestamp=" + location.timestamp));
        rows.add(line("latitude", location.latitude + flag(valid, LocationInfo.IS_VALID_LATITUDE)));
        rows.add(line("longitude", location.longitude + flag(valid, LocationInfo.IS_VALID_LONGITUDE)));
        rows.add(line("altitude", location.altitude + flag(valid, LocationInfo.IS_VALID_ALTITUDE)));
        rows.add(line("heading", location.heading + flag(valid, LocationInfo.IS_VALID_HEADING)));
        rows.add(line("speed", location.speed + flag(valid, LocationInfo.IS_VALID_SPEED)));
        rows.add(line("accuracy", location.accuracy + flag(valid, LocationInfo.IS_VALID_ACCURACY)));
        return rows;
    }

    private static String flag(int valid, int bit) {
        return (valid & bit) == bit ? "" : " (invalid)";
    }

    /** A named location report for the log: who reported it, in which groups, and the values. */
    public static String describe(NamedLocationInfo info) {
        return "NamedLocationInfo(userId=" + info.userId + ", username=" + info.username
                + ", customer=" + info.customer + ", gids=" + Arrays.toString(info.gids)
                + ", location=" + info.getCsvString() + ")";
    }

    /**
     * Whether Do Not Disturb is on: the notification interruption filter lets through less than all
     * (priority only, alarms only or none), which the service treats like a silent ringer.
     */
    public static boolean isSecure(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        return manager != null && manager.getCurrentInterruptionFilter() > NotificationManager.INTERRUPTION_FILTER_ALL;
    }

    /** Logs text followed by the flag under tag. */
    public static void logFlag(String text, String tag, boolean flag) {
        Debugger.i(tag, text + flag);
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

    /** Logs the builder's text followed by value under tag. */
    public static void logWithBuilder(StringBuilder builder, boolean value, String tag) {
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
