package app.injection;

import activity.ActivityBase;
import app.dpad2.DpadActivityBase;
import activitybase.BaseActivity;
import base3.BaseDpadHandler;
import app.di.factory.ContextualBinding4;
import app.base4.AppBaseActivity;
import appbase.dpad.DpadAppBaseActivity;
import com.google.common.collect.ImmutableMap;
import com.renvetro.eptt.android.ui.PttActivity;
import com.renvetro.eptt.android.ui.dpad.DpadPttActivity;
import com.milalia.eptt.android.PttActivity2;
import com.milalia.eptt.android.dpad.DpadPttActivity2;
import com.milalia.eptt.android.fragment.MapButtonsFragment;
import com.milalia.eptt.android.fragment.MapConfigurationFragment;
import com.milalia.eptt.android.fragment.MapContextsFragment;
import com.milalia.eptt.android.fragment.TabFragment;
import base.EpttBaseComponent;
import component.dpad.DpadBase;
import content.ContentHost;
import content.dpad.DpadContentHost;
import entry.EntryHost;
import entry.dpad.DpadEntryHost;
import base4.AbstractEpttBase;
import dpad.base.DpadBaseItem;
import app.base.BaseFragment2;
import fragmentbase.dpad.DpadBaseFragment2;
import host.ScreenHost;
import host.dpad.DpadScreenHost;
import launch.LaunchHost;
import launch.dpad.DpadLaunchHost;
import app.base2.BaseAppActivity;
import main.dpad.DpadBaseAppActivity;
import overlay.OverlayHost;
import overlay.dpad.DpadOverlayHost;
import panel.PanelHost;
import panel.dpad.DpadPanelHost;
import screen.BaseScreen;
import screen.dpad.DpadBaseScreen;
import app.base5.ServiceBase;
import service.dpad.DpadServiceBase;
import start.StartHost;
import start.dpad.DpadStartHost;
import ui.base.BaseTabScreen;
import ui.base.dpad.DpadBaseTabScreen;
import widgethost.WidgetHost;
import widgethost.dpad.DpadWidgetHost;

/**
 * Members injector for TabFragment that also assembles a class-keyed map of the AppComponent's
 * injectors.
 */
public final class TabFragmentInjector7 implements ContextualBinding4 {
    public final AppComponent2 component;
    /**
     * Always the same object as this; it is set before the constructor body runs.
     */
    public final TabFragmentInjector7 self = this;

    public TabFragmentInjector7(AppComponent appComponent) {
        // component must be set before buildBindingMap runs, since every put reads its fields.
        this.component = appComponent;
        new ProviderSwitchFactory(this, 0);
        new ProviderSwitchFactory(this, 1);
        new ProviderSwitchFactory(this, 2);
        new ProviderSwitchFactory(this, 3);
        new ProviderSwitchFactory(this, 4);
        new ProviderSwitchFactory(this, 5);
        new ProviderSwitchFactory(this, 6);
        new ProviderSwitchFactory(this, 7);
    }

    @Override
    public final void a(Object obj) {
        TabFragment tabFragment = (TabFragment) obj;
        // The map is built again for every injected fragment; nothing is cached between calls.
        buildBindingMap();
        throw null;
    }

    /**
     * Keys are injectable classes and values the matching AppComponent injector fields, read at
     * call time, so each call sees the current field values.
     */
    public final com.bumptech.glide.i_2 buildBindingMap() {
        // 108 is only a capacity hint; the builder accepts fewer entries, and 43 are added below.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(108);
        // Guava's builder throws NullPointerException here if any injector field is still null,
        // and rejects a duplicate key when the map is built.
        builder.put(PttActivity2.class, this.component.pttActivity2Injector);
        builder.put(ScreenHost.class, this.component.screenHostInjector);
        builder.put(LaunchHost.class, this.component.launchHostInjector);
        builder.put(BaseAppActivity.class, this.component.baseAppActivityInjector);
        builder.put(StartHost.class, this.component.startHostInjector);
        builder.put(EntryHost.class, this.component.entryHostInjector);
        builder.put(ActivityBase.class, this.component.activityBaseInjector);
        builder.put(AppBaseActivity.class, this.component.appBaseActivityInjector);
        builder.put(EpttBaseComponent.class, this.component.epttBaseComponentInjector);
        builder.put(PttActivity.class, this.component.pttActivityInjector);
        builder.put(ServiceBase.class, this.component.serviceBaseInjector);
        builder.put(BaseActivity.class, this.component.baseActivityInjector);
        builder.put(AbstractEpttBase.class, this.component.abstractEpttBaseInjector);
        builder.put(BaseScreen.class, this.component.baseScreenInjector);
        builder.put(BaseFragment2.class, this.component.baseFragment2Injector);
        builder.put(OverlayHost.class, this.component.overlayHostInjector);
        builder.put(PanelHost.class, this.component.panelHostInjector);
        builder.put(ContentHost.class, this.component.contentHostInjector);
        builder.put(BaseTabScreen.class, this.component.baseTabScreenInjector);
        builder.put(WidgetHost.class, this.component.widgetHostInjector);
        builder.put(MapButtonsFragment.class, this.component.mapButtonsFragmentInjector);
        builder.put(MapContextsFragment.class, this.component.mapContextsFragmentInjector);
        builder.put(MapConfigurationFragment.class, this.component.mapConfigurationFragmentInjector);
        builder.put(DpadPttActivity2.class, this.component.dpadPttActivity2Injector);
        builder.put(DpadScreenHost.class, this.component.dpadScreenHostInjector);
        builder.put(DpadLaunchHost.class, this.component.dpadLaunchHostInjector);
        builder.put(DpadBaseAppActivity.class, this.component.dpadBaseAppActivityInjector);
        builder.put(DpadStartHost.class, this.component.dpadStartHostInjector);
        builder.put(DpadEntryHost.class, this.component.dpadEntryHostInjector);
        builder.put(DpadActivityBase.class, this.component.dpadActivityBaseInjector);
        builder.put(DpadAppBaseActivity.class, this.component.dpadAppBaseActivityInjector);
        builder.put(DpadBase.class, this.component.dpadBaseInjector);
        // Field names do not always echo the key: DpadPttActivity uses dpadActivityInjector and
        // DpadServiceBase uses dpadBaseAltInjector, so match entries by key class.
        builder.put(DpadPttActivity.class, this.component.dpadPttActivityInjector);
        builder.put(DpadServiceBase.class, this.component.dpadBaseAltInjector);
        builder.put(BaseDpadHandler.class, this.component.baseDpadHandlerInjector);
        builder.put(DpadBaseItem.class, this.component.dpadBaseItemInjector);
        builder.put(DpadBaseScreen.class, this.component.dpadBaseOtherInjector);
        builder.put(DpadBaseFragment2.class, this.component.dpadBaseFragment2Injector);
        builder.put(DpadOverlayHost.class, this.component.dpadBaseExtInjector);
        builder.put(DpadPanelHost.class, this.component.dpadPanelHostInjector);
        builder.put(DpadContentHost.class, this.component.dpadContentHostInjector);
        builder.put(DpadBaseTabScreen.class, this.component.dpadBaseTabScreenInjector);
        builder.put(DpadWidgetHost.class, this.component.dpadWidgetHostInjector);
        throw null;
    }
}
