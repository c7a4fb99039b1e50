/*
 * Member injector for MessagesListFragment: after the cast it calls buildProviderMap on the
 * TabFragmentInjector it was constructed with.
 */
package app.injection;

import app.di.factory.ContextualBinding12;
import com.milalia.eptt.android.fragment.MessagesListFragment;

public final class MessagesListFragmentInjector4 implements ContextualBinding12 {
    public final TabFragmentInjector messageHelper;

    public MessagesListFragmentInjector4(AppComponent2 component, TabFragmentInjector messageHelper) {
        this.messageHelper = messageHelper;
    }

    @Override
    public void injectMembers(Object instance) {
        // Casting null succeeds, and the fragment is not dereferenced, so a null instance still
        // reaches the helper call below.
        MessagesListFragment fragment = (MessagesListFragment) instance;
        messageHelper.buildProviderMap();
        // Injection always ends in a NullPointerException.
        throw null;
    }
}
