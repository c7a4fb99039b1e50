/*
 * Fills ten fields of a PermissionListFragment. androidInjector comes from the
 * PttActivityInjector's injector map, and the other nine come from get() on AppComponent2 members.
 */
package app.injection;

import app.di.factory.ContextualBinding28;
import com.milalia.eptt.android.fragment.PermissionListFragment;

public final class PermissionListFragmentInjectorA2 implements ContextualBinding28 {
    public final AppComponent2 component;
    public final PttActivityInjector helper;

    public PermissionListFragmentInjectorA2(AppComponent2 appComponent, PttActivityInjector holder) {
        this.component = appComponent;
        this.helper = holder;
    }

    @Override
    public final void injectMembers(Object instance) {
        PermissionListFragment target = (PermissionListFragment) instance;
        // The injector map comes from a createInjectorMap call made on every injectMembers call,
        // and this class keeps no copy of it.
        target.androidInjector = helper.createInjectorMap();
        target.uiTunables = component.networkClientG0.get();
        target.dialogFactory = component.pttRouterK1.get();
        target.viewModelFactory = component.viewModelMapW2.get();
        target.orientationManager = component.pttRecordF1.get();
        target.appViewState = component.pttChannelD1.get();
        // navigationController reads eschatNavigation, the same member that
        // DpadPermissionFragmentInjector9 uses for its navigator field.
        target.navigationController = component.eschatNavigation.get();
        target.permissionQueueUseCase = component.pttQueueN1.get();
        target.permissionFactory = component.permissionController.get();
        target.eschatEventListener = component.eschatEventListener.get();
    }
}
