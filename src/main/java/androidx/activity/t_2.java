/*
 * Routes back presses to one of many screen objects, picked by an integer type code and an untyped
 * target that are both fixed at construction. handleOnBackPressed casts the target to the class
 * tied to the code and runs that screen's back behaviour. Depending on the screen, that means
 * navigating to a fixed or computed screen, popping the fragment via its activity, or resetting
 * view-model flags. For the in-call screen it chooses between emergency-menu hints and leaving. A
 * code paired with a target of another class fails with ClassCastException at the cast, and null
 * late-initialised fields read on the way throw.
 */
package androidx.activity;

import android.app.Activity;
import android.view.Window;

import android.widget.Toast;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.internal.bind.a_2;
import com.renvetro.eptt.android.R;
import com.milalia.eptt.android.di.base.ESChatDaggerFragment;
import com.milalia.eptt.android.dpad.SoftKeyStates;
import com.milalia.eptt.android.dpad.about.DpadAboutFragment;
import com.milalia.eptt.android.dpad.emailsupport.DpadEmailSupport;
import com.milalia.eptt.android.dpad.incallscreen.DpadInCallScreenFragment;
import com.milalia.eptt.android.dpad.messaging.DpadComposeFragment;
import com.milalia.eptt.android.dpad.settings.DpadPttButtonSettingFragment;
import com.milalia.eptt.android.domain.MessageUseCase;
import com.milalia.eptt.android.domain.PttViewModelUseCase;
import com.milalia.eptt.android.fragment.AboutFragment;
import com.milalia.eptt.android.fragment.ActFragment;
import com.milalia.eptt.android.fragment.AddContactToGroupFragment;
import com.milalia.eptt.android.fragment.CreateGroupFragment;
import com.milalia.eptt.android.fragment.EmailSupportFragment;
import com.milalia.eptt.android.fragment.GroupMembersFragment;
import com.milalia.eptt.android.fragment.InCallScreenFragment;
import com.milalia.eptt.android.fragment.MessageComposeFragment;
import com.milalia.eptt.android.fragment.PTTButtonSettingFragment;
import com.milalia.eptt.android.fragment.PermissionFragment;
import com.milalia.eptt.android.fragment.PermissionListFragment;
import com.milalia.eptt.android.fragment.TabFragment;
import com.milalia.eptt.android.navigation.ESChatNavigation;
import com.milalia.eptt.android.navigation.ESChatScreen;
import com.milalia.eptt.android.reason.SetFocusedCallReason;
import com.milalia.eptt.android.service.EmergencyCall;
import com.milalia.eptt.android.settings.SettingsFragment;
import com.milalia.eptt.android.util.ext.FragmentActivityExtKt;
import com.milalia.eptt.android.util.ext.ShowEmergencyControlEnum;
import com.milalia.eptt.android.util.messaging.MessagingDestination;
import com.milalia.eptt.android.viewState.ViewState;
import com.milalia.eptt.android.viewmodel.CallViewModel;
import com.milalia.eptt.core.common.Configuration;
import com.milalia.eptt.core.common.Participant;
import com.milalia.eptt.jcommon.Debugger;

import device.SoftKeySupport;
import app.dpad.messaging.DpadSwitchMaps;
import app.navigation.InCallNavigator;
import app.kotlin.UnitValue;
import logging.Logger2;
import app.shape.AppHelper;
import app.fragment.listeners.EmergencyControlSwitchMap;
import app.state.CoreStateAccessor;
import app.state.FlagStates;
import app.viewstate.CallDetailViewState;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class t_2 extends OnBackPressedCallback {
    /**
     * Chooses the branch in handleOnBackPressed. It is final, so a given instance always takes the
     * same branch.
     */
    public final int callbackType;
    /**
     * Stored as Object and cast inside each branch, so it must be an instance of the class that
     * its callbackType's branch expects.
     */
    public final Object target;

    /**
     * Passes false to the superclass constructor, while the fragment constructor below passes
     * true. The two constructors also take their arguments in opposite order.
     */
    public t_2(
            int callbackType,
            Object target
    ) {
        super(false);
        this.callbackType = callbackType;
        this.target = target;
    }

    // Dispatches the back press to the owner selected by callbackType.
    @Override
    public final void handleOnBackPressed() {
        // unitValue doubles as a skip marker. A branch sets it to null when its action could not
        // run (no current call, no attached activity), and the check that follows then logs a
        // warning.
        UnitValue unitValue = UnitValue.INSTANCE;
        int type = this.callbackType;
        // A plain true, used only as the match result in cases 3 and 4.
        boolean trueValue = true;
        Object owner = target;
        // Types 3 to 19 have their own branch; any other value is treated as a SettingsFragment
        // target.
        switch (type) {
            case 3:
                {
                    Debugger.i("DAF", "handleOnBackPressed : navigate to default");
                    ESChatNavigation navigation = ((DpadAboutFragment) owner).navigation;
                    // A null navigation ends in Intrinsics.throwUninitializedPropertyAccessException
                    // followed by throw null, so the press fails with an exception instead of being ignored.
                    if (navigation == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("navigation");
                        throw null;
                    }
                    ESChatScreen screen = ESChatScreen.About;
                    a_2.k("current", screen);
                    AppHelper appHelper = AppHelper.noOpHandler;
                    int lastViewedId = navigation.getLastViewedScreenId();
                    appHelper.getClass();
                    ESChatScreen screen1 = AppHelper.findScreenById(lastViewedId);
                    // Passes true only when the last viewed id resolves to a screen with About's
                    // id. If findScreenById returns null or a different screen, false is passed.
                    ESChatNavigation.navigateToDefaultView$default(navigation, null, screen1 == null || screen1.id != screen.id ? false : trueValue, 5);
                    return;
                }
            case 4:
                {
                    Debugger.i("ESF", "handleOnBackPressed : navigate to default");
                    ESChatNavigation navigation = ((DpadEmailSupport) owner).navigation;
                    if (navigation == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("navigation");
                        throw null;
                    }
                    ESChatScreen screen = ESChatScreen.EmailSupport;
                    a_2.k("current", screen);
                    AppHelper appHelper = AppHelper.noOpHandler;
                    int lastViewedId = navigation.getLastViewedScreenId();
                    appHelper.getClass();
                    ESChatScreen screen1 = AppHelper.findScreenById(lastViewedId);
                    // Same match as case 3, but against EmailSupport's id.
                    ESChatNavigation.navigateToDefaultView$default(navigation, null, screen1 == null || screen1.id != screen.id ? false : trueValue, 5);
                    return;
                }
            case 5:
                {
                    DpadInCallScreenFragment fragment = (DpadInCallScreenFragment) owner;
                    int stateNone = DpadInCallScreenFragment.STATE_NONE;
                    EmergencyCall activeCall = fragment.currentCall;
                    // An active call that is not pending is ended with setLevel(2). A pending call
                    // is left as is, and since unitValue stays set, no warning is logged for it.
                    if (activeCall != null) {
                        if (!activeCall.isPending()) {
                            Debugger.i("DpadInCallSrn", "endActiveCallWhileBackingOut end call");
                            activeCall.setLevel(2);
                        }
                    } else {
                        // No current call: mark the skip so the warning below is logged.
                        unitValue = null;
                    }
                    if (unitValue == null) {
                        Debugger.w("DpadInCallSrn", "endActiveCallWhileBackingOut current call is null");
                    }
                    // The call is handled before this field is checked, so a null repository
                    // throws only after the call has already been ended.
                    CoreStateAccessor callRepository = fragment.callRepository;
                    if (callRepository == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("commonUseCase");
                        throw null;
                    }
                    // With isFeature23Enabled on, back leads to the channel list; otherwise it
                    // leads to the default view, with false passed as the flag.
                    if (callRepository.isFeature23Enabled()) {
                        Debugger.i("DpadInCallSrn", "back press in channel mode");
                        ESChatNavigation navigationRouter = fragment.navigationRouter;
                        if (navigationRouter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("eschatnav");
                            throw null;
                        }
                        navigationRouter.navigateTo(ESChatScreen.ChannelList);
                    } else {
                        Debugger.i("DpadInCallSrn", "back press in classic mode");
                        ESChatNavigation navigationRouter = fragment.navigationRouter;
                        if (navigationRouter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("eschatnav");
                            throw null;
                        }
                        ESChatNavigation.navigateToDefaultView$default(navigationRouter, null, false, 7);
                    }
                    return;
                }
            case 6:
                {
                    DpadComposeFragment fragment = (DpadComposeFragment) owner;
                    // Restoring the DEFAULT soft keys needs soft key support plus an attached
                    // activity and window. If any of these is missing, only this step is skipped
                    // and navigation still happens.
                    if (SoftKeySupport.isAvailable()) {
                        Activity activity = fragment.getActivity();
                        if (activity != null) {
                            Window window = activity.getWindow();
                            if (window != null) {
                                fragment.getDpadSoftKeyMng().showSoftKey(SoftKeyStates.DEFAULT, window);
                            }
                        }
                    }
                    ESChatNavigation navigationController = fragment.navigationController;
                    if (navigationController == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("eschatNav");
                        throw null;
                    }
                    // The screen to return to is taken from the messaging destination held by the
                    // conversation view model's message use case.
                    MessagingDestination destination = ((MessageUseCase) fragment.getConversationUiViewModel().messageUseCase).messagingDestination;
                    a_2.k("destination", destination);
                    ESChatScreen screen;
                    // The destination's ordinal is looked up in the DpadSwitchMaps table. Results
                    // 1 to 4 pick the contact, channel, message or recent list, and any other
                    // result falls back to the message list.
                    switch (DpadSwitchMaps.$SwitchMap$com$milalia$eptt$android$dpad$SoftKeyStates[destination.ordinal()]) {
                        case 1:
                            screen = ESChatScreen.ContactList;
                            break;
                        case 2:
                            screen = ESChatScreen.ChannelList;
                            break;
                        case 3:
                            screen = ESChatScreen.MessageList;
                            break;
                        case 4:
                            screen = ESChatScreen.RecentList;
                            break;
                        default:
                            screen = ESChatScreen.MessageList;
                            break;
                    }
                    navigationController.navigateTo(screen);
                    return;
                }
            case 7:
                {
                    Debugger.i("DBLEPREF", "back key pressed");
                    ESChatNavigation navigator = ((DpadPttButtonSettingFragment) owner).navigator;
                    if (navigator == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("navigation");
                        throw null;
                    }
                    // Always returns to Settings, whatever screen came before.
                    navigator.navigateTo(ESChatScreen.Settings);
                    return;
                }
            case 8:
                {
                    Debugger.i("ABF", "back press");
                    // Pops this fragment through the host activity. With no activity attached
                    // nothing is popped, unitValue becomes null and a warning is logged.
                    FragmentActivity host = ((AboutFragment) owner).getActivity();
                    if (host != null) {
                        FragmentActivityExtKt.popFragmentAndNavBackWithDefaults(host, false, 3);
                    } else {
                        unitValue = null;
                    }
                    if (unitValue == null) {
                        Debugger.w("ABF", "handleOnBackPressed skip");
                    }
                    return;
                }
            case 9:
                {
                    // Same pop as case 8, but a missing activity is ignored without a warning.
                    FragmentActivity host = ((ActFragment) owner).getActivity();
                    if (host != null) {
                        FragmentActivityExtKt.popFragmentAndNavBackWithDefaults(host, false, 3);
                    }
                    return;
                }
            case 10:
                {
                    Debugger.i("ACTGF", " popping the add contact fragment to previous screen");
                    AddContactToGroupFragment fragment = (AddContactToGroupFragment) owner;
                    FlagStates backPressUseCase = fragment.backPressUseCase;
                    if (backPressUseCase == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("backPressUseCase");
                        throw null;
                    }
                    // Steps run in order: clear isBusy, unlock orientation, mark the fragment
                    // popped. If pttVmUseCaseImpl is null, the throw comes after the first two
                    // steps have already taken effect.
                    backPressUseCase.isBusy.setValue(Boolean.FALSE);
                    fragment.getOrientationManager().setLocked(false);
                    PttViewModelUseCase pttVmUseCase = fragment.pttVmUseCaseImpl;
                    if (pttVmUseCase == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("pttVmUseCaseImpl");
                        throw null;
                    }
                    pttVmUseCase.setFragmentPopped();
                    return;
                }
            case 11:
                {
                    Debugger.i("CGFRAG", "handleOnBackPressed");
                    CreateGroupFragment fragment = (CreateGroupFragment) owner;
                    FlagStates backPressUseCase = fragment.backPressUseCase;
                    if (backPressUseCase == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("backPressUsc");
                        throw null;
                    }
                    // Mirrors case 10, but clears isEnabled instead of isBusy and marks the
                    // fragment popped before unlocking orientation.
                    backPressUseCase.isEnabled.setValue(Boolean.FALSE);
                    PttViewModelUseCase pttVmUseCase = fragment.pttVmUseCaseImpl;
                    if (pttVmUseCase == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("pttVmUseCaseImpl");
                        throw null;
                    }
                    pttVmUseCase.setFragmentPopped();
                    fragment.getOrientationManager().setLocked(false);
                    return;
                }
            case 12:
                {
                    Debugger.i("ESF", "handleOnBackPressed ESF");
                    FragmentActivity host = ((EmailSupportFragment) owner).getActivity();
                    if (host != null) {
                        FragmentActivityExtKt.popFragmentAndNavBackWithDefaults(host, false, 3);
                    } else {
                        unitValue = null;
                    }
                    if (unitValue == null) {
                        Debugger.w("ESF", "handleOnBackPressed activity null skipping");
                    }
                    return;
                }
            case 13:
                // Delegates the whole back handling to the fragment's static reset.
                GroupMembersFragment.resetMembersState((GroupMembersFragment) owner);
                return;
            case 14:
                {
                    InCallScreenFragment fragment = (InCallScreenFragment) owner;
                    // channelMode and emergencyActive decide below whether the call selection is
                    // cleared and whether the screen may stay open; emergencyActive is false when
                    // there is no current call.
                    boolean channelMode = fragment.getCallConfig().isFeature23Enabled();
                    EmergencyCall currentCall = fragment.currentCall;
                    final boolean emergencyActive;
                    if (currentCall != null) {
                        emergencyActive = currentCall.isEmergencyActive();
                    } else {
                        emergencyActive = false;
                    }
                    // showControl stays null when there is no current call, and that later leaves
                    // emergencyIndex at -1.
                    EmergencyCall emergencyCall = fragment.currentCall;
                    ShowEmergencyControlEnum showControl;
                    if (emergencyCall != null) {
                        Configuration configuration = fragment.getCallConfig().getConfiguration();
                        Participant[] participants = emergencyCall.getParticipants();
                        // Keeps only participants flagged isEmergency. If the participants array
                        // is null, this list and emergencyCount both stay null, and otherCount
                        // becomes 0.
                        ArrayList emergencyParticipants;
                        if (participants != null) {
                            emergencyParticipants = new ArrayList<>();
                            for (Participant participant : participants) {
                                if (participant.isEmergency) {
                                    emergencyParticipants.add(participant);
                                }
                            }
                        } else {
                            emergencyParticipants = null;
                        }
                        Integer emergencyCount;
                        if (emergencyParticipants != null) {
                            emergencyCount = emergencyParticipants.size();
                        } else {
                            emergencyCount = null;
                        }
                        int otherCount;
                        if (emergencyParticipants != null) {
                            ArrayList others = new ArrayList<>();
                            Iterator iterator = emergencyParticipants.iterator();
                            while (iterator.hasNext()) {
                                Object item;
                                Object itemValue = item = iterator.next();
                                Participant participant = (Participant) item;
                                // The expression is 1 exactly when the participant is not the
                                // configured user, so such participants are counted as others.
                                // With a null configuration, every emergency participant counts as
                                // other.
                                if ((((configuration != null && participant.userId == configuration.userId ? 1 : 0) ^ 1) != 0)) {
                                    others.add(itemValue);
                                }
                            }
                            otherCount = others.size();
                        } else {
                            otherCount = 0;
                        }
                        // CANCEL while the local user is in emergency, ACK when only other participants are.
                        if ((otherCount == 0 && emergencyCount != null && emergencyCount == 1)
                                || (otherCount > 0 && (emergencyCount == null || otherCount != emergencyCount))) {
                            // Examples: the local user plus one other in emergency gives
                            // emergencyCount 2 and otherCount 1, which lands here; the local user
                            // alone gives 1 and 0, which also lands here.
                            showControl = ShowEmergencyControlEnum.CANCEL;
                        } else if (otherCount > 0 && emergencyCount != null && otherCount == emergencyCount) {
                            // Example: two emergency participants, neither of them the local user,
                            // give emergencyCount 2 and otherCount 2.
                            showControl = ShowEmergencyControlEnum.ACK;
                        } else {
                            // Reached with no emergency participants (both counts 0), or with a
                            // null participants array, where emergencyCount is null and otherCount
                            // is 0.
                            showControl = ShowEmergencyControlEnum.NONE;
                        }
                    } else {
                        showControl = null;
                    }
                    // Logs the inputs of the decision plus the emgAcked flag, which is not read
                    // anywhere in this handler.
                    Logger2.log(Logger2.buildMessage("handleOnBackPressed isChan=", channelMode, " isEme=", emergencyActive, " show=").append(showControl).append(" ackEmg="), fragment.emgAcked, "ICSF");
                    int emergencyIndex = -1;
                    // In channel mode the selection is reset before anything else, whatever the
                    // emergency state. That means focusCall with -1, a refresh of the PTT button
                    // idle state from the current view state, and a null current call in the call
                    // detail view model.
                    if (channelMode) {
                        Debugger.v("ICSF", "clearCallSelection");
                        CallViewModel viewModel = fragment.getCallViewModel();
                        SetFocusedCallReason reason = SetFocusedCallReason.SelectCallForPttButtonEvents;
                        viewModel.callEventListener.focusCall(-1, reason);
                        viewModel.updatePttButtonIdleState(viewModel.viewStateManager.currentState);
                        fragment.getCallDetailViewModel().updateCurrentCall(null);
                    }
                    // The screen can stay open only outside channel mode with an emergency active.
                    // Every other combination takes the back-out in the final else.
                    if (!channelMode && emergencyActive) {
                        if (showControl != null) {
                            // showControl's ordinal is mapped through the switch-map table;
                            // emergencyIndex keeps -1 when showControl is null.
                            emergencyIndex = EmergencyControlSwitchMap.$SwitchMap$com$milalia$eptt$android$util$ext$ShowEmergencyControlEnum[showControl.ordinal()];
                        }
                        if (emergencyIndex != 1) {
                            if (emergencyIndex != 2) {
                                // Any table result other than 1 or 2, including -1, backs out
                                // exactly like the final else.
                                InCallNavigator navigator = fragment.getInCallScreenNav();
                                ViewState state;
                                // callOriginView is used only when isFeature23Enabled is on and
                                // the view is non-null; otherwise CallDetailViewState.INSTANCE is
                                // passed.
                                if (!fragment.getCallConfig().isFeature23Enabled() || (state = fragment.callOriginView) == null) {
                                    state = CallDetailViewState.INSTANCE;
                                }
                                navigator.backOutOfInCallScreen(state);
                            } else {
                                // Result 2: the acknowledge-menu toast is shown only when
                                // fragment.R() is non-null and an activity is attached, then the
                                // options menu opens; with no activity the menu is skipped and a
                                // warning is logged.
                                if (fragment.R() != null) {
                                    FragmentActivity host = fragment.getActivity();
                                    if (host != null) {
                                        String toastText = fragment.getString(R.string.emergency_call_acknowledge_menu);
                                        a_2.j("getString(R.string.emerg\u2026cy_call_acknowledge_menu)", toastText);
                                        FragmentActivityExtKt.showToastWhenStarted(host, toastText, Toast.LENGTH_SHORT);
                                    }
                                }
                                Activity activity = fragment.getActivity();
                                if (activity != null) {
                                    activity.openOptionsMenu();
                                } else {
                                    unitValue = null;
                                }
                                if (unitValue == null) {
                                    Debugger.w("ICSF", "openOptionsMenu skip");
                                }
                            }
                        } else if (fragment.R() != null) {
                            FragmentActivity host = fragment.getActivity();
                            if (host != null) {
                                String toastText = fragment.getString(R.string.emergency_call_cancel_menu);
                                a_2.j("getString(R.string.emergency_call_cancel_menu)", toastText);
                                FragmentActivityExtKt.showToastWhenStarted(host, toastText, Toast.LENGTH_SHORT);
                            }
                        }
                    } else {
                        // Reached in channel mode, or when no emergency is active; leaves the
                        // in-call screen toward the origin view or the call detail view.
                        InCallNavigator navigator = fragment.getInCallScreenNav();
                        ViewState state;
                        if (!fragment.getCallConfig().isFeature23Enabled() || (state = fragment.callOriginView) == null) {
                            state = CallDetailViewState.INSTANCE;
                        }
                        navigator.backOutOfInCallScreen(state);
                    }
                    return;
                }
            case 15:
                {
                    MessageComposeFragment fragment = (MessageComposeFragment) owner;
                    int defaultValue = MessageComposeFragment.DEFAULT_VALUE;
                    // All back handling is left to the fragment's back().
                    fragment.back();
                    return;
                }
            case 16:
                {
                    Debugger.i("BLEPREF", "back press");
                    FragmentActivity host = ((PTTButtonSettingFragment) owner).getActivity();
                    if (host != null) {
                        FragmentActivityExtKt.popFragmentAndNavBackWithDefaults(host, false, 3);
                    } else {
                        unitValue = null;
                    }
                    if (unitValue == null) {
                        Debugger.w("BLEPREF", "backPressCallback popFragmentAndNavBack skip");
                    }
                    return;
                }
            case 17:
                {
                    Debugger.i("PRF", "handleOnBackPressed");
                    PermissionFragment fragment = (PermissionFragment) owner;
                    // The caller label is passed through to goBack along with false.
                    fragment.goBack("handleOnBackPressed", false);
                    return;
                }
            case 18:
                Debugger.i("PLF", "back press");
                ((PermissionListFragment) owner).goBack();
                return;
            case 19:
                ((TabFragment) owner).getSharedViewModel().backPressState.setValue(false);
                return;
            default:
                {
                    // Any code outside 3 to 19 lands here, so a target that is not a
                    // SettingsFragment throws ClassCastException on the cast below.
                    Debugger.i("SF", "back press");
                    SettingsFragment fragment = (SettingsFragment) owner;
                    int unusedIndex = SettingsFragment.unusedIndex;
                    fragment.navigateUp();
                    return;
                }
        }
    }

    /**
     * Takes the fragment before the type code and passes true to the superclass, unlike the (int,
     * Object) constructor.
     */
    public t_2(ESChatDaggerFragment fragment, int callbackType) {
        super(true);
        this.callbackType = callbackType;
        this.target = fragment;
    }
}
