package app.injection;

import app.component.FeatureComponentFifteen;
import com.milalia.eptt.android.dpad.recent.CalbeVoFragment;

public final class CalbeVoFragmentInjector2 implements FeatureComponentFifteen {

    public CalbeVoFragmentInjector2(AppComponent2 appComponent) {
    }

    @Override
    public final void a(Object instance) {
        // A non-CalbeVoFragment instance fails this cast with ClassCastException, and a() never
        // returns normally.
        CalbeVoFragment fragment = (CalbeVoFragment) instance;
        throw null;
    }
}
