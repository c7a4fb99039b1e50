/*
 * Implements ContextualBinding24 for MessageComposeFragment without storing the container. a casts
 * the bean and then throws, so a bean of another type fails with ClassCastException first.
 */
package app.injection;

import app.di.factory.ContextualBinding24;
import com.milalia.eptt.android.fragment.MessageComposeFragment;

public final class MessageComposeFragmentMembersInjectorTwo implements ContextualBinding24 {
    public MessageComposeFragmentMembersInjectorTwo(AppComponent2 container) {
    }

    @Override
    public final void a(final Object bean) {
        final MessageComposeFragment target = (MessageComposeFragment) bean;
        // Injection through this binding always fails.
        throw null;
    }
}
