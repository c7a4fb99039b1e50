/*
 * Fills the injectable fields of a LegalNoticesFragment. androidInjector comes from the
 * PttActivityInjector's createInjectorMap, and each other field comes from a get() on a provider
 * held by the AppComponent2. Each result is cast to the field's declared type. Assignments run in
 * order on every call, with no check for fields that are already set.
 */
package app.injection;

import androidx.lifecycle.ViewModelProvider;

import app.di.factory.ContextualBinding22;
import app.state.CallManager;
import app.state.CoreStateAccessor;
import app.state.FlagStates;
import app.ui.tunable.PlatformFlags;
import com.milalia.eptt.android.dialog.DialogFactory;
import com.milalia.eptt.android.domain.PermissionQueueUseCase;
import com.milalia.eptt.android.domain.PttViewModelUseCase;
import com.milalia.eptt.android.domain.RefreshPresenceUseCase;
import com.milalia.eptt.android.fragment.LegalNoticesFragment;
import com.milalia.eptt.android.viewState.AppViewStateManager;
import ui.tab.OrientationManager;

public final class LegalNoticesFragmentMembersInjector2 implements ContextualBinding22 {
    public final AppComponent2 component;
    public final PttActivityInjector presenterProvider;

    public LegalNoticesFragmentMembersInjector2(final AppComponent2 appDI,
            final PttActivityInjector presenterProvider) {
        this.component = appDI;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public final void a(final Object bean) {
        // A bean of another type fails here with ClassCastException, before any field is assigned.
        final LegalNoticesFragment target = (LegalNoticesFragment) bean;
        target.androidInjector = presenterProvider.createInjectorMap();
        // If a provider yields an object of another type, its cast throws ClassCastException
        // partway through, leaving the fields above it set and the ones below untouched.
        target.uiTunables = (PlatformFlags) component.networkClientG0.get();
        target.dialogFactory = (DialogFactory) component.pttRouterK1.get();
        target.viewModelFactory = (ViewModelProvider.Factory) component.viewModelMapW2.get();
        target.orientationManager = (OrientationManager) component.pttRecordF1.get();
        target.appViewState = (AppViewStateManager) component.pttChannelD1.get();
        target.permissionQueueUseCase = (PermissionQueueUseCase) component.pttQueueN1.get();
        // This is a second, separate get() on pttChannelD1. Whether viewStateManager and
        // appViewState hold the same object depends on how that provider is scoped.
        target.viewStateManager = (AppViewStateManager) component.pttChannelD1.get();
        target.commonUseCase = (CoreStateAccessor) component.userStoreK0.get();
        target.callManagerUseCase = (CallManager) component.audioZ0.get();
        target.flagStates = (FlagStates) component.flagStates.get();
        target.pttViewModelUseCase = (PttViewModelUseCase) component.pttViewModelUseCase.get();
        target.refreshPresenceUseCase = (RefreshPresenceUseCase) component.refreshPresenceUseCase.get();
    }
}
