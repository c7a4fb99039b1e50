/*
 * Factory that checks its argument is a non-null DpadPermissionListFragment, then returns a new
 * PermissionListSettingInjector sharing the stored component.
 */
package app.injection;

import java.util.Objects;

import com.milalia.eptt.android.dpad.settings.DpadPermissionListFragment;

public final class DpadPermissionListHandlerFactory implements kb.a_2 {
  public final AppComponent2 component;

  public DpadPermissionListHandlerFactory(AppComponent2 component) {
    this.component = component;
  }

  @Override public kb.b_2 a(Object obj) {
    // A null argument throws NullPointerException and a wrong type throws ClassCastException; the
    // fragment itself is not passed on.
    Objects.requireNonNull((DpadPermissionListFragment) obj);
    return new PermissionListSettingInjector(component);
  }
}
