/*
 * Implements ContextualBinding23 for MapFragment with no fields: a(Object) casts its argument to
 * MapFragment, and the AppComponent2 is not stored.
 */
package app.injection;

import app.di.factory.ContextualBinding23;
import com.milalia.eptt.android.fragment.MapFragment;

public final class MapFragmentInjector6 implements ContextualBinding23 {

    public MapFragmentInjector6(AppComponent2 appComponent)
    {
    }

    @Override
    public final void a(Object injectedInstance) {
        MapFragment mapfragment = (MapFragment) injectedInstance;
        throw null;
    }

}
