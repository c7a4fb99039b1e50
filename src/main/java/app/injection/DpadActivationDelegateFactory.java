/*
 * Factory that returns a new DpadActivationSimpleInjector, built over the stored AppComponent2,
 * for each DpadActivationFragment target it is asked about.
 */
package app.injection;

import com.milalia.eptt.android.dpad.activation.DpadActivationFragment;

public final class DpadActivationDelegateFactory implements kb.a_2 {

    public final AppComponent2 component;

    public DpadActivationDelegateFactory(AppComponent2 component) {
        this.component = component;
    }

    @Override
    public final kb.b_2 a(Object target) {
        ((DpadActivationFragment) target).getClass();
        // The cast and getClass call just before this make a null target fail with
        // NullPointerException and a wrong type fail with ClassCastException, before any injector
        // is built.
        return new DpadActivationSimpleInjector(component);
    }

}
