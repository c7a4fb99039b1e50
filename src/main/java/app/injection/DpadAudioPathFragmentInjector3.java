/*
 * Member injector for DpadAudioPathFragment. injectMembers casts its argument to that fragment
 * type and sets none of its fields.
 */
package app.injection;

import app.component.FeatureComponentThree;

import com.milalia.eptt.android.dpad.audiopath.DpadAudioPathFragment;

public final class DpadAudioPathFragmentInjector3 implements FeatureComponentThree {

  public DpadAudioPathFragmentInjector3(AppComponent2 component) {
  }

  @Override
  public final void injectMembers(Object o) {
    DpadAudioPathFragment instance = (DpadAudioPathFragment) o;
    // Always throws a NullPointerException.
    throw null;
  }
}
