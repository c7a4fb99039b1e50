/*
 * Implements ContextualBinding14 for ActivationFragment; a() casts the argument, then always
 * throws NullPointerException through throw null.
 */
package app.injection;

import app.di.factory.ContextualBinding14;
import com.milalia.eptt.android.fragment.ActivationFragment;

public final class ActivationFragmentStub implements ContextualBinding14 {
    public ActivationFragmentStub(AppComponent2 dependencyRoot) {}
    @Override public void a(Object obj) { ActivationFragment target = (ActivationFragment) obj; throw null; }
}
