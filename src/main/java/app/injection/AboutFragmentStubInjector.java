/*
 * Casts the target to AboutFragment, so any other type fails with ClassCastException, then throw
 * null raises NullPointerException; no field is injected.
 */
package app.injection;

import app.di.factory.ContextualBinding13;
import com.milalia.eptt.android.fragment.AboutFragment;

public final class AboutFragmentStubInjector implements ContextualBinding13 {

    public AboutFragmentStubInjector(
            AppComponent2 defaultExpress) {}

    @Override
    public final void injectMembers(Object instance) {
        AboutFragment frameAugmentedView =
            (AboutFragment) instance;
        throw null;
    }
}
