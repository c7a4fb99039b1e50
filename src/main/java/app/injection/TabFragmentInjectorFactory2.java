package app.injection;

import base4.AbstractEpttBase;
import abstractepttbase.AbstractEpttBaseAlt;
import app.base4.AppBaseActivity;
import appbaseactivity.AppBaseActivityAlt;
import baseactivity.BaseActivity;
import baseactivity.BaseActivityAlt;
import app.base2.BaseAppActivity;
import baseappactivity.BaseAppActivityAlt;
import app.base6.BaseComponent;
import basecomponent.BaseComponentAlt;
import basecontroller.BaseController;
import basecontroller.BaseControllerAlt;
import basefragment2.BaseFragment2;
import basefragment2.BaseFragment2Alt;
import basescreen.BaseScreen;
import basescreen.BaseScreenAlt;
import app.di.factory.ContextualBinding4;
import com.google.common.collect.ImmutableMap;
import com.renvetro.eptt.android.ui.PttActivity;
import com.renvetro.eptt.android.ui.ViewHandlerActivity;
import com.renvetro.eptt.android.ui.dpad.DpadPttActivity;
import com.milalia.eptt.android.PttActivity2;
import com.milalia.eptt.android.dpad.DpadPttActivity2;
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
import dpadabstractepttbase.DpadAbstractEpttBase;
import dpadappbaseactivity.DpadAppBaseActivity;
import base3.BaseDpadHandler;
import dpadbaseappactivity.DpadBaseAppActivity;
import dpadbasecomponent.DpadBaseComponent;
import dpadbasecontroller.DpadBaseController;
import dpadbasefragment2.DpadBaseFragment2;
import dpadbasescreen.DpadBaseScreen;
import dpadepttbasecomponent.DpadEpttBaseComponent;
import dpadinjectedactivity.DpadInjectedActivity;
import dpadinjecteddialog.DpadInjectedDialog;
import dpadinjectedfragment.DpadInjectedFragment;
import dpadinjectedpage.DpadInjectedPage;
import dpadinjectedpanel.DpadInjectedPanel;
import dpadinjectedscreenfragment.DpadInjectedScreenFragment;
import dpadmainscreencontextfragment.DpadMainFragment;
import dpadpermissiondeniedcontextfragment.DpadPermissionDeniedContextFragment;
import dpadsplashcontextfragment.DpadSplashContextFragment;
import base.EpttBaseComponent;
import epttbasecomponent.EpttBaseComponentAlt;
import injectedactivity.InjectedActivity;
import injectedactivity.InjectedActivityAlt;
import injecteddialog.InjectedDialog;
import injecteddialog.InjectedDialogAlt;
import injectedfragment.InjectedFragment;
import injectedfragment.InjectedFragmentAlt;
import injectedpage.InjectedPage;
import injectedpage.InjectedPageAlt;
import injectedpanel.InjectedPanel;
import injectedpanel.InjectedPanelAlt;
import injectedscreenfragment.InjectedScreenFragment;
import injectedscreenfragment.InjectedScreenFragmentAlt;
import mainscreencontextfragment.MainScreenContextFragment;
import mainscreencontextfragment.MainScreenContextFragmentAlt;
import permissiondeniedcontextfragment.PermissionDeniedContextFragment;
import permissiondeniedcontextfragment.PermissionDeniedContextFragmentAlt;
import sharedscreen.SharedScreen;
import splashcontextfragment.SplashContextFragment;
import splashcontextfragment.SplashContextFragmentAlt;

/**
 * TabFragment injector whose map values all come from injector fields of the AppComponent2 it was
 * built with.
 */
public final class TabFragmentInjectorFactory2 implements ContextualBinding4 {

  public final TabFragmentInjectorFactory2 self;
  public final AppComponent2 parent;

  public TabFragmentInjectorFactory2(AppComponent2 appComponent) {
    self = this;
    // parent is set before the SwitchingProvider2 objects receive this, so any read of parent from
    // those constructors sees it assigned.
    this.parent = appComponent;
    // Each provider is built with its own index, 0 through 7.
    new SwitchingProvider2(this, 0);
    new SwitchingProvider2(this, 1);
    new SwitchingProvider2(this, 2);
    new SwitchingProvider2(this, 3);
    new SwitchingProvider2(this, 4);
    new SwitchingProvider2(this, 5);
    new SwitchingProvider2(this, 6);
    new SwitchingProvider2(this, 7);
  }

  @Override
  public final void injectMembers(Object instance) {
    // Instances of any other type fail here with ClassCastException before the map is built; null
    // passes the cast.
    TabFragment fragment = (TabFragment) instance;
    // The map is rebuilt on every call, so each injection reads the parent's injector fields as
    // they stand at that moment.
    buildComponentMap();
    throw null;
  }

  /**
   * Maps each component class to the parent's injector for it. Keys are exact Class objects, so a
   * lookup with a subclass finds no entry under its superclass key.
   */
  public final com.bumptech.glide.i_2 buildComponentMap() {
    // 108 only presizes the builder; it may be exceeded or left unfilled. This method adds 79
    // entries, one per class.
    ImmutableMap.Builder newBuilderB = ImmutableMap.builderWithExpectedSize(108);
    // ImmutableMap.Builder rejects a null key or value with NullPointerException at put, so every
    // parent injector field read below must already be set. Each class must appear once, since
    // ImmutableMap rejects duplicate keys when the map is built. The built map keeps this
    // insertion order for iteration; reordering lines changes only that order, not lookups.
    newBuilderB.put(PttActivity2.class, parent.pttActivity2Injector);
    newBuilderB.put(InjectedActivity.class, parent.injectedActivityInjector);
    newBuilderB.put(InjectedFragment.class, parent.injectedFragmentInjector);
    newBuilderB.put(BaseAppActivity.class, parent.baseAppActivityInjector);
    newBuilderB.put(InjectedScreenFragment.class, parent.injectedScreenFragmentInjector);
    newBuilderB.put(InjectedDialog.class, parent.injectedDialogInjector);
    newBuilderB.put(BaseController.class, parent.baseControllerInjector);
    newBuilderB.put(AppBaseActivity.class, parent.appBaseActivityInjector);
    newBuilderB.put(EpttBaseComponent.class, parent.epttBaseComponentInjector);
    newBuilderB.put(PttActivity.class, parent.pttActivityInjector);
    newBuilderB.put(BaseComponent.class, parent.baseComponentInjector);
    newBuilderB.put(BaseActivity.class, parent.baseActivityInjector);
    newBuilderB.put(AbstractEpttBase.class, parent.abstractEpttBaseInjector);
    newBuilderB.put(MainScreenContextFragment.class, parent.mainScreenContextFragmentInjector);
    newBuilderB.put(BaseFragment2.class, parent.baseFragment2Injector);
    newBuilderB.put(InjectedPage.class, parent.injectedPageInjector);
    newBuilderB.put(InjectedPanel.class, parent.injectedPanelInjector);
    newBuilderB.put(PermissionDeniedContextFragment.class, parent.permissionDeniedContextFragmentInjector);
    newBuilderB.put(BaseScreen.class, parent.baseScreenInjector);
    newBuilderB.put(SplashContextFragment.class, parent.splashContextFragmentInjector);
    newBuilderB.put(MapButtonsFragment.class, parent.mapButtonsFragmentInjector);
    newBuilderB.put(MapContextsFragment.class, parent.mapContextsFragmentInjector);
    newBuilderB.put(MapConfigurationFragment.class, parent.mapConfigurationFragmentInjector);
    // Each Dpad type gets its own key, separate from its non-Dpad counterpart; neither lookup
    // falls back to the other.
    newBuilderB.put(DpadPttActivity2.class, parent.dpadPttActivity2Injector);
    newBuilderB.put(DpadInjectedActivity.class, parent.dpadInjectedActivityInjector);
    newBuilderB.put(DpadInjectedFragment.class, parent.dpadInjectedFragmentInjector);
    newBuilderB.put(DpadBaseAppActivity.class, parent.dpadBaseAppActivityInjector);
    newBuilderB.put(DpadInjectedScreenFragment.class, parent.dpadInjectedScreenFragmentInjector);
    newBuilderB.put(DpadInjectedDialog.class, parent.dpadInjectedDialogInjector);
    newBuilderB.put(DpadBaseController.class, parent.dpadBaseControllerInjector);
    newBuilderB.put(DpadAppBaseActivity.class, parent.dpadAppBaseActivityInjector);
    newBuilderB.put(DpadEpttBaseComponent.class, parent.dpadEpttBaseComponentInjector);
    newBuilderB.put(DpadPttActivity.class, parent.dpadPttActivityInjector);
    newBuilderB.put(DpadBaseComponent.class, parent.dpadBaseComponentInjector);
    newBuilderB.put(BaseDpadHandler.class, parent.baseDpadHandlerInjector);
    newBuilderB.put(DpadAbstractEpttBase.class, parent.dpadAbstractEpttBaseInjector);
    newBuilderB.put(DpadMainFragment.class, parent.dpadMainFragmentInjector);
    newBuilderB.put(DpadBaseFragment2.class, parent.dpadBaseFragment2Injector);
    newBuilderB.put(DpadInjectedPage.class, parent.dpadInjectedPageInjector);
    newBuilderB.put(DpadInjectedPanel.class, parent.dpadInjectedPanelInjector);
    newBuilderB.put(DpadPermissionDeniedContextFragment.class, parent.dpadPermissionDeniedContextFragmentInjector);
    newBuilderB.put(DpadBaseScreen.class, parent.dpadBaseScreenInjector);
    newBuilderB.put(DpadSplashContextFragment.class, parent.dpadSplashContextFragmentInjector);
    newBuilderB.put(DpadContactFragment.class, parent.dpadContactFragmentInjector);
    newBuilderB.put(DpadMessageListFragment.class, parent.dpadMessageListFragmentInjector);
    newBuilderB.put(DpadComposeFragment.class, parent.dpadComposeFragmentInjector);
    newBuilderB.put(DpadChannelsFragment.class, parent.dpadChannelsFragmentInjector);
    newBuilderB.put(CalbeVoFragment.class, parent.calbeVoFragmentInjector);
    newBuilderB.put(DpadPlayBackFragment.class, parent.dpadPlayBackFragmentInjector);
    newBuilderB.put(DpadInCallScreenFragment.class, parent.dpadInCallScreenFragmentInjector);
    newBuilderB.put(DpadImagePickerFragment.class, parent.dpadImagePickerFragmentInjector);
    newBuilderB.put(DpadAudioPathFragment.class, parent.dpadAudioPathFragmentInjector);
    newBuilderB.put(DpadEmailSupport.class, parent.dpadEmailSupportInjector);
    newBuilderB.put(DpadAboutFragment.class, parent.dpadAboutFragmentInjector);
    newBuilderB.put(DpadSettingsFragment.class, parent.dpadSettingsFragmentInjector);
    newBuilderB.put(DpadActivationFragment.class, parent.dpadActivationFragmentInjector);
    newBuilderB.put(DpadPttButtonSettingFragment.class, parent.dpadPttButtonSettingFragmentInjector);
    newBuilderB.put(DpadPermissionFragment.class, parent.dpadPermissionFragmentInjector);
    newBuilderB.put(DpadPermissionListFragment.class, parent.dpadPermissionListFragmentInjector);
    // From here on the map also carries SharedScreen, ViewHandlerActivity and the Alt types. The
    // two TabFragmentInjectorMap factories leave these out, so the same class can resolve here and
    // miss there.
    newBuilderB.put(SharedScreen.class, parent.sharedScreenInjector);
    newBuilderB.put(InjectedActivityAlt.class, parent.injectedActivityAltInjector);
    newBuilderB.put(InjectedFragmentAlt.class, parent.injectedFragmentAltInjector);
    newBuilderB.put(BaseAppActivityAlt.class, parent.baseAppActivityAltInjector);
    newBuilderB.put(InjectedScreenFragmentAlt.class, parent.injectedScreenFragmentAltInjector);
    newBuilderB.put(InjectedDialogAlt.class, parent.injectedDialogAltInjector);
    newBuilderB.put(BaseControllerAlt.class, parent.baseControllerAltInjector);
    newBuilderB.put(AppBaseActivityAlt.class, parent.appBaseActivityAltInjector);
    newBuilderB.put(EpttBaseComponentAlt.class, parent.epttBaseComponentAltInjector);
    newBuilderB.put(ViewHandlerActivity.class, parent.viewHandlerActivityInjector);
    newBuilderB.put(BaseComponentAlt.class, parent.baseComponentAltInjector);
    newBuilderB.put(BaseActivityAlt.class, parent.baseActivityAltInjector);
    newBuilderB.put(AbstractEpttBaseAlt.class, parent.abstractEpttBaseAltInjector);
    newBuilderB.put(MainScreenContextFragmentAlt.class, parent.mainScreenContextFragmentAltInjector);
    newBuilderB.put(BaseFragment2Alt.class, parent.baseFragment2AltInjector);
    newBuilderB.put(InjectedPageAlt.class, parent.injectedPageAltInjector);
    newBuilderB.put(InjectedPanelAlt.class, parent.injectedPanelAltInjector);
    newBuilderB.put(PermissionDeniedContextFragmentAlt.class, parent.permissionDeniedContextFragmentAltInjector);
    newBuilderB.put(BaseScreenAlt.class, parent.baseScreenAltInjector);
    newBuilderB.put(SplashContextFragmentAlt.class, parent.splashContextFragmentAltInjector);
    throw null;
  }
}
