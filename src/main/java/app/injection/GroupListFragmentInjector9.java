/*
 * Fills the dependency fields of a GroupListFragment. The android injector comes from the
 * tab-fragment component, one presenter is built new on each call, and every other field is read
 * from a provider on the app component. The constructor stores both components, and injectMembers
 * dereferences each of them, so neither may be null.
 */
package app.injection;

import app.di.factory.ContextualBinding9;
import app.ui.GroupListPresenter;
import app.state.GroupActions;
import com.milalia.eptt.android.fragment.GroupListFragment;

public final class GroupListFragmentInjector9 implements ContextualBinding9 {
    public final AppComponent2 component;
    public final TabFragmentComponent viewModelModule;

    public GroupListFragmentInjector9(AppComponent2 appComponent, TabFragmentComponent tabFragmentComponent) {
        this.component = appComponent;
        this.viewModelModule = tabFragmentComponent;
    }

    @Override
    public final void injectMembers(Object instance) {
        // If the instance is not a GroupListFragment, this cast throws ClassCastException before
        // any field is set.
        GroupListFragment groupListFragment = (GroupListFragment) instance;
        // This is the only value made by the tab-fragment component; all later fields come from
        // app-component providers.
        groupListFragment.androidInjector = this.viewModelModule.createViewModelFactory();
        groupListFragment.uiTunables = this.component.networkClientG0.get();
        groupListFragment.dialogFactory = this.component.pttRouterK1.get();
        groupListFragment.viewModelFactory = this.component.viewModelMapW2.get();
        groupListFragment.orientationManager = this.component.pttRecordF1.get();
        // appViewState and viewStateManager both read the pttChannelD1 provider; whether they
        // receive one shared object depends on that provider's scoping.
        groupListFragment.appViewState = this.component.pttChannelD1.get();
        groupListFragment.permissionQueueUseCase = this.component.pttQueueN1.get();
        groupListFragment.viewStateManager = this.component.pttChannelD1.get();
        groupListFragment.commonUseCase = this.component.userStoreK0.get();
        groupListFragment.callManagerUseCase = this.component.audioZ0.get();
        groupListFragment.flagStates = this.component.flagStates.get();
        groupListFragment.pttViewModelUseCase = this.component.pttViewModelUseCase.get();
        groupListFragment.refreshPresenceUseCase = this.component.refreshPresenceUseCase.get();
        // The presenter is constructed here rather than taken from a provider, so each call gives
        // the fragment a fresh GroupListPresenter. Its four arguments are fetched separately from
        // the reads of userStoreK0 and defaultCalleeUseCase for other fields.
        groupListFragment.menuHandler = new GroupListPresenter(this.component.userStoreK0.get(), this.component.pushX0.get(), this.component.defaultCalleeUseCase.get(), this.component.dialogUseCase.get());
        groupListFragment.swipeCallBack = this.component.groupListSwipeCallback.get();
        groupListFragment.defaultCalleeUsc = this.component.defaultCalleeUseCase.get();
        groupListFragment.grpMemberUtilImpl = this.component.chatHistoryStore.get();
        GroupActions groupActions = this.component.pushX0.get();
        groupListFragment.commonUseCase = this.component.userStoreK0.get();
    }
}
