package app.compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Colors by resource id, for the context's theme (androidx.core's ContextCompat.getColor, handed
 * on to).
 */
public final class ColorResolver {
    private ColorResolver() {
    }

    public static int resolve(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
