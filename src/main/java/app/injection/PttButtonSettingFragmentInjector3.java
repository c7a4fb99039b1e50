/*
 * Injection entry for PTTButtonSettingFragment via ContextualBinding26: a casts the received
 * object to that type, failing with ClassCastException for other types, and forwards it to the
 * private injection method.
 */
package app.injection;

import app.di.factory.ContextualBinding26;
import com.milalia.eptt.android.fragment.PTTButtonSettingFragment;

public final class PttButtonSettingFragmentInjector3 implements ContextualBinding26 {

  public PttButtonSettingFragmentInjector3(AppComponent2 appComponent) {
  }

  @Override
  public void a(Object instance) {
    injectPTTButtonSettingFragment((PTTButtonSettingFragment) instance);
  }

  private PTTButtonSettingFragment injectPTTButtonSettingFragment(PTTButtonSettingFragment instance) {
    throw null;
  }
}
