/*
 * Implements ContextualBinding13 for AboutFragment, but a() only casts its argument and then
 * throws NullPointerException through throw null.
 */
package app.injection;

import app.di.factory.ContextualBinding13;
import com.milalia.eptt.android.fragment.AboutFragment;

public final class AboutFragmentStubA implements ContextualBinding13 {
    public AboutFragmentStubA(AppComponent2 dependencyRoot) {}
    @Override public void a(Object obj) { AboutFragment target = (AboutFragment) obj; throw null; }
}
