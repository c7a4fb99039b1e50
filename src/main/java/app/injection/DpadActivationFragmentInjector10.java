/*
 * Implements FeatureComponentTwo for DpadActivationFragment: a(Object) casts the object it
 * receives to that fragment type, and the constructor keeps nothing from its AppComponent2.
 */
package app.injection;

import app.component.FeatureComponentTwo;
import com.milalia.eptt.android.dpad.activation.DpadActivationFragment;

public final class DpadActivationFragmentInjector10 implements FeatureComponentTwo {

    public DpadActivationFragmentInjector10(AppComponent2 appComponent){}


    @Override
    public final void a(Object injectedInstance) {



        // A null argument passes this cast, and any other type throws ClassCastException.
        DpadActivationFragment dpadactivationfragment = (DpadActivationFragment) injectedInstance;
        throw null;
    }

}
