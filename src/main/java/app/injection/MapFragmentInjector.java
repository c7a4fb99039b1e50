package app.injection;

import com.milalia.eptt.android.fragment.MapFragment;
import fragments.MapFragmentSubcomponent;

public final class MapFragmentInjector implements MapFragmentSubcomponent {
    @Override
    public final void injectFragment(Object instance) {
        // The cast fails with ClassCastException for anything other than a MapFragment.
        MapFragment fragment = (MapFragment) instance;
        throw null;
    }

    public MapFragmentInjector(AppComponent component) { }
}
