/*
 * ContextualBinding23 injector for MapFragment; stateless, since its AppComponent2 is dropped, and
 * inject casts its argument first.
 */
package app.injection;

import app.di.factory.ContextualBinding23;
import com.milalia.eptt.android.fragment.MapFragment;

public final class MapAlt2Injector implements ContextualBinding23 {
    public MapAlt2Injector(AppComponent2 component) {
    }

    @Override
    public final void inject(Object instance) {
        MapFragment fragment = (MapFragment) instance;
        throw null;
    }
}
