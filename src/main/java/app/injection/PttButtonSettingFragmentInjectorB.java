/*
 * A second ContextualBinding26 implementation for PTTButtonSettingFragment, taking an
 * AppComponent2 at construction; its injectMembers first casts the argument.
 */
package app.injection;

import app.di.factory.ContextualBinding26;
import com.milalia.eptt.android.fragment.PTTButtonSettingFragment;

public final class PttButtonSettingFragmentInjectorB implements ContextualBinding26 {
    public PttButtonSettingFragmentInjectorB(AppComponent2 appComponent) {
    }

    @Override
    public final void injectMembers(Object instance) {
        // The cast rejects arguments that are not PTTButtonSettingFragment instances.
        PTTButtonSettingFragment target = (PTTButtonSettingFragment) instance;
        throw null;
    }
}
