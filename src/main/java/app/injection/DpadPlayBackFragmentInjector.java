/*
 * FeatureComponentThirteen injector for DpadPlayBackFragment; inject casts its target to that
 * class, so any other type raises ClassCastException.
 */
package app.injection;

import app.component.FeatureComponentThirteen;
import com.milalia.eptt.android.dpad.playback.DpadPlayBackFragment;

public final class DpadPlayBackFragmentInjector implements FeatureComponentThirteen {
  public DpadPlayBackFragmentInjector(AppComponent2 appComponent) {}

  @Override
  public final void inject(Object target) {
    DpadPlayBackFragment fragment = (DpadPlayBackFragment) target;
    throw null;
  }
}
