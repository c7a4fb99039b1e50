/*
 * Injects a MessagesListFragment through a TabFragmentInjectorMapFactory helper and starts with
 * the helper's buildProviderMap. MessagesListFragmentFullInjector handles the same fragment type
 * with field-by-field wiring.
 */
package app.injection;

import app.di.factory.ContextualBinding12;
import com.milalia.eptt.android.fragment.MessagesListFragment;

public final class MessagesListFragmentInjector5 implements ContextualBinding12 {

    public final TabFragmentInjectorMapFactory helper;

    public MessagesListFragmentInjector5(
            AppComponent2 component,
            TabFragmentInjectorMapFactory helper) {
        this.helper = helper;
    }

    private MessagesListFragment injectMessagesListFragment(MessagesListFragment instance) {
        helper.buildProviderMap();
        throw null;
    }

    /**
     * A non-MessagesListFragment argument fails the cast with ClassCastException before the helper
     * is called.
     */
    @Override
    public void injectMembers(Object instance) {
        injectMessagesListFragment((MessagesListFragment) instance);
    }
}
