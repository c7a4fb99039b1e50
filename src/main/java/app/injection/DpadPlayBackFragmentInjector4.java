/*
 * injectMembers writes no field of DpadPlayBackFragment: after the cast it always throws
 * NullPointerException. The component given to the constructor is not stored.
 */
package app.injection;

import app.component.FeatureComponentThirteen;
import com.milalia.eptt.android.dpad.playback.DpadPlayBackFragment;

public final class DpadPlayBackFragmentInjector4
        implements FeatureComponentThirteen {

  public DpadPlayBackFragmentInjector4(AppComponent2 component) {

  }

  @Override
  public void injectMembers(Object target) {
    DpadPlayBackFragment instance = (DpadPlayBackFragment) target;
    throw new NullPointerException();
  }
}
