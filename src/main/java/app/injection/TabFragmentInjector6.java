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
 * Sets up the class-to-injector map for a TabFragment. The map is never returned or stored.
 */
public final class TabFragmentInjector6 implements ContextualBinding4 {
    /**
     * Field initializers run before the constructor body. Since component is also assigned before
     * the providers are made, every ModuleProvider constructor sees both self and component set.
     */
    public final TabFragmentInjector6 self = this;
    public final AppComponent2 component;

    public TabFragmentInjector6(AppComponent2 component) {
        this.component = component;

        // The providers are created but not kept.
        new ModuleProvider(self, 0);
        // Indexes 0 to 7 each get a provider. Each instance is dropped right after construction,
        // so only what its constructor does has any effect.
        new ModuleProvider(self, 1);
        new ModuleProvider(self, 2);
        new ModuleProvider(self, 3);
        new ModuleProvider(self, 4);
        new ModuleProvider(self, 5);
        new ModuleProvider(self, 6);
        new ModuleProvider(self, 7);
    }

    @Override
    public void injectMembers(Object instance) {
        TabFragment fragment = (TabFragment) instance;
        // buildProviderMap always throws, so the throw below is never reached and no fragment
        // field is ever set.
        buildProviderMap();
        // This line is never reached, because the call above always throws first.
        throw null;
    }

    /**
     * Every path through this method throws, so no i_2 is ever returned.
     */
    public com.bumptech.glide.i_2 buildProviderMap() {
        // 108 only presizes the builder. 79 entries are added before the throw, which leaves 29
        // unused slots.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(108);

        // ImmutableMap.Builder.put throws NullPointerException for a null key or value. An unset
        // injector field on component therefore fails on its own line, before the throw at the
        // end.
        builder.put(PttActivity2.class, component.pttActivity2Injector);
        builder.put(screenone.ScreenOne.class, component.activityInjectorF);
        builder.put(screentwo.ScreenTwo.class, component.fragmentInjectorG);
        builder.put(screenthree.ScreenThree.class, component.fragmentInjectorH);
        builder.put(screenfour.ScreenFour.class, component.fragmentInjectorI);
        builder.put(screenfive.ScreenFive.class, component.dialogInjectorJ);
        builder.put(screensix.ScreenSix.class, component.dialogInjectorK);
        builder.put(screenseven.ScreenSeven.class, component.dialogInjectorL);
        builder.put(screeneight.ScreenEight.class, component.dialogInjectorM);
        // This PttActivity is a different class from PttActivity2, so the two entries are separate
        // keys.
        builder.put(PttActivity.class, component.pttActivityInjector);
        builder.put(screennine.ScreenNine.class, component.injectorO);
        builder.put(screenten.ScreenTen.class, component.injectorP);
        builder.put(screeneleven.ScreenEleven.class, component.injectorQ);
        builder.put(screentwelve.ScreenTwelve.class, component.injectorR);
        builder.put(screenthirteen.ScreenThirteen.class, component.injectorS);
        builder.put(screenfourteen.ScreenFourteen.class, component.injectorT);
        builder.put(screenfifteen.ScreenFifteen.class, component.injectorU);
        builder.put(screensixteen.ScreenSixteen.class, component.injectorV);
        builder.put(screenseventeen.ScreenSeventeen.class, component.injectorW);
        builder.put(screeneighteen.ScreenEighteen.class, component.injectorX);
        // ImmutableMap keeps insertion order. Entries would iterate as plain screens, then map
        // tabs, then D-pad screens and fragments, then view-handler screens.
        builder.put(MapButtonsFragment.class, component.mapButtonsFragmentInjector);
        builder.put(MapContextsFragment.class, component.mapContextsFragmentInjector);
        builder.put(MapConfigurationFragment.class, component.mapConfigurationFragmentInjector);
        // The D-pad activity and screen entries start here, and the map-tab entries end just
        // above.
        builder.put(DpadPttActivity2.class, component.dpadPttActivity2Injector);
        builder.put(dpadscreenone.DpadScreenOne.class, component.injectorC);
        builder.put(dpadscreentwo.DpadScreenTwo.class, component.injectorD);
        builder.put(dpadscreenthree.DpadScreenThree.class, component.injectorE);
        builder.put(dpadscreenfour.DpadScreenFour.class, component.injectorF);
        builder.put(dpadscreenfive.DpadScreenFive.class, component.injectorG);
        // This key is named by its full package, app.dpad2, and sits among the numbered D-pad
        // screens.
        builder.put(app.dpad2.DpadActivityBase.class, component.dpadActivityBaseInjector);
        builder.put(dpadscreenseven.DpadScreenSeven.class, component.injectorI);
        builder.put(dpadscreeneight.DpadScreenEight.class, component.injectorJ);
        // DpadPttActivity and DpadPttActivity2 are distinct classes, so each has its own entry.
        builder.put(DpadPttActivity.class, component.dpadPttActivityInjector);
        builder.put(dpadscreennine.DpadScreenNine.class, component.injectorL);
        builder.put(dpadscreenten.DpadScreenTen.class, component.injectorM);
        builder.put(dpadscreeneleven.DpadScreenEleven.class, component.injectorN);
        builder.put(dpadscreentwelve.DpadScreenTwelve.class, component.injectorO0);
        builder.put(dpadscreenthirteen.DpadScreenThirteen.class, component.injectorP0);
        builder.put(dpadscreenfourteen.DpadScreenFourteen.class, component.injectorQ0);
        builder.put(dpadscreenfifteen.DpadScreenFifteen.class, component.injectorR0);
        builder.put(dpadscreensixteen.DpadScreenSixteen.class, component.injectorS0);
        builder.put(dpadscreenseventeen.DpadScreenSeventeen.class, component.injectorT0);
        builder.put(dpadscreeneighteen.DpadScreenEighteen.class, component.injectorU0);
        // The named D-pad fragments start here. Each class appears once, since duplicate keys
        // would only be rejected by build(), which is never called.
        builder.put(DpadContactFragment.class, component.dpadContactFragmentInjector);
        builder.put(DpadMessageListFragment.class, component.dpadMessageListFragmentInjector);
        builder.put(DpadComposeFragment.class, component.dpadComposeFragmentInjector);
        builder.put(DpadChannelsFragment.class, component.dpadChannelsFragmentInjector);
        builder.put(CalbeVoFragment.class, component.calbeVoFragmentInjector);
        builder.put(DpadPlayBackFragment.class, component.dpadPlayBackFragmentInjector);
        builder.put(DpadInCallScreenFragment.class, component.dpadInCallScreenFragmentInjector);
        builder.put(DpadImagePickerFragment.class, component.dpadImagePickerFragmentInjector);
        builder.put(DpadAudioPathFragment.class, component.dpadAudioPathFragmentInjector);
        builder.put(DpadEmailSupport.class, component.dpadEmailSupportInjector);
        builder.put(DpadAboutFragment.class, component.dpadAboutFragmentInjector);
        builder.put(DpadSettingsFragment.class, component.dpadSettingsFragmentInjector);
        builder.put(DpadActivationFragment.class, component.dpadActivationFragmentInjector);
        builder.put(DpadPttButtonSettingFragment.class, component.dpadPttButtonSettingFragmentInjector);
        builder.put(DpadPermissionFragment.class, component.dpadPermissionFragmentInjector);
        builder.put(DpadPermissionListFragment.class, component.dpadPermissionListFragmentInjector);
        // The view-handler entries start here, 20 of them running to the end of the list.
        builder.put(viewhandler.ViewHandlerActivity2.class, component.injectorL0);
        // These screen packages are reused with different class names, so none of these keys
        // collide with the earlier screen entries.
        builder.put(screenone.ViewHandlerScreenOne.class, component.injectorM0);
        builder.put(screentwo.ViewHandlerScreenTwo.class, component.injectorN0);
        builder.put(screenthree.ViewHandlerScreenThree.class, component.injectorO1);
        builder.put(screenfour.ViewHandlerScreenFour.class, component.injectorP1);
        builder.put(screenfive.ViewHandlerScreenFive.class, component.injectorQ1);
        builder.put(screensix.ViewHandlerScreenSix.class, component.injectorR1);
        builder.put(screenseven.ViewHandlerScreenSeven.class, component.injectorS1);
        builder.put(screeneight.PrimaryComponent.class, component.injectorT1);
        builder.put(ViewHandlerActivity.class, component.viewHandlerActivityInjector);
        builder.put(screennine.BackgroundComponent.class, component.injectorV1);
        builder.put(screenten.ViewHandlerScreenTen.class, component.injectorW1);
        builder.put(screeneleven.ScreenComponent.class, component.injectorX1);
        builder.put(screentwelve.ViewHandlerScreenTwelve.class, component.injectorY1);
        builder.put(screenthirteen.ViewHandlerScreenThirteen.class, component.injectorZ1);
        builder.put(screenfourteen.ViewHandlerScreenFourteen.class, component.injectorA2);
        builder.put(screenfifteen.ViewHandlerScreenFifteen.class, component.injectorB2);
        builder.put(screensixteen.ViewHandlerScreenSixteen.class, component.injectorC2);
        builder.put(screenseventeen.ViewHandlerScreenSeventeen.class, component.injectorD2);
        // This is the last of the 79 entries. Up to 29 more fit before the builder grows past its
        // presized 108.
        builder.put(screeneighteen.ViewHandlerScreenEighteen.class, component.injectorE2);

        // The map is never completed; building it always ends in a NullPointerException.
        throw null;
    }
}
