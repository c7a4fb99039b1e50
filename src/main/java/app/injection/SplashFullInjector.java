/*
 * Fills the dependency fields of a SplashFragment. The fragment's Android injector comes from the
 * subcomponent's registry. Every other field is read from a provider on the parent component and
 * cast to the field's type, one get call per read, in the order written.
 */
package app.injection;

import androidx.lifecycle.ViewModelProvider;

import app.di.factory.ContextualBinding2;
import app.state.CallManager;
import app.state.CoreStateAccessor;
import app.state.FlagStates;
import app.ui.tunable.PlatformFlags;
import com.milalia.eptt.android.dialog.DialogFactory;
import com.milalia.eptt.android.domain.PermissionQueueUseCase;
import com.milalia.eptt.android.domain.PttViewModelUseCase;
import com.milalia.eptt.android.domain.RefreshPresenceUseCase;
import com.milalia.eptt.android.fragment.SplashFragment;
import com.milalia.eptt.android.navigation.ESChatNavigation;
import com.milalia.eptt.android.viewState.AppViewStateManager;
import ui.tab.OrientationManager;

public final class SplashFullInjector implements ContextualBinding2 {
    /**
     * Supplies every provider read here.
     */
    public final AppComponent2 daggerParentComponent;

    /**
     * Used only to build the fragment's androidInjector.
     */
    public final AppComponent componentImpl;

    public SplashFullInjector(AppComponent2 daggerParentComponent, AppComponent componentImpl) {
        this.daggerParentComponent = daggerParentComponent;
        this.componentImpl = componentImpl;
    }

    @Override
    public final void injectMembers(Object instance) {
        // Any instance that is not a SplashFragment throws ClassCastException before any field is
        // set.
        SplashFragment fragment = (SplashFragment) instance;
        fragment.androidInjector = componentImpl.createRegistry();
        // Provider names do not match field names: networkClientG0 feeds uiTunables, pttRouterK1
        // feeds dialogFactory and viewModelMapW2 feeds viewModelFactory. A provider bound to
        // another type throws ClassCastException on its cast.
        fragment.uiTunables = (PlatformFlags) daggerParentComponent.networkClientG0.get();
        fragment.dialogFactory = (DialogFactory) daggerParentComponent.pttRouterK1.get();
        fragment.viewModelFactory = (ViewModelProvider.Factory) daggerParentComponent.viewModelMapW2.get();
        fragment.orientationManager = (OrientationManager) daggerParentComponent.pttRecordF1.get();
        fragment.appViewState = (AppViewStateManager) daggerParentComponent.pttChannelD1.get();
        // pttQueueN1 feeds permissionQueueUseCase.
        fragment.permissionQueueUseCase = (PermissionQueueUseCase) daggerParentComponent.pttQueueN1.get();
        // pttChannelD1 is read a second time. viewStateManager gets the result of a separate get,
        // which is the same object as appViewState only if that provider hands out a single
        // instance.
        fragment.viewStateManager = (AppViewStateManager) daggerParentComponent.pttChannelD1.get();
        fragment.commonUseCase = (CoreStateAccessor) daggerParentComponent.userStoreK0.get();
        // audioZ0 feeds callManagerUseCase and userStoreK0 feeds commonUseCase, matching the
        // channels injector.
        fragment.callManagerUseCase = (CallManager) daggerParentComponent.audioZ0.get();
        fragment.flagStates = (FlagStates) daggerParentComponent.flagStates.get();
        fragment.pttViewModelUseCase = (PttViewModelUseCase) daggerParentComponent.pttViewModelUseCase.get();
        fragment.refreshPresenceUseCase = (RefreshPresenceUseCase) daggerParentComponent.refreshPresenceUseCase.get();
        ESChatNavigation navigation = (ESChatNavigation) daggerParentComponent.eschatNavigation.get();
    }
}
