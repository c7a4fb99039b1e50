/*
 * Call-origination mode that calls one selected group member directly and otherwise defers to
 * OrgCallGroupMode for the selected group. When a member is selected,
 * originateCallToSelectedEntries posts an ad hoc invite task to the core call engine and clears
 * the selection. When none is selected, the group mode places the call instead. canStartCall asks
 * the channel mode or the group mode depending on feature 23, and the base class is the last
 * fallback. createOriginateRequest reads pendingMember, not selectedMember, so the two selections
 * are set independently.
 */
package app.call.modes;

import app.call.CallEndedEvent;
import app.call2.AdhocInviteEntry;
import app.call2.CallManager;
import app.injection.ChatServiceConnection;
import app.state.CoreStateAccessor;

import com.milalia.eptt.android.service.PttService;
import com.milalia.eptt.android.service.LocalBinder;
import com.milalia.eptt.core.common.ContactList;
import com.milalia.eptt.core.common.GroupMemberList;
import com.milalia.eptt.jcommon.Debugger;

import java.util.ArrayList;

public final class OrgCallGroupMemberMode extends OriginateCallBase {

    /**
     * Used for this class's own feature 23 checks, separately from the base commonUseCase field.
     */
    public final CoreStateAccessor common;
    public final OrgCallGroupMode orgGroupUseCase;
    public final ChannelCallOriginator orgChannelUseCase;

    public OrgCallGroupMemberMode(
            CoreStateAccessor common,
            OrgCallGroupMode orgGroupUseCase,
            ChannelCallOriginator orgChannelUseCase
    ) {
        super();

        this.common = common;
        this.orgGroupUseCase = orgGroupUseCase;
        this.orgChannelUseCase = orgChannelUseCase;
    }

    /** Group member selected for a direct call. */
    public GroupMemberList.Entry selectedMember;

    /** Group member put into the contacts of the originate request. */
    public GroupMemberList.Entry pendingMember;

    @Override
    public final CallEndedEvent createOriginateRequest(
            boolean isPriority,
            int precedence,
            boolean channelsOnly,
            int[] channelIds,
            int topTierCount
    ) {
        CallEndedEvent request = super.createOriginateRequest(
                isPriority,
                precedence,
                channelsOnly,
                channelIds,
                topTierCount
        );

        // The list always holds exactly one entry. If pendingMember is null, that entry keeps its
        // default id and username.
        ArrayList<ContactList.Entry> contacts = new ArrayList<>();
        ContactList.Entry entry = new ContactList.Entry();
        GroupMemberList.Entry selectedGrpMember = pendingMember;
        if (selectedGrpMember != null) {
            entry.id = selectedGrpMember.userId;
        }
        if (selectedGrpMember != null) {
            String username = selectedGrpMember.username;
            if (username != null) {
                entry.username = username;
            }
        }
        contacts.add(entry);
        request.contacts = contacts;
        return request;
    }

    @Override
    public final boolean canStartCall() {
        GroupMemberList.Entry grpMember = selectedMember;
        boolean canStart;
        // A member marked as receiver allows the call outright. Otherwise the expression reduces
        // to "channel mode can start, or base can" when feature 23 is on, and to "group mode can
        // start, or base can" when it is off.
        if (grpMember == null || !grpMember.isReceiver) {
            canStart = !((common.isFeature23Enabled() || !orgGroupUseCase.canStartCall()) &&
                    (!common.isFeature23Enabled() || !orgChannelUseCase.canStartCall()) &&
                    !super.canStartCall());
        } else {
            canStart = true;
        }
        return canStart;
    }

    @Override
    public final boolean isPttPressable() {
        // Any selected member makes PTT pressable, even one that canStartCall would reject.
        return selectedMember != null || orgGroupUseCase.isPttPressable() || super.isPttPressable();
    }

    @Override
    public final boolean originateCallToSelectedEntries() {
        boolean called;
        if (selectedMember != null) {
            Debugger.i("OCGM", " we are making calls to a group member");
            GroupMemberList.Entry selectedGrpMember = selectedMember;
            if (selectedGrpMember != null) {
                Debugger.s("OCGM", " start call to selected group members " +
                        (selectedMember != null ? selectedMember.username : null));
                getCallManager();
                // Hand the ad hoc call to the core call engine while the chat service is bound.
                if (ChatServiceConnection.bound) {
                    LocalBinder binder = ChatServiceConnection.serviceCore;
                    if (binder != null) {
                        PttService coreManager = binder.service.coreManager;
                        if (coreManager != null) {
                            Debugger.i("CMUC", "originateGroupListMemberAdhocCall");
                            // The invite runs later on the engine's task runner, not inside this
                            // call.
                            CallManager callEngine = coreManager.callManager.floorController;
                            AdhocInviteEntry task = new AdhocInviteEntry(callEngine, selectedGrpMember, 0);
                            callEngine.taskRunner.post(task);
                        }
                    }
                }
                // The selection is cleared and true is returned whenever a member was selected,
                // even when the service was not bound and no task was posted.
                selectedMember = null;
            }
            called = true;
        } else {
            Debugger.s("OCGM", " start call to selected group  " + orgGroupUseCase.selectedGroup);
            // With no member selected, the result is exactly whether the group mode placed a group
            // call.
            called = orgGroupUseCase.originateCallToSelectedEntries();
        }
        return called;
    }

    @Override
    public final boolean startCall() {
        // When the member is not eligible, both member paths are skipped and only the base
        // startCall runs.
        boolean started = (isGroupMemberEligible() && originateCallToSelectedEntries()) ||
                (isGroupMemberEligible() && orgGroupUseCase.originateCallToSelectedEntries()) ||
                super.startCall();
        return started;
    }

    public final boolean isGroupMemberEligible() {
        boolean eligible = false;
        // Eligible whenever feature 23 is on. With it off, eligible only while the mic is not
        // muted.
        if (common.isFeature23Enabled()) {
            eligible = true;
        } else {
            if (!common.isFeature23Enabled() && !getCallManager().isMicMuted()) {
                eligible = true;
            }
        }
        return eligible;
    }

    @Override
    public final String toString() {
        return "OCGM";
    }
}
