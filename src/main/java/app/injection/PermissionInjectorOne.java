/*
 * Binds a PermissionFragment by assigning its fields. bind casts the argument and gets
 * androidInjector from the ActivityInjectorComponent parent. It then pulls each remaining field
 * from a provider on AppComponent2.
 */
package app.injection;

import app.di.factory.ContextualBinding27;
import com.milalia.eptt.android.fragment.PermissionFragment;

public final class PermissionInjectorOne implements ContextualBinding27 {

    public final AppComponent2 module;
    public final ActivityInjectorComponent parentInjector;

    /**
     * The component parameter is stored as module, and both references are only read by bind, so
     * the instance can serve many fragments.
     */
    public PermissionInjectorOne(AppComponent2 appComponent, ActivityInjectorComponent parentInjector) {
        this.module = appComponent;
        this.parentInjector = parentInjector;
    }

    @Override
    public void bind(Object instance) {
        PermissionFragment fragment = (PermissionFragment) instance;
        fragment.androidInjector = parentInjector.createInjectorMap();

        fragment.uiTunables = module.networkClientG0.get();
        fragment.dialogFactory = module.pttRouterK1.get();
        fragment.viewModelFactory = module.viewModelMapW2.get();
        fragment.orientationManager = module.pttRecordF1.get();
        fragment.appViewState = module.pttChannelD1.get();
        fragment.navigator = module.eschatNavigation.get();
        fragment.permissionQueueUseCase = module.pttQueueN1.get();
        fragment.permissionFactory = module.permissionController.get();
        // viewStateManager and appViewState are fed from the same pttChannelD1 provider through
        // separate get() calls.
        fragment.viewStateManager = module.pttChannelD1.get();
    }
}
