/*
 * Binds DpadEmailSupport under FeatureComponentSeven; inject casts its Object argument to that
 * type, so a target of another type fails with ClassCastException.
 */
package app.injection;

import app.component.FeatureComponentSeven;
import com.milalia.eptt.android.dpad.emailsupport.DpadEmailSupport;

public final class DpadEmailSupportInjector9 implements FeatureComponentSeven {
    public DpadEmailSupportInjector9(AppComponent2 component) {
    }

    @Override
    public void inject(Object target) {
        DpadEmailSupport support = (DpadEmailSupport) target;
        throw null;
    }
}
