/*
 * Casts the object given to a into a DpadEmailSupport, so other types throw ClassCastException;
 * the appComponent passed to the constructor is not stored.
 */
package app.injection;

import app.component.FeatureComponentSeven;
import com.milalia.eptt.android.dpad.emailsupport.DpadEmailSupport;

public final class DpadEmailSupportInjector11 implements FeatureComponentSeven {

    public DpadEmailSupportInjector11(AppComponent2 appComponent) {
    }

    @Override
    public final void a(Object o) {
        DpadEmailSupport support = (DpadEmailSupport) o;
        throw null;
    }
}
