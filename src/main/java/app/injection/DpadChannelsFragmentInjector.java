/*
 * FeatureComponentFour injector for DpadChannelsFragment, built from an AppComponent rather than
 * AppComponent2; inject casts its target to DpadChannelsFragment.
 */
package app.injection;

import app.component.FeatureComponentFour;
import com.milalia.eptt.android.dpad.channels.DpadChannelsFragment;

public final class DpadChannelsFragmentInjector implements FeatureComponentFour {
  public DpadChannelsFragmentInjector(AppComponent appComponent) {}

  @Override
  public final void inject(Object target) {
    DpadChannelsFragment fragment = (DpadChannelsFragment) target;
    throw null;
  }
}
