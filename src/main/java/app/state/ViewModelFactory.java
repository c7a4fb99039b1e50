/*
 * Builds one of twenty-nine kinds of object chosen by caseIndex, wiring each from the values
 * returned by two providers. The index and both providers are fixed in the constructor, so one
 * factory instance always builds the same kind of object. get() creates a new instance on every
 * call, passing providerA's result as the first dependency and providerB's as the second. Each
 * provider result is cast to the type its case expects, so providers that don't match the index
 * fail with ClassCastException when get() runs.
 */
package app.state;

import android.content.Context;

import app.channelevents.ChannelListModel;
import app.dispatch.Dispatcher;
import com.milalia.eptt.android.sdklisteners.MessageManagerEventListener;
import app.history.ChatHistoryStore;
import intents.IntentProcessor;
import app.map.state.MapViewModel;
import app.navigation.InCallNavigator;
import app.navigation.ViewPagerController;
import app.permission.PermissionController;
import app.permission.PermissionReceivers;
import app.ui.tunable.PlatformFlags;
import presence.GroupPresenceFailures;
import dpad.events.SoftKeyManager;
import app.ui2.ChannelListSwipeCallback;
import app.ui2.GroupListSwipeCallback;
import app.ui2.GroupMembersSwipeCallback;
import com.milalia.eptt.android.BackgroundUseCase;
import com.milalia.eptt.android.dialog.DialogFactory;
import com.milalia.eptt.android.domain.DefaultCalleeUseCase;
import com.milalia.eptt.android.domain.DisplayNameUseCase;
import com.milalia.eptt.android.domain.MessageUseCase;
import com.milalia.eptt.android.domain.PermissionQueueUseCase;
import com.milalia.eptt.android.domain.PttViewModelUseCase;
import com.milalia.eptt.android.domain.RecentListUseCase;
import com.milalia.eptt.android.domain.RefreshPresenceUseCase;
import com.milalia.eptt.android.domain.channels.ChannelListUseCase;
import com.milalia.eptt.android.domain.channels.ChannelSelection;
import com.milalia.eptt.android.domain.channels.LastTalker;
import com.milalia.eptt.android.dpad.activation.ActivationScreenAction;
import com.milalia.eptt.android.dpad.channels.ChannelScreenActions;
import com.milalia.eptt.android.dpad.incallscreen.InCallScreenActions;
import com.milalia.eptt.android.dpad.messaging.DpadMessageListActions;
import com.milalia.eptt.android.googlemap.domain.MapUseCase;
import com.milalia.eptt.android.intents.IntentEventListener;
import com.milalia.eptt.android.managers.ViewPagerManager;
import com.milalia.eptt.android.messaging.ImageUtil;
import com.milalia.eptt.android.navigation.ESChatNavigation;
import com.milalia.eptt.android.optionmenus.CallViewOptionsMenu;
import com.milalia.eptt.android.sdklisteners.CallEventListener;
import com.milalia.eptt.android.sdklisteners.CallManagerEventListener;
import com.milalia.eptt.android.sdklisteners.ESChatEventListener;
import com.milalia.eptt.android.viewmodel.CallPlaybackViewModel;
import com.milalia.eptt.android.viewmodel.InitViewModel;
import com.milalia.eptt.android.viewmodel.SettingsViewModel;

public final class ViewModelFactory implements app.di.inject.Dependency {

    public final sc.a_2 providerA;
    public final sc.a_2 providerB;
    /**
     * Selects the branch in get(): values 0 to 27 map to distinct cases, and any other value,
     * including a negative one, falls to the default SettingsViewModel.
     */
    public final int caseIndex;

    public ViewModelFactory(final sc.a_2 provider1, final sc.a_2 provider2, int index) {
        caseIndex = index;
        providerA = provider1;
        providerB = provider2;
    }

    /**
     * Nothing is cached: each call constructs afresh and calls both providers' get() again, so any
     * sharing or scoping has to come from the caller or the providers.
     */
    @Override
    public final Object get() {
        switch (caseIndex) {
            // Index 0 builds the CallManager type that indexes 14, 16 and 23 expect from one of
            // their providers.
            case 0: return new CallManager(
                    (DefaultCalleeUseCase)providerA.get(),
                    (CoreStateAccessor)providerB.get());

            case 1: return new DisplayNameUseCase(
                    (Dispatcher)providerA.get(),
                    (ESChatEventListener)providerB.get());

            case 2: return new PermissionQueueUseCase(
                    (CoreStateAccessor)providerA.get(),
                    (ESChatEventListener)providerB.get());

            case 3: return new PermissionUseCase(
                    (PermissionController)providerA.get(),
                    (PermissionReceivers)providerB.get());

            // Indexes 4, 9 and 18 all take an app.coroutine.CoroutineScope, but from providerB in
            // case 4 and from providerA in cases 9 and 18, so provider order differs between them.
            case 4: return new PttViewModelUseCase(
                    (Dispatcher)providerA.get(),
                    (app.coroutine.CoroutineScope)providerB.get());

            case 5: return new RecentListUseCase(
                    (CoreStateAccessor)providerA.get(),
                    (Dispatcher)providerB.get());

            case 6: return new RefreshPresenceUseCase(
                    (BackgroundUseCase)providerA.get(),
                    (CoreStateAccessor)providerB.get());

            case 7: return new ChannelListModel(
                    (PlatformFlags)providerA.get(),
                    (ChannelSelection)providerB.get());

            // Index 8 builds ChannelSelection, the type that index 7 expects from its providerB.
            case 8: return new ChannelSelection(
                    (Context)providerA.get(),
                    (ESChatEventListener)providerB.get());

            case 9: return new LastTalker(
                    (app.coroutine.CoroutineScope)providerA.get(),
                    (CallEventListener)providerB.get());

            // GroupActions here is the same type that CallEntryPolicy takes for its group lookups.
            case 10: return new GroupPresenceFailures(
                    (GroupActions)providerA.get(),
                    (PlatformFlags)providerB.get());

            case 11: return new SoftKeyManager(
                    (Context)providerA.get(),
                    (PlatformFlags)providerB.get());

            case 12: return new ActivationScreenAction(
                    (PlatformFlags)providerA.get(),
                    (CoreStateAccessor)providerB.get());

            case 13: return new ChannelScreenActions(
                    (ChannelListUseCase)providerA.get(),
                    (CoreStateAccessor)providerB.get());

            case 14: return new InCallScreenActions(
                    (CallManager)providerA.get(),
                    (ESChatNavigation)providerB.get());

            case 15: return new DpadMessageListActions(
                    (MessageUseCase)providerA.get(),
                    (MessageManagerEventListener)providerB.get());

            case 16: return new MapViewModel(
                    (MapUseCase)providerA.get(),
                    (CallManager)providerB.get());

            case 17: return new IntentEventListener(
                    (IntentProcessor)providerA.get(),
                    (Dispatcher)providerB.get());

            case 18: return new ImageUtil(
                    (app.coroutine.CoroutineScope)providerA.get(),
                    (PlatformFlags)providerB.get());

            case 19: return new CallViewOptionsMenu(
                    (Context)providerA.get(),
                    (CoreStateAccessor)providerB.get());

            // Index 20 is the only case that sets dependencies after construction.
            // PermissionController is built with no arguments, then gets permissionRepository from
            // providerA and dialog from providerB. Index 3 expects a PermissionController from its
            // providerA.
            case 20: final PermissionController pc = new PermissionController();
                pc.permissionRepository = (CoreStateAccessor)providerA.get();
                pc.dialog = (DialogFactory)providerB.get();
                return pc;

            case 21: return new CallManagerEventListener(
                    (BackgroundUseCase)providerA.get(),
                    (Dispatcher)providerB.get());

            case 22: return new ChatHistoryStore(
                    (Context)providerA.get(),
                    (CoreStateAccessor)providerB.get());

            case 23: return new ChannelListSwipeCallback(
                    (ViewPagerManager)providerA.get(),
                    (CallManager)providerB.get());

            case 24: return new GroupListSwipeCallback(
                    (ViewPagerController)providerA.get(),
                    (InCallNavigator)providerB.get());

            case 25: return new GroupMembersSwipeCallback(
                    (ViewPagerManager)providerA.get(),
                    (CoreStateAccessor)providerB.get());

            // Index 26 casts providerA's value to usecase.PlaybackUseCaseBase, written with its
            // full name because it is not imported.
            case 26: return new CallPlaybackViewModel(
                    (usecase.PlaybackUseCaseBase)providerA.get(),
                    (Dispatcher)providerB.get());

            case 27: return new InitViewModel(
                    (CoreStateAccessor)providerA.get(),
                    (ESChatEventListener)providerB.get());

            // The default covers index 28 and every other unmatched value, so a mistyped index
            // yields a SettingsViewModel instead of an error.
            default: return new SettingsViewModel(
                    (CoreStateAccessor)providerA.get(),
                    (ESChatEventListener)providerB.get());
        }
    }
}
