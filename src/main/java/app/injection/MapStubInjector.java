/*
 * Implements ContextualBinding23 for MapFragment; inject casts its argument, so a non-null
 * non-MapFragment throws ClassCastException.
 */
package app.injection;

import app.di.factory.ContextualBinding23;
import com.milalia.eptt.android.fragment.MapFragment;

public final class MapStubInjector implements ContextualBinding23 {
    public MapStubInjector(AppComponent2 value) {
    }

    @Override
    public void inject(Object value) {
        MapFragment mapFragment = (MapFragment) value;
        throw null;
    }
}
