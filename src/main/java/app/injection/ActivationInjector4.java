/*
 * Fills an ActivationFragment's fields when a() is called with one. The androidInjector comes from
 * the ActivityInjectorComponent; every other dependency comes from a provider field on the
 * AppComponent2. Each field is set by its own get() call, in the order written. The casts on the
 * provider results mean a provider returning a different type fails with ClassCastException during
 * injection.
 */
package app.injection;

import androidx.lifecycle.ViewModelProvider;

import app.di.factory.ContextualBinding14;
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
import com.milalia.eptt.android.fragment.ActivationFragment;
import com.milalia.eptt.android.navigation.ESChatNavigation;
import com.milalia.eptt.android.sdklisteners.ESChatEventListener;
import com.milalia.eptt.android.viewState.AppViewStateManager;
import ui.tab.OrientationManager;

public final class ActivationInjector4 implements ContextualBinding14 {
    /**
     * Supplies all dependencies except the injector map through its provider fields; it is fixed
     * at construction.
     */
    public final AppComponent2 component;
    /**
     * Supplies the fragment's androidInjector through createInjectorMap, which is called once per
     * injection.
     */
    public final ActivityInjectorComponent source;

    public ActivationInjector4(AppComponent2 appComponent2, ActivityInjectorComponent activityInjectorComponent) {
        this.component = appComponent2;
        this.source = activityInjectorComponent;
    }

    @Override // app.di.factory.ContextualBinding14
    public final void a(Object obj) {
        // If the object is not an ActivationFragment, this throws ClassCastException before any
        // field is set.
        ActivationFragment activationFragment = (ActivationFragment) obj;
        // Assigned first, so if a later provider call throws, this field stays set and every field
        // after the failing one stays unset.
        activationFragment.androidInjector = this.source.createInjectorMap();
        activationFragment.uiTunables = (PlatformFlags) this.component.networkClientG0.get();
        activationFragment.dialogFactory = (DialogFactory) this.component.pttRouterK1.get();
        activationFragment.viewModelFactory = (ViewModelProvider.Factory) this.component.viewModelMapW2.get();
        activationFragment.orientationManager = (OrientationManager) this.component.pttRecordF1.get();
        // appViewState and viewStateManager below are both filled from the pttChannelD1 provider,
        // each by its own get() call.
        activationFragment.appViewState = (AppViewStateManager) this.component.pttChannelD1.get();
        activationFragment.permissionQueueUseCase = (PermissionQueueUseCase) this.component.pttQueueN1.get();
        activationFragment.viewStateManager = (AppViewStateManager) this.component.pttChannelD1.get();
        activationFragment.commonUseCase = (CoreStateAccessor) this.component.userStoreK0.get();
        activationFragment.callManagerUseCase = (CallManager) this.component.audioZ0.get();
        activationFragment.flagStates = (FlagStates) this.component.flagStates.get();
        activationFragment.pttViewModelUseCase = (PttViewModelUseCase) this.component.pttViewModelUseCase.get();
        activationFragment.refreshPresenceUseCase = (RefreshPresenceUseCase) this.component.refreshPresenceUseCase.get();
        activationFragment.metaData = (MetaDataReader) this.component.metaDataReader.get();
        ESChatNavigation navigation = (ESChatNavigation) this.component.eschatNavigation.get();
        ESChatEventListener eventListener = (ESChatEventListener) this.component.eschatEventListener.get();
        activationFragment.networkUseCase = (NetworkUseCase) this.component.networkUseCase.get();
    }
}
