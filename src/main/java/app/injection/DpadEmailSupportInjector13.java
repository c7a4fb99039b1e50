/*
 * Ignores the AppComponent2 passed in; inject casts to DpadEmailSupport, so a different type
 * throws ClassCastException, and no field of the target is ever assigned.
 */
package app.injection;

import app.component.FeatureComponentSeven;
import com.milalia.eptt.android.dpad.emailsupport.DpadEmailSupport;

public final class DpadEmailSupportInjector13 implements FeatureComponentSeven {
    public DpadEmailSupportInjector13(AppComponent2 component) {
    }

    @Override
    public final void inject(Object o) {
        DpadEmailSupport instance = (DpadEmailSupport) o;
        // Always throws NullPointerException.
        throw null;
    }
}
