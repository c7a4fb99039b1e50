/*
 * Implements ContextualBinding15 for AddContactToGroupFragment; a() casts the argument, writes no
 * field and throws NullPointerException via throw null.
 */
package app.injection;

import app.di.factory.ContextualBinding15;
import com.milalia.eptt.android.fragment.AddContactToGroupFragment;

public final class AddContactToGroupFragmentStub implements ContextualBinding15 {
    public AddContactToGroupFragmentStub(AppComponent2 dependencyRoot) {}
    @Override public void a(Object obj) { AddContactToGroupFragment target = (AddContactToGroupFragment) obj; throw null; }
}
