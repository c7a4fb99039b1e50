/*
 * No state and no injection: after a cast that rejects anything but a PTTButtonSettingFragment,
 * injectMembers throws NullPointerException on every call.
 */
package app.injection;

import app.di.factory.ContextualBinding26;
import com.milalia.eptt.android.fragment.PTTButtonSettingFragment;

public final class PTTButtonSettingFragmentPlaceholder implements ContextualBinding26 {

  public PTTButtonSettingFragmentPlaceholder(AppComponent2 component) {

  }

  @Override
  public void injectMembers(Object target) {
    PTTButtonSettingFragment instance = (PTTButtonSettingFragment) target;
    throw new NullPointerException();
  }
}
