/*
 * One of three ContextualBinding23 injectors for MapFragment; it keeps no fields and inject casts
 * its argument.
 */
package app.injection;

import app.di.factory.ContextualBinding23;
import com.milalia.eptt.android.fragment.MapFragment;

public final class MapAltInjector implements ContextualBinding23 {
    public MapAltInjector(AppComponent2 component) {
    }

    @Override
    public final void inject(Object instance) {
        MapFragment fragment = (MapFragment) instance;
        throw null;
    }
}
