/*
 * Fills an AboutFragment's injected fields when injectMembers runs. The androidInjector comes from
 * the AppSubcomponent held here, and every other field comes from a provider on AppComponent2,
 * except deviceInfo, which is built with new on each call. Both references are set once in the
 * constructor and only read afterwards.
 */
package app.injection;

import app.di.factory.ContextualBinding13;
import com.milalia.eptt.android.fragment.AboutFragment;
import device.config.DeviceInfo;

/**
 * AboutFragment's injector under the AppSubcomponent (AboutFragmentProvider's kind 21): the fields
 * AboutFragmentInjector14 sets, with the androidInjector map built by the AppSubcomponent.
 */
public final class AboutFragmentInjector7 implements ContextualBinding13 {

  public final AppComponent2 component;

  public final AppSubcomponent viewStateProvider;

  public AboutFragmentInjector7(
      AppComponent2 component, AppSubcomponent viewStateProvider) {
    this.component = component;
    this.viewStateProvider = viewStateProvider;
  }

  @Override
  public void injectMembers(Object userInternalInstance) {
    // The cast throws ClassCastException if the object passed in is not an AboutFragment, so no
    // field is set in that case.
    AboutFragment instance = (AboutFragment) userInternalInstance;
    instance.androidInjector = viewStateProvider.buildFragmentInjectorMap();
    instance.uiTunables = component.networkClientG0.get();
    instance.dialogFactory = component.pttRouterK1.get();
    instance.viewModelFactory = component.viewModelMapW2.get();
    instance.orientationManager = component.pttRecordF1.get();
    instance.appViewState = component.pttChannelD1.get();
    instance.navigation = component.eschatNavigation.get();
    instance.deviceInfo = new DeviceInfo();
    instance.ninjaCounter = component.ninjaCounter.get();
  }
}
