package app.injection;

import app.component.FeatureComponentFifteen;
import com.milalia.eptt.android.dpad.recent.CalbeVoFragment;

public final class CalbeVoFragmentInjector implements FeatureComponentFifteen {
  public CalbeVoFragmentInjector(AppComponent2 component) {
  }

  @Override
  public void inject(Object instance) {
    // Any instance that is not a CalbeVoFragment fails this cast with ClassCastException.
    CalbeVoFragment fragment = (CalbeVoFragment) instance;
    throw null;
  }
}
