/*
 * Handles key events for a recent-calls fragment by checking each event passed to emit against the
 * D-pad center key and against key code 5. On the center key, and only for one platform tunables
 * type, it deletes all recent calls if the delete-all dialog is showing, then posts an empty list
 * to the view model's recents data. On key code 5 it works out a circuit-switch call state for the
 * selected recent entry and stores it on the view model. It then either launches a circuit-switch
 * call to that contact or shows a short error toast. The fragment's dpadDevice must be set before
 * any event arrives, or emit throws.
 */
package calbevo;

import android.content.Context;

import android.widget.Toast;
import app.calls.util.CallHistoryUtilsKt;
import app.snackbar.events.CallLauncher;
import app.state.CircuitSwitchCallState;

import keyevent.KeyEventData;

import com.renvetro.eptt.android.R;
import com.milalia.eptt.android.common.AbstractCallHistEntry;
import com.milalia.eptt.android.common.tunable.PlatformTunablesHelper;
import com.milalia.eptt.android.common.tunable.platforms.KyoceraE4831;
import com.milalia.eptt.android.dpad.device.DpadDevice;
import com.milalia.eptt.android.dpad.recent.CalbeVoFragment;
import com.milalia.eptt.android.util.ext.FragmentActivityExtKt;
import com.milalia.eptt.android.viewmodel.RecentsListViewModel;
import com.milalia.eptt.core.common.CallHistEntry;
import com.milalia.eptt.core.common.ContactList;
import com.milalia.eptt.jcommon.Debugger;
import com.milalia.eptt.jcommon.lists.ListHelper;

import kotlin.collections.EmptyList;

import pd.d_2;

import xc.c_2;
import kotlin.jvm.internal.Intrinsics;

public final class CalbeVoEmitter implements d_2 {
    /**
     * Fragment that emit reads on every event: its dpad device, dialog factory, view models and
     * context.
     */
    public final CalbeVoFragment fragment;

    public CalbeVoEmitter(CalbeVoFragment calbeVoFragment) {
        this.fragment = calbeVoFragment;
    }

    /**
     * Casts obj to KeyEventData, so an object of any other type throws ClassCastException. The
     * continuation is never read, and every path that does not throw returns unitValue. result
     * stays null unless the key code 5 branch launches a call or shows the toast, and a null
     * result is logged as a warning.
     */
    @Override
    public final Object emit(Object obj, c_2 continuation) {
        KeyEventData keyEventData = (KeyEventData) obj;
        com.bumptech.glide.d_2.t("processKeyCode keyCode=", keyEventData.keyCode, "DRF");
        CalbeVoFragment calbeVoFragment = this.fragment;
        DpadDevice dpadDevice = calbeVoFragment.dpadDevice;
        vc.c_2 result = null;
        // dpadDevice is a late-initialised property, so reading it before the fragment sets it
        // throws the uninitialized-property exception naming dpadDevice.
        if (dpadDevice == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dpadDevice");
            throw null;
        }
        // The center key code comes from the device object, so which physical key triggers the
        // delete path depends on the device.
        int centerKeyCode = dpadDevice.getCenterKeyCode();
        vc.c_2 unitValue = vc.c_2.a;
        int i = keyEventData.keyCode;
        if (i == centerKeyCode) {
            // The delete path runs only for this one tunables type; on any other device the center
            // key changes nothing here.
            if (PlatformTunablesHelper.tunables() instanceof KyoceraE4831) {
                Debugger.v("DRF", "deleteRecentOnKyocera");
                // Deletion is tied to the dialog with this tag being visible, so a center press
                // with no such dialog open deletes nothing.
                if (calbeVoFragment.getDialogFactory().isDialogShowing("TAG_DELETE_RECENTS_ALL")) {
                    RecentsListViewModel recentListViewModel = calbeVoFragment.getRecentListViewModel();
                    recentListViewModel.deleteAllRecentCalls();
                    // Posting an empty list updates observers of recentsData at once, and
                    // postValue may be called off the main thread.
                    recentListViewModel.recentsData.postValue(EmptyList.INSTANCE);
                }
            }
        } else if (calbeVoFragment.dpadDevice == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dpadDevice");
            throw null;
        } else if (i == 5) {
            // When this context is null, no call or toast happens and the context-null warning is
            // logged.
            Context context = calbeVoFragment.R();
            if (context != null) {
                RecentsListViewModel recentListViewModel2 = calbeVoFragment.getRecentListViewModel();
                AbstractCallHistEntry abstractCallHistEntry = calbeVoFragment.getCallViewModel().recentSelection;
                CircuitSwitchCallState circuitSwitchCallState = null;
                if (abstractCallHistEntry != null) {
                    // A fresh state is built only for a private call with two participants: the
                    // remote participant's user id is looked up in the contact list.
                    if (CallHistoryUtilsKt.isPrivateCall(abstractCallHistEntry) && CallHistoryUtilsKt.hasTwoParticipants(abstractCallHistEntry)) {
                        CallHistEntry.Participant currentParticipant = CallHistoryUtilsKt.getRemoteParticipant(abstractCallHistEntry);
                        vc.c_2 participantResult = null;
                        if (currentParticipant != null) {
                            int userId = currentParticipant.userId;
                            ContactList.Entry contactEntry = recentListViewModel2.getContactListUseCase().getContactEntry(userId);
                            if (contactEntry != null) {
                                boolean isValidNumber = ListHelper.isValidNumber(contactEntry.phoneNumber);
                                // The new state replaces placeholderState on the view model. If
                                // the participant or contact lookup fails, the earlier
                                // placeholderState stays in place.
                                recentListViewModel2.placeholderState = new CircuitSwitchCallState(contactEntry, ListHelper.isValidNumber(contactEntry.phoneNumber));
                                Debugger.s("RLVM", "getCsCallEntry entry=" + contactEntry.username + " canStartCsCall=" + isValidNumber);
                                participantResult = unitValue;
                            }
                        }
                        // participantResult stays null when there is no remote participant or no
                        // contact entry for that user id.
                        if (participantResult == null) {
                            Debugger.w("RLVM", "targetParticipant is null");
                        }
                    } else {
                        Debugger.i("RLVM", "not a 1 to 1 adhoc call");
                    }
                    // On every branch the state used is whatever placeholderState holds now, so a
                    // state set for an earlier selection can decide this call.
                    circuitSwitchCallState = recentListViewModel2.placeholderState;
                    if (circuitSwitchCallState == null) {
                        circuitSwitchCallState = recentListViewModel2.placeholderState;
                    }
                } else {
                    circuitSwitchCallState = recentListViewModel2.placeholderState;
                }
                // A valid phone number launches the call with the stored contact entry; otherwise
                // the cs_call_error string is shown as a short toast.
                if (circuitSwitchCallState.startCsCall) {
                    ContactList.Entry entry = circuitSwitchCallState.entry;
                    if (entry != null) {
                        CallLauncher.startCsCall(entry, context);
                        result = unitValue;
                    }
                } else {
                    String errorMessage = calbeVoFragment.X(R.string.cs_call_error);
                    com.google.gson.internal.bind.a_2.j("getString(R.string.cs_call_error)", errorMessage);
                    FragmentActivityExtKt.showToast(Toast.LENGTH_SHORT, context, errorMessage);
                    result = unitValue;
                }
            }
            if (result == null) {
                Debugger.w("DRF", "context is null");
            }
        }
        return unitValue;
    }
}
