/*
 * Injection entry for PTTButtonSettingFragment; a() casts the Object it receives to that type, so
 * any other argument fails with ClassCastException.
 */
package app.injection;

import app.di.factory.ContextualBinding26;
import com.milalia.eptt.android.fragment.PTTButtonSettingFragment;

public final class PttButtonSettingFragmentInjector9 implements ContextualBinding26 {
    public PttButtonSettingFragmentInjector9(AppComponent2 appComponent2) {
    }

    @Override
    public final void a(Object obj) {
        PTTButtonSettingFragment pTTButtonSettingFragment = (PTTButtonSettingFragment) obj;
        throw null;
    }
}
