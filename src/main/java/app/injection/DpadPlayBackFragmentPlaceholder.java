/*
 * Any call to injectMembers ends in NullPointerException after casting its target to
 * DpadPlayBackFragment; the fragment's fields stay untouched and the constructor keeps no state.
 */
package app.injection;

import app.component.FeatureComponentThirteen;
import com.milalia.eptt.android.dpad.playback.DpadPlayBackFragment;

public final class DpadPlayBackFragmentPlaceholder implements FeatureComponentThirteen {

  public DpadPlayBackFragmentPlaceholder(AppComponent2 component) {

  }

  @Override
  public void injectMembers(Object target) {
    DpadPlayBackFragment instance = (DpadPlayBackFragment) target;
    throw new NullPointerException();
  }
}
