/*
 * inject casts its argument to DpadPermissionFragment, so any other type fails with a
 * ClassCastException, and then throws a NullPointerException.
 */
package app.injection;

import app.component.FeatureComponentEleven;
import com.milalia.eptt.android.dpad.settings.DpadPermissionFragment;

public final class DpadPermissionInjectorStub implements FeatureComponentEleven {

    @Override
    public void inject(Object o) {
        DpadPermissionFragment fragment = (DpadPermissionFragment) o;
        throw null;
    }

    public DpadPermissionInjectorStub(AppComponent2 component) {}
}
