/*
 * Implements ContextualBinding24 for MessageComposeFragment; a() casts the argument, sets nothing
 * and throws NullPointerException via throw null.
 */
package app.injection;

import app.di.factory.ContextualBinding24;
import com.milalia.eptt.android.fragment.MessageComposeFragment;

public final class MessageComposeFragmentStubA implements ContextualBinding24 {
    public MessageComposeFragmentStubA(AppComponent2 dependencyRoot) {}
    @Override public void a(Object obj) { MessageComposeFragment target = (MessageComposeFragment) obj; throw null; }
}
