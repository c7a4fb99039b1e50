/*
 * Injector bound as ContextualBinding13 for AboutFragment; it stores nothing from its component,
 * and inject casts its argument to AboutFragment first.
 */
package app.injection;

import com.milalia.eptt.android.fragment.AboutFragment;

import app.di.factory.ContextualBinding13;

public final class AboutFragmentInjector2 implements ContextualBinding13 {

    public AboutFragmentInjector2(AppComponent2 component) {
    }

    @Override
    public final void inject(Object o) {
        AboutFragment fragment = (AboutFragment) o;
        // Always throws a NullPointerException.
        throw null;
    }
}
