/*
 * Implements ContextualBinding13's injectMembers for AboutFragment by casting the Object it
 * receives to AboutFragment.
 */
package app.injection;

import app.di.factory.ContextualBinding13;
import com.milalia.eptt.android.fragment.AboutFragment;

public final class AboutFragmentInjectorA2 implements ContextualBinding13 {
    public AboutFragmentInjectorA2(AppComponent2 appComponent) {
    }

    @Override
    public final void injectMembers(Object instance) {
        // Any argument that is not an AboutFragment stops here with a ClassCastException.
        AboutFragment target = (AboutFragment) instance;
        throw null;
    }
}
