package app.injection;

import app.di.factory.ContextualBinding4;
import com.google.common.collect.ImmutableMap;
import com.renvetro.eptt.android.ui.PttActivity;
import com.renvetro.eptt.android.ui.ViewHandlerActivity;
import com.renvetro.eptt.android.ui.dpad.DpadPttActivity;
import com.milalia.eptt.android.AppInjectionTarget;
import com.milalia.eptt.android.dpad.DpadInjectionTarget;
import com.milalia.eptt.android.dpad.about.DpadAboutFragment;
import com.milalia.eptt.android.dpad.activation.DpadActivationFragment;
import com.milalia.eptt.android.dpad.audiopath.DpadAudioPathFragment;
import com.milalia.eptt.android.dpad.channels.DpadChannelsFragment;
import com.milalia.eptt.android.dpad.contacts.DpadContactFragment;
import com.milalia.eptt.android.dpad.emailsupport.DpadEmailSupport;
import com.milalia.eptt.android.dpad.incallscreen.DpadInCallScreenFragment;
import com.milalia.eptt.android.dpad.messaging.DpadComposeFragment;
import com.milalia.eptt.android.dpad.messaging.DpadImagePickerFragment;
import com.milalia.eptt.android.dpad.messaging.DpadMessageListFragment;
import com.milalia.eptt.android.dpad.playback.DpadPlayBackFragment;
import com.milalia.eptt.android.dpad.recent.CalbeVoFragment;
import com.milalia.eptt.android.dpad.settings.DpadPermissionFragment;
import com.milalia.eptt.android.dpad.settings.DpadPermissionListFragment;
import com.milalia.eptt.android.dpad.settings.DpadPttButtonSettingFragment;
import com.milalia.eptt.android.dpad.settings.DpadSettingsFragment;
import com.milalia.eptt.android.fragment.MapButtonsFragment;
import com.milalia.eptt.android.fragment.MapConfigurationFragment;
import com.milalia.eptt.android.fragment.MapContextsFragment;
import com.milalia.eptt.android.fragment.TabFragment;
import viewhandler.ViewHandlerInjectionTarget;

/**
 * Members injector for TabFragment. It assembles the map from target class to injector factory out
 * of the component's fields.
 */
public final class TabFragmentInjector8 implements ContextualBinding4 {
  /**
   * Field initializers run before the constructor body, so self is already set when the
   * constructor passes it on below.
   */
  public final TabFragmentInjector8 self = this;

  public final AppComponent2 component;

  public TabFragmentInjector8(AppComponent2 component) {
    this.component = component;

      new ServiceProviderFactory5(self,  0);
      new ServiceProviderFactory5(self,  1);
      new ServiceProviderFactory5(self,  2);
      new ServiceProviderFactory5(self,  3);
      new ServiceProviderFactory5(self,  4);
      new ServiceProviderFactory5(self,  5);
      new ServiceProviderFactory5(self,  6);
      new ServiceProviderFactory5(self,  7);
  }

  @Override
  public void inject(Object instance) {
    TabFragment tabFragment = (TabFragment) instance;
    // The map is rebuilt on every inject and nothing is cached.
    createFactoryMap();
    throw null;
  }
  /**
   * Each call builds a new map from the component's fields as they are at that moment, so those
   * fields must be set before the first call. InCallScreenFragmentInjector9 also calls this, so a
   * change here affects both injectors. There are 79 entries: 20 PTT, 3 map fragment, 20 dpad, 16
   * dpad fragment and 20 view handler.
   */
  public final com.bumptech.glide.i_2 createFactoryMap() {
    com.google.common.collect.g_2 factoryMap = new com.google.common.collect.g_2();
    // Each group starts with its injection target class, followed by 18 feature targets. The
    // group's activity sits between the eighth and ninth feature.
    factoryMap.b(AppInjectionTarget.class, component.appTargetInjectorFactory);
    // Each featureNN package has both a PttFeatureTarget and a ViewHandlerFeatureTarget. The
    // package-qualified names keep these 36 keys distinct.
    factoryMap.b(feature01.PttFeatureTarget.class, component.feature01InjectorFactory);
    factoryMap.b(feature02.PttFeatureTarget.class, component.feature02InjectorFactory);
    factoryMap.b(feature03.PttFeatureTarget.class, component.feature03InjectorFactory);
    factoryMap.b(feature04.PttFeatureTarget.class, component.feature04InjectorFactory);
    factoryMap.b(feature05.PttFeatureTarget.class, component.feature05InjectorFactory);
    factoryMap.b(feature06.PttFeatureTarget.class, component.feature06InjectorFactory);
    factoryMap.b(feature07.PttFeatureTarget.class, component.feature07InjectorFactory);
    factoryMap.b(feature08.PttFeatureTarget.class, component.feature08InjectorFactory);
    // PttActivity takes the slot after feature08. DpadPttActivity and ViewHandlerActivity take the
    // same slot in their groups.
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
    // The three map fragments each get their own factory, outside the feature groups.
    factoryMap.b(MapButtonsFragment.class, component.mapButtonsFragmentInjector);
    factoryMap.b(MapContextsFragment.class, component.mapContextsFragmentInjector);
    factoryMap.b(MapConfigurationFragment.class, component.mapConfigurationFragmentInjector);
    // The dpad group mirrors the PTT group: target, then dpadfeature01 to 18, with DpadPttActivity
    // after the eighth.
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
    // The 16 dpad fragment classes follow, each mapped to the component field named after it.
    factoryMap.b(DpadContactFragment.class, component.dpadContactFragmentInjector);
    factoryMap.b(DpadMessageListFragment.class, component.dpadMessageListFragmentInjector);
    factoryMap.b(DpadComposeFragment.class, component.dpadComposeFragmentInjector);
    factoryMap.b(DpadChannelsFragment.class, component.dpadChannelsFragmentInjector);
    factoryMap.b(CalbeVoFragment.class, component.calbeVoFragmentInjector);
    factoryMap.b(DpadPlayBackFragment.class, component.dpadPlayBackFragmentInjector);
    factoryMap.b(DpadInCallScreenFragment.class, component.dpadInCallScreenFragmentInjector);
    factoryMap.b(DpadImagePickerFragment.class, component.dpadImagePickerFragmentInjector);
    factoryMap.b(DpadAudioPathFragment.class, component.dpadAudioPathFragmentInjector);
    factoryMap.b(DpadEmailSupport.class, component.dpadEmailSupportInjector);
    factoryMap.b(DpadAboutFragment.class, component.dpadAboutFragmentInjector);
    factoryMap.b(DpadSettingsFragment.class, component.dpadSettingsFragmentInjector);
    factoryMap.b(DpadActivationFragment.class, component.dpadActivationFragmentInjector);
    factoryMap.b(DpadPttButtonSettingFragment.class, component.dpadPttButtonSettingFragmentInjector);
    factoryMap.b(DpadPermissionFragment.class, component.dpadPermissionFragmentInjector);
    factoryMap.b(DpadPermissionListFragment.class, component.dpadPermissionListFragmentInjector);
    // The view handler group mirrors the PTT group: target, then 18 features, with
    // ViewHandlerActivity after the eighth.
    factoryMap.b(ViewHandlerInjectionTarget.class, component.viewHandlerTargetInjectorFactory);
    factoryMap.b(feature01.ViewHandlerFeatureTarget.class, component.viewHandlerFeature01InjectorFactory);
    factoryMap.b(feature02.ViewHandlerFeatureTarget.class, component.viewHandlerFeature02InjectorFactory);
    factoryMap.b(feature03.ViewHandlerFeatureTarget.class, component.viewHandlerFeature03InjectorFactory);
    factoryMap.b(feature04.ViewHandlerFeatureTarget.class, component.viewHandlerFeature04InjectorFactory);
    factoryMap.b(feature05.ViewHandlerFeatureTarget.class, component.viewHandlerFeature05InjectorFactory);
    factoryMap.b(feature06.ViewHandlerFeatureTarget.class, component.viewHandlerFeature06InjectorFactory);
    factoryMap.b(feature07.ViewHandlerFeatureTarget.class, component.viewHandlerFeature07InjectorFactory);
    factoryMap.b(feature08.ViewHandlerFeatureTarget.class, component.viewHandlerFeature08InjectorFactory);
    factoryMap.b(ViewHandlerActivity.class, component.viewHandlerActivityInjector);
    factoryMap.b(feature09.ViewHandlerFeatureTarget.class, component.viewHandlerFeature09InjectorFactory);
    factoryMap.b(feature10.ViewHandlerFeatureTarget.class, component.viewHandlerFeature10InjectorFactory);
    factoryMap.b(feature11.ViewHandlerFeatureTarget.class, component.viewHandlerFeature11InjectorFactory);
    factoryMap.b(feature12.ViewHandlerFeatureTarget.class, component.viewHandlerFeature12InjectorFactory);
    factoryMap.b(feature13.ViewHandlerFeatureTarget.class, component.viewHandlerFeature13InjectorFactory);
    factoryMap.b(feature14.ViewHandlerFeatureTarget.class, component.viewHandlerFeature14InjectorFactory);
    factoryMap.b(feature15.ViewHandlerFeatureTarget.class, component.viewHandlerFeature15InjectorFactory);
    factoryMap.b(feature16.ViewHandlerFeatureTarget.class, component.viewHandlerFeature16InjectorFactory);
    factoryMap.b(feature17.ViewHandlerFeatureTarget.class, component.viewHandlerFeature17InjectorFactory);
    factoryMap.b(feature18.ViewHandlerFeatureTarget.class, component.viewHandlerFeature18InjectorFactory);
    throw null;
  }
}
