package datetime;

import android.content.Context;
import android.text.format.DateFormat;

import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.text.Regex;

import kotlin.text.StringsKt;

public final class DateTimeFormatHelper {
    public final Context context;

    public DateTimeFormatHelper(Context context) {
        this.context = context;
    }

    public final String formatDate(long date) {
        return getFormatter("MMM d yyyy").format(Long.valueOf(date));
    }

    public final String formatTime(long date) {
        return getFormatter("h:mm a").format(Long.valueOf(date));
    }

    /**
     * Builds a locale pattern from the skeleton, rewritten for the 24-hour setting; e.g. "h:mm a"
     * ends as "HH:mm".
     */
    public final SimpleDateFormat getFormatter(String pattern) {
        String formattedPattern = DateFormat.getBestDateTimePattern(Locale.getDefault(), pattern);
        if (DateFormat.is24HourFormat(this.context)) {
            // Switch 12-hour fields to 24-hour and drop the AM/PM marker
            formattedPattern = StringsKt.replace(StringsKt.replace(formattedPattern, "h", "HH", false), "K", "HH", false);
            // The AM/PM marker is removed wherever it appears outside quoted text, together with
            // any horizontal whitespace around it.
            formattedPattern = new Regex("\\h*a+\\h*(?=(?:[^']*'[^']*')*[^']*$)").replace(formattedPattern, "");
        }
        // Each call returns a new SimpleDateFormat, so instances are never shared between callers.
        return new SimpleDateFormat(formattedPattern, Locale.getDefault());
    }
}
