/*
 * Binds MapFragment under ContextualBinding23; inject casts its Object argument to MapFragment,
 * throwing ClassCastException for any other type.
 */
package app.injection;

import app.di.factory.ContextualBinding23;
import com.milalia.eptt.android.fragment.MapFragment;

public final class MapFragmentInjectorC implements ContextualBinding23 {
    public MapFragmentInjectorC(AppComponent2 component) {
    }

    @Override
    public void inject(Object target) {
        MapFragment fragment = (MapFragment) target;
        throw null;
    }
}
