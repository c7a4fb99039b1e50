/*
 * Casts whatever a(Object) receives to PTTButtonSettingFragment and then throws, so the method
 * never completes normally.
 */
package app.injection;

import app.di.factory.ContextualBinding26;
import com.milalia.eptt.android.fragment.PTTButtonSettingFragment;

public final class PTTButtonSettingFragmentInjector4 implements ContextualBinding26 {
    public PTTButtonSettingFragmentInjector4(AppComponent2 appComponent) {
    }

    @Override
    public final void a(Object obj) {
        // Wrong argument types throw ClassCastException here.
        PTTButtonSettingFragment pTTButtonSettingFragment = (PTTButtonSettingFragment) obj;
        throw null;
    }
}
