/*
 * Fills the dependency fields of a PermissionFragment passed to a(). androidInjector comes from
 * the AppSubcomponent's buildFragmentInjectorMap(), and the other nine come from providers on the
 * shared AppComponent2. pttChannelD1 is read twice, once for appViewState and once for
 * viewStateManager.
 */
package app.injection;

import app.di.factory.ContextualBinding27;
import com.milalia.eptt.android.fragment.PermissionFragment;

public final class PermissionViewModelInjector implements ContextualBinding27 {
    public final AppComponent2 component;
    public final AppSubcomponent viewModelSource;

    public PermissionViewModelInjector(AppComponent2 appComponent, AppSubcomponent appSubcomponent) {
        this.component = appComponent;
        this.viewModelSource = appSubcomponent;
    }

    @Override
    public void a(Object instance) {
        // Arguments that are not a PermissionFragment throw ClassCastException here, before any
        // assignment.
        PermissionFragment fragment = (PermissionFragment) instance;
        fragment.androidInjector = this.viewModelSource.buildFragmentInjectorMap();
        AppComponent2 component = this.component;
        fragment.uiTunables = component.networkClientG0.get();
        fragment.dialogFactory = component.pttRouterK1.get();
        fragment.viewModelFactory = component.viewModelMapW2.get();
        fragment.orientationManager = component.pttRecordF1.get();
        fragment.appViewState = component.pttChannelD1.get();
        fragment.navigator = component.eschatNavigation.get();
        fragment.permissionQueueUseCase = component.pttQueueN1.get();
        fragment.permissionFactory = component.permissionController.get();
        fragment.viewStateManager = component.pttChannelD1.get();
    }
}
