/*
 * Implements ContextualBinding13 for AboutFragment. inject casts its argument to AboutFragment, so
 * any other type raises ClassCastException.
 */
package app.injection;

import com.milalia.eptt.android.fragment.AboutFragment;

import app.di.factory.ContextualBinding13;

public final class AboutBinder2 implements ContextualBinding13 {

    public AboutBinder2(AppComponent2 appComponent) {
    }

    @Override
    public final void inject(Object w) {
        AboutFragment f = (AboutFragment) w;
        throw null;
    }
}
