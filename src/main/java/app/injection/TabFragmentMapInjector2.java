package app.injection;

import app.di.factory.ContextualBinding4;
import com.google.common.collect.ImmutableMap;
import com.renvetro.eptt.android.ui.PttActivity;
import com.renvetro.eptt.android.ui.dpad.DpadPttActivity;
import com.milalia.eptt.android.PttActivity2;
import com.milalia.eptt.android.dpad.DpadPttActivity2;
import com.milalia.eptt.android.fragment.MapButtonsFragment;
import com.milalia.eptt.android.fragment.MapConfigurationFragment;
import com.milalia.eptt.android.fragment.MapContextsFragment;
import com.milalia.eptt.android.fragment.TabFragment;

/**
 * Sets up a smaller class-to-injector map for a TabFragment, made with ModuleProviderAlt
 * providers. The map is never returned or stored.
 */
public final class TabFragmentMapInjector2 implements ContextualBinding4 {
    /**
     * Field initializers run before the constructor body. Since component is also assigned first,
     * each ModuleProviderAlt constructor sees both self and component set.
     */
    public final TabFragmentMapInjector2 self = this;
    public final AppComponent2 component;

    public TabFragmentMapInjector2(AppComponent2 component) {
        this.component = component;

        // The providers are created but not kept.
        new ModuleProviderAlt(self, 0);
        // Indexes 0 to 7 each get a provider. Each instance is dropped right after construction,
        // so only its constructor has any effect.
        new ModuleProviderAlt(self, 1);
        new ModuleProviderAlt(self, 2);
        new ModuleProviderAlt(self, 3);
        new ModuleProviderAlt(self, 4);
        new ModuleProviderAlt(self, 5);
        new ModuleProviderAlt(self, 6);
        new ModuleProviderAlt(self, 7);
    }

    @Override
    public void injectMembers(Object instance) {
        TabFragment fragment = (TabFragment) instance;
        // buildProviderMap always throws, so the throw below is never reached and no fragment
        // field is set.
        buildProviderMap();
        throw null;
    }

    /**
     * Every path through this method throws, so no i_2 is ever returned.
     */
    public com.bumptech.glide.i_2 buildProviderMap() {

        // 108 only presizes the builder. 43 entries are added before the throw, which leaves 65
        // unused slots.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(108);

        // put throws NullPointerException for a null key or value, so an unset injector field on
        // component fails on its own line.
        builder.put(PttActivity2.class, component.pttActivity2Injector);
        builder.put(screenone.ScreenOne.class, component.activityInjectorF);
        builder.put(screentwo.ScreenTwo.class, component.fragmentInjectorG);
        builder.put(screenthree.ScreenThree.class, component.fragmentInjectorH);
        builder.put(screenfour.ScreenFour.class, component.fragmentInjectorI);
        builder.put(screenfive.ScreenFive.class, component.dialogInjectorJ);
        builder.put(screensix.ScreenSix.class, component.dialogInjectorK);
        builder.put(screenseven.ScreenSeven.class, component.dialogInjectorL);
        builder.put(screeneight.ScreenEight.class, component.dialogInjectorM);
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
        builder.put(MapButtonsFragment.class, component.mapButtonsFragmentInjector);
        builder.put(MapContextsFragment.class, component.mapContextsFragmentInjector);
        builder.put(MapConfigurationFragment.class, component.mapConfigurationFragmentInjector);
        // The entries keep insertion order. The D-pad activity and screens follow the plain
        // screens and the map tabs.
        builder.put(DpadPttActivity2.class, component.dpadPttActivity2Injector);
        builder.put(dpadscreenone.DpadScreenOne.class, component.injectorC);
        builder.put(dpadscreentwo.DpadScreenTwo.class, component.injectorD);
        builder.put(dpadscreenthree.DpadScreenThree.class, component.injectorE);
        builder.put(dpadscreenfour.DpadScreenFour.class, component.injectorF);
        builder.put(dpadscreenfive.DpadScreenFive.class, component.injectorG);
        builder.put(app.dpad2.DpadActivityBase.class, component.dpadActivityBaseInjector);
        builder.put(dpadscreenseven.DpadScreenSeven.class, component.injectorI);
        builder.put(dpadscreeneight.DpadScreenEight.class, component.injectorJ);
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
        // This is the last of the 43 entries, and the list matches the first 43 entries of
        // TabFragmentInjector6.
        builder.put(dpadscreeneighteen.DpadScreenEighteen.class, component.injectorU0);

        // The map is never completed; building it always ends in a NullPointerException.
        throw null;
    }
}
