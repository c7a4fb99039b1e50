/*
 * Implements FeatureComponentFifteen's injectMembers for CalbeVoFragment. The class keeps no
 * fields, and the only check the method makes on its argument is the cast below.
 */
package app.injection;

import app.component.FeatureComponentFifteen;
import com.milalia.eptt.android.dpad.recent.CalbeVoFragment;

public final class CalbeVoFragmentInjector8 implements FeatureComponentFifteen {
    public CalbeVoFragmentInjector8(AppComponent2 appComponent) {
    }

    @Override
    public final void injectMembers(Object instance) {
        // Null passes the cast; non-CalbeVoFragment arguments throw ClassCastException.
        CalbeVoFragment target = (CalbeVoFragment) instance;
        throw null;
    }
}
