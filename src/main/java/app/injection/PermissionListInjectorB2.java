/*
 * inject casts its argument to PermissionListFragment, so another type fails with a
 * ClassCastException, and then throws a NullPointerException.
 */
package app.injection;

import app.di.factory.ContextualBinding28;
import com.milalia.eptt.android.fragment.PermissionListFragment;

public final class PermissionListInjectorB2 implements ContextualBinding28 {

    @Override
    public void inject(Object o) {
        PermissionListFragment fragment = (PermissionListFragment) o;
        throw null;
    }

    public PermissionListInjectorB2(AppComponent2 component) {}
}
