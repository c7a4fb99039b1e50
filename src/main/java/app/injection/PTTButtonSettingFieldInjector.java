/*
 * Fills a PTTButtonSettingFragment's injected fields. The injector registry comes from the
 * AppComponent dependency, and every other field comes from a provider on AppComponent2, read with
 * get() and cast to the field's type in a fixed order.
 */
package app.injection;

import androidx.lifecycle.ViewModelProvider;

import app.config.ConfigManager;
import app.di.factory.ContextualBinding26;
import app.state.CallManager;
import app.state.CoreStateAccessor;
import app.state.FlagStates;
import app.state.IdleStateHolder;
import app.ui.tunable.PlatformFlags;
import com.milalia.eptt.android.dialog.DialogFactory;
import com.milalia.eptt.android.domain.PermissionQueueUseCase;
import com.milalia.eptt.android.domain.PttViewModelUseCase;
import com.milalia.eptt.android.domain.RefreshPresenceUseCase;
import com.milalia.eptt.android.fragment.PTTButtonSettingFragment;
import com.milalia.eptt.android.viewState.AppViewStateManager;
import ui.tab.OrientationManager;

public final class PTTButtonSettingFieldInjector implements ContextualBinding26 {
    public final AppComponent2 component;
    /**
     * Only createRegistry is called on it, once per inject call.
     */
    public final AppComponent dependency;

    public PTTButtonSettingFieldInjector(AppComponent2 appComponent, AppComponent appComponent2) {
        this.component = appComponent;
        this.dependency = appComponent2;
    }

    @Override
    public final void inject(Object target) {
        PTTButtonSettingFragment fragment = (PTTButtonSettingFragment) target;
        // Set first, so a failure here leaves every other field unset.
        fragment.androidInjector = this.dependency.createRegistry();
        AppComponent2 appComponent2 = this.component;
        // Each cast throws ClassCastException if a provider yields another type, and the fields
        // assigned before that point keep their new values.
        fragment.uiTunables = (PlatformFlags) appComponent2.networkClientG0.get();
        fragment.dialogFactory = (DialogFactory) appComponent2.pttRouterK1.get();
        fragment.viewModelFactory = (ViewModelProvider.Factory) appComponent2.viewModelMapW2.get();
        fragment.orientationManager = (OrientationManager) appComponent2.pttRecordF1.get();
        fragment.appViewState = (AppViewStateManager) appComponent2.pttChannelD1.get();
        fragment.permissionQueueUseCase = (PermissionQueueUseCase) appComponent2.pttQueueN1.get();
        // Reads the same provider as appViewState a second time. The two fields hold one instance
        // only if pttChannelD1 returns the same object on both calls.
        fragment.viewStateManager = (AppViewStateManager) appComponent2.pttChannelD1.get();
        fragment.commonUseCase = (CoreStateAccessor) appComponent2.userStoreK0.get();
        fragment.callManagerUseCase = (CallManager) appComponent2.audioZ0.get();
        fragment.flagStates = (FlagStates) appComponent2.flagStates.get();
        fragment.pttViewModelUseCase = (PttViewModelUseCase) appComponent2.pttViewModelUseCase.get();
        fragment.refreshPresenceUseCase = (RefreshPresenceUseCase) appComponent2.refreshPresenceUseCase.get();
        fragment.configManager = (ConfigManager) appComponent2.configManager.get();
        fragment.settingsProvider = (IdleStateHolder) appComponent2.idleStateHolder.get();
    }
}
