/*
 * Members injector for MessagesListFragment that keeps only its MapTabBindings dependency;
 * injectMembers casts the argument to MessagesListFragment, then asks the dependency for
 * buildProviderMap, whose result is not stored.
 */
package app.injection;

import app.di.factory.ContextualBinding12;
import com.milalia.eptt.android.fragment.MessagesListFragment;

public final class MessagesListFragmentInjector6
        implements ContextualBinding12 {

    public final MapTabBindings dependency;

    public MessagesListFragmentInjector6(AppComponent2 builder,
            MapTabBindings dependency){
        this.dependency = dependency;
    }

    @Override
    public final void injectMembers(Object o) {
        MessagesListFragment instance = (MessagesListFragment) o;
        dependency.buildProviderMap();
        throw null;
    }
}
