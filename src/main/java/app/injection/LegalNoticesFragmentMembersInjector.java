/*
 * Fills a LegalNoticesFragment's dependency fields: androidInjector comes from the AppComponent
 * held as viewModelHolder, and every other field from a provider on AppComponent2 read through
 * get() and cast to the field's type. Fields are assigned in order, so an exception from a
 * provider or a cast leaves the earlier fields set and the later ones untouched.
 */
package app.injection;

import androidx.lifecycle.ViewModelProvider;

import app.di.factory.ContextualBinding22;
import com.milalia.eptt.android.dialog.DialogFactory;
import com.milalia.eptt.android.domain.PermissionQueueUseCase;
import com.milalia.eptt.android.domain.PttViewModelUseCase;
import com.milalia.eptt.android.domain.RefreshPresenceUseCase;
import com.milalia.eptt.android.fragment.LegalNoticesFragment;
import com.milalia.eptt.android.viewState.AppViewStateManager;
import app.state.CallManager;
import app.state.CoreStateAccessor;
import app.state.FlagStates;
import app.ui.tunable.PlatformFlags;
import ui.tab.OrientationManager;

public final class LegalNoticesFragmentMembersInjector implements ContextualBinding22 {

    public final AppComponent2 component;
    /**
     * Only source of androidInjector, through createRegistry() on each a() call.
     */
    public final AppComponent viewModelHolder;


    public LegalNoticesFragmentMembersInjector(AppComponent2 component, AppComponent viewModelHolder) {
        this.component = component;
        this.viewModelHolder = viewModelHolder;
    }

    @Override
    public final void a(Object o) {
        // A non-LegalNoticesFragment argument throws ClassCastException here, before any field is
        // written; null passes the cast and throws NullPointerException at the first assignment,
        // after createRegistry() has already run.
        final LegalNoticesFragment fragmentInjector = (LegalNoticesFragment) o;
        fragmentInjector.androidInjector = viewModelHolder.createRegistry();
        fragmentInjector.uiTunables = (PlatformFlags) component.networkClientG0.get();
        fragmentInjector.dialogFactory = (DialogFactory) component.pttRouterK1.get();
        fragmentInjector.viewModelFactory = (ViewModelProvider.Factory) component.viewModelMapW2.get();
        fragmentInjector.orientationManager = (OrientationManager) component.pttRecordF1.get();
        // appViewState and viewStateManager both come from pttChannelD1, by two separate get()
        // calls.
        fragmentInjector.appViewState = (AppViewStateManager) component.pttChannelD1.get();
        fragmentInjector.permissionQueueUseCase = (PermissionQueueUseCase) component.pttQueueN1.get();
        fragmentInjector.viewStateManager = (AppViewStateManager) component.pttChannelD1.get();
        fragmentInjector.commonUseCase = (CoreStateAccessor) component.userStoreK0.get();
        fragmentInjector.callManagerUseCase = (CallManager) component.audioZ0.get();
        fragmentInjector.flagStates = (FlagStates) component.flagStates.get();
        fragmentInjector.pttViewModelUseCase = (PttViewModelUseCase) component.pttViewModelUseCase.get();
        fragmentInjector.refreshPresenceUseCase = (RefreshPresenceUseCase) component.refreshPresenceUseCase.get();
    }
}
