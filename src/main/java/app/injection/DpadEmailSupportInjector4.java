/*
 * Injection entry for DpadEmailSupport: a casts the received object to that type, so any other
 * type fails with ClassCastException, and forwards it to the private injection method.
 */
package app.injection;

import app.component.FeatureComponentSeven;
import com.milalia.eptt.android.dpad.emailsupport.DpadEmailSupport;

public final class DpadEmailSupportInjector4 implements FeatureComponentSeven {

  public DpadEmailSupportInjector4(AppComponent2 appComponent) {
  }

  @Override
  public void a(Object instance) {
    injectDpadEmailSupport((DpadEmailSupport) instance);
  }

  private DpadEmailSupport injectDpadEmailSupport(DpadEmailSupport instance) {
    throw null;
  }
}
