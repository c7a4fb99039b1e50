package app.injection;

import androidx.lifecycle.ViewModelProvider;

import app.chat.ChatHistoryStore;
import app.di.factory.ContextualBinding9;
import app.state.CallManager;
import app.state.CoreStateAccessor;
import app.state.FlagStates;
import app.state.GroupActions;
import app.ui.GroupListPresenter;
import app.ui.tunable.PlatformFlags;
import app.ui2.GroupListSwipeCallback;
import com.milalia.eptt.android.dialog.DialogFactory;
import com.milalia.eptt.android.domain.DefaultCalleeUseCase;
import com.milalia.eptt.android.domain.DialogUseCase;
import com.milalia.eptt.android.domain.PermissionQueueUseCase;
import com.milalia.eptt.android.domain.PttViewModelUseCase;
import com.milalia.eptt.android.domain.RefreshPresenceUseCase;
import com.milalia.eptt.android.fragment.GroupListFragment;
import com.milalia.eptt.android.viewState.AppViewStateManager;
import ui.tab.OrientationManager;

/**
 * Fills a GroupListFragment: injector map from the tab-fragment scope, everything else from the
 * app component.
 */
public final class GroupListInjector4 implements ContextualBinding9 {

    @Override
    public void inject(Object o) {
        // The cast runs first; a wrong type throws ClassCastException before any field is set.
        GroupListFragment fragment = (GroupListFragment) o;
        fragment.androidInjector = this.scopeProvider.buildAllBindingMap();
        fragment.uiTunables = (PlatformFlags) this.component.platformFlagsProvider.get();
        fragment.dialogFactory = (DialogFactory) this.component.dialogFactoryProvider.get();
        fragment.viewModelFactory = (ViewModelProvider.Factory) this.component.viewModelFactoryProvider.get();
        fragment.orientationManager = (OrientationManager) this.component.orientationManagerProvider.get();
        fragment.appViewState = (AppViewStateManager) this.component.appViewStateProvider.get();
        fragment.permissionQueueUseCase = (PermissionQueueUseCase) this.component.permissionQueueUseCaseProvider.get();
        // Second read of appViewStateProvider; whether it matches appViewState depends on the
        // provider's scope.
        fragment.viewStateManager = (AppViewStateManager) this.component.appViewStateProvider.get();
        fragment.commonUseCase = (CoreStateAccessor) this.component.coreStateAccessorProvider.get();
        fragment.callManagerUseCase = (CallManager) this.component.callManagerProvider.get();
        fragment.flagStates = (FlagStates) this.component.flagStatesProvider.get();
        fragment.pttViewModelUseCase = (PttViewModelUseCase) this.component.pttViewModelUseCaseProvider.get();
        fragment.refreshPresenceUseCase = (RefreshPresenceUseCase) this.component.refreshPresenceUseCaseProvider.get();
        // The presenter is built here rather than provided, so each injection gets a new
        // GroupListPresenter with its four dependencies fetched now.
        fragment.menuHandler = new GroupListPresenter((CoreStateAccessor) this.component.coreStateAccessorProvider.get(), (GroupActions) this.component.groupActionsProvider.get(), (DefaultCalleeUseCase) this.component.defaultCalleeUseCaseProvider.get(), (DialogUseCase) this.component.dialogUseCaseProvider.get());
        fragment.swipeCallBack = (GroupListSwipeCallback) this.component.swipeCallbackProvider.get();
        // defaultCalleeUseCaseProvider is read again, separately from the one handed to the
        // presenter.
        fragment.defaultCalleeUsc = (DefaultCalleeUseCase) this.component.defaultCalleeUseCaseProvider.get();
        fragment.grpMemberUtilImpl = (ChatHistoryStore) this.component.chatHistoryStoreProvider.get();
        GroupActions commonActions = (GroupActions) this.component.groupActionsProvider.get();
        // Another coreStateAccessorProvider read, after commonUseCase and the presenter's
        // argument.
        fragment.commonUseCase5 = (CoreStateAccessor) this.component.coreStateAccessorProvider.get();
        return;
    }
    public final AppComponent2 component;
    public final TabFragmentMembersInjector scopeProvider;
    public GroupListInjector4(AppComponent2 component,TabFragmentMembersInjector scopeProvider ) {

        this.component = component;
        this.scopeProvider = scopeProvider;
    }
}
