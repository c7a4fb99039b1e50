/*
 * Implements ContextualBinding24 for MessageComposeFragment; a() casts its argument, writes no
 * field and throws NullPointerException through throw null.
 */
package app.injection;

import app.di.factory.ContextualBinding24;
import com.milalia.eptt.android.fragment.MessageComposeFragment;

public final class MessageComposeFragmentStubC implements ContextualBinding24 {
    public MessageComposeFragmentStubC(AppComponent2 dependencyRoot) {}
    @Override public void a(Object obj) { MessageComposeFragment target = (MessageComposeFragment) obj; throw null; }
}
