/*
 * Implements FeatureComponentSix for DpadContactFragment: a(Object) casts its argument to that
 * fragment, and the constructor does not keep the AppComponent2 passed to it.
 */
package app.injection;

import app.component.FeatureComponentSix;
import com.milalia.eptt.android.dpad.contacts.DpadContactFragment;

public final class DpadContactFragmentInjector10 implements FeatureComponentSix {

    public DpadContactFragmentInjector10(AppComponent2 appComponent)
    {
    }

    @Override
    public final void a(Object injectedInstance) {
        // Casting null succeeds, and any non-DpadContactFragment object throws ClassCastException.
        DpadContactFragment dpadcontactfragment = (DpadContactFragment) injectedInstance;
        throw null;
    }

}
