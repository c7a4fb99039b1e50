/*
 * Casts the object given to a into a PTTButtonSettingFragment, so any other type throws
 * ClassCastException; the constructor does not keep the appComponent it receives.
 */
package app.injection;

import app.di.factory.ContextualBinding26;
import com.milalia.eptt.android.fragment.PTTButtonSettingFragment;

public final class PTTButtonSettingFragmentInjector5 implements ContextualBinding26 {

    public PTTButtonSettingFragmentInjector5(AppComponent2 appComponent) {
    }

    @Override
    public final void a(Object o) {
        PTTButtonSettingFragment fragment = (PTTButtonSettingFragment) o;
        throw null;
    }
}
