/*
 * Fills an ActFragment's injected fields when injectMembers receives it. The android injector
 * comes from the ActivityInjectorComponent. Each other field comes from calling get() on one
 * AppComponent2 provider and casting the result to the field's type. Both holders are fixed at
 * construction, so every injection by one instance draws from the same two sources.
 */
package app.injection;

import androidx.lifecycle.ViewModelProvider;

import com.milalia.eptt.android.fragment.ActFragment;
import com.milalia.eptt.android.dialog.DialogFactory;
import com.milalia.eptt.android.domain.PermissionQueueUseCase;
import com.milalia.eptt.android.domain.PttViewModelUseCase;
import com.milalia.eptt.android.domain.RefreshPresenceUseCase;
import com.milalia.eptt.android.viewState.AppViewStateManager;
import app.di.factory.ContextualBinding17;
import app.state.CallManager;
import app.state.CoreStateAccessor;
import app.state.FlagStates;
import app.ui.tunable.PlatformFlags;
import ui.tab.OrientationManager;

// ActFragmentInjector3 - Injects ActFragment's dependencies from the app component.
public final class ActFragmentInjector3 implements ContextualBinding17 {

    public final AppComponent2 component;
    public final ActivityInjectorComponent presenterHolder;

    /**
     * Neither argument is checked, so a null holder fails only later, on the first injectMembers
     * call that dereferences it.
     */
    public ActFragmentInjector3(AppComponent2 component, ActivityInjectorComponent presenterHolder) {
        this.component = component;
        this.presenterHolder = presenterHolder;
    }

    @Override
    public void injectMembers(Object instance) {
        // Any object that is not an ActFragment fails here with ClassCastException before a single
        // field is written.
        ActFragment fragment = (ActFragment) instance;
        fragment.androidInjector = presenterHolder.createInjectorMap();
        // Each cast below throws ClassCastException if its provider hands back some other type,
        // and the fields assigned before that point stay set.
        fragment.uiTunables = (PlatformFlags) component.networkClientG0.get();
        fragment.dialogFactory = (DialogFactory) component.pttRouterK1.get();
        fragment.viewModelFactory = (ViewModelProvider.Factory) component.viewModelMapW2.get();
        fragment.orientationManager = (OrientationManager) component.pttRecordF1.get();
        // appViewState and viewStateManager (two lines down) both read pttChannelD1, through two
        // separate get() calls.
        fragment.appViewState = (AppViewStateManager) component.pttChannelD1.get();
        fragment.permissionQueueUseCase = (PermissionQueueUseCase) component.pttQueueN1.get();
        fragment.viewStateManager = (AppViewStateManager) component.pttChannelD1.get();
        fragment.commonUseCase = (CoreStateAccessor) component.userStoreK0.get();
        fragment.callManagerUseCase = (CallManager) component.audioZ0.get();
        fragment.flagStates = (FlagStates) component.flagStates.get();
        fragment.pttViewModelUseCase = (PttViewModelUseCase) component.pttViewModelUseCase.get();
        fragment.refreshPresenceUseCase = (RefreshPresenceUseCase) component.refreshPresenceUseCase.get();
    }
}
