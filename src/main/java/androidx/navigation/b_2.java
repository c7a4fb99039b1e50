package androidx.navigation;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

/**
 * The app's renamed view of a back stack entry of the Navigation library: the entry, and its
 * destination (b) as the app reads it (label and route).
 */
public final class b_2 {
    public final NavBackStackEntry entry;
    public final navgraph.NavDestination b;

    public b_2(NavBackStackEntry entry) {
        this.entry = entry;
        this.b = navgraph.NavDestination.of(entry.getDestination());
    }

    /** A new entry for destination, made by the library with the given id and saved state. */
    public b_2(Context context, navgraph.NavDestination destination, Bundle arguments,
            Lifecycle.State hostLifecycleState, NavViewModelStoreProvider viewModelStoreProvider, String id,
            Bundle savedState) {
        this(NavBackStackEntry.Companion.create(context, destination.destination, arguments, hostLifecycleState,
                viewModelStoreProvider, id, savedState));
    }
}
