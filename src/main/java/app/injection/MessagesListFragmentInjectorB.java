/*
 * Injector for MessagesListFragment that stores the TabFragmentCoreBindings given at construction
 * and drops the AppComponent2; inject casts the target and then calls buildProviderMap on those
 * bindings.
 */
package app.injection;

import app.di.factory.ContextualBinding12;

import com.milalia.eptt.android.fragment.MessagesListFragment;

public final class MessagesListFragmentInjectorB implements ContextualBinding12 {
    public final TabFragmentCoreBindings presenterModule;

    public MessagesListFragmentInjectorB(AppComponent2 appComponent2, TabFragmentCoreBindings tabFragmentCoreBindings) {
        this.presenterModule = tabFragmentCoreBindings;
    }

    @Override
    public final void inject(Object obj) {
        MessagesListFragment messagesListFragment = (MessagesListFragment) obj;
        this.presenterModule.buildProviderMap();
        throw null;
    }
}
