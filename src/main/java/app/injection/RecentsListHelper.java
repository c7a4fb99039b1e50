/*
 * Implements ContextualBinding7 for RecentsListFragment and holds a TabFragmentInjectorMapFactory
 * passed in at construction. a() casts its argument to RecentsListFragment, which throws
 * ClassCastException for any other type, and then calls that factory's buildProviderMap.
 */
package app.injection;

import app.di.factory.ContextualBinding7;
import com.milalia.eptt.android.fragment.RecentsListFragment;

public final class RecentsListHelper implements ContextualBinding7 {
    public final TabFragmentInjectorMapFactory helper;

    public RecentsListHelper(AppComponent2 appComponent2, TabFragmentInjectorMapFactory tabFragmentInjectorMapFactory) {
        this.helper = tabFragmentInjectorMapFactory;
    }

    @Override // app.di.factory.ContextualBinding7
    public final void a(Object obj) {
        RecentsListFragment recentsListFragment = (RecentsListFragment) obj;
        this.helper.buildProviderMap();
        throw null;
    }
}
