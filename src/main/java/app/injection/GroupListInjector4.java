package app.injection;

import androidx.lifecycle.ViewModelProvider;

import app.history.ChatHistoryStore;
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
        fragment.uiTunables = (PlatformFlags) this.component.networkClientG0.get();
        fragment.dialogFactory = (DialogFactory) this.component.pttRouterK1.get();
        fragment.viewModelFactory = (ViewModelProvider.Factory) this.component.viewModelMapW2.get();
        fragment.orientationManager = (OrientationManager) this.component.pttRecordF1.get();
        fragment.appViewState = (AppViewStateManager) this.component.pttChannelD1.get();
        fragment.permissionQueueUseCase = (PermissionQueueUseCase) this.component.pttQueueN1.get();
        // Second read of appViewStateProvider; whether it matches appViewState depends on the
        // provider's scope.
        fragment.viewStateManager = (AppViewStateManager) this.component.pttChannelD1.get();
        fragment.commonUseCase = (CoreStateAccessor) this.component.userStoreK0.get();
        fragment.callManagerUseCase = (CallManager) this.component.audioZ0.get();
        fragment.flagStates = (FlagStates) this.component.flagStates.get();
        fragment.pttViewModelUseCase = (PttViewModelUseCase) this.component.pttViewModelUseCase.get();
        fragment.refreshPresenceUseCase = (RefreshPresenceUseCase) this.component.refreshPresenceUseCase.get();
        // The presenter is built here rather than provided, so each injection gets a new
        // GroupListPresenter with its four dependencies fetched now.
        fragment.menuHandler = new GroupListPresenter((CoreStateAccessor) this.component.userStoreK0.get(), (GroupActions) this.component.pushX0.get(), (DefaultCalleeUseCase) this.component.defaultCalleeUseCase.get(), (DialogUseCase) this.component.dialogUseCase.get());
        fragment.swipeCallBack = (GroupListSwipeCallback) this.component.groupListSwipeCallback.get();
        // defaultCalleeUseCaseProvider is read again, separately from the one handed to the
        // presenter.
        fragment.defaultCalleeUsc = (DefaultCalleeUseCase) this.component.defaultCalleeUseCase.get();
        fragment.grpMemberUtilImpl = (ChatHistoryStore) this.component.chatHistoryStore.get();
        GroupActions commonActions = (GroupActions) this.component.pushX0.get();
        // Another coreStateAccessorProvider read, after commonUseCase and the presenter's
        // argument.
        fragment.commonUseCase = (CoreStateAccessor) this.component.userStoreK0.get();
        return;
    }
    public final AppComponent2 component;
    public final TabFragmentMembersInjector scopeProvider;
    public GroupListInjector4(AppComponent2 component,TabFragmentMembersInjector scopeProvider ) {

        this.component = component;
        this.scopeProvider = scopeProvider;
    }
}
