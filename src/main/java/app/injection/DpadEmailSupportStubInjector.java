/*
 * Implements FeatureComponentSeven for DpadEmailSupport: inject casts its argument to that type,
 * so any other non-null object fails with ClassCastException.
 */
package app.injection;

import app.component.FeatureComponentSeven;
import com.milalia.eptt.android.dpad.emailsupport.DpadEmailSupport;

public final class DpadEmailSupportStubInjector implements FeatureComponentSeven {
    public DpadEmailSupportStubInjector(AppComponent2 value) {
    }

    @Override
    public void inject(Object value) {
        DpadEmailSupport dpadEmailSupport = (DpadEmailSupport) value;
        throw null;
    }
}
