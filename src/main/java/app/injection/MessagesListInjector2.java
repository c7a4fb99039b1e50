/*
 * For a MessagesListFragment, injectMembers casts its argument, so other types fail with
 * ClassCastException, then has the TabFragmentInjector6 from the constructor build its provider
 * map; the AppComponent2 argument is not kept.
 */
package app.injection;

import com.milalia.eptt.android.fragment.MessagesListFragment;
import app.di.factory.ContextualBinding12;

// MessagesListInjector2 - Simple injector for MessagesListFragment.
public final class MessagesListInjector2 implements ContextualBinding12 {

    public final TabFragmentInjector6 presenter;

    public MessagesListInjector2(AppComponent2 component, TabFragmentInjector6 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void injectMembers(Object instance) {
        MessagesListFragment fragment = (MessagesListFragment) instance;
        presenter.buildProviderMap();
        throw null;
    }
}
