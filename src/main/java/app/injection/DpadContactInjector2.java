/*
 * Binding for DpadContactFragment that stores nothing from its constructor; a() casts the argument
 * and then throws null, never returning normally.
 */
package app.injection;

import app.component.FeatureComponentSix;
import com.milalia.eptt.android.dpad.contacts.DpadContactFragment;

public final class DpadContactInjector2 implements FeatureComponentSix {

    public DpadContactInjector2(AppComponent2 appComponent) {
    }

    @Override
    public void a(Object instance) {
        DpadContactFragment fragment = (DpadContactFragment) instance;
        throw null;
    }
}
