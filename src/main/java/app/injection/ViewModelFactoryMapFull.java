package app.injection;

import app.di.factory.ContextualBinding4;
import com.google.common.collect.ImmutableMap;
import com.renvetro.eptt.android.ui.PttActivity;
import com.renvetro.eptt.android.ui.ViewHandlerActivity;
import com.renvetro.eptt.android.ui.dpad.DpadPttActivity;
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
 * Tab fragment injector whose buildViewModelMap pairs screen, activity and fragment classes with
 * the app component's injector providers. The classes cover the PTT, dpad and view handler screen
 * families.
 */
public final class ViewModelFactoryMapFull implements ContextualBinding4 {

    public final AppComponent2 component;
    /**
     * Public self-reference, kept as its own field apart from component.
     */
    public final ViewModelFactoryMapFull self = this;

    public ViewModelFactoryMapFull(AppComponent2 component) {
        this.component = component;
        // Eight switching providers are built here, one for each index from 0 to 7.
        new FullMapSwitchingProvider(this, 0);
        new FullMapSwitchingProvider(this, 1);
        new FullMapSwitchingProvider(this, 2);
        new FullMapSwitchingProvider(this, 3);
        new FullMapSwitchingProvider(this, 4);
        new FullMapSwitchingProvider(this, 5);
        new FullMapSwitchingProvider(this, 6);
        new FullMapSwitchingProvider(this, 7);
    }

    /**
     * The argument must be a TabFragment; any other type fails the cast with ClassCastException.
     */
    @Override
    public void injectMembers(Object instance) {
        injectTabFragment((TabFragment) instance);
    }

    private TabFragment injectTabFragment(TabFragment instance) {
        buildViewModelMap();
        throw null;
    }

    /**
     * Each class key appears exactly once, and each is paired with the app component field of the
     * matching name. A new screen needs both its own entry here and a matching provider field on
     * AppComponent.
     */
    public com.bumptech.glide.i_2 buildViewModelMap() {
        // The entries below come in four groups: PTT screens, map fragments, dpad screens with
        // dpad fragments, and view handler screens.
        com.google.common.collect.g_2 builder = new com.google.common.collect.g_2();

        // The PttScreen classes in screen01 to screen18 share a simple name. They are distinct
        // keys only because each is written with its full package name, so a plain import would
        // collide.
        builder.b(com.milalia.eptt.android.PttMainScreen.class, component.pttMainScreenInjectorProvider);
        builder.b(app.screen01.PttScreen.class, component.pttScreen01InjectorProvider);
        builder.b(app.screen02.PttScreen.class, component.pttScreen02InjectorProvider);
        builder.b(app.screen03.PttScreen.class, component.pttScreen03InjectorProvider);
        builder.b(app.screen04.PttScreen.class, component.pttScreen04InjectorProvider);
        builder.b(app.screen05.PttScreen.class, component.pttScreen05InjectorProvider);
        builder.b(app.screen06.PttScreen.class, component.pttScreen06InjectorProvider);
        builder.b(app.screen07.PttScreen.class, component.pttScreen07InjectorProvider);
        builder.b(app.screen08.PttScreen.class, component.pttScreen08InjectorProvider);
        // PttActivity sits between screen08 and screen09. Only the class key identifies an entry,
        // so where it sits in the list affects no lookup.
        builder.b(PttActivity.class, component.pttActivityInjector);
        builder.b(app.screen09.PttScreen.class, component.pttScreen09InjectorProvider);
        builder.b(app.screen10.PttScreen.class, component.pttScreen10InjectorProvider);
        builder.b(app.screen11.PttScreen.class, component.pttScreen11InjectorProvider);
        builder.b(app.screen12.PttScreen.class, component.pttScreen12InjectorProvider);
        builder.b(app.screen13.PttScreen.class, component.pttScreen13InjectorProvider);
        builder.b(app.screen14.PttScreen.class, component.pttScreen14InjectorProvider);
        builder.b(app.screen15.PttScreen.class, component.pttScreen15InjectorProvider);
        builder.b(app.screen16.PttScreen.class, component.pttScreen16InjectorProvider);
        builder.b(app.screen17.PttScreen.class, component.pttScreen17InjectorProvider);
        builder.b(app.screen18.PttScreen.class, component.pttScreen18InjectorProvider);

        // Map fragments are keyed by their own fragment classes, separate from any screen package.
        builder.b(MapButtonsFragment.class, component.mapButtonsFragmentInjector);
        builder.b(MapContextsFragment.class, component.mapContextsFragmentInjector);
        builder.b(MapConfigurationFragment.class, component.mapConfigurationFragmentInjector);

        // The dpad screens repeat the PTT pattern with DpadScreen classes in dpadscreen01 to
        // dpadscreen18. DpadPttActivity sits between 08 and 09.
        builder.b(com.milalia.eptt.android.dpad.DpadMainScreen.class, component.dpadMainScreenInjectorProvider);
        builder.b(app.dpadscreen01.DpadScreen.class, component.dpadScreen01InjectorProvider);
        builder.b(app.dpadscreen02.DpadScreen.class, component.dpadScreen02InjectorProvider);
        builder.b(app.dpadscreen03.DpadScreen.class, component.dpadScreen03InjectorProvider);
        builder.b(app.dpadscreen04.DpadScreen.class, component.dpadScreen04InjectorProvider);
        builder.b(app.dpadscreen05.DpadScreen.class, component.dpadScreen05InjectorProvider);
        builder.b(app.dpadscreen06.DpadScreen.class, component.dpadScreen06InjectorProvider);
        builder.b(app.dpadscreen07.DpadScreen.class, component.dpadScreen07InjectorProvider);
        builder.b(app.dpadscreen08.DpadScreen.class, component.dpadScreen08InjectorProvider);
        builder.b(DpadPttActivity.class, component.dpadPttActivityInjector);
        builder.b(app.dpadscreen09.DpadScreen.class, component.dpadScreen09InjectorProvider);
        builder.b(app.dpadscreen10.DpadScreen.class, component.dpadScreen10InjectorProvider);
        builder.b(app.dpadscreen11.DpadScreen.class, component.dpadScreen11InjectorProvider);
        builder.b(app.dpadscreen12.DpadScreen.class, component.dpadScreen12InjectorProvider);
        builder.b(app.dpadscreen13.DpadScreen.class, component.dpadScreen13InjectorProvider);
        builder.b(app.dpadscreen14.DpadScreen.class, component.dpadScreen14InjectorProvider);
        builder.b(app.dpadscreen15.DpadScreen.class, component.dpadScreen15InjectorProvider);
        builder.b(app.dpadscreen16.DpadScreen.class, component.dpadScreen16InjectorProvider);
        builder.b(app.dpadscreen17.DpadScreen.class, component.dpadScreen17InjectorProvider);
        builder.b(app.dpadscreen18.DpadScreen.class, component.dpadScreen18InjectorProvider);
        // Individual dpad fragments follow. They are present only in this full map; the partial
        // map stops after dpadScreen18.
        builder.b(DpadContactFragment.class, component.dpadContactFragmentInjector);
        builder.b(DpadMessageListFragment.class, component.dpadMessageListFragmentInjector);
        builder.b(DpadComposeFragment.class, component.dpadComposeFragmentInjector);
        builder.b(DpadChannelsFragment.class, component.dpadChannelsFragmentInjector);
        builder.b(CalbeVoFragment.class, component.calbeVoFragmentInjector);
        builder.b(DpadPlayBackFragment.class, component.dpadPlayBackFragmentInjector);
        builder.b(DpadInCallScreenFragment.class, component.dpadInCallScreenFragmentInjector);
        builder.b(DpadImagePickerFragment.class, component.dpadImagePickerFragmentInjector);
        builder.b(DpadAudioPathFragment.class, component.dpadAudioPathFragmentInjector);
        builder.b(DpadEmailSupport.class, component.dpadEmailSupportInjector);
        builder.b(DpadAboutFragment.class, component.dpadAboutFragmentInjector);
        builder.b(DpadSettingsFragment.class, component.dpadSettingsFragmentInjector);
        builder.b(DpadActivationFragment.class, component.dpadActivationFragmentInjector);
        builder.b(DpadPttButtonSettingFragment.class, component.dpadPttButtonSettingFragmentInjector);
        builder.b(DpadPermissionFragment.class, component.dpadPermissionFragmentInjector);
        builder.b(DpadPermissionListFragment.class, component.dpadPermissionListFragmentInjector);

        // ViewHandlerScreen classes live in the same screen01 to screen18 packages as PttScreen.
        // The package name alone therefore does not tell the two families apart; the simple name
        // must be kept with it.
        builder.b(app.viewhandler.ViewHandlerMainScreen.class, component.viewHandlerMainScreenInjectorProvider);
        builder.b(app.screen01.ViewHandlerScreen.class, component.viewHandlerScreen01InjectorProvider);
        builder.b(app.screen02.ViewHandlerScreen.class, component.viewHandlerScreen02InjectorProvider);
        builder.b(app.screen03.ViewHandlerScreen.class, component.viewHandlerScreen03InjectorProvider);
        builder.b(app.screen04.ViewHandlerScreen.class, component.viewHandlerScreen04InjectorProvider);
        builder.b(app.screen05.ViewHandlerScreen.class, component.viewHandlerScreen05InjectorProvider);
        builder.b(app.screen06.ViewHandlerScreen.class, component.viewHandlerScreen06InjectorProvider);
        builder.b(app.screen07.ViewHandlerScreen.class, component.viewHandlerScreen07InjectorProvider);
        builder.b(app.screen08.ViewHandlerScreen.class, component.viewHandlerScreen08InjectorProvider);
        // ViewHandlerActivity takes the same place between 08 and 09 as the other two activities
        // do in their groups.
        builder.b(ViewHandlerActivity.class, component.viewHandlerActivityInjector);
        builder.b(app.screen09.ViewHandlerScreen.class, component.viewHandlerScreen09InjectorProvider);
        builder.b(app.screen10.ViewHandlerScreen.class, component.viewHandlerScreen10InjectorProvider);
        builder.b(app.screen11.ViewHandlerScreen.class, component.viewHandlerScreen11InjectorProvider);
        builder.b(app.screen12.ViewHandlerScreen.class, component.viewHandlerScreen12InjectorProvider);
        builder.b(app.screen13.ViewHandlerScreen.class, component.viewHandlerScreen13InjectorProvider);
        builder.b(app.screen14.ViewHandlerScreen.class, component.viewHandlerScreen14InjectorProvider);
        builder.b(app.screen15.ViewHandlerScreen.class, component.viewHandlerScreen15InjectorProvider);
        builder.b(app.screen16.ViewHandlerScreen.class, component.viewHandlerScreen16InjectorProvider);
        builder.b(app.screen17.ViewHandlerScreen.class, component.viewHandlerScreen17InjectorProvider);
        builder.b(app.screen18.ViewHandlerScreen.class, component.viewHandlerScreen18InjectorProvider);

        throw null;
    }
}
