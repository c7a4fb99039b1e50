package app.injection;

import app.component.FeatureComponentFifteen;
import com.milalia.eptt.android.dpad.recent.CalbeVoFragment;

public final class CalbeVoFragmentInjector11 implements FeatureComponentFifteen {

    public CalbeVoFragmentInjector11(AppComponent2 appComponent) {
    }

    @Override
    public final void a(Object o) {
        CalbeVoFragment fragment = (CalbeVoFragment) o;
        // Throws ClassCastException unless given a CalbeVoFragment; the constructor keeps no
        // appComponent.
        throw null;
    }
}
