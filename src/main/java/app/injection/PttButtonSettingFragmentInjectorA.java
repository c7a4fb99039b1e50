/*
 * Implements ContextualBinding26's injectMembers for PTTButtonSettingFragment by casting the
 * supplied Object to that type.
 */
package app.injection;

import app.di.factory.ContextualBinding26;
import com.milalia.eptt.android.fragment.PTTButtonSettingFragment;

public final class PttButtonSettingFragmentInjectorA implements ContextualBinding26 {
    public PttButtonSettingFragmentInjectorA(AppComponent2 appComponent) {
    }

    @Override
    public final void injectMembers(Object instance) {
        // Any other runtime type stops here with ClassCastException.
        PTTButtonSettingFragment target = (PTTButtonSettingFragment) instance;
        throw null;
    }
}
