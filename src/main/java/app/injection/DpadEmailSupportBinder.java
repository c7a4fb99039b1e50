package app.injection;

import com.milalia.eptt.android.dpad.emailsupport.DpadEmailSupport;

import app.component.FeatureComponentSeven;

/**
 * Implements FeatureComponentSeven for DpadEmailSupport. inject casts its argument to
 * DpadEmailSupport and throws ClassCastException for any other type.
 */
public final class DpadEmailSupportBinder implements FeatureComponentSeven {

    public DpadEmailSupportBinder(AppComponent2 appComponent) {
    }

    @Override
    public final void inject(Object w) {
        DpadEmailSupport f = (DpadEmailSupport) w;
        throw null;
    }
}
