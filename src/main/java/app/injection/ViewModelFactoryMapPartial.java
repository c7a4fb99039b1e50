package app.injection;

import app.di.factory.ContextualBinding4;
import com.google.common.collect.ImmutableMap;
import com.renvetro.eptt.android.ui.PttActivity;
import com.renvetro.eptt.android.ui.dpad.DpadPttActivity;
import com.milalia.eptt.android.fragment.MapButtonsFragment;
import com.milalia.eptt.android.fragment.MapConfigurationFragment;
import com.milalia.eptt.android.fragment.MapContextsFragment;
import com.milalia.eptt.android.fragment.TabFragment;

/**
 * Tab fragment injector with a reduced class-to-provider map. It holds the same PTT, map and dpad
 * screen entries as ViewModelFactoryMapFull, but no dpad fragments and no view handler entries.
 */
public final class ViewModelFactoryMapPartial implements ContextualBinding4 {

    public final AppComponent2 appComponent;
    /**
     * Public self-reference, kept as its own field apart from appComponent.
     */
    public final ViewModelFactoryMapPartial self = this;

    public ViewModelFactoryMapPartial(AppComponent2 appComponent) {
        this.appComponent = appComponent;
        // Eight switching providers are built here, one for each index from 0 to 7.
        new PartialMapSwitchingProvider(this, 0);
        new PartialMapSwitchingProvider(this, 1);
        new PartialMapSwitchingProvider(this, 2);
        new PartialMapSwitchingProvider(this, 3);
        new PartialMapSwitchingProvider(this, 4);
        new PartialMapSwitchingProvider(this, 5);
        new PartialMapSwitchingProvider(this, 6);
        new PartialMapSwitchingProvider(this, 7);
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
     * The keys are a strict subset of the full map. An entry added to both maps must use the same
     * class key and provider field, or the two builds will resolve that class differently.
     */
    public com.bumptech.glide.i_2 buildViewModelMap() {
        com.google.common.collect.g_2 builder = new com.google.common.collect.g_2();

        // The PttScreen classes are fully qualified because all eighteen share one simple name.
        builder.b(com.milalia.eptt.android.PttMainScreen.class, appComponent.pttMainScreenInjectorProvider);
        builder.b(app.screen01.PttScreen.class, appComponent.pttScreen01InjectorProvider);
        builder.b(app.screen02.PttScreen.class, appComponent.pttScreen02InjectorProvider);
        builder.b(app.screen03.PttScreen.class, appComponent.pttScreen03InjectorProvider);
        builder.b(app.screen04.PttScreen.class, appComponent.pttScreen04InjectorProvider);
        builder.b(app.screen05.PttScreen.class, appComponent.pttScreen05InjectorProvider);
        builder.b(app.screen06.PttScreen.class, appComponent.pttScreen06InjectorProvider);
        builder.b(app.screen07.PttScreen.class, appComponent.pttScreen07InjectorProvider);
        builder.b(app.screen08.PttScreen.class, appComponent.pttScreen08InjectorProvider);
        builder.b(PttActivity.class, appComponent.pttActivityInjector);
        builder.b(app.screen09.PttScreen.class, appComponent.pttScreen09InjectorProvider);
        builder.b(app.screen10.PttScreen.class, appComponent.pttScreen10InjectorProvider);
        builder.b(app.screen11.PttScreen.class, appComponent.pttScreen11InjectorProvider);
        builder.b(app.screen12.PttScreen.class, appComponent.pttScreen12InjectorProvider);
        builder.b(app.screen13.PttScreen.class, appComponent.pttScreen13InjectorProvider);
        builder.b(app.screen14.PttScreen.class, appComponent.pttScreen14InjectorProvider);
        builder.b(app.screen15.PttScreen.class, appComponent.pttScreen15InjectorProvider);
        builder.b(app.screen16.PttScreen.class, appComponent.pttScreen16InjectorProvider);
        builder.b(app.screen17.PttScreen.class, appComponent.pttScreen17InjectorProvider);
        builder.b(app.screen18.PttScreen.class, appComponent.pttScreen18InjectorProvider);

        builder.b(MapButtonsFragment.class, appComponent.mapButtonsFragmentInjector);
        builder.b(MapContextsFragment.class, appComponent.mapContextsFragmentInjector);
        builder.b(MapConfigurationFragment.class, appComponent.mapConfigurationFragmentInjector);

        // Dpad screens end at dpadscreen18. The dpad fragments and the view handler entries of the
        // full map are left out.
        builder.b(com.milalia.eptt.android.dpad.DpadMainScreen.class, appComponent.dpadMainScreenInjectorProvider);
        builder.b(app.dpadscreen01.DpadScreen.class, appComponent.dpadScreen01InjectorProvider);
        builder.b(app.dpadscreen02.DpadScreen.class, appComponent.dpadScreen02InjectorProvider);
        builder.b(app.dpadscreen03.DpadScreen.class, appComponent.dpadScreen03InjectorProvider);
        builder.b(app.dpadscreen04.DpadScreen.class, appComponent.dpadScreen04InjectorProvider);
        builder.b(app.dpadscreen05.DpadScreen.class, appComponent.dpadScreen05InjectorProvider);
        builder.b(app.dpadscreen06.DpadScreen.class, appComponent.dpadScreen06InjectorProvider);
        builder.b(app.dpadscreen07.DpadScreen.class, appComponent.dpadScreen07InjectorProvider);
        builder.b(app.dpadscreen08.DpadScreen.class, appComponent.dpadScreen08InjectorProvider);
        builder.b(DpadPttActivity.class, appComponent.dpadPttActivityInjector);
        builder.b(app.dpadscreen09.DpadScreen.class, appComponent.dpadScreen09InjectorProvider);
        builder.b(app.dpadscreen10.DpadScreen.class, appComponent.dpadScreen10InjectorProvider);
        builder.b(app.dpadscreen11.DpadScreen.class, appComponent.dpadScreen11InjectorProvider);
        builder.b(app.dpadscreen12.DpadScreen.class, appComponent.dpadScreen12InjectorProvider);
        builder.b(app.dpadscreen13.DpadScreen.class, appComponent.dpadScreen13InjectorProvider);
        builder.b(app.dpadscreen14.DpadScreen.class, appComponent.dpadScreen14InjectorProvider);
        builder.b(app.dpadscreen15.DpadScreen.class, appComponent.dpadScreen15InjectorProvider);
        builder.b(app.dpadscreen16.DpadScreen.class, appComponent.dpadScreen16InjectorProvider);
        builder.b(app.dpadscreen17.DpadScreen.class, appComponent.dpadScreen17InjectorProvider);
        builder.b(app.dpadscreen18.DpadScreen.class, appComponent.dpadScreen18InjectorProvider);

        throw null;
    }
}
