package app.call.modes;

import androidx.annotation.NonNull;

import app.call.ChannelItem2;
import app.calls.util.CallHistoryUtilsKt;
import app.injection.ChatServiceConnection;
import app.state.CoreStateAccessor;
import app.state.GroupActions;

import com.milalia.eptt.android.common.AbstractCallHistEntry;
import com.milalia.eptt.android.domain.channels.ChannelListUseCase;
import com.milalia.eptt.android.service.PttService;
import com.milalia.eptt.android.service.LocalBinder;
import com.milalia.eptt.core.common.GroupList;
import com.milalia.eptt.jcommon.Debugger;
import util.GoogleMapUtils;

/**
 * RecentCallMode handles call initiation from a selected recent call list entry.
 */
public final class RecentCallMode extends OriginateCallBase {

    private static final String TAG = "OCR";

    public AbstractCallHistEntry selectedRecent;

    public final GroupActions groups;

    public RecentCallMode(@NonNull GroupActions groups) {
        this.groups = groups;
    }

    @Override
    public boolean canStartCall() {
        Debugger.i(TAG, "canStartCall selectedRecent=" + selectedRecent);
        // An active call blocks starting another one, whatever entry is selected.
        if (isCallInProgress()) {
            return false;
        }
        // The field is read into a local once, so the null check and the calls below all see the
        // same entry.
        AbstractCallHistEntry recent = selectedRecent;
        if (recent != null) {
            if (canStartCallFn(CallHistoryUtilsKt.isPrivateCall(recent))) {
                return true;
            }
            getCommonUseCase();
            // With call restriction on, a recent entry that reports itself restricted cannot start
            // a call. Only Boolean.TRUE blocks it, so a null result counts as
            // unrestricted.
            if (CoreStateAccessor.isCallRestrictionEnabled()) {
                AbstractCallHistEntry current = selectedRecent;
                if (current != null && Boolean.TRUE.equals(CallHistoryUtilsKt.isCallRestricted(current))) {
                    return false;
                }
            }
        }
        // This is reached when no recent entry is selected, or when the entry itself grants no
        // permission.
        return super.canStartCall();
    }

    /**
     * Can the selected recent entry itself start a call? There must be a free call slot and an
     * unmuted mic; a private entry then may, a group entry only when its group may initiate.
     */
    private boolean canStartCallFn(boolean isPrivateCall) {
        if (getCallManager().isMicMuted()
                || getCallManager().getCallCount() >= GoogleMapUtils.INSTANCE.getPreferredLimit()) {
            return false;
        }
        if (isPrivateCall) {
            return true;
        }
        AbstractCallHistEntry recent = selectedRecent;
        GroupList.Entry groupEntry = recent != null ? groups.getGroupByGid(recent.groupId) : null;
        return groupEntry != null && groupEntry.canInitiate;
    }

    @Override
    public boolean isPttPressable() {
        boolean isDefaultCalleeSet = super.isPttPressable();
        boolean isCallableGroupEntry = false;
        if (selectedRecent != null && CallHistoryUtilsKt.isGroupCall(selectedRecent)) {
            AbstractCallHistEntry recent = selectedRecent;
            Boolean canInitiate = null;
            if (recent != null) {
                if (CallHistoryUtilsKt.isPrivateCall(recent)) {
                    canInitiate = Boolean.TRUE;
                } else {
                    GroupList.Entry groupEntry = groups.getGroupByGid(recent.groupId);
                    if (groupEntry != null) {
                        Debugger.i(TAG, "canInitiate=" + groupEntry.canInitiate);
                        canInitiate = groupEntry.canInitiate;
                    }
                }
            }
            // A group that is missing from the group list, or has a null canInitiate, counts as
            // not callable.
            isCallableGroupEntry = canInitiate != null && canInitiate;
        }
        boolean isCallableAdhocEntry = selectedRecent != null
            && CallHistoryUtilsKt.isPrivateCall(selectedRecent)
            && canStartCallFn(selectedRecent != null && CallHistoryUtilsKt.isPrivateCall(selectedRecent));
        Debugger.i(TAG,
            "isPttPressable selectedRecent=" + selectedRecent +
            " isDefaultCalleeSet=" + isDefaultCalleeSet +
            " isCallableGroupEntry=" + isCallableGroupEntry +
            " isCallableAdhocEntry=" + isCallableAdhocEntry);
        // The && binds tighter than ||, so a set default callee makes PTT pressable even with no
        // recent entry selected.
        return isDefaultCalleeSet
            || selectedRecent != null && (isCallableGroupEntry || isCallableAdhocEntry);
    }

    /**
     * Either selectedRecent or, failing that, the Tx channel or the default callee is used in rank order, to set up a call.
     * This is resolved by calling the service to do the actual originate function.
     */
    @Override
    public boolean originateCallToSelectedEntries() {
        // canStartCall() runs here only to feed the log; the originate below goes ahead whatever
        // it returns.
        Debugger.i(TAG, "originateCallToSelectedEntries canStartCall=" + canStartCall() + " selectedRecent=" + selectedRecent);
        boolean retVal = false;
        if (selectedRecent != null) {
            // In Tx mode, a group entry first becomes the Tx channel, as a USER selection. Private
            // entries and groups not in channelMap leave the Tx channel unchanged.
            if (getCommonUseCase().isTxMode()) {
                if (selectedRecent != null && !CallHistoryUtilsKt.isPrivateCall(selectedRecent)) {
                    // Make the selected recent group the Tx channel.
                    ChannelItem2 channelItem = getChannelListUseCase().channelMap.get(selectedRecent.groupId);
                    if (channelItem != null) {
                        getChannelListUseCase().selectTx(channelItem, ChannelListUseCase.TxSelectionType.USER, "recent group call selected");
                    }
                }
            }
            AbstractCallHistEntry recent = selectedRecent;
            if (recent != null) {
                getCallManager();
                // The call goes through the bound service. If it is unbound, or the holder or
                // service is null, nothing is originated and false is returned.
                if (ChatServiceConnection.bound) {
                    LocalBinder holder = ChatServiceConnection.serviceCore;
                    if (holder != null) {
                        PttService service = holder.service.coreManager;
                        if (service != null) {
                            Debugger.i("CMUC", "originateRecentCall");
                            service.callManager.handleCallHistoryEvent(recent);
                            retVal = true;
                        }
                    }
                }
            }
        } else {
            // With no recent entry selected, Tx mode calls on the Tx channel; otherwise the
            // default callee is called, and that result is returned.
            retVal = getCommonUseCase().isTxMode() ? originateTxCall() : makeDefaultCalleeCallIfApplicable();
        }
        return retVal;
    }

    @Override
    public String toString() {
        return TAG;
    }
}
