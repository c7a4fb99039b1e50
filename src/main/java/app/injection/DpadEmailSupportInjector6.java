/*
 * Implements FeatureComponentSeven for DpadEmailSupport: a() casts its argument to that type and
 * assigns nothing, and any other type throws ClassCastException at the cast.
 */
package app.injection;

import app.component.FeatureComponentSeven;
import com.milalia.eptt.android.dpad.emailsupport.DpadEmailSupport;

public final class DpadEmailSupportInjector6 implements FeatureComponentSeven {
    public DpadEmailSupportInjector6(AppComponent2 component) {
    }

    @Override
    public final void a(Object o) {
        final DpadEmailSupport instance = (DpadEmailSupport) o;
        // Always fails with a NullPointerException.
        throw null;
    }
}
