/*
 * AboutFragment binding of the same shape: a casts the instance to AboutFragment, and the app
 * component given to the constructor is not stored.
 */
package app.injection;

import app.di.factory.ContextualBinding13;

import com.milalia.eptt.android.fragment.AboutFragment;

public final class AboutFragmentInjectorB3 implements ContextualBinding13 {
    public AboutFragmentInjectorB3(AppComponent2 appComponent) {
    }

    @Override
    public final void a(Object instance) {
        AboutFragment aboutFragment = (AboutFragment) instance;
        // Always fails with a NullPointerException.
        throw null;
    }
}
