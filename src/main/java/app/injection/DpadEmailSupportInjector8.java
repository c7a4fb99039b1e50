/*
 * Injector for DpadEmailSupport under FeatureComponentSeven; no state is kept from the
 * constructor, and a casts its argument to DpadEmailSupport.
 */
package app.injection;

import app.component.FeatureComponentSeven;
import com.milalia.eptt.android.dpad.emailsupport.DpadEmailSupport;

public final class DpadEmailSupportInjector8 implements FeatureComponentSeven {

    public DpadEmailSupportInjector8(AppComponent2 appComponent) {
    }

    @Override
    public final void a(Object instance) {
        DpadEmailSupport f = (DpadEmailSupport) instance;
        throw null;
    }
}
