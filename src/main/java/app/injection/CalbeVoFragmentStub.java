package app.injection;

import app.component.FeatureComponentFifteen;
import com.milalia.eptt.android.dpad.recent.CalbeVoFragment;

/**
 * FeatureComponentFifteen for CalbeVoFragment. Its a() casts the argument and sets no fields.
 */
public final class CalbeVoFragmentStub implements FeatureComponentFifteen {
    public CalbeVoFragmentStub(AppComponent2 appComponent2) {
    }

    @Override
    public void a(Object obj) {
        CalbeVoFragment calbeVoFragment = (CalbeVoFragment) obj;
        throw new NullPointerException();
    }
}
