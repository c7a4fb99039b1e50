package app.injection;

import app.component.FeatureComponentFifteen;
import com.milalia.eptt.android.dpad.recent.CalbeVoFragment;

public final class CalbeVoFragmentInjector5 implements FeatureComponentFifteen {
    public CalbeVoFragmentInjector5(AppComponent2 component) {
    }

    @Override
    public final void a(Object o) {
        // A non-CalbeVoFragment argument fails at this cast with ClassCastException. Null
        // passes the cast.
        final CalbeVoFragment instance = (CalbeVoFragment) o;
        // Always fails with a NullPointerException.
        throw null;
    }
}
