package app.injection;

import app.component.FeatureComponentFifteen;
import com.milalia.eptt.android.dpad.recent.CalbeVoFragment;

public final class CalbeVoFragmentInjector7 implements FeatureComponentFifteen {
  public CalbeVoFragmentInjector7(AppComponent2 component) {}

  @Override
  public void inject(Object instance) {
    // instance must be a CalbeVoFragment, or this throws ClassCastException.
    CalbeVoFragment calbeVoFragment = (CalbeVoFragment) instance;
    throw null;
  }
}
