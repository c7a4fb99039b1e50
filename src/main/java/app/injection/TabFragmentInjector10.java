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
 * Members injector for TabFragment. It also assembles a map of injectors held by the app
 * component, keyed by the class each one serves.
 */
public final class TabFragmentInjector10 implements ContextualBinding4 {
    public final AppComponent2 component;
    /**
     * Refers to this same instance. It is final and set during construction.
     */
    public final TabFragmentInjector10 self = this;

    public TabFragmentInjector10(AppComponent2 appComponent) {
        // The component is stored first because providerMap reads every entry from it. It must be
        // set before injection runs.
        this.component = appComponent;
        // Eight CoreObjectFactoryA objects are created, one for each index from 0 through 7, and
        // each is given this instance.
        new CoreObjectFactoryA(this, 0);
        new CoreObjectFactoryA(this, 1);
        new CoreObjectFactoryA(this, 2);
        new CoreObjectFactoryA(this, 3);
        new CoreObjectFactoryA(this, 4);
        new CoreObjectFactoryA(this, 5);
        new CoreObjectFactoryA(this, 6);
        new CoreObjectFactoryA(this, 7);
    }

    @Override
    public final void injectMembers(Object instance) {
        // The cast comes first, so an instance of another type throws ClassCastException before
        // the map is assembled.
        TabFragment tabFragment = (TabFragment) instance;
        providerMap();
        throw null;
    }

    // Collects the injector factory providers keyed by the class they inject.
    public final com.bumptech.glide.i_2 providerMap() {
        // The expected size only presizes the builder; it neither caps nor requires the entry
        // count. Guava's ImmutableMap.Builder throws NullPointerException on a null key or value,
        // so every injector field read below must already be set. A key put twice makes building
        // fail with IllegalArgumentException, so each class may appear only once. A built map
        // iterates in insertion order.
        ImmutableMap.Builder<Class<?>, Object> builder = ImmutableMap.builderWithExpectedSize(108);
        // The order of these lines affects only iteration, not lookup. Lookup is by exact Class
        // equality, so a subclass does not match the entry of its base type.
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
        // DpadPttActivity2 maps to dpadActivityInjector, while DpadPttActivity below maps to
        // dpadPttActivityInjector. These are distinct classes from different packages.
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
        // Dpad fragment entries. Each fragment class has its own key, separate from the Dpad
        // activity and base entries above.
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
        // Entries keyed by component and base classes. Adding a type means adding its injector
        // field to the component and one put here, in both TabFragmentInjector10 and
        // TabFragmentInjector11, which build the same map.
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
        // BaseComponentFragment is keyed to baseFragment2ComponentInjector, not to
        // baseFragment2Injector, which serves BaseFragment2 above.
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
