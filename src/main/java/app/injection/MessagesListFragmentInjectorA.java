/*
 * Injector for MessagesListFragment that keeps the TabFragmentBindings passed at construction and
 * ignores the AppComponent2; inject casts the target and then calls buildProviderMap on those
 * bindings.
 */
package app.injection;

import app.di.factory.ContextualBinding12;

import com.milalia.eptt.android.fragment.MessagesListFragment;

public final class MessagesListFragmentInjectorA implements ContextualBinding12 {
    public final TabFragmentBindings presenterModule;

    public MessagesListFragmentInjectorA(AppComponent2 appComponent2, TabFragmentBindings tabFragmentCore2Bindings) {
        this.presenterModule = tabFragmentCore2Bindings;
    }

    @Override
    public final void inject(Object obj) {
        MessagesListFragment messagesListFragment = (MessagesListFragment) obj;
        this.presenterModule.buildProviderMap();
        throw null;
    }
}
