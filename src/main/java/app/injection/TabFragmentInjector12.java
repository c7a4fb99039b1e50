package app.injection;

import com.google.common.collect.ImmutableMap;
import app.di.factory.ContextualBinding4;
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
 * Injects TabFragment members. It holds the component whose injector fields supply every value in
 * the class-to-injector map.
 */
public final class TabFragmentInjector12 implements ContextualBinding4 {
    /**
     * This always refers to this same instance and is set once, before the constructor body runs.
     */
    public final TabFragmentInjector12 self = this;
    public final AppComponent2 component;

    public TabFragmentInjector12(AppComponent2 component) {
        this.component = component;

        // The component is assigned first, so each factory receives an injector whose component is
        // already set. The indexes run 0 through 7.
        new ProviderFactory(this, 0);
        new ProviderFactory(this, 1);
        new ProviderFactory(this, 2);
        new ProviderFactory(this, 3);
        new ProviderFactory(this, 4);
        new ProviderFactory(this, 5);
        new ProviderFactory(this, 6);
        new ProviderFactory(this, 7);
    }

    /**
     * Builds the whole map again on every call. Nothing is cached between injections.
     */
    @Override
    public void injectMembers(Object instance) {
        // The cast comes first, so an instance of another type fails with ClassCastException
        // before any map work starts.
        TabFragment tabFragment = (TabFragment) instance;
        createFragmentMap();
        throw null;
    }

    /**
     * Pairs each screen class with the component field that injects it. There are three blocks:
     * phone targets, Dpad targets, then ViewHandler targets. That is 79 entries in all: 32, 27 and
     * 20.
     */
    public com.bumptech.glide.i_2 createFragmentMap() {
        com.google.common.collect.g_2 mapBuilder = new com.google.common.collect.g_2();

        // Values are read from the component's fields each time this runs, not when this injector
        // is constructed.
        mapBuilder.b(com.milalia.eptt.android.MainTarget.class, component.activityInjectorE);
        // Many key classes share the simple names PttTarget or ViewHandlerTarget across packages.
        // Keep the fully qualified name so each key stays a distinct class.
        mapBuilder.b(app.launch.PttTarget.class, component.activityInjectorF);
        mapBuilder.b(app.login.PttTarget.class, component.fragmentInjectorG);
        mapBuilder.b(app.setup.PttTarget.class, component.fragmentInjectorH);
        mapBuilder.b(app.account.PttTarget.class, component.fragmentInjectorI);
        mapBuilder.b(app.alert.PttTarget.class, component.dialogInjectorJ);
        mapBuilder.b(app.call.PttTarget.class, component.dialogInjectorK);
        mapBuilder.b(app.talk.PttTarget.class, component.dialogInjectorL);
        mapBuilder.b(app.status.PttTarget.class, component.dialogInjectorM);
        // PttActivity sits inside the phone block. Each key class is listed once, and a new screen
        // needs its own line in the matching block.
        mapBuilder.b(PttActivity.class, component.pttActivityInjector);
        mapBuilder.b(app.contact.PttTarget.class, component.injectorO);
        mapBuilder.b(app.group.PttTarget.class, component.injectorP);
        mapBuilder.b(app.channel.PttTarget.class, component.injectorQ);
        mapBuilder.b(app.message.PttTarget.class, component.injectorR);
        mapBuilder.b(app.history.PttTarget.class, component.injectorS);
        mapBuilder.b(app.location.PttTarget.class, component.injectorT);
        mapBuilder.b(app.media.PttTarget.class, component.injectorU);
        mapBuilder.b(app.setting.PttTarget.class, component.injectorV);
        mapBuilder.b(app.support.PttTarget.class, component.injectorW);
        mapBuilder.b(app.widget.PttTarget.class, component.injectorX);
        mapBuilder.b(MapButtonsFragment.class, component.mapButtonsFragmentInjector);
        mapBuilder.b(MapContextsFragment.class, component.mapContextsFragmentInjector);
        mapBuilder.b(MapConfigurationFragment.class, component.mapConfigurationFragmentInjector);
        // The Dpad block repeats the screen packages under app.dpad, then adds DpadPttActivity and
        // the Dpad fragments.
        mapBuilder.b(com.milalia.eptt.android.dpad.DpadMainTarget.class, component.injectorB);
        mapBuilder.b(app.dpad.launch.DpadPttTarget.class, component.injectorC);
        mapBuilder.b(app.dpad.login.DpadPttTarget.class, component.injectorD);
        mapBuilder.b(app.dpad.setup.DpadPttTarget.class, component.injectorE);
        mapBuilder.b(app.dpad.account.DpadPttTarget.class, component.injectorF);
        mapBuilder.b(app.dpad.alert.DpadPttTarget.class, component.injectorG);
        mapBuilder.b(app.dpad.call.DpadPttTarget.class, component.injectorH);
        mapBuilder.b(app.dpad.talk.DpadPttTarget.class, component.injectorI);
        mapBuilder.b(app.dpad.status.DpadPttTarget.class, component.injectorJ);

        mapBuilder.b(DpadPttActivity.class, component.dpadPttActivityInjector);
        mapBuilder.b(app.dpad.contact.DpadPttTarget.class, component.injectorL);
        mapBuilder.b(app.dpad.group.DpadPttTarget.class, component.injectorM);
        mapBuilder.b(app.dpad.channel.DpadPttTarget.class, component.injectorN);
        mapBuilder.b(app.dpad.message.DpadPttTarget.class, component.injectorO2);
        mapBuilder.b(app.dpad.history.DpadPttTarget.class, component.injectorP2);
        mapBuilder.b(app.dpad.location.DpadPttTarget.class, component.injectorQ2);
        mapBuilder.b(app.dpad.media.DpadPttTarget.class, component.injectorR2);
        mapBuilder.b(app.dpad.setting.DpadPttTarget.class, component.injectorS2);
        mapBuilder.b(app.dpad.support.DpadPttTarget.class, component.injectorT2);
        mapBuilder.b(app.dpad.widget.DpadPttTarget.class, component.injectorU2);
        mapBuilder.b(DpadContactFragment.class, component.dpadContactFragmentInjector);
        mapBuilder.b(DpadMessageListFragment.class, component.dpadMessageListFragmentInjector);
        mapBuilder.b(DpadComposeFragment.class, component.dpadComposeFragmentInjector);
        mapBuilder.b(DpadChannelsFragment.class, component.dpadChannelsFragmentInjector);
        mapBuilder.b(CalbeVoFragment.class, component.calbeVoFragmentInjector);
        mapBuilder.b(DpadPlayBackFragment.class, component.dpadPlayBackFragmentInjector);
        mapBuilder.b(DpadInCallScreenFragment.class, component.dpadInCallScreenFragmentInjector);
        mapBuilder.b(DpadImagePickerFragment.class, component.dpadImagePickerFragmentInjector);
        mapBuilder.b(DpadAudioPathFragment.class, component.dpadAudioPathFragmentInjector);
        mapBuilder.b(DpadEmailSupport.class, component.dpadEmailSupportInjector);
        mapBuilder.b(DpadAboutFragment.class, component.dpadAboutFragmentInjector);
        mapBuilder.b(DpadSettingsFragment.class, component.dpadSettingsFragmentInjector);
        mapBuilder.b(DpadActivationFragment.class, component.dpadActivationFragmentInjector);
        mapBuilder.b(DpadPttButtonSettingFragment.class, component.dpadPttButtonSettingFragmentInjector);
        mapBuilder.b(DpadPermissionFragment.class, component.dpadPermissionFragmentInjector);
        mapBuilder.b(DpadPermissionListFragment.class, component.dpadPermissionListFragmentInjector);

        // The ViewHandler block mirrors the phone PttTarget list, with ViewHandlerActivity in
        // place of PttActivity.
        mapBuilder.b(app.handler.ViewHandlerMainTarget.class, component.injectorL2);
        mapBuilder.b(app.launch.ViewHandlerTarget.class, component.injectorM2);
        mapBuilder.b(app.login.ViewHandlerTarget.class, component.injectorN2);
        mapBuilder.b(app.setup.ViewHandlerTarget.class, component.injectorO3);
        mapBuilder.b(app.account.ViewHandlerTarget.class, component.injectorP3);
        mapBuilder.b(app.alert.ViewHandlerTarget.class, component.injectorQ3);
        mapBuilder.b(app.call.ViewHandlerTarget.class, component.injectorR3);
        mapBuilder.b(app.talk.ViewHandlerTarget.class, component.injectorS3);
        mapBuilder.b(app.status.ViewHandlerTarget.class, component.injectorT3);
        mapBuilder.b(ViewHandlerActivity.class, component.viewHandlerActivityInjector);
        mapBuilder.b(app.contact.ViewHandlerTarget.class, component.injectorV3);
        mapBuilder.b(app.group.ViewHandlerTarget.class, component.injectorW3);
        mapBuilder.b(app.channel.ViewHandlerTarget.class, component.injectorX3);
        mapBuilder.b(app.message.ViewHandlerTarget.class, component.injectorY3);
        mapBuilder.b(app.history.ViewHandlerTarget.class, component.injectorZ3);
        mapBuilder.b(app.location.ViewHandlerTarget.class, component.injectorA3);
        mapBuilder.b(app.media.ViewHandlerTarget.class, component.injectorB3);
        mapBuilder.b(app.setting.ViewHandlerTarget.class, component.injectorC3);
        mapBuilder.b(app.support.ViewHandlerTarget.class, component.injectorD3);
        mapBuilder.b(app.widget.ViewHandlerTarget.class, component.injectorE3);
        throw null;
    }

}
