/*
 * Fills an AboutFragment's fields from AppComponent2's providers, with its injector map taken from
 * an ActivityInjectorComponent. injectMembers accepts a plain Object and casts it, so anything
 * that is not an AboutFragment raises ClassCastException before any field is set.
 */
package app.injection;

import app.di.factory.ContextualBinding13;
import com.milalia.eptt.android.fragment.AboutFragment;
import device.config.DeviceInfo;

public final class AboutFragmentInjector14 implements ContextualBinding13 {

  public final AppComponent2 component;

  public final ActivityInjectorComponent viewStateProvider;

  public AboutFragmentInjector14(
      AppComponent2 component, ActivityInjectorComponent viewStateProvider) {
    this.component = component;
    this.viewStateProvider = viewStateProvider;
  }

  @Override
  public void injectMembers(Object userInternalInstance) {
    AboutFragment instance = (AboutFragment) userInternalInstance;
    // The injector map comes from viewStateProvider rather than component, and it is requested
    // again on every injectMembers call.
    instance.androidInjector = viewStateProvider.createInjectorMap();
    instance.uiTunables = component.networkClientG0.get();
    instance.dialogFactory = component.pttRouterK1.get();
    instance.viewModelFactory = component.viewModelMapW2.get();
    instance.orientationManager = component.pttRecordF1.get();
    instance.appViewState = component.pttChannelD1.get();
    instance.navigation = component.eschatNavigation.get();
    // DeviceInfo is constructed directly for each injected fragment instead of being read from a
    // component provider.
    instance.deviceInfo = new DeviceInfo();
    instance.ninjaCounter = component.ninjaCounter.get();
  }
}
