/*
 * Fills a GroupListFragment's fields from providers held by AppComponent2, plus an injector map
 * from the MainFragmentComponent. Each field gets its own get() call, in the listed order, and
 * casts check each result's type at run time. The leading twelve assignments match those of the
 * splash and group-members injectors; the rest are specific to this fragment.
 */
package app.injection;

import app.di.factory.ContextualBinding9;
import app.state.CallManager;
import app.state.CoreStateAccessor;
import app.state.FlagStates;
import app.state.GroupActions;
import app.ui.GroupListPresenter;
import com.milalia.eptt.android.domain.DefaultCalleeUseCase;
import com.milalia.eptt.android.domain.DialogUseCase;
import com.milalia.eptt.android.domain.PermissionQueueUseCase;
import com.milalia.eptt.android.domain.PttViewModelUseCase;
import com.milalia.eptt.android.domain.RefreshPresenceUseCase;
import com.milalia.eptt.android.fragment.GroupListFragment;
import com.milalia.eptt.android.viewState.AppViewStateManager;
import app.ui2.GroupListSwipeCallback;
import app.history.ChatHistoryStore;

public final class GroupListFragmentFieldInjector
        implements ContextualBinding9 {

    public final AppComponent2 appComponent;

    public final MainFragmentComponent provider;

    public GroupListFragmentFieldInjector(AppComponent2 builder,
            MainFragmentComponent provider){
        appComponent = builder;
        this.provider = provider;
    }

    @Override
    public final void injectMembers(Object o) {
        GroupListFragment instance = (GroupListFragment) o;
        // androidInjector comes from the fragment-level component rather than appComponent, so
        // that component must be supplied non-null.
        instance.androidInjector = provider.createInjectorMap();
        instance.uiTunables = appComponent.networkClientG0.get();
        instance.dialogFactory = appComponent.pttRouterK1.get();
        instance.viewModelFactory = appComponent.viewModelMapW2
                .get();
        instance.orientationManager = appComponent.pttRecordF1.get();
        // appViewState and viewStateManager below both call pttChannelD1.get(); whether they hold
        // one object depends on that provider.
        instance.appViewState = (AppViewStateManager)appComponent.pttChannelD1.get();
        instance.permissionQueueUseCase = (PermissionQueueUseCase)appComponent.pttQueueN1.get();
        instance.viewStateManager = (AppViewStateManager)appComponent.pttChannelD1.get();
        instance.commonUseCase = (CoreStateAccessor)appComponent.userStoreK0.get();
        instance.callManagerUseCase = (CallManager)appComponent.audioZ0.get();
        instance.flagStates = (FlagStates)appComponent.flagStates.get();
        instance.pttViewModelUseCase = (PttViewModelUseCase)appComponent.pttViewModelUseCase.get();
        instance.refreshPresenceUseCase = (RefreshPresenceUseCase)appComponent.refreshPresenceUseCase.get();
        // A new GroupListPresenter is built on each injection from four provider results, not
        // fetched from a provider like the other fields.
        instance.menuHandler = new GroupListPresenter((CoreStateAccessor)appComponent.userStoreK0.get(), (GroupActions)appComponent.pushX0.get(), (DefaultCalleeUseCase)appComponent.defaultCalleeUseCase.get(), (DialogUseCase)appComponent.dialogUseCase.get());
        instance.swipeCallBack = (GroupListSwipeCallback)appComponent.groupListSwipeCallback.get();
        // Uses the same defaultCalleeUseCase provider that fed the presenter above, through a separate get()
        // call.
        instance.defaultCalleeUsc = (DefaultCalleeUseCase)appComponent.defaultCalleeUseCase.get();
        instance.grpMemberUtilImpl = (ChatHistoryStore)appComponent.chatHistoryStore.get();
        GroupActions groupActions = (GroupActions)appComponent.pushX0.get();
        // Second assignment to commonUseCase, after the cast one above; this later get() result is
        // the value the fragment keeps.
        instance.commonUseCase = appComponent.userStoreK0.get();
    }
}
