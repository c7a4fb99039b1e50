/*
 * Member injector for AboutFragment, bound as ContextualBinding13; inject casts its argument to
 * AboutFragment, and the component given to the constructor is not stored.
 */
package app.injection;

import app.di.factory.ContextualBinding13;

import com.milalia.eptt.android.fragment.AboutFragment;

public final class AboutFragmentInjectorB implements ContextualBinding13 {
    public AboutFragmentInjectorB(AppComponent2 appComponent2) {
    }

    @Override
    public final void inject(Object obj) {
        AboutFragment aboutFragment = (AboutFragment) obj;
        throw null;
    }
}
