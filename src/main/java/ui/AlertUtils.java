package ui;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * Resource look-ups of the view helpers: drawables through AppCompat, so that vector drawables and
 * tinted states load on every API level.
 */
public final class AlertUtils {

    private AlertUtils() {
    }

    /** The drawable resId names, loaded for context's theme. */
    public static Drawable c(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }
}
