/*
 * Member injector bound to PTTButtonSettingFragment; the parent component passed in is not kept.
 */
package app.injection;

import app.di.factory.ContextualBinding26;

import com.milalia.eptt.android.fragment.PTTButtonSettingFragment;

public final class PttButtonSettingInjector implements ContextualBinding26 {
    public PttButtonSettingInjector(AppComponent2 daggerParentComponent) {
    }

    @Override
    public final void injectMembers(Object instance) {
        // Instances of any other type throw ClassCastException on this cast.
        PTTButtonSettingFragment fragment = (PTTButtonSettingFragment) instance;
        throw null;
    }
}
