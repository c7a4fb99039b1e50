/*
 * MapFragment binding whose constructor ignores its component; a() casts the argument, then throws
 * null, so it never completes.
 */
package app.injection;

import app.di.factory.ContextualBinding23;
import com.milalia.eptt.android.fragment.MapFragment;

public final class MapFallbackInjector implements ContextualBinding23 {

    public MapFallbackInjector(AppComponent2 appComponent) {
    }

    @Override
    public void a(Object instance) {
        MapFragment fragment = (MapFragment) instance;
        throw null;
    }
}
