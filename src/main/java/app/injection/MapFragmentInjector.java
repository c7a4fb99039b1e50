/*
 * ContextualBinding23 for MapFragment whose injectFragment casts its argument and then throws
 * null; component is discarded.
 */
package app.injection;

import com.milalia.eptt.android.fragment.MapFragment;
import app.di.factory.ContextualBinding23;

public final class MapFragmentInjector implements ContextualBinding23 {
    @Override
    public final void injectFragment(Object instance) {
        MapFragment fragment = (MapFragment) instance;
        throw null;
    }

    public MapFragmentInjector(AppComponent2 component) { }
}
