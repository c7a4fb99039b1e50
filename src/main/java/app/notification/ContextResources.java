/*
 * Holds a context together with the Resources it returned at construction, so callers can read
 * resources without asking the context again.
 */
package app.notification;

import android.content.Context;
import android.content.res.Resources;

public final class ContextResources {
    public final Context context;
    public final Resources resources;

    public ContextResources(Context context) {
        this.context = context;
        this.resources = context.getResources();
    }
}
