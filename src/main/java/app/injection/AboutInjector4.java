/*
 * Implements ContextualBinding13 for AboutFragment: a() casts its argument to AboutFragment, so an
 * object of any other type fails with ClassCastException.
 */
package app.injection;

import app.di.factory.ContextualBinding13;
import com.milalia.eptt.android.fragment.AboutFragment;

public final class AboutInjector4 implements ContextualBinding13 {
    public AboutInjector4(AppComponent2 appComponent2) {
    }

    @Override // app.di.factory.ContextualBinding13
    public final void a(Object obj) {
        AboutFragment aboutFragment = (AboutFragment) obj;
        throw null;
    }
}
