package app.injection;

import app.component.FeatureComponentFifteen;
import com.milalia.eptt.android.dpad.recent.CalbeVoFragment;

/**
 * Members injector for CalbeVoFragment. The app component passed in is not stored.
 */
public final class CalbeVoFragmentInjector9 implements FeatureComponentFifteen {
    public CalbeVoFragmentInjector9(AppComponent2 appComponent) {
    }

    @Override
    public final void injectMembers(Object instance) {
        // Any instance of another type makes this cast throw ClassCastException.
        CalbeVoFragment fragment = (CalbeVoFragment) instance;
        throw null;
    }
}
