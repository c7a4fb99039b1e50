/*
 * Holds a TabFragmentMapInjectorAlt: inject casts the instance to MessagesListFragment and then
 * calls the dependency's buildMap; the AppComponent2 argument is not kept.
 */
package app.injection;

import app.di.factory.ContextualBinding12;
import com.milalia.eptt.android.fragment.MessagesListFragment;

public final class MessagesListSourceInjector implements ContextualBinding12 {
    public final TabFragmentMapInjectorAlt dependency;

    public MessagesListSourceInjector(AppComponent2 component, TabFragmentMapInjectorAlt dependency) {
        this.dependency = dependency;
    }

    @Override
    public final void inject(Object instance) {
        MessagesListFragment fragment = (MessagesListFragment) instance;
        dependency.buildMap();
        throw null;
    }
}
