/*
 * Injector for MessagesListFragment holding the TabFragmentInjector5 passed in while ignoring
 * AppComponent2; inject casts the instance to MessagesListFragment, then calls buildFragmentMap on
 * that dependency.
 */
package app.injection;

import app.di.factory.ContextualBinding12;
import com.milalia.eptt.android.fragment.MessagesListFragment;

public final class MessagesListInjector implements ContextualBinding12 {
    public final TabFragmentInjector5 dependency;

    public MessagesListInjector(AppComponent2 component, TabFragmentInjector5 dependency) {
        this.dependency = dependency;
    }

    @Override
    public final void inject(Object instance) {
        MessagesListFragment fragment = (MessagesListFragment) instance;
        dependency.buildFragmentMap();
        throw null;
    }
}
