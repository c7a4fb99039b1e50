/*
 * Implements ContextualBinding25 for OauthFragment; a() casts the argument and then throws
 * NullPointerException via throw null.
 */
package app.injection;

import app.di.factory.ContextualBinding25;
import com.milalia.eptt.android.fragment.OauthFragment;

public final class OauthFragmentStub2 implements ContextualBinding25 {
    public OauthFragmentStub2(AppComponent2 dependencyRoot) {}
    @Override public void a(Object obj) { OauthFragment target = (OauthFragment) obj; throw null; }
}
