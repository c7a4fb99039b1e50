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
 * Same shape as FragmentFactoryMap, but it uses ProviderSwitchFactoryAlt and a shorter class map
 * without dpad fragments or view handlers.
 */
public final class TabFragmentFactoryMap implements ContextualBinding4 {
    /**
     * Final self-reference, so factoryPathClass always equals this instance.
     */
    public final TabFragmentFactoryMap factoryPathClass = this;
    public final AppComponent2 component;

    public TabFragmentFactoryMap(AppComponent2 appComponent2) {
        // component is assigned before the ProviderSwitchFactoryAlt instances are created, so any
        // of them reading it through this finds it already set.
        this.component = appComponent2;
        // One factory per id, 0 through 7, created in ascending order.
        new ProviderSwitchFactoryAlt(this, 0);
        new ProviderSwitchFactoryAlt(this, 1);
        new ProviderSwitchFactoryAlt(this, 2);
        new ProviderSwitchFactoryAlt(this, 3);
        new ProviderSwitchFactoryAlt(this, 4);
        new ProviderSwitchFactoryAlt(this, 5);
        new ProviderSwitchFactoryAlt(this, 6);
        new ProviderSwitchFactoryAlt(this, 7);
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
        // 43 entries follow, identical in keys, values and order to the first 43 of
        // FragmentFactoryMap. Changing one list does not change the other.
        com.google.common.collect.g_2 builder = new com.google.common.collect.g_2();
        Class<PttActivity2> pttActivity2Class = PttActivity2.class;
        AppComponent2 appComponent2 = this.component;
        // PttActivity2 maps to activityInjectorE while PttActivity maps to pttActivityInjector.
        // Keep the existing pairing, since the field cannot be inferred from the class name.
        builder.b(pttActivity2Class, appComponent2.activityInjectorE);
        builder.b(variant01.Variant01Screen.class, appComponent2.variant01ScreenComponent);
        builder.b(variant02.Variant02Screen.class, appComponent2.variant02ScreenComponent);
        builder.b(variant03.Variant03Screen.class, appComponent2.variant03ScreenComponent);
        builder.b(variant04.Variant04Screen.class, appComponent2.variant04ScreenComponent);
        builder.b(variant05.Variant05Screen.class, appComponent2.variant05ScreenComponent);
        builder.b(variant06.Variant06Screen.class, appComponent2.variant06ScreenComponent);
        builder.b(variant07.Variant07Screen.class, appComponent2.variant07ScreenComponent);
        builder.b(variant08.Variant08Screen.class, appComponent2.variant08ScreenComponent);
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
        builder.b(MapButtonsFragment.class, appComponent2.mapButtonsFragmentInjector);
        builder.b(MapContextsFragment.class, appComponent2.mapContextsFragmentInjector);
        builder.b(MapConfigurationFragment.class, appComponent2.mapConfigurationFragmentInjector);
        // DpadPttActivity2 opens the dpad block, which repeats the plain layout with
        // DpadPttActivity between variants 08 and 09.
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
        throw null;
    }
}
