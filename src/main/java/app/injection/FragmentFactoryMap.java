package app.injection;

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

/**
 * Injects TabFragment members. buildInjector pairs each activity, screen and fragment class with
 * the component field that serves it.
 */
public final class FragmentFactoryMap implements ContextualBinding4 {
    /**
     * Final self-reference, so factoryPathClass always equals this instance.
     */
    public final FragmentFactoryMap factoryPathClass = this;
    public final AppComponent2 component;

    public FragmentFactoryMap(AppComponent2 appComponent2) {
        // component is assigned before the ProviderSwitchFactory3 instances are created, so any of
        // them reading it through this finds it already set.
        this.component = appComponent2;
        // One factory per id, 0 through 7, created in ascending order.
        new ProviderSwitchFactory3(this, 0);
        new ProviderSwitchFactory3(this, 1);
        new ProviderSwitchFactory3(this, 2);
        new ProviderSwitchFactory3(this, 3);
        new ProviderSwitchFactory3(this, 4);
        new ProviderSwitchFactory3(this, 5);
        new ProviderSwitchFactory3(this, 6);
        new ProviderSwitchFactory3(this, 7);
    }

    @Override
    public final void a(Object obj) {
        // Any argument other than a TabFragment throws ClassCastException before the map is built.
        TabFragment tabFragment = (TabFragment) obj;
        buildInjector();
        throw null;
    }

    // Maps each injectable class to its injector factory provider.
    public final com.bumptech.glide.i_2 buildInjector() {
        // 79 entries follow, with each key and its value on the same line. Each class appears once
        // as a key, so a new screen needs exactly one added line.
        com.google.common.collect.g_2 builder = new com.google.common.collect.g_2();
        Class<PttActivity2> pttActivity2Class = PttActivity2.class;
        AppComponent2 appComponent2 = this.component;
        // PttActivity2 maps to activityInjectorE while PttActivity maps to pttActivityInjector.
        // Copy the existing pairing when editing, since the field cannot be inferred from the
        // class name.
        builder.b(pttActivity2Class, appComponent2.activityInjectorE);
        builder.b(variant01.Variant01Screen.class, appComponent2.variant01ScreenComponent);
        builder.b(variant02.Variant02Screen.class, appComponent2.variant02ScreenComponent);
        builder.b(variant03.Variant03Screen.class, appComponent2.variant03ScreenComponent);
        builder.b(variant04.Variant04Screen.class, appComponent2.variant04ScreenComponent);
        builder.b(variant05.Variant05Screen.class, appComponent2.variant05ScreenComponent);
        builder.b(variant06.Variant06Screen.class, appComponent2.variant06ScreenComponent);
        builder.b(variant07.Variant07Screen.class, appComponent2.variant07ScreenComponent);
        builder.b(variant08.Variant08Screen.class, appComponent2.variant08ScreenComponent);
        // PttActivity sits between the variant08 and variant09 screens. DpadPttActivity and
        // ViewHandlerActivity take the same slot in their blocks below.
        builder.b(PttActivity.class, appComponent2.pttActivityInjector);
        builder.b(variant09.Variant09Screen.class, appComponent2.variant09ScreenComponent);
        builder.b(variant10.Variant10Screen.class, appComponent2.variant10ScreenComponent);
        builder.b(variant11.Variant11Screen.class, appComponent2.variant11ScreenComponent);
        builder.b(variant12.Variant12Screen.class, appComponent2.variant12ScreenComponent);
        builder.b(variant13.Variant13Screen.class, appComponent2.variant13ScreenComponent);
        builder.b(variant14.Variant14Screen.class, appComponent2.variant14ScreenComponent);
        builder.b(variant15.Variant15Screen.class, appComponent2.variant15ScreenComponent);
        builder.b(variant16.Variant16Screen.class, appComponent2.variant16ScreenComponent);
        builder.b(variant17.Variant17Screen.class, appComponent2.variant17ScreenComponent);
        builder.b(variant18.Variant18Screen.class, appComponent2.variant18ScreenComponent);
        // The three map fragments follow the eighteen plain screens, ahead of the dpad activities.
        builder.b(MapButtonsFragment.class, appComponent2.mapButtonsFragmentInjector);
        builder.b(MapContextsFragment.class, appComponent2.mapContextsFragmentInjector);
        builder.b(MapConfigurationFragment.class, appComponent2.mapConfigurationFragmentInjector);
        builder.b(DpadPttActivity2.class, appComponent2.dpadPttActivity2Injector);
        builder.b(dpadvariant01.DpadVariant01Screen.class, appComponent2.dpadVariant01ScreenComponent);
        builder.b(dpadvariant02.DpadVariant02Screen.class, appComponent2.dpadVariant02ScreenComponent);
        builder.b(dpadvariant03.DpadVariant03Screen.class, appComponent2.dpadVariant03ScreenComponent);
        builder.b(dpadvariant04.DpadVariant04Screen.class, appComponent2.dpadVariant04ScreenComponent);
        builder.b(dpadvariant05.DpadVariant05Screen.class, appComponent2.dpadVariant05ScreenComponent);
        builder.b(dpadvariant06.DpadVariant06Screen.class, appComponent2.dpadVariant06ScreenComponent);
        builder.b(dpadvariant07.DpadVariant07Screen.class, appComponent2.dpadVariant07ScreenComponent);
        builder.b(dpadvariant08.DpadVariant08Screen.class, appComponent2.dpadVariant08ScreenComponent);
        builder.b(DpadPttActivity.class, appComponent2.dpadPttActivityInjector);
        builder.b(dpadvariant09.DpadVariant09Screen.class, appComponent2.dpadVariant09ScreenComponent);
        builder.b(dpadvariant10.DpadVariant10Screen.class, appComponent2.dpadVariant10ScreenComponent);
        builder.b(dpadvariant11.DpadVariant11Screen.class, appComponent2.dpadVariant11ScreenComponent);
        builder.b(dpadvariant12.DpadVariant12Screen.class, appComponent2.dpadVariant12ScreenComponent);
        builder.b(dpadvariant13.DpadVariant13Screen.class, appComponent2.dpadVariant13ScreenComponent);
        builder.b(dpadvariant14.DpadVariant14Screen.class, appComponent2.dpadVariant14ScreenComponent);
        builder.b(dpadvariant15.DpadVariant15Screen.class, appComponent2.dpadVariant15ScreenComponent);
        builder.b(dpadvariant16.DpadVariant16Screen.class, appComponent2.dpadVariant16ScreenComponent);
        builder.b(dpadvariant17.DpadVariant17Screen.class, appComponent2.dpadVariant17ScreenComponent);
        builder.b(dpadvariant18.DpadVariant18Screen.class, appComponent2.dpadVariant18ScreenComponent);
        // The 43 entries above match TabFragmentFactoryMap's list in keys, values and order. The
        // 36 from here on, the dpad fragments and view handlers, exist only in this map, so an
        // entry added in one list is not seen by the other.
        builder.b(DpadContactFragment.class, appComponent2.dpadContactFragmentInjector);
        builder.b(DpadMessageListFragment.class, appComponent2.dpadMessageListFragmentInjector);
        builder.b(DpadComposeFragment.class, appComponent2.dpadComposeFragmentInjector);
        builder.b(DpadChannelsFragment.class, appComponent2.dpadChannelsFragmentInjector);
        builder.b(CalbeVoFragment.class, appComponent2.calbeVoFragmentInjector);
        builder.b(DpadPlayBackFragment.class, appComponent2.dpadPlayBackFragmentInjector);
        builder.b(DpadInCallScreenFragment.class, appComponent2.dpadInCallScreenFragmentInjector);
        builder.b(DpadImagePickerFragment.class, appComponent2.dpadImagePickerFragmentInjector);
        builder.b(DpadAudioPathFragment.class, appComponent2.dpadAudioPathFragmentInjector);
        // DpadEmailSupport is the only dpad fragment whose field name does not follow its class
        // name.
        builder.b(DpadEmailSupport.class, appComponent2.emailSupport);
        builder.b(DpadAboutFragment.class, appComponent2.dpadAboutFragmentInjector);
        builder.b(DpadSettingsFragment.class, appComponent2.dpadSettingsFragmentInjector);
        builder.b(DpadActivationFragment.class, appComponent2.dpadActivationFragmentInjector);
        builder.b(DpadPttButtonSettingFragment.class, appComponent2.dpadPttButtonSettingFragmentInjector);
        builder.b(DpadPermissionFragment.class, appComponent2.dpadPermissionFragmentInjector);
        builder.b(DpadPermissionListFragment.class, appComponent2.dpadPermissionListFragmentInjector);
        // The view-handler block repeats the screen layout: a screen entry, variants 01 to 08, the
        // activity, then variants 09 to 18.
        builder.b(viewhandler.ViewHandlerScreen.class, appComponent2.viewHandlerScreenComponent);
        builder.b(variant01.Variant01ViewHandler.class, appComponent2.variant01ViewHandlerComponent);
        builder.b(variant02.Variant02ViewHandler.class, appComponent2.variant02ViewHandlerComponent);
        builder.b(variant03.Variant03ViewHandler.class, appComponent2.variant03ViewHandlerComponent);
        builder.b(variant04.Variant04ViewHandler.class, appComponent2.variant04ViewHandlerComponent);
        builder.b(variant05.Variant05ViewHandler.class, appComponent2.variant05ViewHandlerComponent);
        builder.b(variant06.Variant06ViewHandler.class, appComponent2.variant06ViewHandlerComponent);
        builder.b(variant07.Variant07ViewHandler.class, appComponent2.variant07ViewHandlerComponent);
        builder.b(variant08.Variant08ViewHandler.class, appComponent2.variant08ViewHandlerComponent);
        builder.b(ViewHandlerActivity.class, appComponent2.viewHandlerActivityInjector);
        builder.b(variant09.Variant09ViewHandler.class, appComponent2.variant09ViewHandlerComponent);
        builder.b(variant10.Variant10ViewHandler.class, appComponent2.variant10ViewHandlerComponent);
        builder.b(variant11.Variant11ViewHandler.class, appComponent2.variant11ViewHandlerComponent);
        builder.b(variant12.Variant12ViewHandler.class, appComponent2.variant12ViewHandlerComponent);
        builder.b(variant13.Variant13ViewHandler.class, appComponent2.variant13ViewHandlerComponent);
        builder.b(variant14.Variant14ViewHandler.class, appComponent2.variant14ViewHandlerComponent);
        builder.b(variant15.Variant15ViewHandler.class, appComponent2.variant15ViewHandlerComponent);
        builder.b(variant16.Variant16ViewHandler.class, appComponent2.variant16ViewHandlerComponent);
        builder.b(variant17.Variant17ViewHandler.class, appComponent2.variant17ViewHandlerComponent);
        builder.b(variant18.Variant18ViewHandler.class, appComponent2.variant18ViewHandlerComponent);
        throw null;
    }
}
