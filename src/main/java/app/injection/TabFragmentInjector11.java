package app.injection;

import app.about.AboutActivity;
import app.activation.ActivationActivity;
import app.base4.AppBaseActivity;
import app.base4.AppBaseFragment;
import app.audio.AudioActivity;
import app.audio.AudioComponent;
import app.base.BaseActivity;
import app.base.BaseComponentFragment;
import app.base2.BaseAppActivity;
import app.baseapp.BaseAppComponent;
import app.call.CallActivity;
import app.channel.ChannelActivity;
import app.channel.ChannelComponent;
import app.chat.ChatActivity;
import app.chat.ChatComponent;
import app.contact.ContactActivity;
import app.contact.ContactComponent;
import app.controller.BaseController;
import app.base3.BaseHandler;
import app.dialog.DialogActivity;
import app.dpad2.DpadActivityBase;
import app.dpadchat.DpadChatActivity;
import app.dpadcore.DpadBase;
import base3.BaseDpadHandler;
import dpad.base.DpadBaseItem;
import app.dpadscreen.DpadBaseScreen;
import app.dpadservice.DpadServiceBase;
import app.email.EmailActivity;
import app.eptt.EpttAppComponent;
import base.EpttBaseComponent;
import app.fragmentbase.BaseFragment2;
import app.fragmentbase.BaseFragmentActivity;
import app.group.GroupActivity;
import app.group.GroupComponent;
import base4.AbstractBaseHolder;
import base4.AbstractEpttBase;
import app.di.factory.ContextualBinding4;
import app.map.MapActivity;
import app.message.MessageActivity;
import app.message.MessageComponent;
import app.navigation.NavigationActivity;
import app.oauth.OauthActivity;
import app.permission.PermissionActivity;
import app.di.factory.ContextualBinding27;
import app.playback.PlaybackActivity;
import app.recent.RecentActivity;
import app.base6.BaseComponent;
import app.screen.BaseScreen;
import app.base5.ServiceBase;
import app.base5.ServiceCore;
import app.settings.SettingsActivity;
import app.di.factory.ContextualBinding1;
import app.splash.SplashActivity;
import app.uibase.UiBaseController;
import app.uibase.UiBaseScreen;
import app.voice.VoiceActivity;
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

/**
 * TabFragment members injector with the same map as TabFragmentInjector10. Each injector held by
 * the app component is stored under the class it serves.
 */
public final class TabFragmentInjector11 implements ContextualBinding4 {
    public final AppComponent2 component;
    /**
     * Refers to this same instance. It is final and assigned during construction.
     */
    public final TabFragmentInjector11 self = this;

    public TabFragmentInjector11(AppComponent2 appComponent) {
        // This must be assigned before providerMap runs, because every map value is read from the
        // component.
        this.component = appComponent;
        // Eight CoreObjectFactoryB objects are created, one for each index from 0 through 7, each
        // receiving this instance.
        new CoreObjectFactoryB(this, 0);
        new CoreObjectFactoryB(this, 1);
        new CoreObjectFactoryB(this, 2);
        new CoreObjectFactoryB(this, 3);
        new CoreObjectFactoryB(this, 4);
        new CoreObjectFactoryB(this, 5);
        new CoreObjectFactoryB(this, 6);
        new CoreObjectFactoryB(this, 7);
    }

    @Override
    public final void injectMembers(Object instance) {
        // A non-TabFragment instance throws ClassCastException here, before any map work begins.
        TabFragment tabFragment = (TabFragment) instance;
        providerMap();
        throw null;
    }

    // Collects the injector factory providers keyed by the class they inject.
    public final com.bumptech.glide.i_2 providerMap() {
        // The size passed in is only a capacity hint. Guava's ImmutableMap.Builder rejects null
        // keys or values on put with NullPointerException, so each injector field must be non-null
        // by now. A repeated key makes building fail with IllegalArgumentException. Insertion
        // order becomes the iteration order of the built map.
        ImmutableMap.Builder<Class<?>, Object> builder = ImmutableMap.builderWithExpectedSize(108);
        // Lookups match the exact Class only. A subtype of a listed class finds nothing unless it
        // has its own entry.
        builder.put(PttActivity2.class, this.component.pttActivity2Injector);
        builder.put(ContactActivity.class, this.component.contactActivityInjector);
        builder.put(GroupActivity.class, this.component.groupActivityInjector);
        builder.put(BaseAppActivity.class, this.component.baseAppActivityInjector);
        builder.put(ChannelActivity.class, this.component.channelActivityInjector);
        builder.put(MessageActivity.class, this.component.messageActivityInjector);
        builder.put(BaseController.class, this.component.baseControllerInjector);
        builder.put(AppBaseActivity.class, this.component.appBaseActivityInjector);
        builder.put(EpttBaseComponent.class, this.component.epttBaseComponentInjector);
        builder.put(PttActivity.class, this.component.pttActivityInjector);
        builder.put(ServiceBase.class, this.component.serviceBaseInjector);
        builder.put(BaseActivity.class, this.component.baseActivityInjector);
        builder.put(AbstractEpttBase.class, this.component.abstractEpttBaseInjector);
        builder.put(BaseScreen.class, this.component.baseScreenInjector);
        builder.put(BaseFragment2.class, this.component.baseFragment2Injector);
        builder.put(ChatActivity.class, this.component.chatInjector);
        builder.put(AudioActivity.class, this.component.audioInjector);
        builder.put(SettingsActivity.class, this.component.settingsActivityInjector);
        builder.put(UiBaseScreen.class, this.component.uiBaseScreenInjector);
        builder.put(PermissionActivity.class, this.component.permissionActivityInjector);
        builder.put(MapButtonsFragment.class, this.component.mapButtonsFragmentInjector);
        builder.put(MapContextsFragment.class, this.component.mapContextsFragmentInjector);
        builder.put(MapConfigurationFragment.class, this.component.mapConfigurationFragmentInjector);
        // DpadPttActivity2 takes dpadActivityInjector, while DpadPttActivity below takes
        // dpadPttActivityInjector. These are two different keys from separate packages.
        builder.put(DpadPttActivity2.class, this.component.dpadPttActivity2Injector);
        builder.put(DialogActivity.class, this.component.dialogActivityInjector);
        builder.put(VoiceActivity.class, this.component.voiceActivityInjector);
        builder.put(CallActivity.class, this.component.callActivityInjector);
        builder.put(MapActivity.class, this.component.mapActivityInjector);
        builder.put(RecentActivity.class, this.component.recentActivityInjector);
        builder.put(DpadActivityBase.class, this.component.dpadActivityBaseInjector);
        builder.put(PlaybackActivity.class, this.component.playbackActivityInjector);
        builder.put(DpadBase.class, this.component.dpadBaseInjector);
        builder.put(DpadPttActivity.class, this.component.dpadPttActivityInjector);
        builder.put(DpadServiceBase.class, this.component.dpadServiceBaseInjector);
        builder.put(BaseDpadHandler.class, this.component.baseDpadHandlerInjector);
        builder.put(DpadBaseItem.class, this.component.dpadBaseItemInjector);
        builder.put(DpadBaseScreen.class, this.component.dpadBaseScreenInjector);
        builder.put(NavigationActivity.class, this.component.navigationInjector);
        builder.put(DpadChatActivity.class, this.component.dpadChatActivityInjector);
        builder.put(EmailActivity.class, this.component.emailActivityInjector);
        builder.put(OauthActivity.class, this.component.oauthActivityInjector);
        builder.put(AboutActivity.class, this.component.aboutActivityInjector);
        builder.put(ActivationActivity.class, this.component.activationActivityInjector);
        // Dpad fragment entries. Every fragment class gets its own key, apart from the Dpad
        // activity and base entries.
        builder.put(DpadContactFragment.class, this.component.dpadContactFragmentInjector);
        builder.put(DpadMessageListFragment.class, this.component.dpadMessageListFragmentInjector);
        builder.put(DpadComposeFragment.class, this.component.dpadComposeFragmentInjector);
        builder.put(DpadChannelsFragment.class, this.component.dpadChannelsFragmentInjector);
        builder.put(CalbeVoFragment.class, this.component.calbeVoFragmentInjector);
        builder.put(DpadPlayBackFragment.class, this.component.dpadPlayBackFragmentInjector);
        builder.put(DpadInCallScreenFragment.class, this.component.dpadInCallScreenFragmentInjector);
        builder.put(DpadImagePickerFragment.class, this.component.dpadImagePickerFragmentInjector);
        builder.put(DpadAudioPathFragment.class, this.component.dpadAudioPathFragmentInjector);
        builder.put(DpadEmailSupport.class, this.component.dpadEmailSupportInjector);
        builder.put(DpadAboutFragment.class, this.component.dpadAboutFragmentInjector);
        builder.put(DpadSettingsFragment.class, this.component.dpadSettingsFragmentInjector);
        builder.put(DpadActivationFragment.class, this.component.dpadActivationFragmentInjector);
        builder.put(DpadPttButtonSettingFragment.class, this.component.dpadPttButtonSettingFragmentInjector);
        builder.put(DpadPermissionFragment.class, this.component.dpadPermissionFragmentInjector);
        builder.put(DpadPermissionListFragment.class, this.component.dpadPermissionListFragmentInjector);
        builder.put(SplashActivity.class, this.component.splashInjector);
        // Component and base-type entries. Any new entry must be added here and in
        // TabFragmentInjector10 so the two maps stay alike.
        builder.put(ContactComponent.class, this.component.contactComponentInjector);
        builder.put(GroupComponent.class, this.component.groupComponentInjector);
        builder.put(BaseAppComponent.class, this.component.baseAppComponentInjector);
        builder.put(ChannelComponent.class, this.component.channelComponentInjector);
        builder.put(MessageComponent.class, this.component.messageComponentInjector);
        builder.put(BaseHandler.class, this.component.baseHandlerInjector);
        builder.put(AppBaseFragment.class, this.component.appBaseFragmentInjector);
        builder.put(EpttAppComponent.class, this.component.epttComponentInjector);
        builder.put(ViewHandlerActivity.class, this.component.viewHandlerActivityInjector);
        builder.put(ServiceCore.class, this.component.serviceCoreInjector);
        // BaseComponentFragment is paired with baseFragment2ComponentInjector, a different field
        // from the baseFragment2Injector used for BaseFragment2.
        builder.put(BaseComponentFragment.class, this.component.baseFragment2ComponentInjector);
        builder.put(AbstractBaseHolder.class, this.component.abstractBaseHolderInjector);
        builder.put(BaseComponent.class, this.component.baseComponentInjector);
        // BaseFragmentActivity uses baseActivityComponentInjector, while BaseActivity above uses
        // baseActivityInjector.
        builder.put(BaseFragmentActivity.class, this.component.baseActivityComponentInjector);
        builder.put(ChatComponent.class, this.component.chatComponentInjector);
        builder.put(AudioComponent.class, this.component.audioComponentInjector);
        builder.put(ContextualBinding1.class, this.component.settingsComponentInjector);
        builder.put(UiBaseController.class, this.component.uiBaseControllerInjector);
        builder.put(ContextualBinding27.class, this.component.permissionComponentInjector);
        throw null;
    }
}
