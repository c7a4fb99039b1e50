/*
 * Injector bound as FeatureComponentSix for DpadContactFragment; it keeps nothing from its
 * AppComponent2 argument, and inject casts its argument to that type.
 */
package app.injection;

import com.milalia.eptt.android.dpad.contacts.DpadContactFragment;

import app.component.FeatureComponentSix;

public final class DpadContactFragmentInjector2 implements FeatureComponentSix {

    public DpadContactFragmentInjector2(AppComponent2 component) {
    }

    @Override
    public final void inject(Object o) {
        DpadContactFragment dpadContactFragment = (DpadContactFragment) o;
        // Always throws a NullPointerException.
        throw null;
    }
}
