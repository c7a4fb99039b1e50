/*
 * Keeps nothing from its AppComponent2. a() casts its argument to MapFragment, throwing
 * ClassCastException for other types, and sets no field.
 */
package app.injection;

import app.di.factory.ContextualBinding23;
import com.milalia.eptt.android.fragment.MapFragment;

public final class MapFragmentBuilderC implements ContextualBinding23 {
    public MapFragmentBuilderC(AppComponent2 appComponent2) {
    }

    @Override
    public void a(Object obj) {
        MapFragment mapFragment = (MapFragment) obj;
        throw new NullPointerException();
    }
}
