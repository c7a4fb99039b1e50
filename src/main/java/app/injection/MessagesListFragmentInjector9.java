/*
 * Casts the instance to MessagesListFragment and has the stored ViewModelFactoryMapPartial run
 * buildViewModelMap; the app component passed in is not retained.
 */
package app.injection;

import app.di.factory.ContextualBinding12;
import com.milalia.eptt.android.fragment.MessagesListFragment;

public final class MessagesListFragmentInjector9 implements ContextualBinding12 {
    public final ViewModelFactoryMapPartial presenterModule;

    public MessagesListFragmentInjector9(AppComponent2 appComponent, ViewModelFactoryMapPartial viewModelFactoryMapPartial) {
        this.presenterModule = viewModelFactoryMapPartial;
    }

    @Override
    public final void injectMembers(Object instance) {
        // Other types are rejected with ClassCastException before the map builder is called.
        MessagesListFragment messagesListFragment = (MessagesListFragment) instance;
        this.presenterModule.buildViewModelMap();
        throw null;
    }
}
