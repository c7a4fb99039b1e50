package app.injection;

import app.component.FeatureComponentFifteen;
import com.milalia.eptt.android.dpad.recent.CalbeVoFragment;

public final class CalbeVoFragmentInjector14 implements FeatureComponentFifteen {

    public CalbeVoFragmentInjector14(AppComponent2 appComponent)
    {
    }

    @Override
    public final void a(Object injectedInstance) {
        // The cast throws ClassCastException unless the injected object is a CalbeVoFragment.
        CalbeVoFragment dpadrecentfragment = (CalbeVoFragment) injectedInstance;
        throw null;
    }

}
