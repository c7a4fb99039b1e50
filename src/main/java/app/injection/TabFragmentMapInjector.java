package app.injection;

import com.milalia.eptt.android.fragment.TabFragment;

import app.di.factory.ContextualBinding4;

/**
 * The TabFragment subcomponent TabFragmentInjectorFactory builds at index 16. inject hands the tab
 * the component's injector map with the tab's child fragments added, whose injectors
 * SwitchingFactory builds from this component.
 */
public final class TabFragmentMapInjector implements ContextualBinding4 {
  public final TabFragmentMapInjector self = this;
  public final AppComponent2 component;
  public final javax.inject.Provider[] childInjectors = new javax.inject.Provider[8];

  public TabFragmentMapInjector(AppComponent2 component) {
    this.component = component;
    for (int i = 0; i < childInjectors.length; i++) {
      childInjectors[i] = new SwitchingFactory(this, i);
    }
  }

  @Override
  public void inject(Object instance) {
    ((TabFragment) instance).androidInjector = buildProviderMap();
  }

  /** A new map on every call. */
  public final com.bumptech.glide.i_2 buildProviderMap() {
    return TabFragmentInjector5.withTabChildren(component, childInjectors);
  }
}
