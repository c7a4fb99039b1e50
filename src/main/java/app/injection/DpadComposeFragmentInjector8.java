/*
 * DpadComposeFragment binding whose constructor ignores its AppComponent2. Its a method casts the
 * target to DpadComposeFragment, so any other type raises ClassCastException.
 */
package app.injection;

import app.component.FeatureComponentFive;
import com.milalia.eptt.android.dpad.messaging.DpadComposeFragment;

public final class DpadComposeFragmentInjector8 implements FeatureComponentFive {

    public DpadComposeFragmentInjector8(AppComponent2 component) {}

    @Override
    public final void a(Object target) {
        DpadComposeFragment instance = (DpadComposeFragment) target;
        throw null;
    }
}
