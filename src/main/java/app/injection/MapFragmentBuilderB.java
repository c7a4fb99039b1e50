/*
 * MapFragment injector returned by MapFragmentInjectorProvider for variant 25. It keeps nothing
 * from AppComponent2, and a() only casts its argument to MapFragment.
 */
package app.injection;

import app.di.factory.ContextualBinding23;
import com.milalia.eptt.android.fragment.MapFragment;

public final class MapFragmentBuilderB implements ContextualBinding23 {
    public MapFragmentBuilderB(AppComponent2 appComponent2) {
    }

    @Override
    public void a(Object obj) {
        MapFragment mapFragment = (MapFragment) obj;
        throw new NullPointerException();
    }
}
