/*
 * Binding for MapFragment that keeps no state; each a() call casts its argument and then throws
 * null.
 */
package app.injection;

import app.di.factory.ContextualBinding23;
import com.milalia.eptt.android.fragment.MapFragment;

public final class MapInjector implements ContextualBinding23 {

    public MapInjector(AppComponent2 appComponent) {
    }

    @Override
    public void a(Object instance) {
        MapFragment fragment = (MapFragment) instance;
        throw null;
    }
}
