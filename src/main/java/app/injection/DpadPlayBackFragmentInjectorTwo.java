/*
 * Second member injector for DpadPlayBackFragment, casting its argument to that type; the
 * component argument is not stored.
 */
package app.injection;

import app.component.FeatureComponentThirteen;
import com.milalia.eptt.android.dpad.playback.DpadPlayBackFragment;

public final class DpadPlayBackFragmentInjectorTwo implements FeatureComponentThirteen {
  public DpadPlayBackFragmentInjectorTwo(AppComponent2 component) {
  }

  @Override public void a(Object fragment) {
    DpadPlayBackFragment dpadPlayBackFragment = (DpadPlayBackFragment) fragment;
    throw null;
  }
}
