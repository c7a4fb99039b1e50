/*
 * A second ContextualBinding13 for AboutFragment, built from an AppComponent2 like AboutBinder2.
 * inject first casts its argument to AboutFragment.
 */
package app.injection;

import com.milalia.eptt.android.fragment.AboutFragment;

import app.di.factory.ContextualBinding13;

public final class AboutBinderAlt implements ContextualBinding13 {

    public AboutBinderAlt(AppComponent2 appComponent) {
    }

    @Override
    public final void inject(Object w) {
        AboutFragment f = (AboutFragment) w;
        throw null;
    }
}
