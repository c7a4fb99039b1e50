/*
 * Factory that, given a DpadEmailSupport, returns a new EmailSupportInjector4 bound to the stored
 * component.
 */
package app.injection;

import java.util.Objects;

import com.milalia.eptt.android.dpad.emailsupport.DpadEmailSupport;

public final class DpadEmailSupportHandlerFactory implements kb.a_2 {
  public final AppComponent2 component;

  public DpadEmailSupportHandlerFactory(AppComponent2 component) {
    this.component = component;
  }

  @Override public kb.b_2 a(Object obj) {
    // The cast rejects other types with ClassCastException, and requireNonNull rejects null with
    // NullPointerException; otherwise the argument is not used.
    Objects.requireNonNull((DpadEmailSupport) obj);
    return new EmailSupportInjector4(component);
  }
}
