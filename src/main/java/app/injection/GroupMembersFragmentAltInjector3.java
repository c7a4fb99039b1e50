/*
 * Fills a GroupMembersFragment's injected fields in injectMembers. The androidInjector comes from
 * buildClassMap() on the FragmentComponent passed in, and every other value comes from an
 * AppComponent2 provider. Each field receives its own get() call in the order written, so several
 * providers, such as pttChannelD1, pushFlags and pushX0, are called more than once per injection.
 * Unlike the group-list injectors, menuHandler here is taken from a provider rather than
 * constructed.
 */
package app.injection;

import app.di.factory.ContextualBinding10;
import app.optionsmenu.CommonUscHolder;
import app.state.CallManager;
import app.state.CoreStateAccessor;
import app.state.FlagStates;
import app.state.GroupActions;
import app.state.ListenerRegistry;
import app.navigation.InCallNavigator;
import app.ui2.GroupMembersSwipeCallback;
import com.milalia.eptt.android.contextmenus.GroupMemberMenu;
import com.milalia.eptt.android.domain.DisplayNameUseCase;
import com.milalia.eptt.android.domain.PermissionQueueUseCase;
import com.milalia.eptt.android.domain.PttViewModelUseCase;
import com.milalia.eptt.android.domain.RefreshPresenceUseCase;
import com.milalia.eptt.android.domain.channels.ChannelListUseCase;
import com.milalia.eptt.android.fragment.GroupMembersFragment;
import com.milalia.eptt.android.managers.ViewPagerManager;
import com.milalia.eptt.android.viewState.AppViewStateManager;
import presence.GroupMemberUseCase;
import app.history.ChatHistoryStore;

public final class GroupMembersFragmentAltInjector3
        implements ContextualBinding10 {

    public final AppComponent2 appComponent;

    /**
     * Source of the child androidInjector; buildClassMap() is called once per injection.
     */
    public final FragmentComponent provider;

    public GroupMembersFragmentAltInjector3(AppComponent2 builder,
            FragmentComponent provider){
        appComponent = builder;
        this.provider = provider;
    }

    @Override
    public final void injectMembers(Object o) {
        // Any argument other than a GroupMembersFragment throws ClassCastException here, before
        // the first field is assigned.
        GroupMembersFragment instance = (GroupMembersFragment) o;
        instance.androidInjector = provider.buildClassMap();
        instance.uiTunables = appComponent.networkClientG0.get();
        instance.dialogFactory = appComponent.pttRouterK1.get();
        instance.viewModelFactory = appComponent.viewModelMapW2
                .get();
        instance.orientationManager = appComponent.pttRecordF1.get();
        // Casts on provider results are checked at run time; a wrong-typed value throws partway
        // through and leaves the fields set above it in place.
        instance.appViewState = (AppViewStateManager)appComponent.pttChannelD1.get();
        instance.permissionQueueUseCase = (PermissionQueueUseCase)appComponent.pttQueueN1.get();
        instance.viewStateManager = (AppViewStateManager)appComponent.pttChannelD1.get();
        instance.commonUseCase = (CoreStateAccessor)appComponent.userStoreK0.get();
        instance.callManagerUseCase = (CallManager)appComponent.audioZ0.get();
        instance.flagStates = (FlagStates)appComponent.flagStates.get();
        instance.pttViewModelUseCase = (PttViewModelUseCase)appComponent.pttViewModelUseCase.get();
        instance.refreshPresenceUseCase = (RefreshPresenceUseCase)appComponent.refreshPresenceUseCase.get();
        // menuHandler is the groupMemberMenu provider's result, cast to GroupMemberMenu.
        instance.menuHandler = (GroupMemberMenu)appComponent.groupMemberMenu.get();
        instance.vpmManager = (ViewPagerManager)appComponent.viewPagerManager.get();
        ListenerRegistry listenerRegistry = (ListenerRegistry)appComponent.listenerRegistry.get();
        instance.swipeCallback = (GroupMembersSwipeCallback)appComponent.groupMembersSwipeCallback.get();
        instance.channelUseCase = (ChannelListUseCase)appComponent.channelListUseCase.get();
        // memberUseCase and, further down, groupMemberUseCase both come from pushFlags, each
        // through its own get() call.
        instance.memberUseCase = (GroupMemberUseCase)appComponent.pushFlags.get();
        instance.optionsMenuHolder = (CommonUscHolder)appComponent.commonUscHolder.get();
        // groupListUseCaseImpl and groupListUseCase are likewise both filled from pushX0 by
        // separate get() calls.
        instance.groupListUseCaseImpl = (GroupActions)appComponent.pushX0.get();
        instance.groupMemberUtil = (ChatHistoryStore)appComponent.chatHistoryStore.get();
        instance.inCallScreenNav = (InCallNavigator)appComponent.inCallNavigator.get();
        instance.displayNameUseCase = (DisplayNameUseCase)appComponent.displayNameUseCase.get();
        instance.groupMemberUseCase = (GroupMemberUseCase)appComponent.pushFlags.get();
        instance.groupListUseCase = (GroupActions)appComponent.pushX0.get();
    }
}
