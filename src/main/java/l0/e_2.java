package l0;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * The app's renamed helper for ContextCompat's colour lookup: its member hands on to the library.
 */
public final class e_2 {
    private e_2() {
    }

    /** The colour of the resource id, in the context's theme. */
    public static int a(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
