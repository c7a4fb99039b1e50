package app.injection;

import com.milalia.eptt.android.dpad.contacts.DpadContactFragment;

import app.component.FeatureComponentSix;

/**
 * Implements FeatureComponentSix for DpadContactFragment. inject casts its argument to
 * DpadContactFragment and throws ClassCastException when given another type.
 */
public final class DpadContactBinder implements FeatureComponentSix {

    public DpadContactBinder(AppComponent2 appComponent) {
    }

    @Override
    public final void inject(Object w) {
        DpadContactFragment f = (DpadContactFragment) w;
        throw null;
    }
}
