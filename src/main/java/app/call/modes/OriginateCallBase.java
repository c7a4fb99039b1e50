/*
 * Shared call-origination logic for the channel, contact and member originators. The public
 * dependency fields are set from outside, and each getter throws an uninitialized-property
 * exception if its field is still null. startCall first tries originateCallToSelectedEntries,
 * which originates nothing here and is overridden by subclasses. If that returns false, startCall
 * originates a group call on the tx channel when isFeature23Enabled is true and otherwise calls
 * the default callee. canStartCall and isPttPressable split the same way: channel checks when the
 * flag is on, default-callee checks when it is off. createOriginateRequest builds the
 * CallEndedEvent that describes a call to a group or to a list of contacts.
 */
package app.call.modes;

import app.call.CallEndedEvent;
import app.call.ChannelItem2;
import app.state.CallManager;
import app.state.CoreStateAccessor;
import app.state.GroupActions;
import com.milalia.eptt.android.domain.ContactListUseCase;
import com.milalia.eptt.android.domain.DefaultCalleeUseCase;
import com.milalia.eptt.android.domain.channels.ChannelListUseCase;
import com.milalia.eptt.android.service.EmergencyCall;
import com.milalia.eptt.core.common.ContactList;
import com.milalia.eptt.core.common.GroupList;
import com.milalia.eptt.core.common.Participant;
import com.milalia.eptt.jcommon.Debugger;
import logging.LogHelper;
import util.GoogleMapUtils;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public abstract class OriginateCallBase {
    /**
     * These fields must be assigned before use; the getters and createOriginateRequest throw when
     * one of them is read while still null.
     */
    public CoreStateAccessor commonUseCase;
    public ChannelListUseCase channelListUseCase;
    public CallManager callManager;
    public GroupActions groupListUseCase;
    public ContactListUseCase contactListUseCase;
    public DefaultCalleeUseCase defaultCallee;

    public OriginateCallBase() {
    }

    /**
     * For a group call, looks up the group by gid; for a person call, resolves each contact id
     * into both a contact entry list and a Participant list; the unused branch leaves its fields
     * null.
     */
    public CallEndedEvent createOriginateRequest(boolean isGroupCall, int reason, boolean conferenceCall, int[] contactIds, int gid) {
        CallEndedEvent endedEvent;
        GroupList.Entry entryById = null;
        ArrayList<ContactList.Entry> contactList = null;
        ArrayList<Participant> contacts = null;
        if (isGroupCall) {
            // A gid of 0 or less leaves the group entry null with no lookup.
            if (gid > 0) {
                if (groupListUseCase == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("groupListUseCase");
                    throw null;
                }
                entryById = groupListUseCase.getGroupByGid(gid);
            }

        } else {
            // A null or empty contactIds leaves both lists null rather than empty.
            if (contactIds != null && (contactIds.length != 0)) {
                contactList = new ArrayList(contactIds.length);
                contacts = new ArrayList();
                int index;
                int lengthv;
                for (index = 0, lengthv = contactIds.length; index < lengthv; ++index) {
                    int id = contactIds[index];
                    if (contactListUseCase == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("contactListUseCase");
                        throw null;
                    }
                    ContactList.Entry entry = contactListUseCase.getContactEntry(id);
                    // Ids with no entry are dropped, so for ids {5, 9} where only 5 exists, both
                    // lists hold one element.
                    if (entry != null) {
                        contactList.add(entry);
                        Participant userParticipant = new Participant();
                        userParticipant.userId = id;
                        userParticipant.name = entry.username;
                        userParticipant.firstName = entry.firstName;
                        userParticipant.lastName = entry.lastName;
                        contacts.add(userParticipant);
                    }
                }

            }

        }

        // The terminal flag comes from GoogleMapUtils.isStateTerminal on the reason; the other
        // literal arguments are passed unchanged.
        endedEvent = new CallEndedEvent(
                false,
                reason,
                0,
                GoogleMapUtils.isStateTerminal(reason, null),
                conferenceCall,
                isGroupCall,
                contactList,
                entryById,
                contacts,
                false,
                null,
                true,
                0,
                4608);
        return endedEvent;
    }

    public final ChannelListUseCase getChannelListUseCase() {
        ChannelListUseCase useCase = this.channelListUseCase;
        if (useCase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("channelListUseCase");
            throw null;
        }
        return useCase;
    }

    public final CallManager getCallManager() {
        CallManager manager = this.callManager;
        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("callManager");
            throw null;
        }

        return manager;
    }

    public boolean canStartCall() {
        boolean canStart;
        // canStartCallChannelMode is false whenever Feature23 is off, so the two sides never both
        // apply: flag on means channel checks, flag off means an unmuted mic and a default callee.
        canStart = this.canStartCallChannelMode() || !this.getCommonUseCase().isFeature23Enabled() && !this.getCallManager().isMicMuted() && this.getDefaultCallee().hasDefaultCallee();
        return canStart;
    }

    public final boolean canStartCallChannelMode() {
        StringBuilder builder = new StringBuilder("canStartCallChannelMode txChannel=").append(this.getChannelListUseCase().getTxChannel())
                .append(",isTxSet=").append(this.getChannelListUseCase().hasTxChannel()).append(",isTxNotActive=");
        ChannelItem2 txChannel = this.getChannelListUseCase().getTxChannel();
        builder.append(!(txChannel != null && txChannel.isBoundToCall())).append(",txCanInitiate=");
        txChannel = this.getChannelListUseCase().getTxChannel();
        builder.append(txChannel != null && txChannel.entry != null && txChannel.entry.canInitiate).append(",availableCallSlots=");
        // Logs every input before the decision is computed; the log does not affect the result.
        Debugger.i("OGC", builder.append(this.getCallManager().getCallCount() < GoogleMapUtils.INSTANCE.getPreferredLimit()).toString());

        boolean canInitiateTxCall = false;
        if (this.getChannelListUseCase().hasTxChannel()) {
            txChannel = this.getChannelListUseCase().getTxChannel();
            if (!(txChannel != null && txChannel.isBoundToCall())) {
                txChannel = this.getChannelListUseCase().getTxChannel();
                if (txChannel != null && txChannel.entry != null && txChannel.entry.canInitiate) {
                    // Slot rule: with a preferred limit of 3, 2 active calls allow a call and 3 do
                    // not.
                    canInitiateTxCall = this.getCallManager().getCallCount() < GoogleMapUtils.INSTANCE.getPreferredLimit();
                }
            }
        }
        // Returns false whenever Feature23 is off, even if every channel check passed.
        return this.getCommonUseCase().isFeature23Enabled() && canInitiateTxCall;
    }

    public boolean startCall() {
        boolean started;
        // A subclass's selection takes priority; the mode fallback runs only when it originates
        // nothing.
        if (!this.originateCallToSelectedEntries()) {
            if (this.getCommonUseCase().isFeature23Enabled()) {
                started = this.originateTxCall();
                LogHelper.logWithFlag("startCall ", started, "OGC");
                return started;
            }
            started = this.makeDefaultCalleeCallIfApplicable();
            LogHelper.logWithFlag("startCall ", started, "OGC");
            return started;
        }
        started = true;

        LogHelper.logWithFlag("startCall ", started, "OGC");
        return started;
    }

    public final boolean isCallInProgress() {
        // Only single-channel mode counts active calls; in other modes this returns false whatever
        // calls exist.
        if (this.getChannelListUseCase().isSingleChannelMode()) {
            EmergencyCall[] calls = this.getCallManager().getCalls();
            if (calls != null) {
                for (EmergencyCall call : calls) {
                    if (call.isActive()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public final boolean originateTxCall() {
        StringBuilder builder = (new StringBuilder()).append("originateTxCall ").append(this.getChannelListUseCase().hasTxChannel()).append(' ');
        ChannelItem2 loggedChannel = this.getChannelListUseCase().getTxChannel();
        Debugger.i("OGC", builder.append(loggedChannel != null && loggedChannel.entry != null ? Integer.valueOf(loggedChannel.entry.id) : null).toString());
        ChannelItem2 txChannel = this.getChannelListUseCase().getTxChannel();
        // Needs an unbound, regular tx channel; a null channel returns false without originating.
        if (txChannel != null && !txChannel.isBoundToCall() && txChannel.isRegularEntry()) {
            this.getCallManager().originateGroupCall(txChannel.entry, "tx call");
            return true;
        }

        return false;
    }

    /**
     * The base version never originates, so an originator that does not override it always reaches
     * startCall's fallbacks.
     */
    public boolean originateCallToSelectedEntries() {
        boolean originated = false;
        Debugger.i("OGC", "originateCallToSelectedEntries " + originated);
        return false;
    }

    public final DefaultCalleeUseCase getDefaultCallee() {
        DefaultCalleeUseCase callee = this.defaultCallee;
        if (callee == null) {
            Intrinsics.throwUninitializedPropertyAccessException("defaultCallee");
            throw null;
        }
        return callee;
    }

    public final CoreStateAccessor getCommonUseCase() {
        CoreStateAccessor accessor = this.commonUseCase;
        if (accessor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("commonUseCase");
            throw null;
        }

        return accessor;
    }

    public boolean isPttPressable() {
        boolean pressable;
        // Flag on: pressable when a new channel call can start, or when the tx channel is already
        // bound to a call.
        if (this.getCommonUseCase().isFeature23Enabled()) {
            if (this.canStartCallChannelMode()) {
                pressable = true;
                return pressable;
            }

            ChannelItem2 txChannel = this.getChannelListUseCase().getTxChannel();
            if (txChannel != null) {
                if (txChannel.isBoundToCall()) {
                    pressable = true;
                    return pressable;
                }
            }
        } else {
            StringBuilder builder = (new StringBuilder()).append("isPttPressable defaultCallee:c=")
                    .append(this.getDefaultCallee().getDefaultContact() != null).append(",g=")
                    .append(this.getDefaultCallee().getDefaultGroup() != null).append(",canInitiateToDefaultGroup=");
            GroupList.Entry defaultGroup = this.getDefaultCallee().getDefaultGroup();
            Debugger.i("OGC", builder.append(defaultGroup != null && defaultGroup.canInitiate).toString());
            // Flag off: only a default group whose canInitiate is true makes PTT pressable; a
            // default contact alone passes this check but still ends in false.
            if (this.getDefaultCallee().getDefaultContact() != null || this.getDefaultCallee().getDefaultGroup() != null) {
                GroupList.Entry entry = this.getDefaultCallee().getDefaultGroup();
                if (entry != null && entry.canInitiate == true) {
                    pressable = true;
                    return pressable;
                }
            }

            return false;
        }

        pressable = false;
        return pressable;
    }

    /**
     * False once the calls array length reaches the preferred limit, and a null array counts as
     * having a free slot; with checkSpeakerOn true, an active speakerphone also returns false.
     */
    public final boolean hasFreeCallSlot(boolean checkSpeakerOn) {
        EmergencyCall[] calls = this.getCallManager().getCalls();
        if (calls != null && calls.length >= GoogleMapUtils.INSTANCE.getPreferredLimit()) {
            return false;
        } else {
            return !checkSpeakerOn || !this.getCallManager().isSpeakerphoneOn();
        }
    }

    public final boolean makeDefaultCalleeCallIfApplicable() {
        // The default call is made only when a default callee is set and the speakerphone is off;
        // otherwise nothing is originated and false goes back to startCall.
        boolean defaultCalleeSpeakerOn = this.getDefaultCallee().hasDefaultCallee() && !this.getCallManager().isSpeakerphoneOn();
        String message = "makeDefaultCalleeCallIfApplicable " + defaultCalleeSpeakerOn + " isSet=" + this.getDefaultCallee().hasDefaultCallee() + ",isAdhocCallActive=" + this.getCallManager().getCalls();
        Debugger.i("OGC", message);
        if (defaultCalleeSpeakerOn) {
            this.getCallManager().originateDefaultCall();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public String toString() {
        return "OGC";
    }

}
