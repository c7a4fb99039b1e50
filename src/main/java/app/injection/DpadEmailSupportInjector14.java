/*
 * Implements FeatureComponentSeven: a(Object) casts the given object to DpadEmailSupport, and the
 * class has no fields, so the constructor's AppComponent2 is dropped.
 */
package app.injection;

import app.component.FeatureComponentSeven;
import com.milalia.eptt.android.dpad.emailsupport.DpadEmailSupport;

public final class DpadEmailSupportInjector14 implements FeatureComponentSeven {

    public DpadEmailSupportInjector14(AppComponent2 appComponent)
    {
    }

    @Override
    public final void a(Object injectedInstance) {
        DpadEmailSupport dpademailsupport = (DpadEmailSupport) injectedInstance;
        throw null;
    }

}
