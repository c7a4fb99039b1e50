/*
 * Fills a PermissionListFragment's injected fields. androidInjector comes from the AppComponent's
 * createRegistry, called once per inject, and the rest come from get on AppComponent2 provider
 * fields. Both components are fixed at construction, and inject casts its argument without
 * checking.
 */
package app.injection;

import com.milalia.eptt.android.fragment.PermissionListFragment;

import app.di.factory.ContextualBinding28;

public final class PermissionListFragmentMembersInjector implements ContextualBinding28 {
    public final AppComponent2 component;
    public final AppComponent provider;

    public PermissionListFragmentMembersInjector(AppComponent2 component, AppComponent provider) {
        this.component = component;
        this.provider = provider;
    }

    @Override
    public final void inject(Object o) {
        PermissionListFragment permissionListFragment = (PermissionListFragment) o;
        permissionListFragment.androidInjector = this.provider.createRegistry();
        permissionListFragment.uiTunables = this.component.networkClientG0.get();
        permissionListFragment.dialogFactory = this.component.pttRouterK1.get();
        permissionListFragment.viewModelFactory = this.component.viewModelMapW2.get();
        permissionListFragment.orientationManager = this.component.pttRecordF1.get();
        permissionListFragment.appViewState = this.component.pttChannelD1.get();
        // Unlike ActivationFragmentInjector2, which fetches eschatNavigation and
        // eschatEventListener and drops them, this injector stores both results in the fragment.
        permissionListFragment.navigationController = this.component.eschatNavigation.get();
        permissionListFragment.permissionQueueUseCase = this.component.pttQueueN1.get();
        permissionListFragment.permissionFactory = this.component.permissionController.get();
        permissionListFragment.eschatEventListener = this.component.eschatEventListener.get();
    }
}
