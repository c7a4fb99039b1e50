/*
 * DpadEmailSupport binding whose constructor keeps no state; each a() call casts its argument to
 * DpadEmailSupport and then ends by throwing null.
 */
package app.injection;

import app.component.FeatureComponentSeven;
import com.milalia.eptt.android.dpad.emailsupport.DpadEmailSupport;

public final class DpadEmailSupportInjector2 implements FeatureComponentSeven {

    public DpadEmailSupportInjector2(AppComponent2 appComponent) {
    }

    @Override
    public void a(Object instance) {
        DpadEmailSupport fragment = (DpadEmailSupport) instance;
        throw null;
    }
}
