/*
 * MapFragment injector under ContextualBinding23; the constructor stores nothing, and inject casts
 * the instance to MapFragment.
 */
package app.injection;

import app.di.factory.ContextualBinding23;
import com.milalia.eptt.android.fragment.MapFragment;

public final class MapInjector2 implements ContextualBinding23 {
    public MapInjector2(AppComponent2 component) {
    }

    @Override
    public final void inject(Object instance) {
        MapFragment fragment = (MapFragment) instance;
        throw null;
    }
}
