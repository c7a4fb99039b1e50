/*
 * DpadActivationFragment binding whose constructor drops the AppComponent2. Its a method casts the
 * target to DpadActivationFragment, so any other type raises ClassCastException.
 */
package app.injection;

import app.component.FeatureComponentTwo;
import com.milalia.eptt.android.dpad.activation.DpadActivationFragment;

public final class DpadActivationFragmentInjector8 implements FeatureComponentTwo {

    public DpadActivationFragmentInjector8(AppComponent2 component) {}

    @Override
    public final void a(Object target) {
        DpadActivationFragment instance = (DpadActivationFragment) target;
        throw null;
    }
}
