/*
 * Same behaviour as PttButtonSettingFragmentInjector7: casts the inject argument to
 * PTTButtonSettingFragment, assigning nothing, and the constructor drops its AppComponent2.
 */
package app.injection;

import app.di.factory.ContextualBinding26;
import com.milalia.eptt.android.fragment.PTTButtonSettingFragment;

public final class PttButtonSettingFragmentInjectorAlt implements ContextualBinding26 {
  public PttButtonSettingFragmentInjectorAlt(AppComponent2 component) {}

  @Override
  public void inject(Object instance) {
    PTTButtonSettingFragment pTTButtonSettingFragment = (PTTButtonSettingFragment) instance;
    throw null;
  }
}
