package app.injection;

import androidx.lifecycle.ViewModelProvider;

import app.history.ChatHistoryStore;
import app.injector.GroupListMembersInjector;
import app.ui.GroupListPresenter;
import app.ui2.GroupListSwipeCallback;
import app.state.CallManager;
import app.state.CoreStateAccessor;
import app.state.FlagStates;
import app.state.GroupActions;
import app.ui.tunable.PlatformFlags;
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
 * Sets each injected field of GroupListFragment straight from the app component's providers. The
 * one exception is androidInjector, which the tab fragment component supplies.
 */
public final class GroupListFragmentInjector9 implements GroupListMembersInjector {
    public final AppComponent2 component;
    public final TabFragmentComponent viewModelModule;

    public GroupListFragmentInjector9(AppComponent2 appComponent, TabFragmentComponent tabFragmentComponent) {
        this.component = appComponent;
        this.viewModelModule = tabFragmentComponent;
    }

    @Override
    public final void injectMembers(Object instance) {
        GroupListFragment groupListFragment = (GroupListFragment) instance;
        // This is the only field taken from the tab fragment component rather than the app
        // component.
        groupListFragment.androidInjector = this.viewModelModule.createViewModelFactory();
        groupListFragment.platformFlags = (PlatformFlags) this.component.platformFlagsProvider.get();
        groupListFragment.dialogFactory = (DialogFactory) this.component.dialogFactoryProvider.get();
        groupListFragment.viewModelFactory = (ViewModelProvider.Factory) this.component.viewModelFactoryProvider.get();
        groupListFragment.orientationManager = (OrientationManager) this.component.orientationManagerProvider.get();
        groupListFragment.viewStateManager = (AppViewStateManager) this.component.viewStateManagerProvider.get();
        groupListFragment.permissionQueueUseCase = (PermissionQueueUseCase) this.component.permissionQueueUseCaseProvider.get();
        // Comes from the same provider as viewStateManager through a separate get() call. Whether
        // both fields hold one instance depends on that provider's scope.
        groupListFragment.sharedViewStateManager = (AppViewStateManager) this.component.viewStateManagerProvider.get();
        groupListFragment.coreStateAccessor = (CoreStateAccessor) this.component.coreStateAccessorProvider.get();
        groupListFragment.callManager = (CallManager) this.component.callManagerProvider.get();
        groupListFragment.flagStates = (FlagStates) this.component.flagStatesProvider.get();
        groupListFragment.pttViewModelUseCase = (PttViewModelUseCase) this.component.pttViewModelUseCaseProvider.get();
        groupListFragment.refreshPresenceUseCase = (RefreshPresenceUseCase) this.component.refreshPresenceUseCaseProvider.get();
        // A new presenter is constructed on every injection instead of being taken from a
        // provider, so no two injections share one. Its inputs are fetched separately from
        // providers that also feed other fields.
        groupListFragment.menuHandler = new GroupListPresenter((CoreStateAccessor) this.component.coreStateAccessorProvider.get(), (GroupActions) this.component.groupActionsProvider.get(), (DefaultCalleeUseCase) this.component.defaultCalleeUseCaseProvider.get(), (DialogUseCase) this.component.dialogUseCaseProvider.get());
        groupListFragment.swipeCallBack = (GroupListSwipeCallback) this.component.swipeCallbackProvider.get();
        groupListFragment.defaultCalleeUsc = (DefaultCalleeUseCase) this.component.defaultCalleeUseCaseProvider.get();
        groupListFragment.grpMemberUtilImpl = (ChatHistoryStore) this.component.chatHistoryStoreProvider.get();
        GroupActions groupActions = (GroupActions) this.component.groupActionsProvider.get();
        // Uses the same provider as coreStateAccessor, which is read here for the third time in
        // this method.
        groupListFragment.commonUseCase5 = (CoreStateAccessor) this.component.coreStateAccessorProvider.get();
    }
}
