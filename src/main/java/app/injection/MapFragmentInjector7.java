/*
 * Binding for MapFragment under ContextualBinding23: a casts the instance, raising
 * ClassCastException for any other type; the app component is ignored.
 */
package app.injection;

import app.di.factory.ContextualBinding23;

import com.milalia.eptt.android.fragment.MapFragment;

public final class MapFragmentInjector7 implements ContextualBinding23 {
    public MapFragmentInjector7(AppComponent2 appComponent) {
    }

    @Override
    public final void a(Object instance) {
        MapFragment mapFragment = (MapFragment) instance;
        // Always fails with a NullPointerException.
        throw null;
    }
}
