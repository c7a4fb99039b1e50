/*
 * Holds one Context, fixed at construction, for code that needs it later.
 */
package app.state;

import android.content.Context;

import com.google.gson.internal.bind.a_2;

public final class AppContextHolder {
    public final Context context;

    public AppContextHolder(final Context context) {
        a_2.k("context", context);
        this.context = context;
    }
}
