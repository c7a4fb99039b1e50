/*
 * Injector for MapFragment with the same structure as MapFragmentInjectorTwo and
 * MapFragmentInjectorThree.
 */
package app.injection;

import app.di.factory.ContextualBinding23;
import com.milalia.eptt.android.fragment.MapFragment;

/** Injector for {@link MapFragment}. */
public final class MapFragmentInjectorOne implements ContextualBinding23 {
    public MapFragmentInjectorOne(AppComponent2 component) {
    }

    @Override
    public final void inject(Object object) {
        // Arguments of any other class fail here with ClassCastException.
        MapFragment instance = (MapFragment) object;
        throw null;
    }
}
