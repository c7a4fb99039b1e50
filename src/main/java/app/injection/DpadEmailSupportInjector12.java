/*
 * Implements FeatureComponentSeven for DpadEmailSupport; a casts the incoming Object, so a
 * different type throws ClassCastException.
 */
package app.injection;

import com.milalia.eptt.android.dpad.emailsupport.DpadEmailSupport;
import app.component.FeatureComponentSeven;

public final class DpadEmailSupportInjector12 implements FeatureComponentSeven {
  public DpadEmailSupportInjector12(AppComponent2 component) {
  }

  @Override
  public final void a(Object o) {
    DpadEmailSupport instance = (DpadEmailSupport) o;
    throw null;
  }
}
