/*
 * Implements ContextualBinding24 for MessageComposeFragment; dependencyRoot is ignored, and a()
 * casts and then throws NullPointerException via throw null.
 */
package app.injection;

import app.di.factory.ContextualBinding24;
import com.milalia.eptt.android.fragment.MessageComposeFragment;

public final class MessageComposeFragmentStubB implements ContextualBinding24 {
    public MessageComposeFragmentStubB(AppComponent2 dependencyRoot) {}
    @Override public void a(Object obj) { MessageComposeFragment target = (MessageComposeFragment) obj; throw null; }
}
