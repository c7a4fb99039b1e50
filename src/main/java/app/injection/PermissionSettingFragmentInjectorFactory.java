/*
 * Maps a DpadPermissionFragment to a new DpadPermissionFragmentInjector7 over the held app
 * component, building a separate injector on every selectInjector call.
 */
package app.injection;

import com.milalia.eptt.android.dpad.settings.DpadPermissionFragment;
import kb.b_2;
import kb.a_2;

/** Creates injectors for {@link DpadPermissionFragment}. */
public final class PermissionSettingFragmentInjectorFactory implements a_2 {
    public final AppComponent2 component;

    public PermissionSettingFragmentInjectorFactory(AppComponent2 appComponent) {
        component = appComponent;
    }

    @Override
    public final b_2 selectInjector(Object object) {
        DpadPermissionFragment instance = (DpadPermissionFragment) object;
        // getClass() throws NullPointerException for a null argument; a non-matching type has
        // already failed the cast above.
        instance.getClass();
        return new DpadPermissionFragmentInjector7(component);
    }
}
