/*
 * Takes an app component it does not keep; injectMembers casts the instance to
 * PTTButtonSettingFragment and sets no fields.
 */
package app.injection;

import app.di.factory.ContextualBinding26;
import com.milalia.eptt.android.fragment.PTTButtonSettingFragment;

public final class PttButtonSettingFragmentInjector8 implements ContextualBinding26 {
    public PttButtonSettingFragmentInjector8(AppComponent2 appComponent) {
    }

    @Override
    public final void injectMembers(Object instance) {
        // Any other type throws ClassCastException here.
        PTTButtonSettingFragment fragment = (PTTButtonSettingFragment) instance;
        throw null;
    }
}
