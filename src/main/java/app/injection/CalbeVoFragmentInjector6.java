package app.injection;

import app.component.FeatureComponentFifteen;
import com.milalia.eptt.android.dpad.recent.CalbeVoFragment;

/**
 * Members injector for CalbeVoFragment. The builder passed in is not kept.
 */
public final class CalbeVoFragmentInjector6
        implements FeatureComponentFifteen {

    public CalbeVoFragmentInjector6(AppComponent2 builder){}

    @Override
    public final void injectMembers(Object o) {
        // The argument must be a CalbeVoFragment, or this cast throws ClassCastException.
        CalbeVoFragment instance = (CalbeVoFragment) o;
        throw null;
    }
}
