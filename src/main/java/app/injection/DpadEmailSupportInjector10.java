/*
 * DpadEmailSupport binding that stores nothing from its AppComponent2. Its a method casts the
 * target to DpadEmailSupport, so a wrong type raises ClassCastException.
 */
package app.injection;

import app.component.FeatureComponentSeven;
import com.milalia.eptt.android.dpad.emailsupport.DpadEmailSupport;

public final class DpadEmailSupportInjector10 implements FeatureComponentSeven {

    public DpadEmailSupportInjector10(AppComponent2 component) {}

    @Override
    public final void a(Object target) {
        DpadEmailSupport support = (DpadEmailSupport) target;
        throw null;
    }
}
