/*
 * Implements ContextualBinding26 for PTTButtonSettingFragment: the constructor discards its
 * AppComponent2, and a(Object) casts the incoming object to that fragment type.
 */
package app.injection;

import app.di.factory.ContextualBinding26;
import com.milalia.eptt.android.fragment.PTTButtonSettingFragment;

public final class PTTButtonSettingFragmentInjector6 implements ContextualBinding26 {

    public PTTButtonSettingFragmentInjector6(AppComponent2 appComponent)
    {
    }

    @Override
    public final void a(Object injectedInstance) {
        // Null passes this cast, and any other type throws ClassCastException.
        PTTButtonSettingFragment pttbuttonsettingfragment = (PTTButtonSettingFragment) injectedInstance;
        throw null;
    }

}
