/*
 * Fills the injected fields of a CreateGroupFragment. inject casts its argument and sets
 * androidInjector from the AppSubcomponent's fragment injector map. It then reads each remaining
 * field from a provider held by AppComponent2 and casts the result to that field's type. Both
 * collaborators come in through the constructor and are reused on every inject call.
 */
package app.injection;

import androidx.lifecycle.ViewModelProvider;

import com.milalia.eptt.android.dialog.DialogFactory;
import com.milalia.eptt.android.domain.PttViewModelUseCase;
import com.milalia.eptt.android.domain.RefreshPresenceUseCase;
import com.milalia.eptt.android.fragment.CreateGroupFragment;
import com.milalia.eptt.android.viewState.AppViewStateManager;

import app.di.factory.ContextualBinding19;
import ui.tab.OrientationManager;
import app.state.CoreStateAccessor;
import app.state.FlagStates;
import app.state.GroupActions;
import app.ui.tunable.PlatformFlags;

public final class CreateGroupBinder implements ContextualBinding19 {
    public final AppComponent2 appComponent;
    public final AppSubcomponent dependency;

    public CreateGroupBinder(AppComponent2 appComponent, AppSubcomponent dependency) {
        this.appComponent = appComponent;
        this.dependency = dependency;
    }

    @Override
    public final void inject(Object w) {
        CreateGroupFragment f = (CreateGroupFragment) w;
        // This is assigned before any provider is read. If a later cast throws ClassCastException,
        // the fields above it stay set and the ones below are not assigned.
        f.androidInjector = dependency.buildFragmentInjectorMap();
        AppComponent2 c = appComponent;
        // The provider field names do not match the types they are cast to, so the cast, not the
        // name, decides what each provider must return.
        f.uiTunables = (PlatformFlags) c.networkClientG0.get();
        f.dialogFactory = (DialogFactory) c.pttRouterK1.get();
        f.viewModelFactory = (ViewModelProvider.Factory) c.viewModelMapW2.get();
        f.orientationManager = (OrientationManager) c.pttRecordF1.get();
        f.appViewState = (AppViewStateManager) c.pttChannelD1.get();
        f.groupListUseCase = (GroupActions) c.pushX0.get();
        f.commonUseCase = (CoreStateAccessor) c.userStoreK0.get();
        f.backPressUseCase = (FlagStates) c.flagStates.get();
        f.pttVmUseCaseImpl = (PttViewModelUseCase) c.pttViewModelUseCase.get();
        f.refreshPresenceUseCase = (RefreshPresenceUseCase) c.refreshPresenceUseCase.get();
    }
}
