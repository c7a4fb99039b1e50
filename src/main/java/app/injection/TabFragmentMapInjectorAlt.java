package app.injection;

import com.milalia.eptt.android.fragment.TabFragment;

import app.di.factory.ContextualBinding4;

/**
 * The TabFragment subcomponent TabFragmentInjectorFactory builds for an index outside 0 to 28.
 * inject hands the tab the component's injector map with the tab's child fragments added, whose
 * injectors ServiceProvider builds from the owner component and this one, their parent.
 */
public final class TabFragmentMapInjectorAlt implements ContextualBinding4 {
  public final TabFragmentMapInjectorAlt parent = this;
  public final AppComponent2 owner;
  public final javax.inject.Provider[] childInjectors = new javax.inject.Provider[8];

  public TabFragmentMapInjectorAlt(AppComponent2 owner) {
    this.owner = owner;
    for (int i = 0; i < childInjectors.length; i++) {
      childInjectors[i] = new ServiceProvider(this, i);
    }
  }

  @Override
  public void inject(Object instance) {
    ((TabFragment) instance).androidInjector = buildMap();
  }

  /** A new map on every call. */
  public final com.bumptech.glide.i_2 buildMap() {
    return TabFragmentInjector5.withTabChildren(owner, childInjectors);
  }
}
