package app.injection;

import base4.AbstractEpttBase;
import app.base4.AppBaseActivity;
import app.baseactivity.BaseActivity;
import app.base2.BaseAppActivity;
import app.base3.BaseController;
import base3.BaseDpadHandler;
import app.base.BaseFragment2;
import app.basescreen.BaseScreen;
import app.contributedactivity.ContributedActivity;
import app.contributeddialog.ContributedDialog;
import app.contributedhandler.ContributedHandler;
import app.contributedreceiver.ContributedReceiver;
import app.contributedscreen.ContributedScreen;
import app.contributedservice.ContributedService;
import app.contributedview.ContributedView;
import app.contributedwidget.ContributedWidget;
import app.di.factory.ContextualBinding4;
import app.dpad2.DpadActivityBase;
import app.dpadappbaseactivity.DpadAppBaseActivity;
import app.dpadbase.DpadBase;
import app.dpadbaseappactivity.DpadBaseAppActivity;
import app.dpadbasefragment2.DpadBaseFragment2;
import dpad.base.DpadBaseItem;
import app.dpadbasescreen.DpadBaseScreen;
import app.dpadcontributedactivity.DpadContributedActivity;
import app.dpadcontributeddialog.DpadContributedDialog;
import app.dpadcontributedhandler.DpadContributedHandler;
import app.dpadcontributedreceiver.DpadContributedReceiver;
import app.dpadcontributedscreen.DpadContributedScreen;
import app.dpadcontributedservice.DpadContributedService;
import app.dpadcontributedview.DpadContributedView;
import app.dpadcontributedwidget.DpadContributedWidget;
import app.dpadsecondaryscreen.DpadSecondaryScreen;
import app.dpadservicebase.DpadServiceBase;
import base.EpttBaseComponent;
import app.secondaryscreen.SecondaryScreen;
import app.base5.ServiceBase;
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
 * Injects TabFragment and assembles a class-to-injector map from the app component;
 * InCallScreenFragmentInjectorB also calls buildMap through this holder.
 */
public final class TabFragmentInjector9 implements ContextualBinding4 {
    /**
     * Field initializers run before the constructor body, so self already refers to this instance
     * when the constructor starts.
     */
    public final TabFragmentInjector9 self = this;
    public final AppComponent2 component;

    public TabFragmentInjector9(AppComponent2 appComponent) {
        // component is assigned before the ValueFactory instances are created, so their
        // constructors see it set.
        this.component = appComponent;
        // Kinds 0 through 7 are created in ascending order, and each one receives this holder.
        new ValueFactory(this, 0);
        new ValueFactory(this, 1);
        new ValueFactory(this, 2);
        new ValueFactory(this, 3);
        new ValueFactory(this, 4);
        new ValueFactory(this, 5);
        new ValueFactory(this, 6);
        new ValueFactory(this, 7);
    }

    @Override
    public final void injectMembers(Object instance) {
        // A non-TabFragment argument throws ClassCastException here, before buildMap runs.
        TabFragment target = (TabFragment) instance;
        buildMap();
        throw null;
    }

    /**
     * Keys are classes and values are the component's injector fields of matching name, so each
     * new key needs a matching injector field on AppComponent2.
     */
    public final com.bumptech.glide.i_2 buildMap() {
        com.google.common.collect.g_2 mapBuilder = new com.google.common.collect.g_2();
        // Non-dpad activities, services, screens and fragments are added first.
        mapBuilder.b(PttActivity2.class, this.component.pttActivity2Injector);
        mapBuilder.b(ContributedActivity.class, this.component.contributedActivityInjector);
        mapBuilder.b(ContributedService.class, this.component.contributedServiceInjector);
        mapBuilder.b(BaseAppActivity.class, this.component.baseAppActivityInjector);
        mapBuilder.b(ContributedReceiver.class, this.component.contributedReceiverInjector);
        mapBuilder.b(ContributedWidget.class, this.component.contributedWidgetInjector);
        mapBuilder.b(BaseController.class, this.component.baseControllerInjector);
        mapBuilder.b(AppBaseActivity.class, this.component.appBaseActivityInjector);
        mapBuilder.b(EpttBaseComponent.class, this.component.epttBaseComponentInjector);
        // PttActivity and PttActivity2 come from different packages and are distinct keys with
        // distinct injectors.
        mapBuilder.b(PttActivity.class, this.component.pttActivityInjector);
        mapBuilder.b(ServiceBase.class, this.component.serviceBaseInjector);
        mapBuilder.b(BaseActivity.class, this.component.baseActivityInjector);
        mapBuilder.b(AbstractEpttBase.class, this.component.abstractEpttBaseInjector);
        mapBuilder.b(BaseScreen.class, this.component.baseScreenInjector);
        mapBuilder.b(BaseFragment2.class, this.component.baseFragment2Injector);
        mapBuilder.b(ContributedHandler.class, this.component.contributedHandlerInjector);
        mapBuilder.b(ContributedDialog.class, this.component.contributedDialogInjector);
        mapBuilder.b(ContributedScreen.class, this.component.contributedScreenInjector);
        mapBuilder.b(SecondaryScreen.class, this.component.secondaryScreenInjector);
        mapBuilder.b(ContributedView.class, this.component.contributedViewInjector);
        mapBuilder.b(MapButtonsFragment.class, this.component.mapButtonsFragmentInjector);
        mapBuilder.b(MapContextsFragment.class, this.component.mapContextsFragmentInjector);
        mapBuilder.b(MapConfigurationFragment.class, this.component.mapConfigurationFragmentInjector);
        // From here on the keys are the dpad counterparts, each read from its own component field.
        mapBuilder.b(DpadPttActivity2.class, this.component.dpadPttActivity2Injector);
        mapBuilder.b(DpadContributedActivity.class, this.component.dpadContributedActivityInjector);
        mapBuilder.b(DpadContributedService.class, this.component.dpadContributedServiceInjector);
        mapBuilder.b(DpadBaseAppActivity.class, this.component.dpadBaseAppActivityInjector);
        mapBuilder.b(DpadContributedReceiver.class, this.component.dpadContributedReceiverInjector);
        mapBuilder.b(DpadContributedWidget.class, this.component.dpadContributedWidgetInjector);
        mapBuilder.b(DpadActivityBase.class, this.component.dpadActivityBaseInjector);
        mapBuilder.b(DpadAppBaseActivity.class, this.component.dpadAppBaseActivityInjector);
        mapBuilder.b(DpadBase.class, this.component.dpadBaseInjector);
        // DpadPttActivity and DpadPttActivity2 are likewise separate keys from different packages.
        mapBuilder.b(DpadPttActivity.class, this.component.dpadPttActivityInjector);
        mapBuilder.b(DpadServiceBase.class, this.component.dpadServiceBaseInjector);
        mapBuilder.b(BaseDpadHandler.class, this.component.baseDpadHandlerInjector);
        mapBuilder.b(DpadBaseItem.class, this.component.dpadBaseItemInjector);
        mapBuilder.b(DpadBaseScreen.class, this.component.dpadBaseScreenInjector);
        mapBuilder.b(DpadBaseFragment2.class, this.component.dpadBaseFragment2Injector);
        mapBuilder.b(DpadContributedHandler.class, this.component.dpadContributedHandlerInjector);
        mapBuilder.b(DpadContributedDialog.class, this.component.dpadContributedDialogInjector);
        mapBuilder.b(DpadContributedScreen.class, this.component.dpadContributedScreenInjector);
        mapBuilder.b(DpadSecondaryScreen.class, this.component.dpadSecondaryScreenInjector);
        mapBuilder.b(DpadContributedView.class, this.component.dpadContributedViewInjector);
        throw null;
    }
}
