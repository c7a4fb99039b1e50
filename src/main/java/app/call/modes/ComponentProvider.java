/*
 * Builds one of eleven kinds of object, chosen by a fixed index, and draws every dependency from
 * seven supplier objects. Each supplier's get() result is cast to the type that the chosen
 * constructor or field expects. The index and suppliers are fixed in the constructor. Each get()
 * call then switches on the index, asks all seven suppliers in order and returns a newly built
 * object. Cases 0 and 1 build call-origination modes by filling public fields after construction,
 * while every other case passes all seven values straight to a constructor.
 */
package app.call.modes;

import com.milalia.eptt.android.BackgroundUseCase;
import com.milalia.eptt.android.domain.ContactListUseCase;
import com.milalia.eptt.android.domain.DefaultCalleeUseCase;
import com.milalia.eptt.android.domain.DialogUseCase;
import com.milalia.eptt.android.domain.RefreshPresenceUseCase;
import com.milalia.eptt.android.domain.channels.ChannelListUseCase;
import com.milalia.eptt.android.domain.channels.LastTalker;
import com.milalia.eptt.android.dpad.actions.ScreenActionsController;
import com.milalia.eptt.android.dpad.activation.ActivationScreenAction;
import com.milalia.eptt.android.dpad.channels.ChannelScreenActions;
import com.milalia.eptt.android.dpad.contacts.ContactDpadScreenActions;
import com.milalia.eptt.android.dpad.incallscreen.InCallScreenActions;
import com.milalia.eptt.android.dpad.messaging.DpadMessageListActions;
import com.milalia.eptt.android.dpad.playback.PlayBackScreenActions;
import com.milalia.eptt.android.dpad.settings.PttButtonSettings;
import com.milalia.eptt.android.googlemap.domain.LocationUseCase;
import com.milalia.eptt.android.googlemap.domain.MapSdkObserverUseCase;
import com.milalia.eptt.android.googlemap.domain.MapUseCase;
import com.milalia.eptt.android.googlemap.viewmodel.MapViewModel;
import com.milalia.eptt.android.sdklisteners.CallEventListener;
import com.milalia.eptt.android.sdklisteners.CallManagerEventListener;
import com.milalia.eptt.android.sdklisteners.ChannelSelectorEventListener;
import com.milalia.eptt.android.sdklisteners.ESChatEventListener;
import com.milalia.eptt.android.sdklisteners.ListManagerEventListener;
import com.milalia.eptt.android.sdklisteners.LocationManagerEventListener;
import com.milalia.eptt.android.sdklisteners.MessageManagerEventListener;
import com.milalia.eptt.android.viewmodel.CallWidgetViewModel;
import com.milalia.eptt.android.viewmodel.GroupListViewModel;
import com.milalia.eptt.android.viewmodel.GroupMembersViewModel;
import com.milalia.eptt.android.viewmodel.InCallScreenViewModel;

import app.config.ConfigManager;
import app.dispatch.Dispatcher;
import presence.GroupMemberUseCase;
import app.googlemap.state2.MapStateStore;
import app.googlemap.state2.MapUpdateTrigger;
import app.history.ChatHistoryStore;
import app.navigation.InCallNavigator;
import app.ui.tunable.PlatformFlags;
import app.state.CallManager;
import app.state.CallRepository;
import app.state.ConvThreadUsc;
import app.state.CoreStateAccessor;
import app.state.GroupActions;
import app.state.GroupListModel;
import app.state.ListenerRegistry;
import com.milalia.eptt.android.service.MessagingController;

public final class ComponentProvider implements sc.a_2 {

    /**
     * Picks the branch in get(): 0 through 9 select a specific product, and any other value,
     * negatives included, reaches the default branch.
     */
    public final int index;
    /**
     * What each supplier must yield depends on index. For example, the first supplier must yield a
     * CoreStateAccessor for index 0 but a GroupActions for index 1, and a wrong type surfaces only
     * as a ClassCastException inside get().
     */
    public final sc.a_2 firstProvider;
    public final sc.a_2 secondProvider;
    public final sc.a_2 thirdProvider;
    public final sc.a_2 fourthProvider;
    public final sc.a_2 fifthProvider;
    public final sc.a_2 sixthProvider;
    public final sc.a_2 seventhProvider;

    /**
     * Stores the arguments without checking them. A null supplier fails with a
     * NullPointerException only when get() reaches it.
     */
    public ComponentProvider(sc.a_2 firstProvider, sc.a_2 secondProvider, sc.a_2 thirdProvider, sc.a_2 fourthProvider, sc.a_2 fifthProvider, sc.a_2 sixthProvider, sc.a_2 seventhProvider, int index) {
        this.index = index;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
        this.seventhProvider = seventhProvider;
    }

    @Override
    public final Object get() {
        // Nothing is cached, so two get() calls with the same index query every supplier again and
        // return two separate objects.
        switch (this.index) {
            case 0: {
                // Built with the no-argument constructor and then filled through seven public
                // fields. If a cast fails partway, the suppliers before it have already been
                // called. The field named groupListUseCase receives a GroupActions value.
                ContactCallOriginator object = new ContactCallOriginator();
                object.commonUseCase = (CoreStateAccessor) this.firstProvider.get();
                object.defaultCallee = (DefaultCalleeUseCase) this.secondProvider.get();
                object.callManager = (CallManager) this.thirdProvider.get();
                object.contactListUseCase = (ContactListUseCase) this.fourthProvider.get();
                object.channelListUseCase = (ChannelListUseCase) this.fifthProvider.get();
                object.groupListUseCase = (GroupActions) this.sixthProvider.get();
                object.dialogUseCase = (DialogUseCase) this.seventhProvider.get();
                return object;
            }
            case 1: {
                // The first supplier's GroupActions goes to the RecentCallMode constructor, so the
                // remaining six suppliers fill the base fields one position later than in case 0.
                // No dialog use case is read here. The seventh supplier is also cast to
                // GroupActions, so this case reads that type twice.
                OriginateCallBase object =
                    new RecentCallMode(
                        (GroupActions) this.firstProvider.get());
                object.commonUseCase = (CoreStateAccessor) this.secondProvider.get();
                object.defaultCallee = (DefaultCalleeUseCase) this.thirdProvider.get();
                object.callManager = (CallManager) this.fourthProvider.get();
                object.contactListUseCase = (ContactListUseCase) this.fifthProvider.get();
                object.channelListUseCase = (ChannelListUseCase) this.sixthProvider.get();
                object.groupListUseCase = (GroupActions) this.seventhProvider.get();
                return object;
            }
            case 2: {
                // The argument order must match the supplier order exactly, because each cast is
                // tied to its supplier's position.
                Object object =
                    new ScreenActionsController(
                        (ActivationScreenAction) this.firstProvider.get(),
                        (ChannelScreenActions) this.secondProvider.get(),
                        (ContactDpadScreenActions) this.thirdProvider.get(),
                        (DpadMessageListActions) this.fourthProvider.get(),
                        (PlayBackScreenActions) this.fifthProvider.get(),
                        (InCallScreenActions) this.sixthProvider.get(),
                        (PttButtonSettings) this.seventhProvider.get());
                return object;
            }
            case 3: {
                // The MapSdkObserverUseCase built here is the type that case 4 takes as its second
                // argument, and case 4's MapUseCase is in turn case 5's second argument.
                Object object =
                    new MapSdkObserverUseCase(
                        (CallManager) this.firstProvider.get(),
                        (ChannelListUseCase) this.secondProvider.get(),
                        (CoreStateAccessor) this.thirdProvider.get(),
                        (ESChatEventListener) this.fourthProvider.get(),
                        (CallManagerEventListener) this.fifthProvider.get(),
                        (CallEventListener) this.sixthProvider.get(),
                        (PlatformFlags) this.seventhProvider.get());
                return object;
            }
            case 4: {
                Object object =
                    new MapUseCase(
                        (MapUpdateTrigger) this.firstProvider.get(),
                        (MapSdkObserverUseCase) this.secondProvider.get(),
                        (CoreStateAccessor) this.thirdProvider.get(),
                        (ContactListUseCase) this.fourthProvider.get(),
                        (LocationManagerEventListener) this.fifthProvider.get(),
                        (ESChatEventListener) this.sixthProvider.get(),
                        (CallManager) this.seventhProvider.get());
                return object;
            }
            case 5: {
                Object object =
                    new MapViewModel(
                        (LocationUseCase) this.firstProvider.get(),
                        (MapUseCase) this.secondProvider.get(),
                        (MapStateStore) this.thirdProvider.get(),
                        (CoreStateAccessor) this.fourthProvider.get(),
                        (GroupActions) this.fifthProvider.get(),
                        (GroupMemberUseCase) this.sixthProvider.get(),
                        (RefreshPresenceUseCase) this.seventhProvider.get());
                return object;
            }
            case 6: {
                // The ESChatEventListener built here is consumed by cases 3, 4, 7, 8 and 9, each
                // at a different supplier position (fourth, sixth, fourth, sixth and fifth).
                Object object =
                    new ESChatEventListener(
                        (ListManagerEventListener) this.firstProvider.get(),
                        (MessageManagerEventListener) this.secondProvider.get(),
                        (LocationManagerEventListener) this.thirdProvider.get(),
                        (ListenerRegistry) this.fourthProvider.get(),
                        (ConfigManager) this.fifthProvider.get(),
                        (BackgroundUseCase) this.sixthProvider.get(),
                        (Dispatcher) this.seventhProvider.get());
                return object;
            }
            case 7: {
                Object object =
                    new CallWidgetViewModel(
                        (CoreStateAccessor) this.firstProvider.get(),
                        (app.state.CallManager) this.secondProvider.get(),
                        (ChannelListUseCase) this.thirdProvider.get(),
                        (ESChatEventListener) this.fourthProvider.get(),
                        (CallManagerEventListener) this.fifthProvider.get(),
                        (CallEventListener) this.sixthProvider.get(),
                        (LastTalker) this.seventhProvider.get());
                return object;
            }
            case 8: {
                // The fourth supplier must yield an OrgCallGroupMode, the same type that
                // ExtendedComponentProvider index 0 passes into OrgCallGroupMemberMode.
                Object object =
                    new GroupListViewModel(
                        (MessagingController) this.firstProvider.get(),
                        (CoreStateAccessor) this.secondProvider.get(),
                        (DefaultCalleeUseCase) this.thirdProvider.get(),
                        (OrgCallGroupMode) this.fourthProvider.get(),
                        (GroupListModel) this.fifthProvider.get(),
                        (ESChatEventListener) this.sixthProvider.get(),
                        (ChannelSelectorEventListener) this.seventhProvider.get());
                return object;
            }
            case 9: {
                Object object =
                    new GroupMembersViewModel(
                        (GroupMemberUseCase) this.firstProvider.get(),
                        (CallManager) this.secondProvider.get(),
                        (ChatHistoryStore) this.thirdProvider.get(),
                        (MessagingController) this.fourthProvider.get(),
                        (ESChatEventListener) this.fifthProvider.get(),
                        (ListManagerEventListener) this.sixthProvider.get(),
                        (CallManagerEventListener) this.seventhProvider.get());
                return object;
            }
            default: {
                // Reached for every index other than 0 through 9, so an out-of-range index quietly
                // builds an InCallScreenViewModel instead of failing.
                Object object =
                    new InCallScreenViewModel(
                        (ConvThreadUsc) this.firstProvider.get(),
                        (CallRepository) this.secondProvider.get(),
                        (CoreStateAccessor) this.thirdProvider.get(),
                        (CallManager) this.fourthProvider.get(),
                        (ChannelListUseCase) this.fifthProvider.get(),
                        (InCallNavigator) this.sixthProvider.get(),
                        (MessageManagerEventListener) this.seventhProvider.get());
                return object;
            }
        }
    }
}
