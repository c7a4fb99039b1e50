/*
 * Holds a TabFragmentMapInjector and ignores the AppComponent2; a casts its argument to
 * RecentsListFragment and then calls buildProviderMap on the stored presenter.
 */
package app.injection;

import app.di.factory.ContextualBinding7;
import com.milalia.eptt.android.fragment.RecentsListFragment;

public final class RecentsListInjector6 implements ContextualBinding7 {
    public final TabFragmentMapInjector presenter;

    public RecentsListInjector6(AppComponent2 appComponent, TabFragmentMapInjector presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void a(Object obj) {
        RecentsListFragment recentsListFragment = (RecentsListFragment) obj;
        presenter.buildProviderMap();
        throw null;
    }
}
