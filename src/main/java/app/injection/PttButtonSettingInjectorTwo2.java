/*
 * Injector for PTTButtonSettingFragment whose structure matches PttButtonSettingInjectorOne2.
 */
package app.injection;

import app.di.factory.ContextualBinding26;
import com.milalia.eptt.android.fragment.PTTButtonSettingFragment;

/** Injector for {@link PTTButtonSettingFragment}. */
public final class PttButtonSettingInjectorTwo2 implements ContextualBinding26 {
    public PttButtonSettingInjectorTwo2(AppComponent2 component) {
    }

    @Override
    public final void inject(Object object) {
        // The cast throws ClassCastException for non-null arguments of other classes.
        PTTButtonSettingFragment instance = (PTTButtonSettingFragment) object;
        throw null;
    }
}
