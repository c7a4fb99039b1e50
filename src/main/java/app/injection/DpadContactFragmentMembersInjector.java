/*
 * Implements FeatureComponentSix for DpadContactFragment and keeps nothing from its constructor.
 * DpadContactFragmentSwitchingProvider returns it for switch id 17, and its a casts the bean, then
 * throws.
 */
package app.injection;

import app.component.FeatureComponentSix;
import com.milalia.eptt.android.dpad.contacts.DpadContactFragment;

public final class DpadContactFragmentMembersInjector implements FeatureComponentSix {
    public DpadContactFragmentMembersInjector(final AppComponent2 appComponent2) {
    }

    @Override
    public final void a(final Object bean) {
        final DpadContactFragment target = (DpadContactFragment) bean;
        // Injection through this binding always fails.
        throw null;
    }
}
