/*
 * Member injector for PTTButtonSettingFragment; a(...) casts the argument to that type and the
 * component is not kept.
 */
package app.injection;

import app.di.factory.ContextualBinding26;
import com.milalia.eptt.android.fragment.PTTButtonSettingFragment;

public final class PTTButtonSettingFragmentInjectorAlt implements ContextualBinding26 {
  public PTTButtonSettingFragmentInjectorAlt(AppComponent2 component) {
  }

  @Override public void a(Object fragment) {
    PTTButtonSettingFragment pTTButtonSettingFragment = (PTTButtonSettingFragment) fragment;
    throw null;
  }
}
