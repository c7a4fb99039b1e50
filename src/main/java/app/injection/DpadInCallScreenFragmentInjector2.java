/*
 * Fills a DpadInCallScreenFragment's fields from one AppComponent2 held for the injector's
 * lifetime. androidInjector comes from its injectorMap method, and dpadDevice comes from the
 * static AppComponent2.deviceManager. Every other field comes from get on a provider field. inject
 * casts its argument without checking.
 */
package app.injection;

import com.milalia.eptt.android.dpad.incallscreen.DpadInCallScreenFragment;

import app.component.FeatureComponentNine;

public final class DpadInCallScreenFragmentInjector2 implements FeatureComponentNine {
    public final AppComponent2 component;

    public DpadInCallScreenFragmentInjector2(AppComponent2 component) {
        this.component = component;
    }

    @Override
    public final void inject(Object o) {
        DpadInCallScreenFragment fragment = (DpadInCallScreenFragment) o;
        fragment.androidInjector = this.component.injectorMap();
        fragment.uiTunables = this.component.networkClientG0.get();
        fragment.dialogFactory = this.component.pttRouterK1.get();
        fragment.viewModelFactory = this.component.viewModelMapW2.get();
        fragment.orientationManager = this.component.pttRecordF1.get();
        fragment.appViewState = this.component.pttChannelD1.get();
        // callConfig and callRepository, at the end, are both filled from userStoreK0 through
        // separate get calls.
        fragment.callConfig = this.component.userStoreK0.get();
        fragment.optionMenuController = this.component.callViewOptionsMenu.get();
        // navigator, navigation and navigationRouter all come from eschatNavigation through three
        // get calls; whether they share one instance depends on that provider.
        fragment.navigator = this.component.eschatNavigation.get();
        // Taken from a static helper on AppComponent2 rather than a provider field, so it does not
        // go through get().
        fragment.dpadDevice = AppComponent2.deviceManager(this.component);
        fragment.dpadSoftKeyMng = this.component.softKeyManager.get();
        fragment.navigation = this.component.eschatNavigation.get();
        fragment.toolBarCtrl = this.component.toolbarController.get();
        fragment.screenActions = this.component.screenActionsController.get();
        fragment.navigationRouter = this.component.eschatNavigation.get();
        fragment.callRepository = this.component.userStoreK0.get();
    }
}
