/*
 * Implements FeatureComponentFour for DpadChannelsFragment; a casts the given Object to that
 * fragment, so another type fails.
 */
package app.injection;

import com.milalia.eptt.android.dpad.channels.DpadChannelsFragment;
import app.component.FeatureComponentFour;

public final class DpadChannelsFragmentInjector9 implements FeatureComponentFour {
  public DpadChannelsFragmentInjector9(AppComponent2 component) {
  }

  @Override
  public final void a(Object o) {
    DpadChannelsFragment instance = (DpadChannelsFragment) o;
    throw null;
  }
}
