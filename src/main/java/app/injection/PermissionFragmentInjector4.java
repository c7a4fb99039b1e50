/*
 * Fills a PermissionFragment's injected fields. androidInjector comes from the AppComponent passed
 * in, through createRegistry(). The remaining fields are read from AppComponent2 providers with
 * get() and cast to each field's type, so a provider of the wrong type throws ClassCastException
 * and leaves the later fields unset.
 */
package app.injection;

import androidx.lifecycle.ViewModelProvider;

import app.di.factory.ContextualBinding27;
import app.permission.PermissionController;
import app.ui.tunable.PlatformFlags;
import com.milalia.eptt.android.dialog.DialogFactory;
import com.milalia.eptt.android.domain.PermissionQueueUseCase;
import com.milalia.eptt.android.fragment.PermissionFragment;
import com.milalia.eptt.android.navigation.ESChatNavigation;
import com.milalia.eptt.android.viewState.AppViewStateManager;
import ui.tab.OrientationManager;

public final class PermissionFragmentInjector4 implements ContextualBinding27 {
    public final AppComponent2 component;
    public final AppComponent provider;

    public PermissionFragmentInjector4(AppComponent2 component, AppComponent m) {
        this.component = component;
        this.provider = m;
    }

    @Override
    public void a(Object instance) {
        // A null instance passes this cast and fails with NullPointerException at the first field
        // write; other types throw ClassCastException.
        PermissionFragment permissionFragment = (PermissionFragment) instance;

        permissionFragment.androidInjector = this.provider.createRegistry();

        AppComponent2 com2 = this.component;

        permissionFragment.uiTunables = (PlatformFlags) com2.networkClientG0.get();
        permissionFragment.dialogFactory = (DialogFactory) com2.pttRouterK1.get();
        permissionFragment.viewModelFactory = (ViewModelProvider.Factory) com2.viewModelMapW2.get();
        permissionFragment.orientationManager = (OrientationManager) com2.pttRecordF1.get();
        permissionFragment.appViewState = (AppViewStateManager) com2.pttChannelD1.get();
        permissionFragment.navigator = (ESChatNavigation) com2.eschatNavigation.get();
        permissionFragment.permissionQueueUseCase = (PermissionQueueUseCase) com2.pttQueueN1.get();
        // permissionFactory is taken from the permissionController provider, whose value must be a
        // PermissionController for the cast to succeed.
        permissionFragment.permissionFactory = (PermissionController) com2.permissionController.get();
        // A second pttChannelD1.get() call, separate from the one made for appViewState.
        permissionFragment.viewStateManager = (AppViewStateManager) com2.pttChannelD1.get();
    }
}
