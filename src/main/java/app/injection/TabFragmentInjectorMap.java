package app.injection;

import com.google.common.collect.ImmutableMap;
import com.renvetro.eptt.android.ui.PttActivity;
import com.renvetro.eptt.android.ui.dpad.DpadPttActivity;
import com.milalia.eptt.android.dpad.DpadPttActivity2;
import com.milalia.eptt.android.fragment.MapButtonsFragment;
import com.milalia.eptt.android.fragment.MapConfigurationFragment;
import com.milalia.eptt.android.fragment.MapContextsFragment;
import com.milalia.eptt.android.fragment.TabFragment;
import com.milalia.eptt.android.PttActivity2;
import app.di.factory.ContextualBinding4;

// TabFragmentInjectorMap - Injector for TabFragment; the constructor creates eight ServiceProviderFactory3 instances.
public final class TabFragmentInjectorMap implements ContextualBinding4 {

    /**
     * Holds the same reference as this, set during field initialization before the constructor
     * body runs.
     */
    public final TabFragmentInjectorMap self = this;
    public final AppComponent2 component;

    /**
     * Creates eight ServiceProviderFactory3 objects with indices 0 to 7 and keeps none of them, so
     * any lasting effect comes from their constructors.
     */
    public TabFragmentInjectorMap(AppComponent2 component) {
        this.component = component;
        // component is already assigned here, so each factory receives an injector whose component
        // field is set.
        new ServiceProviderFactory3(this, 0);
        new ServiceProviderFactory3(this, 1);
        new ServiceProviderFactory3(this, 2);
        new ServiceProviderFactory3(this, 3);
        new ServiceProviderFactory3(this, 4);
        new ServiceProviderFactory3(this, 5);
        new ServiceProviderFactory3(this, 6);
        new ServiceProviderFactory3(this, 7);
    }

    @Override
    public void injectMembers(Object instance) {
        // A non-TabFragment argument fails here with ClassCastException. The cast value is not
        // used afterwards.
        TabFragment fragment = (TabFragment) instance;
        // The returned map is ignored. The following throw null means injection always ends in
        // NullPointerException.
        buildInjectorMap();
        throw null;
    }

    /**
     * Pairs each screen, activity and fragment class with its injector provider from the
     * component. The capacity of 108 is only a sizing hint for the 43 entries. Every key must be
     * unique, because ImmutableMap refuses duplicate keys at build time.
     */
    public com.bumptech.glide.i_2 buildInjectorMap() {
        int capacity = 108;
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(capacity);
        builder.put(PttActivity2.class, component.pttActivity2Injector);
        builder.put(panel.PanelScreen.class, component.panelScreenInjectorProvider);
        builder.put(page.PageScreen.class, component.pageScreenInjectorProvider);
        builder.put(app.base2.BaseAppActivity.class, component.baseAppActivityInjector);
        builder.put(pane.PaneScreen.class, component.paneScreenInjectorProvider);
        builder.put(sheet.SheetScreen.class, component.sheetScreenInjectorProvider);
        builder.put(app.base3.BaseController.class, component.baseControllerInjector);
        builder.put(app.base4.AppBaseActivity.class, component.appBaseActivityInjector);
        builder.put(base.EpttBaseComponent.class, component.epttBaseComponentInjector);
        builder.put(PttActivity.class, component.pttActivityInjector);
        builder.put(app.base5.ServiceBase.class, component.serviceBaseInjector);
        builder.put(base2.BaseActivity.class, component.base2ActivityInjector);
        builder.put(base4.AbstractEpttBase.class, component.abstractEpttBaseInjector);
        builder.put(app.base6.BaseScreen.class, component.baseScreenInjector);
        builder.put(app.base.BaseFragment2.class, component.baseFragment2Injector);
        builder.put(card.CardScreen.class, component.cardScreenInjectorProvider);
        builder.put(tile.TileScreen.class, component.tileScreenInjectorProvider);
        builder.put(stage.StageScreen.class, component.stageScreenInjectorProvider);
        builder.put(ui.base.BaseScreen.class, component.uiBaseScreenInjector);
        builder.put(host.HostScreen.class, component.hostScreenInjectorProvider);
        builder.put(MapButtonsFragment.class, component.mapButtonsFragmentInjector);
        builder.put(MapContextsFragment.class, component.mapContextsFragmentInjector);
        builder.put(MapConfigurationFragment.class, component.mapConfigurationFragmentInjector);
        builder.put(DpadPttActivity2.class, component.dpadPttActivity2Injector);
        builder.put(dpadpanel.DpadPanelScreen.class, component.dpadPanelScreenInjectorProvider);
        builder.put(dpadpage.DpadPageScreen.class, component.dpadPageScreenInjectorProvider);
        builder.put(app.dpadbase2.DpadBaseAppActivity.class, component.dpadBaseAppActivityInjector);
        builder.put(dpadpane.DpadPaneScreen.class, component.dpadPaneScreenInjectorProvider);
        builder.put(dpadsheet.DpadSheetScreen.class, component.dpadSheetScreenInjectorProvider);
        builder.put(app.dpad2.DpadActivityBase.class, component.dpadActivityBaseInjector);
        builder.put(app.dpadbase4.DpadAppBaseActivity.class, component.dpadAppBaseActivityInjector);
        builder.put(dpadbase.DpadEpttBaseComponent.class, component.dpadEpttBaseComponentInjectorProvider);
        builder.put(DpadPttActivity.class, component.dpadPttActivityInjector);
        builder.put(app.dpadbase5.DpadServiceBase.class, component.dpadServiceBaseInjectorProvider);
        builder.put(dpadbase2.DpadBaseActivity.class, component.dpadBaseActivityInjectorProvider);
        builder.put(dpadbase4.DpadAbstractEpttBase.class, component.dpadAbstractEpttBaseInjectorProvider);
        builder.put(app.dpadbase6.DpadBaseScreen.class, component.dpadBaseScreenInjectorProvider);
        builder.put(app.dpadbase.DpadBaseFragment2.class, component.dpadBaseFragment2InjectorProvider);
        builder.put(dpadcard.DpadCardScreen.class, component.dpadCardScreenInjectorProvider);
        builder.put(dpadtile.DpadTileScreen.class, component.dpadTileScreenInjectorProvider);
        builder.put(dpadstage.DpadStageScreen.class, component.dpadStageScreenInjectorProvider);
        builder.put(ui.dpadbase.DpadBaseScreen.class, component.dpadUiBaseScreenInjector);
        builder.put(dpadhost.DpadHostScreen.class, component.dpadHostScreenInjectorProvider);
        // Throws NullPointerException before build() runs, so this method never returns a value.
        throw null;
    }
}
