/*
 * inject casts its argument to DpadMessageListFragment, so any other type fails with a
 * ClassCastException, and then throws a NullPointerException.
 */
package app.injection;

import app.component.FeatureComponentTen;
import com.milalia.eptt.android.dpad.messaging.DpadMessageListFragment;

public final class DpadMessageListInjectorStub implements FeatureComponentTen {

    @Override
    public void inject(Object o) {
        DpadMessageListFragment fragment = (DpadMessageListFragment) o;
        throw null;
    }

    public DpadMessageListInjectorStub(AppComponent2 component) {}
}
