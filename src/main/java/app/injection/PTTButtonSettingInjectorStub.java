/*
 * inject casts its argument to PTTButtonSettingFragment, so any other type fails with a
 * ClassCastException, and then throws a NullPointerException.
 */
package app.injection;

import app.di.factory.ContextualBinding26;
import com.milalia.eptt.android.fragment.PTTButtonSettingFragment;

public final class PTTButtonSettingInjectorStub implements ContextualBinding26 {

    @Override
    public void inject(Object o) {
        PTTButtonSettingFragment fragment = (PTTButtonSettingFragment) o;
        throw null;
    }

    public PTTButtonSettingInjectorStub(AppComponent2 component) {}
}
