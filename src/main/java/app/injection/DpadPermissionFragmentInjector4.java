package app.injection;

import com.milalia.eptt.android.dpad.settings.DpadPermissionFragment;

import dpadsubcomponents.DpadPermissionFragmentSubcomponent;

public final class DpadPermissionFragmentInjector4 implements DpadPermissionFragmentSubcomponent {

    public DpadPermissionFragmentInjector4(AppComponent component) {
    }

    @Override
    public final void inject(Object o) {
        // A non-DpadPermissionFragment argument fails with ClassCastException here, while a null
        // argument passes the cast.
        DpadPermissionFragment dpadPermissionFragment = (DpadPermissionFragment) o;
        // Always throws a NullPointerException.
        throw null;
    }
}
