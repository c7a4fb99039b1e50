/*
 * Fills a CreateGroupFragment's fields when a() is called. The androidInjector comes from the
 * AppComponent's createRegistry; the rest come from providers on the AppComponent2, each through a
 * separate get() call in the order written. The casts on the provider results make a type mismatch
 * fail with ClassCastException at injection time.
 */
package app.injection;

import androidx.lifecycle.ViewModelProvider;

import app.di.factory.ContextualBinding19;
import app.state.CoreStateAccessor;
import app.state.FlagStates;
import app.state.GroupActions;
import app.ui.tunable.PlatformFlags;
import com.milalia.eptt.android.dialog.DialogFactory;
import com.milalia.eptt.android.domain.PttViewModelUseCase;
import com.milalia.eptt.android.domain.RefreshPresenceUseCase;
import com.milalia.eptt.android.fragment.CreateGroupFragment;
import com.milalia.eptt.android.viewState.AppViewStateManager;
import ui.tab.OrientationManager;

public final class CreateGroupHelper implements ContextualBinding19 {
    public final AppComponent2 component;
    /**
     * Used only for the fragment's injector registry, which is obtained by calling createRegistry
     * on each a() call.
     */
    public final AppComponent source;

    public CreateGroupHelper(AppComponent2 appComponent2, AppComponent appComponent) {
        this.component = appComponent2;
        this.source = appComponent;
    }

    @Override // app.di.factory.ContextualBinding19
    public final void a(Object obj) {
        // If the object is not a CreateGroupFragment, this throws ClassCastException before any
        // field is set.
        CreateGroupFragment createGroupFragment = (CreateGroupFragment) obj;
        // Assigned first: if a later provider call throws, this field stays set and the fields
        // after the failing one stay unset.
        createGroupFragment.androidInjector = this.source.createRegistry();
        createGroupFragment.uiTunables = (PlatformFlags) this.component.networkClientG0.get();
        createGroupFragment.dialogFactory = (DialogFactory) this.component.pttRouterK1.get();
        createGroupFragment.viewModelFactory = (ViewModelProvider.Factory) this.component.viewModelMapW2.get();
        createGroupFragment.orientationManager = (OrientationManager) this.component.pttRecordF1.get();
        createGroupFragment.appViewState = (AppViewStateManager) this.component.pttChannelD1.get();
        // The pushX0 provider's result must be a GroupActions, or this cast fails and the
        // remaining fields are left unset.
        createGroupFragment.groupListUseCase = (GroupActions) this.component.pushX0.get();
        createGroupFragment.commonUseCase = (CoreStateAccessor) this.component.userStoreK0.get();
        // backPressUseCase is read as FlagStates from flagStates, the same provider other
        // fragments here use for flagStates.
        createGroupFragment.backPressUseCase = (FlagStates) this.component.flagStates.get();
        createGroupFragment.pttVmUseCaseImpl = (PttViewModelUseCase) this.component.pttViewModelUseCase.get();
        createGroupFragment.refreshPresenceUseCase = (RefreshPresenceUseCase) this.component.refreshPresenceUseCase.get();
    }
}
