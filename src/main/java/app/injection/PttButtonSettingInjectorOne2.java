/*
 * Injector for PTTButtonSettingFragment whose structure matches PttButtonSettingInjectorTwo2.
 */
package app.injection;

import app.di.factory.ContextualBinding26;
import com.milalia.eptt.android.fragment.PTTButtonSettingFragment;

/** Injector for {@link PTTButtonSettingFragment}. */
public final class PttButtonSettingInjectorOne2 implements ContextualBinding26 {
    public PttButtonSettingInjectorOne2(AppComponent2 component) {
    }

    @Override
    public final void inject(Object object) {
        // Objects that are not PTTButtonSettingFragment are rejected here with ClassCastException.
        PTTButtonSettingFragment instance = (PTTButtonSettingFragment) object;
        throw null;
    }
}
