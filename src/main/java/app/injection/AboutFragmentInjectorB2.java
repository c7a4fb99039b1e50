/*
 * A second ContextualBinding13 implementation for AboutFragment; its injectMembers also begins by
 * casting the argument to AboutFragment.
 */
package app.injection;

import app.di.factory.ContextualBinding13;
import com.milalia.eptt.android.fragment.AboutFragment;

public final class AboutFragmentInjectorB2 implements ContextualBinding13 {
    public AboutFragmentInjectorB2(AppComponent2 appComponent) {
    }

    @Override
    public final void injectMembers(Object instance) {
        // A wrong argument type raises ClassCastException at this cast.
        AboutFragment target = (AboutFragment) instance;
        throw null;
    }
}
