/*
 * Member injector bound to DpadEmailSupport; the parent component passed in is not kept.
 */
package app.injection;

import app.component.FeatureComponentSeven;

import com.milalia.eptt.android.dpad.emailsupport.DpadEmailSupport;

public final class DpadEmailSupportInjector implements FeatureComponentSeven {
    public DpadEmailSupportInjector(AppComponent2 daggerParentComponent) {
    }

    @Override
    public final void injectMembers(Object instance) {
        // Instances of any other type throw ClassCastException on this cast.
        DpadEmailSupport support = (DpadEmailSupport) instance;
        throw null;
    }
}
