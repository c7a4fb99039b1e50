/*
 * Implements ContextualBinding19 for CreateGroupFragment; a() casts the argument, sets nothing and
 * throws NullPointerException through throw null.
 */
package app.injection;

import app.di.factory.ContextualBinding19;
import com.milalia.eptt.android.fragment.CreateGroupFragment;

public final class CreateGroupFragmentStub implements ContextualBinding19 {
    public CreateGroupFragmentStub(AppComponent2 dependencyRoot) {}
    @Override public void a(Object obj) { CreateGroupFragment target = (CreateGroupFragment) obj; throw null; }
}
