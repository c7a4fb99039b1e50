package app.injection;

import app.component.FeatureComponentFifteen;
import com.milalia.eptt.android.dpad.recent.CalbeVoFragment;

public final class CalbeVoFragmentInjector10 implements FeatureComponentFifteen {
    public CalbeVoFragmentInjector10(AppComponent2 appComponent) {
    }

    @Override
    public final void a(Object obj) {
        // Only a CalbeVoFragment passes this cast; other argument types throw
        // ClassCastException.
        CalbeVoFragment calbeVoFragment = (CalbeVoFragment) obj;
        throw null;
    }
}
