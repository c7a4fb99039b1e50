/*
 * Ignores the AppComponent2 given to it; inject casts to PTTButtonSettingFragment, so a different
 * type throws ClassCastException, and no field of the fragment is set.
 */
package app.injection;

import app.di.factory.ContextualBinding26;
import com.milalia.eptt.android.fragment.PTTButtonSettingFragment;

public final class PttButtonSettingFragmentInjector10 implements ContextualBinding26 {
    public PttButtonSettingFragmentInjector10(AppComponent2 component) {
    }

    @Override
    public final void inject(Object o) {
        PTTButtonSettingFragment instance = (PTTButtonSettingFragment) o;
        // Always throws NullPointerException.
        throw null;
    }
}
