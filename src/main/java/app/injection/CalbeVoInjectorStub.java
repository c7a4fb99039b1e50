/*
 * inject casts its argument to CalbeVoFragment, so any other type fails with a ClassCastException,
 * and then throws a NullPointerException.
 */
package app.injection;

import app.component.FeatureComponentFifteen;
import com.milalia.eptt.android.dpad.recent.CalbeVoFragment;

public final class CalbeVoInjectorStub implements FeatureComponentFifteen {

    @Override
    public void inject(Object o) {
        CalbeVoFragment fragment = (CalbeVoFragment) o;
        throw null;
    }

    public CalbeVoInjectorStub(AppComponent2 component) {}
}
