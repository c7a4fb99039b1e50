/*
 * Implements FeatureComponentThree for DpadAudioPathFragment; a casts its argument to that
 * fragment, failing with ClassCastException otherwise.
 */
package app.injection;

import com.milalia.eptt.android.dpad.audiopath.DpadAudioPathFragment;
import app.component.FeatureComponentThree;

public final class DpadAudioPathFragmentInjector8 implements FeatureComponentThree {
  public DpadAudioPathFragmentInjector8(AppComponent2 component) {
  }

  @Override
  public final void a(Object o) {
    DpadAudioPathFragment instance = (DpadAudioPathFragment) o;
    throw null;
  }
}
