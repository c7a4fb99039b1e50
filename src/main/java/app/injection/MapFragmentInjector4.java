/*
 * Binds MapFragment as a ContextualBinding23. The constructor ignores the component, and
 * injectMembers casts its argument to MapFragment.
 */
package app.injection;

import app.di.factory.ContextualBinding23;
import com.milalia.eptt.android.fragment.MapFragment;

public final class MapFragmentInjector4 implements ContextualBinding23 {
    public MapFragmentInjector4(AppComponent2 component) {}

    @Override
    public void injectMembers(Object instance) {
        MapFragment mapFragment = (MapFragment) instance;
        throw null;
    }
}
