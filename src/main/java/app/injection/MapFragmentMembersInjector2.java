/*
 * Implements ContextualBinding23 for MapFragment and keeps nothing from its constructor. a casts
 * the bean and then throws, so a bean of another type fails first.
 */
package app.injection;

import app.di.factory.ContextualBinding23;
import com.milalia.eptt.android.fragment.MapFragment;

public final class MapFragmentMembersInjector2 implements ContextualBinding23 {
    public MapFragmentMembersInjector2(final AppComponent2 appComponent2) {
    }

    @Override
    public final void a(final Object bean) {
        final MapFragment target = (MapFragment) bean;
        // Injection through this binding always fails.
        throw null;
    }
}
