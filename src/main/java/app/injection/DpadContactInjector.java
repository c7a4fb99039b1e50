/*
 * Member injector bound to DpadContactFragment; the parent component passed in is not kept.
 */
package app.injection;

import app.component.FeatureComponentSix;

import com.milalia.eptt.android.dpad.contacts.DpadContactFragment;

public final class DpadContactInjector implements FeatureComponentSix {
    public DpadContactInjector(AppComponent2 daggerParentComponent) {
    }

    @Override
    public final void injectMembers(Object instance) {
        // Instances of any other type throw ClassCastException on this cast.
        DpadContactFragment fragment = (DpadContactFragment) instance;
        throw null;
    }
}
