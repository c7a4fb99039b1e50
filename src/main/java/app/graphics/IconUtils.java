/*
 * Static icon helpers: one wraps a bitmap as an adaptive-bitmap Icon, the other layers two
 * drawables into one adaptive drawable through SdkListener.
 */
package app.graphics;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;

import compat.SdkListener;

public abstract class IconUtils {

    public static Icon toAdaptiveIcon(Bitmap bitmap) {
        return Icon.createWithAdaptiveBitmap(bitmap);
    }

    public static Drawable mergeDrawables(Drawable bottom, Drawable top) {
        // SdkListener is initialized first on every call, before it is asked to build the
        // drawable.
        SdkListener.ensureInitialized();
        return SdkListener.createAdaptiveDrawable(bottom, top);
    }
}
