/*
 * FeatureComponentSeven injector whose inject casts its target to DpadEmailSupport, throwing
 * ClassCastException for an object of any other type.
 */
package app.injection;

import app.component.FeatureComponentSeven;
import com.milalia.eptt.android.dpad.emailsupport.DpadEmailSupport;

public final class DpadEmailSupportInjector3 implements FeatureComponentSeven {
  public DpadEmailSupportInjector3(AppComponent2 appComponent) {}

  @Override
  public final void inject(Object target) {
    DpadEmailSupport support = (DpadEmailSupport) target;
    throw null;
  }
}
