/*
 * Injector bound as FeatureComponentSeven for DpadEmailSupport; it takes an AppComponent but
 * stores nothing, and inject casts its argument to DpadEmailSupport.
 */
package app.injection;

import com.milalia.eptt.android.dpad.emailsupport.DpadEmailSupport;

import app.component.FeatureComponentSeven;

public final class DpadEmailSupportInjector5 implements FeatureComponentSeven {

    public DpadEmailSupportInjector5(AppComponent component) {
    }

    @Override
    public final void inject(Object o) {
        DpadEmailSupport dpadEmailSupport = (DpadEmailSupport) o;
        // Always throws a NullPointerException.
        throw null;
    }
}
