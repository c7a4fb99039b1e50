package app.injection;

import app.component.FeatureComponentFifteen;
import com.milalia.eptt.android.dpad.recent.CalbeVoFragment;

public final class CalbeVoFragmentInjector13 implements FeatureComponentFifteen {
    public CalbeVoFragmentInjector13(AppComponent2 component) {
    }

    @Override
    public final void inject(Object o) {
        // Anything but a CalbeVoFragment fails with ClassCastException; null passes the cast.
        CalbeVoFragment instance = (CalbeVoFragment) o;
        // Always throws NullPointerException.
        throw null;
    }
}
