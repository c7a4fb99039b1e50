package l0;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * The app's renamed helper for ContextCompat's drawable lookup: its member hands on to the library.
 */
public final class d_2 {
    private d_2() {
    }

    /** The drawable of the resource id, in the context's theme. */
    public static Drawable b(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }
}
