/*
 * Fills a GroupMembersFragment's injected fields and keeps no other state. The entry point a(...)
 * takes the fragment as a plain Object and asks the MainFragmentComponent for the child injector
 * map. It then pulls nearly every other dependency from AppComponent2's providers and writes each
 * one straight into a fragment field. Only the two component references persist between calls, so
 * one injector can serve many fragments.
 */
package app.injection;

import app.di.factory.ContextualBinding10;
import app.ui2.GroupMembersSwipeCallback;
import app.state.ListenerRegistry;
import app.optionsmenu.CommonUscHolder;
import com.milalia.eptt.android.contextmenus.GroupMemberMenu;
import com.milalia.eptt.android.fragment.GroupMembersFragment;

/**
 * GroupMembersFragment's injector under the d-pad activity's MainFragmentComponent
 * (GroupMembersPresenterFactory's kind 11): the fields GroupMembersFragmentInjector16 sets, with the
 * child injector map from the main fragment component.
 */
public final class GroupMembersFragmentInjector4 implements ContextualBinding10 {
    /**
     * Source of every fragment field value except androidInjector.
     */
    public final AppComponent2 appComponent;
    /**
     * Consulted only for androidInjector; createInjectorMap() runs once on each a(...) call.
     */
    public final MainFragmentComponent tabComponent;

    /**
     * Neither component is null-checked here, so a null argument surfaces later as a
     * NullPointerException inside a(...).
     */
    public GroupMembersFragmentInjector4(AppComponent2 appComponent, MainFragmentComponent tabComponent) {
        this.appComponent = appComponent;
        this.tabComponent = tabComponent;
    }

    @Override
    public final void a(Object o) {
        // This cast is the only check on the argument: any other object throws ClassCastException
        // before a single field is written.
        GroupMembersFragment fragment = (GroupMembersFragment) o;
        fragment.androidInjector = this.tabComponent.createInjectorMap();
        fragment.uiTunables = this.appComponent.networkClientG0.get();
        fragment.dialogFactory = this.appComponent.pttRouterK1.get();
        fragment.viewModelFactory = this.appComponent.viewModelMapW2.get();
        fragment.orientationManager = this.appComponent.pttRecordF1.get();
        // appViewState and viewStateManager both read the pttChannelD1 provider; whether they get
        // one shared object depends on that provider's scoping.
        fragment.appViewState = this.appComponent.pttChannelD1.get();
        fragment.permissionQueueUseCase = this.appComponent.pttQueueN1.get();
        fragment.viewStateManager = this.appComponent.pttChannelD1.get();
        fragment.commonUseCase = this.appComponent.userStoreK0.get();
        fragment.callManagerUseCase = this.appComponent.audioZ0.get();
        fragment.flagStates = this.appComponent.flagStates.get();
        fragment.pttViewModelUseCase = this.appComponent.pttViewModelUseCase.get();
        fragment.refreshPresenceUseCase = this.appComponent.refreshPresenceUseCase.get();
        // This result is cast, so a provider yielding another type throws ClassCastException here,
        // after the fields above are already set.
        fragment.menuHandler = (GroupMemberMenu) this.appComponent.groupMemberMenu.get();
        fragment.vpmManager = this.appComponent.viewPagerManager.get();
        // Fetched but not injected.
        ListenerRegistry listenerRegistry = this.appComponent.listenerRegistry.get();
        fragment.swipeCallback = (GroupMembersSwipeCallback) this.appComponent.groupMembersSwipeCallback.get();
        fragment.channelUseCase = this.appComponent.channelListUseCase.get();
        // memberUseCase and groupMemberUseCase both come from pushFlags, and groupListUseCaseImpl
        // and groupListUseCase both come from pushX0.
        fragment.memberUseCase = this.appComponent.pushFlags.get();
        fragment.optionsMenuHolder = (CommonUscHolder) this.appComponent.commonUscHolder.get();
        fragment.groupListUseCaseImpl = this.appComponent.pushX0.get();
        fragment.groupMemberUtil = this.appComponent.chatHistoryStore.get();
        fragment.inCallScreenNav = this.appComponent.inCallNavigator.get();
        fragment.displayNameUseCase = this.appComponent.displayNameUseCase.get();
        fragment.groupMemberUseCase = this.appComponent.pushFlags.get();
        fragment.groupListUseCase = this.appComponent.pushX0.get();
    }
}
