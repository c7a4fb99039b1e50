/*
 * Builds display strings for calls from string resources and cancels a pending timeout through the
 * bound core. Titles fall back on participant counts: exactly two participants means a private
 * call, and anything else an ad hoc call. pendingCallback is shared static state that clearPending
 * cancels and nulls, but only while a service core is bound.
 */
package app.calls.util;

import android.content.Context;

import app.call.CallEndedEvent;
import app.injection.ChatServiceConnection;
import app.injection.TimeoutAction;
import app.keystore.Logger2;
import app.snackbar.Dispatcher;

import com.google.gson.internal.bind.a_2;
import com.renvetro.eptt.android.R;
import com.milalia.eptt.android.PttActivity2;
import com.milalia.eptt.android.common.ui.ParticipantNames;
import com.milalia.eptt.android.service.LocalBinder;
import com.milalia.eptt.android.service.PttService;
import com.milalia.eptt.android.service.EmergencyCall;
import com.milalia.eptt.core.common.Participant;

import java.util.List;

public abstract class CallUtilsKt {

    /**
     * Reset to null here only after it has been cancelled on the core's dispatcher.
     */
    public static TimeoutAction pendingCallback;

    public static final String getCallTitle(CallEndedEvent callEndedEvent, PttActivity2 baseActivity) {
        a_2.k("<this>", callEndedEvent);
        a_2.k("ctx", baseActivity);
        if (callEndedEvent.isGroupCall) {
            return ParticipantNames.groupDisplayName(callEndedEvent.group);
        }
        List list = callEndedEvent.participantsArray;
        // A null list or any size other than 2 picks adhoc_call, so three participants show as an
        // ad hoc call.
        String string = baseActivity.getString((list == null || list.size() != 2) ? R.string.adhoc_call : R.string.private_call);
        a_2.j("ctx.getString(if (partic\u2026else R.string.adhoc_call)", string);
        return string;
    }

    public static final String getCallLabel(EmergencyCall emergencyCall, Context context) {
        // Calls titled exactly Adhoc use the participant-count rule. Other pending calls show
        // their group's name, and the rest show the unknown string.
        if (a_2.d(emergencyCall.getTitle(), "Adhoc")) {
            Participant[] participants = emergencyCall.getParticipants();
            String string = context.getString((participants == null || participants.length != 2) ? R.string.adhoc_call : R.string.private_call);
            a_2.j("ctx.getString(if (partic\u2026else R.string.adhoc_call)", string);
            return string;
        } else if (emergencyCall.isPending()) {
            return ParticipantNames.groupDisplayName(emergencyCall.getGroupEntry());
        } else {
            String string2 = context.getString(R.string.unknown);
            a_2.j("ctx.getString(R.string.unknown)", string2);
            return string2;
        }
    }

    public static final void clearPending() {
        PttService pttService;
        // If no core is bound, the callback is left in place and not cancelled.
        if (ChatServiceConnection.bound) {
            LocalBinder localBinder = ChatServiceConnection.serviceCore;
            if (localBinder == null) {
                return;
            }
            pttService = localBinder.service.coreManager;
            if (pttService == null) {
                return;
            }
            TimeoutAction callback = pendingCallback;
            if (callback != null) {
                Dispatcher dispatcher = pttService.sessionCollection;
                a_2.j("util", dispatcher);
                dispatcher.cancel(callback);
                // Nulling after the cancel makes a repeated clearPending a no-op.
                pendingCallback = null;
            }
        }
    }
}
