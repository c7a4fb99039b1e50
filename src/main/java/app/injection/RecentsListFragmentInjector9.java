/*
 * Injects a RecentsListFragment through the TabFragmentMapInjector3 held in delegate. inject casts
 * its target, so other types fail with ClassCastException, and then calls the delegate's
 * createMapFactory.
 */
package app.injection;

import com.milalia.eptt.android.fragment.RecentsListFragment;
import app.di.factory.ContextualBinding7;

public final class RecentsListFragmentInjector9 implements ContextualBinding7 {

    public final TabFragmentMapInjector3 delegate;

    public RecentsListFragmentInjector9(AppComponent2 appComponent, TabFragmentMapInjector3 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void inject(Object target) {
        RecentsListFragment recentsListFragment = (RecentsListFragment) target;

        delegate.createMapFactory();
        throw null;
    }
}
