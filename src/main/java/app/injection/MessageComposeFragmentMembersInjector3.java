/*
 * Implements ContextualBinding24 for MessageComposeFragment and keeps nothing from its
 * constructor. a casts the bean and then throws, so a bean of another type fails with
 * ClassCastException first.
 */
package app.injection;

import app.di.factory.ContextualBinding24;
import com.milalia.eptt.android.fragment.MessageComposeFragment;

public final class MessageComposeFragmentMembersInjector3 implements ContextualBinding24 {
    public MessageComposeFragmentMembersInjector3(final AppComponent2 appComponent2) {
    }

    @Override
    public final void a(final Object bean) {
        final MessageComposeFragment target = (MessageComposeFragment) bean;
        // Injection through this binding always fails.
        throw null;
    }
}
