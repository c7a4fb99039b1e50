/*
 * Implements FeatureComponentSeven for DpadEmailSupport with no fields; a casts its argument to
 * DpadEmailSupport, so a wrong type raises ClassCastException.
 */
package app.injection;

import app.component.FeatureComponentSeven;

import com.milalia.eptt.android.dpad.emailsupport.DpadEmailSupport;

public final class DpadEmailSupportInjector16 implements FeatureComponentSeven {
    public DpadEmailSupportInjector16(AppComponent2 appComponent) {
    }

    @Override
    public final void a(Object instance) {
        DpadEmailSupport dpadEmailSupport = (DpadEmailSupport) instance;
        // Always fails with a NullPointerException.
        throw null;
    }
}
