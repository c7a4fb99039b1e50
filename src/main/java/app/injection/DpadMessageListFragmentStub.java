/*
 * Binds DpadMessageListFragment to FeatureComponentTen. The constructor ignores its AppComponent2,
 * and a() casts its argument, so any other type throws ClassCastException; no field is set.
 */
package app.injection;

import app.component.FeatureComponentTen;
import com.milalia.eptt.android.dpad.messaging.DpadMessageListFragment;

public final class DpadMessageListFragmentStub implements FeatureComponentTen {
    public DpadMessageListFragmentStub(AppComponent2 appComponent2) {
    }

    @Override
    public void a(Object obj) {
        DpadMessageListFragment dpadMessageListFragment = (DpadMessageListFragment) obj;
        throw new NullPointerException();
    }
}
