/*
 * Fills a GroupListFragment in one inject call. The android injector map comes from a
 * TabFragmentMembersInjector through buildAllBindingMap, and the other values come from the
 * AppComponent2's providers. Unlike the provider-backed fields, menuHandler is a
 * GroupListPresenter built anew on every call. Both component references are final and fixed in
 * the constructor.
 */
package app.injection;

import app.di.factory.ContextualBinding9;
import app.state.GroupActions;
import app.ui.GroupListPresenter;
import com.milalia.eptt.android.fragment.GroupListFragment;

public final class GroupListInjector4 implements ContextualBinding9 {

    @Override
    public void inject(Object o) {
        // Any other argument type fails this cast with a ClassCastException.
        GroupListFragment fragment = (GroupListFragment) o;
        fragment.androidInjector = this.scopeProvider.buildAllBindingMap();
        fragment.uiTunables = this.component.networkClientG0.get();
        fragment.dialogFactory = this.component.pttRouterK1.get();
        fragment.viewModelFactory = this.component.viewModelMapW2.get();
        fragment.orientationManager = this.component.pttRecordF1.get();
        fragment.appViewState = this.component.pttChannelD1.get();
        fragment.permissionQueueUseCase = this.component.pttQueueN1.get();
        fragment.viewStateManager = this.component.pttChannelD1.get();
        fragment.commonUseCase = this.component.userStoreK0.get();
        fragment.callManagerUseCase = this.component.audioZ0.get();
        fragment.flagStates = this.component.flagStates.get();
        fragment.pttViewModelUseCase = this.component.pttViewModelUseCase.get();
        fragment.refreshPresenceUseCase = this.component.refreshPresenceUseCase.get();
        // A new presenter is built on each call from four provider values: userStoreK0, pushX0,
        // defaultCalleeUseCase and dialogUseCase. Two fragments injected through this instance
        // therefore get different menuHandler objects. defaultCalleeUseCase is also read again
        // below for defaultCalleeUsc, so the provider's scope decides whether both hold one
        // instance.
        fragment.menuHandler = new GroupListPresenter(this.component.userStoreK0.get(), this.component.pushX0.get(), this.component.defaultCalleeUseCase.get(), this.component.dialogUseCase.get());
        fragment.swipeCallBack = this.component.groupListSwipeCallback.get();
        fragment.defaultCalleeUsc = this.component.defaultCalleeUseCase.get();
        fragment.grpMemberUtilImpl = this.component.chatHistoryStore.get();
        GroupActions commonActions = this.component.pushX0.get();
        fragment.commonUseCase = this.component.userStoreK0.get();
        return;
    }
    public final AppComponent2 component;
    public final TabFragmentMembersInjector scopeProvider;
    public GroupListInjector4(AppComponent2 component,TabFragmentMembersInjector scopeProvider ) {

        this.component = component;
        this.scopeProvider = scopeProvider;
    }
}
