/*
 * Implements ContextualBinding22 for LegalNoticesFragment; a() casts the argument, sets nothing
 * and throws NullPointerException through throw null.
 */
package app.injection;

import app.di.factory.ContextualBinding22;
import com.milalia.eptt.android.fragment.LegalNoticesFragment;

public final class LegalNoticesFragmentStub2 implements ContextualBinding22 {
    public LegalNoticesFragmentStub2(AppComponent2 dependencyRoot) {}
    @Override public void a(Object obj) { LegalNoticesFragment target = (LegalNoticesFragment) obj; throw null; }
}
