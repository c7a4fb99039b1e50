/*
 * injectMembers casts its target to PTTButtonSettingFragment and then throws NullPointerException
 * every time, so nothing is injected; the component passed in is dropped.
 */
package app.injection;

import app.di.factory.ContextualBinding26;
import com.milalia.eptt.android.fragment.PTTButtonSettingFragment;

public final class PTTButtonSettingFragmentInjector3 implements ContextualBinding26 {

  public PTTButtonSettingFragmentInjector3(AppComponent2 component) {

  }

  @Override
  public void injectMembers(Object target) {
    PTTButtonSettingFragment instance = (PTTButtonSettingFragment) target;
    throw new NullPointerException();
  }
}
