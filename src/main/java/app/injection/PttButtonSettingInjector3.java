/*
 * Fills a PTTButtonSettingFragment's injectable fields in one inject call. The
 * ActivityInjectorComponent from the constructor provides only androidInjector; all other values
 * come from provider fields of AppComponent2, each cast to its field's type. Writes run in order,
 * so a failing cast leaves earlier fields filled.
 */
package app.injection;

import androidx.lifecycle.ViewModelProvider;

import app.di.factory.ContextualBinding26;
import app.config.ConfigManager;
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

public final class PttButtonSettingInjector3 implements ContextualBinding26 {
    /**
     * Source of every provider read in inject.
     */
    public final AppComponent2 appComponent;
    /**
     * Consulted only for createInjectorMap.
     */
    public final ActivityInjectorComponent dataSource;

    public PttButtonSettingInjector3(AppComponent2 value, ActivityInjectorComponent value2) {
        appComponent = value;
        dataSource = value2;
    }

    @Override
    public void inject(Object value) {
        // Any non-null object of another type fails with ClassCastException before a field is
        // written.
        PTTButtonSettingFragment pTTButtonSettingFragment = (PTTButtonSettingFragment) value;
        // createInjectorMap is invoked on each inject rather than cached here.
        pTTButtonSettingFragment.androidInjector = dataSource.createInjectorMap();
        pTTButtonSettingFragment.uiTunables = (PlatformFlags) appComponent.networkClientG0.get();
        pTTButtonSettingFragment.dialogFactory = (DialogFactory) appComponent.pttRouterK1.get();
        pTTButtonSettingFragment.viewModelFactory = (ViewModelProvider.Factory) appComponent.viewModelMapW2.get();
        pTTButtonSettingFragment.orientationManager = (OrientationManager) appComponent.pttRecordF1.get();
        pTTButtonSettingFragment.appViewState = (AppViewStateManager) appComponent.pttChannelD1.get();
        pTTButtonSettingFragment.permissionQueueUseCase = (PermissionQueueUseCase) appComponent.pttQueueN1.get();
        // pttChannelD1 is read twice; this field and appViewState hold one object only if that
        // provider returns the same instance.
        pTTButtonSettingFragment.viewStateManager = (AppViewStateManager) appComponent.pttChannelD1.get();
        pTTButtonSettingFragment.commonUseCase = (CoreStateAccessor) appComponent.userStoreK0.get();
        pTTButtonSettingFragment.callManagerUseCase = (CallManager) appComponent.audioZ0.get();
        pTTButtonSettingFragment.flagStates = (FlagStates) appComponent.flagStates.get();
        pTTButtonSettingFragment.pttViewModelUseCase = (PttViewModelUseCase) appComponent.pttViewModelUseCase.get();
        pTTButtonSettingFragment.refreshPresenceUseCase = (RefreshPresenceUseCase) appComponent.refreshPresenceUseCase.get();
        pTTButtonSettingFragment.configManager = (ConfigManager) appComponent.configManager.get();
        // settingsProvider is typed IdleStateHolder and is filled from the idleStateHolder
        // provider.
        pTTButtonSettingFragment.settingsProvider = (IdleStateHolder) appComponent.idleStateHolder.get();
    }
}
