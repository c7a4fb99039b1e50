/*
 * Implements FeatureComponentFive for DpadComposeFragment: a(Object) casts its argument to that
 * type, and the class keeps no state from its AppComponent2 constructor argument.
 */
package app.injection;

import app.component.FeatureComponentFive;
import com.milalia.eptt.android.dpad.messaging.DpadComposeFragment;

public final class DpadComposeFragmentInjector11 implements FeatureComponentFive {

    public DpadComposeFragmentInjector11(AppComponent2 appComponent)
    {
    }

    @Override
    public final void a(Object injectedInstance) {
        // A null argument passes this cast, and other types throw ClassCastException.
        DpadComposeFragment dpadcomposefragment = (DpadComposeFragment) injectedInstance;
        throw null;
    }

}
