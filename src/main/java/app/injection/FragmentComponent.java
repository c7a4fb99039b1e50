package app.injection;

import app.di.factory.ContextualBinding4;
import com.bumptech.glide.i_2;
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
import feature.first.BaseActivityA3;
import feature.first.BaseComponentA3;
import feature.first.dpad.BaseActivityB3;
import feature.second.BaseActivityC3;
import feature.second.BaseComponentC3;
import feature.second.dpad.BaseActivityD3;
import app.base2.BaseAppActivity;
import feature.third.BaseAppComponent;
import feature.third.dpad.BaseActivityF3;
import feature.fourth.BaseActivityF4;
import feature.fourth.BaseComponentF4;
import feature.fourth.dpad.BaseActivityG4;
import feature.fifth.BaseActivityH4;
import feature.fifth.BaseComponentH4;
import feature.fifth.dpad.BaseActivityI4;
import feature.sixth.BaseController;
import app.base3.BaseHandler;
import app.dpad2.DpadActivityBase;
import app.base4.AppBaseActivity;
import app.base4.AppBaseFragment;
import feature.seventh.dpad.BaseActivityO7;
import feature.eighth.EpttAppComponent;
import base.EpttBaseComponent;
import feature.eighth.dpad.DpadBase;
import app.base5.ServiceBase;
import app.base5.ServiceCore;
import feature.ninth.dpad.DpadServiceBase;
import feature.tenth.BaseActivity;
import feature.tenth.BaseFragment;
import base3.BaseDpadHandler;
import base4.AbstractBaseHolder;
import base4.AbstractEpttBase;
import dpad.base.DpadBaseItem;
import app.base6.BaseComponent;
import feature.twelfth.BaseScreen;
import feature.twelfth.dpad.DpadBaseScreen;
import feature.thirteenth.BaseActivity2;
import feature.thirteenth.BaseFragment2;
import feature.thirteenth.dpad.BaseActivityB8;
import feature.fourteenth.BaseActivityZa;
import feature.fourteenth.BaseComponentZa;
import feature.fourteenth.dpad.DpadBaseExt;
import feature.fifteenth.BaseActivityBb;
import feature.fifteenth.BaseComponentBb;
import feature.fifteenth.dpad.BaseActivityCb;
import feature.sixteenth.BaseActivityFb;
import feature.sixteenth.BaseComponentFb;
import feature.sixteenth.dpad.BaseActivityGb;
import feature.seventeenth.BaseUiScreen;
import feature.seventeenth.UiBaseController;
import feature.seventeenth.dpad.BaseActivityEb;
import feature.eighteenth.BaseActivityHb;
import feature.eighteenth.BaseComponentHb;
import feature.eighteenth.dpad.BaseActivityIb;
import viewhandler.BaseActivityNa;

/**
 * Injector for TabFragment. It builds the class-to-injector map from the injector fields of
 * appComponent.
 */
public final class FragmentComponent implements ContextualBinding4{
    public final AppComponent2 appComponent;
    /**
     * Field initializers run before the constructor body, so self is already set when the
     * providers below receive this.
     */
    public final FragmentComponent self = this;

    /**
     * Only appComponent is kept. The eight SwitchingProvider5 objects get ids 0 through 7 in
     * order.
     */
    public FragmentComponent(AppComponent2 builder){
        appComponent = builder;
        new SwitchingProvider5(this, 0);
        new SwitchingProvider5(this, 1);
        new SwitchingProvider5(this, 2);
        new SwitchingProvider5(this, 3);
        new SwitchingProvider5(this, 4);
        new SwitchingProvider5(this, 5);
        new SwitchingProvider5(this, 6);
        new SwitchingProvider5(this, 7);
    }

    /**
     * Maps each activity, fragment or component class to the appComponent field that injects it.
     * The keys are exact classes.
     */
    public final i_2 buildClassMap() {
        // 108 is only a capacity hint for Guava. The map ends up with 79 entries, and a hint
        // larger than the count is allowed.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(108);
        // Guava rejects a null key or value in put with NullPointerException, so every
        // appComponent field read here must already be set.
        builder.put(PttActivity2.class, appComponent.pttActivity2Injector);
        builder.put(BaseActivityA3.class, appComponent.activityInjectorF);
        // ImmutableMap keeps insertion order when iterating, so this order is the order a consumer
        // would see.
        builder.put(BaseActivityC3.class, appComponent.fragmentInjectorG);
        builder.put(BaseAppActivity.class, appComponent.baseAppActivityInjector);
        builder.put(BaseActivityF4.class, appComponent.fragmentInjectorI);
        builder.put(BaseActivityH4.class, appComponent.dialogInjectorJ);
        builder.put(BaseController.class, appComponent.dialogInjectorK);
        builder.put(AppBaseActivity.class, appComponent.appBaseActivityInjector);
        builder.put(EpttBaseComponent.class, appComponent.epttBaseComponentInjector);
        builder.put(PttActivity.class, appComponent.pttActivityInjector);
        builder.put(ServiceBase.class, appComponent.serviceBaseInjector);
        builder.put(BaseActivity.class, appComponent.baseActivityInjector);
        builder.put(AbstractEpttBase.class, appComponent.abstractEpttBaseInjector);
        builder.put(BaseScreen.class, appComponent.baseScreenInjector);
        builder.put(BaseFragment2.class, appComponent.baseFragment2Injector);
        builder.put(BaseActivityZa.class, appComponent.baseActivityZaInjector);
        builder.put(BaseActivityBb.class, appComponent.baseActivityBbInjector);
        builder.put(BaseActivityFb.class, appComponent.baseActivityFbInjector);
        builder.put(BaseUiScreen.class, appComponent.baseScreenUiInjector);
        builder.put(BaseActivityHb.class, appComponent.baseActivityHbInjector);
        builder.put(MapButtonsFragment.class, appComponent.mapButtonsFragmentInjector);
        builder.put(MapContextsFragment.class, appComponent.mapContextsFragmentInjector);
        builder.put(MapConfigurationFragment.class, appComponent.mapConfigurationFragmentInjector);
        builder.put(DpadPttActivity2.class, appComponent.dpadPttActivity2Injector);
        builder.put(BaseActivityB3.class, appComponent.baseActivityB3Injector);
        builder.put(BaseActivityD3.class, appComponent.baseActivityD3Injector);
        builder.put(BaseActivityF3.class, appComponent.baseActivityF3Injector);
        builder.put(BaseActivityG4.class, appComponent.baseActivityG4Injector);
        builder.put(BaseActivityI4.class, appComponent.baseActivityI4Injector);
        builder.put(DpadActivityBase.class, appComponent.dpadActivityBaseInjector);
        builder.put(BaseActivityO7.class, appComponent.baseActivityO7Injector);
        builder.put(DpadBase.class, appComponent.dpadBaseInjector);
        builder.put(DpadPttActivity.class, appComponent.dpadPttActivityInjector);
        builder.put(DpadServiceBase.class, appComponent.dpadBaseFourInjector);
        builder.put(BaseDpadHandler.class, appComponent.baseDpadHandlerInjector);
        builder.put(DpadBaseItem.class, appComponent.dpadBaseItemInjector);
        builder.put(DpadBaseScreen.class, appComponent.dpadBaseSixInjector);
        builder.put(BaseActivityB8.class, appComponent.baseActivityB8Injector);
        builder.put(DpadBaseExt.class, appComponent.dpadBaseExtInjector);
        builder.put(BaseActivityCb.class, appComponent.baseActivityCbInjector);
        builder.put(BaseActivityGb.class, appComponent.baseActivityGbInjector);
        builder.put(BaseActivityEb.class, appComponent.baseActivityEbInjector);
        builder.put(BaseActivityIb.class, appComponent.baseActivityIbInjector);
        builder.put(DpadContactFragment.class, appComponent.dpadContactFragmentInjector);
        builder.put(DpadMessageListFragment.class, appComponent.dpadMessageListFragmentInjector);
        builder.put(DpadComposeFragment.class, appComponent.dpadComposeFragmentInjector);
        builder.put(DpadChannelsFragment.class, appComponent.dpadChannelsFragmentInjector);
        builder.put(CalbeVoFragment.class, appComponent.calbeVoFragmentInjector);
        // Entry for DpadPlayBackFragment, backed by the telephonyA0 field.
        builder.put(DpadPlayBackFragment.class, appComponent.dpadPlayBackFragmentInjector);
        builder.put(DpadInCallScreenFragment.class, appComponent.dpadInCallScreenFragmentInjector);
        builder.put(DpadImagePickerFragment.class, appComponent.dpadImagePickerFragmentInjector);
        builder.put(DpadAudioPathFragment.class, appComponent.dpadAudioPathFragmentInjector);
        builder.put(DpadEmailSupport.class, appComponent.dpadEmailSupportInjector);
        builder.put(DpadAboutFragment.class, appComponent.dpadAboutFragmentInjector);
        builder.put(DpadSettingsFragment.class, appComponent.dpadSettingsFragmentInjector);
        builder.put(DpadActivationFragment.class, appComponent.dpadActivationFragmentInjector);
        builder.put(DpadPttButtonSettingFragment.class, appComponent.dpadPttButtonSettingFragmentInjector);
        // Entry for DpadPermissionFragment, backed by the dpadPermissionFragmentInjector field.
        builder.put(DpadPermissionFragment.class, appComponent.dpadPermissionFragmentInjector);
        builder.put(DpadPermissionListFragment.class, appComponent.dpadPermissionListFragmentInjector);
        // From here on the entries are component and handler base types, continuing the same
        // class-to-injector pattern.
        builder.put(BaseActivityNa.class, appComponent.baseActivityNaInjector);
        builder.put(BaseComponentA3.class, appComponent.baseComponentA3Injector);
        builder.put(BaseComponentC3.class, appComponent.baseComponentC3Injector);
        builder.put(BaseAppComponent.class, appComponent.baseAppComponentInjector);
        builder.put(BaseComponentF4.class, appComponent.baseComponentF4Injector);
        builder.put(BaseComponentH4.class, appComponent.baseComponentH4Injector);
        builder.put(BaseHandler.class, appComponent.baseHandlerInjector);
        builder.put(AppBaseFragment.class, appComponent.appBaseFragmentInjector);
        builder.put(EpttAppComponent.class, appComponent.baseAppComponentTwoInjector);
        builder.put(ViewHandlerActivity.class, appComponent.viewHandlerActivityInjector);
        builder.put(ServiceCore.class, appComponent.serviceCoreInjector);
        builder.put(BaseFragment.class, appComponent.baseFragment2TwoInjector);
        builder.put(AbstractBaseHolder.class, appComponent.abstractBaseHolderInjector);
        builder.put(BaseComponent.class, appComponent.baseComponentInjector);
        builder.put(BaseActivity2.class, appComponent.baseActivityInjectorBase);
        builder.put(BaseComponentZa.class, appComponent.baseComponentZaInjector);
        builder.put(BaseComponentBb.class, appComponent.baseComponentBbInjector);
        builder.put(BaseComponentFb.class, appComponent.baseComponentFbInjector);
        builder.put(UiBaseController.class, appComponent.uiBaseControllerInjector);
        // Each class may appear only once. Guava rejects duplicate keys with
        // IllegalArgumentException when the map is built.
        builder.put(BaseComponentHb.class, appComponent.baseComponentHbInjector);

        throw null;
    }

    @Override
    public final void injectMembers(Object o){
        // The argument must be a TabFragment, or this cast throws ClassCastException.
        TabFragment instance = (TabFragment) o;
        // The class map is built on every injection, so an unset injector field in appComponent
        // shows up here.
        this.buildClassMap();
        throw null;
    }
}
