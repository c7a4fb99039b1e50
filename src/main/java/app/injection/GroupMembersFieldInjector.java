/*
 * Fills the injectable fields of a GroupMembersFragment: one value comes from the
 * TabFragmentComponent module and the rest from providers held by the shared AppComponent2. inject
 * calls each provider's get in a fixed order and casts the result to the field's type.
 */
package app.injection;

import androidx.lifecycle.ViewModelProvider;
import app.di.factory.ContextualBinding10;
import app.navigation.InCallNavigator;
import app.optionsmenu.CommonUscHolder;
import presence.GroupMemberUseCase;
import app.history.ChatHistoryStore;
import app.state.CallManager;
import app.state.CoreStateAccessor;
import app.state.FlagStates;
import app.state.GroupActions;
import app.state.ListenerRegistry;
import app.ui.tunable.PlatformFlags;
import app.ui2.GroupMembersSwipeCallback;
import com.milalia.eptt.android.contextmenus.GroupMemberMenu;
import com.milalia.eptt.android.dialog.DialogFactory;
import com.milalia.eptt.android.domain.DisplayNameUseCase;
import com.milalia.eptt.android.domain.PermissionQueueUseCase;
import com.milalia.eptt.android.domain.PttViewModelUseCase;
import com.milalia.eptt.android.domain.RefreshPresenceUseCase;
import com.milalia.eptt.android.domain.channels.ChannelListUseCase;
import com.milalia.eptt.android.fragment.GroupMembersFragment;
import com.milalia.eptt.android.managers.ViewPagerManager;
import com.milalia.eptt.android.viewState.AppViewStateManager;
import ui.tab.OrientationManager;

public final class GroupMembersFieldInjector implements ContextualBinding10<GroupMembersFragment> {
    public final AppComponent2 component;
    public final TabFragmentComponent module;

    /**
     * Both references are kept for inject; nothing is read from them until it runs.
     */
    public GroupMembersFieldInjector(AppComponent2 component, TabFragmentComponent module) {
        this.component = component;
        this.module = module;
    }

    @Override
    public final void inject(GroupMembersFragment fragment) {
        // The only field taken from the per-tab module rather than the app-wide component;
        // createViewModelFactory runs again on each inject.
        fragment.androidInjector = module.createViewModelFactory();
        // Each cast throws ClassCastException if the provider yields another type; fields assigned
        // before a failing line stay set and the later ones do not.
        fragment.uiTunables = (PlatformFlags) component.networkClientG0.get();
        fragment.dialogFactory = (DialogFactory) component.pttRouterK1.get();
        fragment.viewModelFactory = (ViewModelProvider.Factory) component.viewModelMapW2.get();
        fragment.orientationManager = (OrientationManager) component.pttRecordF1.get();
        // pttChannelD1 feeds both appViewState and viewStateManager, through two separate get
        // calls.
        fragment.appViewState = (AppViewStateManager) component.pttChannelD1.get();
        fragment.permissionQueueUseCase = (PermissionQueueUseCase) component.pttQueueN1.get();
        fragment.viewStateManager = (AppViewStateManager) component.pttChannelD1.get();
        fragment.commonUseCase = (CoreStateAccessor) component.userStoreK0.get();
        fragment.callManagerUseCase = (CallManager) component.audioZ0.get();
        fragment.flagStates = (FlagStates) component.flagStates.get();
        fragment.pttViewModelUseCase = (PttViewModelUseCase) component.pttViewModelUseCase.get();
        fragment.refreshPresenceUseCase = (RefreshPresenceUseCase) component.refreshPresenceUseCase.get();
        fragment.menuHandler = (GroupMemberMenu) component.groupMemberMenu.get();
        fragment.vpmManager = (ViewPagerManager) component.viewPagerManager.get();
        ListenerRegistry listenerRegistry = (ListenerRegistry) component.listenerRegistry.get();
        fragment.swipeCallback = (GroupMembersSwipeCallback) component.groupMembersSwipeCallback.get();
        fragment.channelUseCase = (ChannelListUseCase) component.channelListUseCase.get();
        // pushFlags is read here and again for groupMemberUseCase, each time with its own get
        // call.
        fragment.memberUseCase = (GroupMemberUseCase) component.pushFlags.get();
        fragment.optionsMenuHolder = (CommonUscHolder) component.commonUscHolder.get();
        // pushX0 likewise feeds groupListUseCaseImpl here and groupListUseCase at the end.
        fragment.groupListUseCaseImpl = (GroupActions) component.pushX0.get();
        fragment.groupMemberUtil = (ChatHistoryStore) component.chatHistoryStore.get();
        fragment.inCallScreenNav = (InCallNavigator) component.inCallNavigator.get();
        fragment.displayNameUseCase = (DisplayNameUseCase) component.displayNameUseCase.get();
        fragment.groupMemberUseCase = (GroupMemberUseCase) component.pushFlags.get();
        fragment.groupListUseCase = (GroupActions) component.pushX0.get();
    }
}
