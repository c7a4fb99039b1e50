/*
 * Casts the argument to InCallScreenFragment, then calls buildViewModelMap on the
 * ViewModelFactoryMapPartial it holds, the type TabFragmentInjectorFactory returns for index 18. A
 * wrong argument type stops at the cast.
 */
package app.injection;

import app.di.factory.ContextualBinding11;
import com.milalia.eptt.android.fragment.InCallScreenFragment;

public final class InCallScreenFragmentInjector implements ContextualBinding11 {
  public final ViewModelFactoryMapPartial viewModelFactoryMap;

  public InCallScreenFragmentInjector(AppComponent2 component,
      ViewModelFactoryMapPartial viewModelFactoryMap) {
    this.viewModelFactoryMap = viewModelFactoryMap;
  }

  @Override
  public void inject(Object instance) {
    InCallScreenFragment fragment = (InCallScreenFragment) instance;
    this.viewModelFactoryMap.buildViewModelMap();
    throw null;
  }
}
