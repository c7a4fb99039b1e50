/*
 * Implements FeatureComponentThirteen for DpadPlayBackFragment; a casts the given Object to it,
 * failing with ClassCastException otherwise.
 */
package app.injection;

import com.milalia.eptt.android.dpad.playback.DpadPlayBackFragment;
import app.component.FeatureComponentThirteen;

public final class DpadPlayBackFragmentInjector10 implements FeatureComponentThirteen {
  public DpadPlayBackFragmentInjector10(AppComponent2 component) {
  }

  @Override
  public final void a(Object o) {
    DpadPlayBackFragment instance = (DpadPlayBackFragment) o;
    throw null;
  }
}
