/*
 * Member injector for PTTButtonSettingFragment: injectMembers casts the instance, so a non-null
 * object of another type fails with ClassCastException.
 */
package app.injection;

import app.di.factory.ContextualBinding26;
import com.milalia.eptt.android.fragment.PTTButtonSettingFragment;

public final class PttButtonSettingInjector2 implements ContextualBinding26 {
    public PttButtonSettingInjector2(AppComponent2 component) {
    }

    @Override
    public void injectMembers(Object instance) {
        PTTButtonSettingFragment fragment = (PTTButtonSettingFragment) instance;
        // Injection always ends in a NullPointerException.
        throw null;
    }
}
