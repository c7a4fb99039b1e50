package app.injection;

import app.di.factory.ContextualBinding4;
import com.google.common.collect.ImmutableMap;
import com.renvetro.eptt.android.ui.PttActivity;
import com.renvetro.eptt.android.ui.dpad.DpadPttActivity;
import com.milalia.eptt.android.AppInjectionTarget;
import com.milalia.eptt.android.dpad.DpadInjectionTarget;
import com.milalia.eptt.android.fragment.MapButtonsFragment;
import com.milalia.eptt.android.fragment.MapConfigurationFragment;
import com.milalia.eptt.android.fragment.MapContextsFragment;
import com.milalia.eptt.android.fragment.TabFragment;

/**
 * Members injector for TabFragment with a smaller map. Its map stops after the dpad feature
 * targets, so it holds 43 entries and has no dpad fragment or view handler keys.
 */
public final class TabFragmentInjectorAlt implements ContextualBinding4 {
  /**
   * Field initializers run before the constructor body, so self is already set when the
   * constructor passes it on below.
   */
  public final TabFragmentInjectorAlt self = this;

  public final AppComponent2 component;

  public TabFragmentInjectorAlt(AppComponent2 component) {
    this.component = component;

      new SecondaryServiceProviderFactory(self,  0);
      new SecondaryServiceProviderFactory(self,  1);
      new SecondaryServiceProviderFactory(self,  2);
      new SecondaryServiceProviderFactory(self,  3);
      new SecondaryServiceProviderFactory(self,  4);
      new SecondaryServiceProviderFactory(self,  5);
      new SecondaryServiceProviderFactory(self,  6);
      new SecondaryServiceProviderFactory(self,  7);
  }

  @Override
  public void inject(Object instance) {
    TabFragment tabFragment = (TabFragment) instance;
    // The map is rebuilt on every inject and nothing is cached.
    createFactoryMap();
    throw null;
  }
  /**
   * Each call builds a new map from the component's current field values, so those fields must be
   * set first. The 43 entries are 20 PTT, 3 map fragment and 20 dpad.
   */
  public final com.bumptech.glide.i_2 createFactoryMap() {
    com.google.common.collect.g_2 factoryMap = new com.google.common.collect.g_2();
    factoryMap.b(AppInjectionTarget.class, component.appTargetInjectorFactory);
    // Each featureNN package also holds a ViewHandlerFeatureTarget, so keep these names
    // package-qualified.
    factoryMap.b(feature01.PttFeatureTarget.class, component.feature01InjectorFactory);
    factoryMap.b(feature02.PttFeatureTarget.class, component.feature02InjectorFactory);
    factoryMap.b(feature03.PttFeatureTarget.class, component.feature03InjectorFactory);
    factoryMap.b(feature04.PttFeatureTarget.class, component.feature04InjectorFactory);
    factoryMap.b(feature05.PttFeatureTarget.class, component.feature05InjectorFactory);
    factoryMap.b(feature06.PttFeatureTarget.class, component.feature06InjectorFactory);
    factoryMap.b(feature07.PttFeatureTarget.class, component.feature07InjectorFactory);
    factoryMap.b(feature08.PttFeatureTarget.class, component.feature08InjectorFactory);
    // PttActivity sits between feature08 and feature09, as DpadPttActivity does in the dpad group
    // below.
    factoryMap.b(PttActivity.class, component.pttActivityInjector);
    factoryMap.b(feature09.PttFeatureTarget.class, component.feature09InjectorFactory);
    factoryMap.b(feature10.PttFeatureTarget.class, component.feature10InjectorFactory);
    factoryMap.b(feature11.PttFeatureTarget.class, component.feature11InjectorFactory);
    factoryMap.b(feature12.PttFeatureTarget.class, component.feature12InjectorFactory);
    factoryMap.b(feature13.PttFeatureTarget.class, component.feature13InjectorFactory);
    factoryMap.b(feature14.PttFeatureTarget.class, component.feature14InjectorFactory);
    factoryMap.b(feature15.PttFeatureTarget.class, component.feature15InjectorFactory);
    factoryMap.b(feature16.PttFeatureTarget.class, component.feature16InjectorFactory);
    factoryMap.b(feature17.PttFeatureTarget.class, component.feature17InjectorFactory);
    factoryMap.b(feature18.PttFeatureTarget.class, component.feature18InjectorFactory);
    factoryMap.b(MapButtonsFragment.class, component.mapButtonsFragmentInjector);
    factoryMap.b(MapContextsFragment.class, component.mapContextsFragmentInjector);
    factoryMap.b(MapConfigurationFragment.class, component.mapConfigurationFragmentInjector);
    factoryMap.b(DpadInjectionTarget.class, component.dpadTargetInjectorFactory);
    factoryMap.b(dpadfeature01.DpadFeatureTarget.class, component.dpadFeature01InjectorFactory);
    factoryMap.b(dpadfeature02.DpadFeatureTarget.class, component.dpadFeature02InjectorFactory);
    factoryMap.b(dpadfeature03.DpadFeatureTarget.class, component.dpadFeature03InjectorFactory);
    factoryMap.b(dpadfeature04.DpadFeatureTarget.class, component.dpadFeature04InjectorFactory);
    factoryMap.b(dpadfeature05.DpadFeatureTarget.class, component.dpadFeature05InjectorFactory);
    factoryMap.b(dpadfeature06.DpadFeatureTarget.class, component.dpadFeature06InjectorFactory);
    factoryMap.b(dpadfeature07.DpadFeatureTarget.class, component.dpadFeature07InjectorFactory);
    factoryMap.b(dpadfeature08.DpadFeatureTarget.class, component.dpadFeature08InjectorFactory);
    factoryMap.b(DpadPttActivity.class, component.dpadPttActivityInjector);
    factoryMap.b(dpadfeature09.DpadFeatureTarget.class, component.dpadFeature09InjectorFactory);
    factoryMap.b(dpadfeature10.DpadFeatureTarget.class, component.dpadFeature10InjectorFactory);
    factoryMap.b(dpadfeature11.DpadFeatureTarget.class, component.dpadFeature11InjectorFactory);
    factoryMap.b(dpadfeature12.DpadFeatureTarget.class, component.dpadFeature12InjectorFactory);
    factoryMap.b(dpadfeature13.DpadFeatureTarget.class, component.dpadFeature13InjectorFactory);
    factoryMap.b(dpadfeature14.DpadFeatureTarget.class, component.dpadFeature14InjectorFactory);
    factoryMap.b(dpadfeature15.DpadFeatureTarget.class, component.dpadFeature15InjectorFactory);
    factoryMap.b(dpadfeature16.DpadFeatureTarget.class, component.dpadFeature16InjectorFactory);
    factoryMap.b(dpadfeature17.DpadFeatureTarget.class, component.dpadFeature17InjectorFactory);
    factoryMap.b(dpadfeature18.DpadFeatureTarget.class, component.dpadFeature18InjectorFactory);
    throw null;
  }
}
