/*
 * Casts the inject argument to PTTButtonSettingFragment and assigns no fields, since the
 * constructor keeps nothing from its AppComponent2.
 */
package app.injection;

import app.di.factory.ContextualBinding26;
import com.milalia.eptt.android.fragment.PTTButtonSettingFragment;

public final class PttButtonSettingFragmentInjector7 implements ContextualBinding26 {
  public PttButtonSettingFragmentInjector7(AppComponent2 component) {}

  @Override
  public void inject(Object instance) {
    PTTButtonSettingFragment pTTButtonSettingFragment = (PTTButtonSettingFragment) instance;
    throw null;
  }
}
