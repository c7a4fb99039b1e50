/*
 * Implements ContextualBinding13 for AboutFragment; a() casts its argument, sets nothing and
 * throws NullPointerException through throw null.
 */
package app.injection;

import app.di.factory.ContextualBinding13;
import com.milalia.eptt.android.fragment.AboutFragment;

public final class AboutFragmentStubB implements ContextualBinding13 {
    public AboutFragmentStubB(AppComponent2 dependencyRoot) {}
    @Override public void a(Object obj) { AboutFragment target = (AboutFragment) obj; throw null; }
}
