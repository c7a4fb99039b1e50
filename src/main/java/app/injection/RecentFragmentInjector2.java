/*
 * Member injector for CalbeVoFragment; injectMembers first casts the instance, so a non-null
 * argument of another type fails there with ClassCastException.
 */
package app.injection;

import com.milalia.eptt.android.dpad.recent.CalbeVoFragment;
import app.component.FeatureComponentFifteen;

public final class RecentFragmentInjector2 implements FeatureComponentFifteen {

    public RecentFragmentInjector2(AppComponent2 component) {
    }

    @Override
    public void injectMembers(Object instance) {
        CalbeVoFragment fragment = (CalbeVoFragment) instance;
        // Injection always ends in a NullPointerException.
        throw null;
    }
}
