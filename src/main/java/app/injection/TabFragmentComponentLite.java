package app.injection;

import com.milalia.eptt.android.fragment.TabFragment;

import app.di.factory.ContextualBinding4;

/**
 * The TabFragment subcomponent TabFragmentInjectorFactory builds at index 24. inject hands the tab
 * the component's injector map with the tab's child fragments added, whose injectors
 * ServiceSwitchProviderB builds from the app component and this one, their parent.
 */
public final class TabFragmentComponentLite implements ContextualBinding4 {
  public final TabFragmentComponentLite parentComponent = this;
  public final AppComponent2 appComponent;
  public final javax.inject.Provider[] childInjectors = new javax.inject.Provider[8];

  public TabFragmentComponentLite(AppComponent2 appComponent) {
    this.appComponent = appComponent;
    for (int i = 0; i < childInjectors.length; i++) {
      childInjectors[i] = new ServiceSwitchProviderB(this, i);
    }
  }

  @Override
  public void inject(Object instance) {
    ((TabFragment) instance).androidInjector = createInjectorMap();
  }

  /** A new map on every call. */
  public final com.bumptech.glide.i_2 createInjectorMap() {
    return TabFragmentInjector5.withTabChildren(appComponent, childInjectors);
  }
}
