/*
 * Fills a DpadActivationFragment's injectable fields in one inject call, using only the
 * AppComponent2 given to the constructor. That includes the androidInjector map from its
 * injectorMap method. Services come from provider fields, each cast to its field's type, and
 * dpadDevice comes from the static AppComponent2.deviceManager. Assignments run in order, so a
 * cast failure midway leaves the fragment partly filled.
 */
package app.injection;

import androidx.lifecycle.ViewModelProvider;

import app.component.FeatureComponentTwo;
import app.config.MetaDataReader;
import app.state.CallManager;
import app.state.CoreStateAccessor;
import app.state.FlagStates;
import app.state.NetworkUseCase;
import app.ui.tunable.PlatformFlags;
import com.milalia.eptt.android.dialog.DialogFactory;
import com.milalia.eptt.android.domain.PermissionQueueUseCase;
import com.milalia.eptt.android.domain.PttViewModelUseCase;
import com.milalia.eptt.android.domain.RefreshPresenceUseCase;
import com.milalia.eptt.android.dpad.activation.DpadActivationFragment;
import com.milalia.eptt.android.dpad.navigation.toolbar.ESChatToolbarController;
import com.milalia.eptt.android.navigation.ESChatNavigation;
import com.milalia.eptt.android.sdklisteners.ESChatEventListener;
import com.milalia.eptt.android.viewState.AppViewStateManager;
import dpad.events.SoftKeyManager;
import ui.tab.OrientationManager;

public final class DpadActivationSimpleInjector implements FeatureComponentTwo {
    /**
     * Sole dependency; every value written by inject is derived from it.
     */
    public final AppComponent2 appComponent;

    public DpadActivationSimpleInjector(AppComponent2 value) {
        appComponent = value;
    }

    /**
     * Expects a DpadActivationFragment; the Object parameter type is not narrowed by the override.
     */
    @Override
    public void inject(Object value) {
        // Any non-null object of another type fails with ClassCastException before a field is
        // touched; a null argument throws NullPointerException at the first field write.
        DpadActivationFragment dpadActivationFragment = (DpadActivationFragment) value;
        // injectorMap is called on each inject; the result is not cached by this class.
        dpadActivationFragment.androidInjector = appComponent.injectorMap();
        dpadActivationFragment.uiTunables = (PlatformFlags) appComponent.networkClientG0.get();
        dpadActivationFragment.dialogFactory = (DialogFactory) appComponent.pttRouterK1.get();
        dpadActivationFragment.viewModelFactory = (ViewModelProvider.Factory) appComponent.viewModelMapW2.get();
        dpadActivationFragment.orientationManager = (OrientationManager) appComponent.pttRecordF1.get();
        // appViewState and viewStateManager, like the two commonUseCase writes, are filled by
        // separate get() calls on one provider. They share an object only if that provider returns
        // the same one.
        dpadActivationFragment.appViewState = (AppViewStateManager) appComponent.pttChannelD1.get();
        dpadActivationFragment.permissionQueueUseCase = (PermissionQueueUseCase) appComponent.pttQueueN1.get();
        dpadActivationFragment.viewStateManager = (AppViewStateManager) appComponent.pttChannelD1.get();
        dpadActivationFragment.commonUseCase = (CoreStateAccessor) appComponent.userStoreK0.get();
        dpadActivationFragment.callManagerUseCase = (CallManager) appComponent.audioZ0.get();
        dpadActivationFragment.flagStates = (FlagStates) appComponent.flagStates.get();
        dpadActivationFragment.pttViewModelUseCase = (PttViewModelUseCase) appComponent.pttViewModelUseCase.get();
        dpadActivationFragment.refreshPresenceUseCase = (RefreshPresenceUseCase) appComponent.refreshPresenceUseCase.get();
        dpadActivationFragment.metaData = (MetaDataReader) appComponent.metaDataReader.get();
        // Resolved from the component but not injected into the fragment.
        ESChatNavigation navigation = (ESChatNavigation) appComponent.eschatNavigation.get();
        ESChatEventListener eventListener = (ESChatEventListener) appComponent.eschatEventListener.get();
        dpadActivationFragment.networkUseCase = (NetworkUseCase) appComponent.networkUseCase.get();
        // Unlike the other fields, this is not a provider get(): the component is passed to a
        // static factory method.
        dpadActivationFragment.dpadDevice = AppComponent2.deviceManager(appComponent);
        dpadActivationFragment.softKeyMng = (SoftKeyManager) appComponent.softKeyManager.get();
        dpadActivationFragment.toolbarController = (ESChatToolbarController) appComponent.toolbarController.get();
        // This second write replaces the commonUseCase set earlier, so the later get() result is
        // the one kept.
        dpadActivationFragment.commonUseCase = (CoreStateAccessor) appComponent.userStoreK0.get();
    }
}
