/*
 * Binds MessagesListFragment as a ContextualBinding12, keeping only the TabFragmentInjectorAlt and
 * dropping the component argument.
 */
package app.injection;

import app.di.factory.ContextualBinding12;
import com.milalia.eptt.android.fragment.MessagesListFragment;

public final class MessagesListInjector6 implements ContextualBinding12 {
    public final TabFragmentInjectorAlt tabInjector;

    public MessagesListInjector6(AppComponent2 component, TabFragmentInjectorAlt tabInjector) {
        this.tabInjector = tabInjector;
    }

    @Override
    public void injectMembers(Object obj) {
        // The cast runs first, so an object of another type throws ClassCastException before
        // createFactoryMap is called on tabInjector.
        MessagesListFragment messagesListFragment = (MessagesListFragment) obj;
        tabInjector.createFactoryMap();
        throw null;
    }
}
