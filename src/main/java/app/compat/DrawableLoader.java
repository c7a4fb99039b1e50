package app.compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Drawables by resource id, for the context's theme (androidx.core's ContextCompat.getDrawable,
 * handed on to).
 */
public final class DrawableLoader {
    private DrawableLoader() {
    }

    public static Drawable getDrawable(Context context, int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }
}
