/*
 * Member injector bound to DpadMessageListFragment; the parent component passed in is not kept.
 */
package app.injection;

import app.component.FeatureComponentTen;

import com.milalia.eptt.android.dpad.messaging.DpadMessageListFragment;

public final class DpadMessageListInjector implements FeatureComponentTen {
    public DpadMessageListInjector(AppComponent2 daggerParentComponent) {
    }

    @Override
    public final void injectMembers(Object instance) {
        // Instances of any other type throw ClassCastException on this cast.
        DpadMessageListFragment fragment = (DpadMessageListFragment) instance;
        throw null;
    }
}
