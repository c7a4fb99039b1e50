/*
 * A task whose expired callback runs one of several actions chosen by kind, casting owner and
 * payload to the types that action needs. Kinds 0 to 2 forward a stored search string to the
 * contact, group or channel list view model. Kind 3 settles a pending transmit-channel change, and
 * kind 4 finishes emergency handling for a channel. Any other kind starts real-time location
 * tracking when the map view is showing. Callers must pair each kind with matching owner and
 * payload types, or a ClassCastException is thrown when the task expires.
 */
package app.state;

import app.call.ChannelItem2;
import app.channelevents.ChannelStateListener;
import app.channelevents.ChannelListModel;
import app.channelevents.PendingTxChange;
import app.dispatch.TaggedDispatcher;
import app.permission.PermissionReceivers;
import app.util.Logger2;
import app.viewstate.MapViewState;

import com.google.gson.internal.bind.a_2;
import com.milalia.eptt.android.domain.ContactListUseCase;
import com.milalia.eptt.android.domain.channels.ChannelListUseCase;
import com.milalia.eptt.android.domain.emergency.EmergencyUseCase;
import com.milalia.eptt.android.service.AbstractServiceComponent;
import com.milalia.eptt.android.viewmodel.ChannelListViewModel;
import com.milalia.eptt.android.viewmodel.ContactListViewModel;
import com.milalia.eptt.android.viewmodel.GroupListViewModel;
import com.milalia.eptt.jcommon.Debugger;

public final class ExpiringTask extends AbstractServiceComponent {
    /**
     * Selects the branch run in expired; it must agree with the types of owner and payload.
     */
    public final int kind;
    public final Object owner;
    public final Object payload;

    @Override
    public final void expired() {
        switch (kind) {
            // Kind 0 treats the payload as the contact filter string. A null string, or a use case
            // with no filter listener, ends the task without posting anything.
            case 0: {
                StringBuilder builder = new StringBuilder("ContactSearchTimerTask expired. filterString=");
                String filterString = (String) payload;
                com.bumptech.glide.d_2.u(builder, filterString, "CLUC");
                if (filterString != null) {
                    ContactStateListener filterListener = ((ContactListUseCase) owner).filterListener;
                    if (filterListener != null) {
                        ((ContactListViewModel) filterListener).refreshState.postValue(filterString);
                        return;
                    }
                    return;
                }
                return;
            }
            // Kind 1 follows the same pattern for groups, posting to the group view model's search
            // string.
            case 1: {
                StringBuilder builder = new StringBuilder("GroupSearchTimerTask expired. filterString =");
                String filterString = (String) payload;
                Logger2.appendAndLog(builder, filterString, "GFUC");
                if (filterString != null) {
                    UiState filterListener = ((GroupListModel) owner).state;
                    if (filterListener != null) {
                        ((GroupListViewModel) filterListener).searchString.postValue(filterString);
                        return;
                    }
                    return;
                }
                return;
            }
            // Kind 2 follows the same pattern for channels, reaching the view model through the
            // list model's tracker.
            case 2: {
                StringBuilder builder = new StringBuilder("GroupSearchTimerTask expired. filterString =");
                String filterString = (String) payload;
                Logger2.appendAndLog(builder, filterString, "CFUC");
                if (filterString != null) {
                    ChannelStateListener filterListener = ((ChannelListModel) owner).tracker;
                    if (filterListener != null) {
                        ((ChannelListViewModel) filterListener).searchString.postValue(filterString);
                        return;
                    }
                    return;
                }
                return;
            }
            // Kind 3 resolves a pending transmit-channel change whose timer ran out.
            case 3: {
                PendingTxChange pendingTxChange = (PendingTxChange) payload;
                boolean txUpdatePending = pendingTxChange.oldChannel.muted;
                boolean updatePending = pendingTxChange.newChannel.muted;
                boolean csmUpdatePending = pendingTxChange.newChannel.csmUpdated;
                Debugger.i("CHLUC", "PendingTxChange expired txUpdatePending=" + txUpdatePending + ",updatePending=" + updatePending + "csmUpdatePending=" + csmUpdatePending);
                Debugger.s("CHLUC", "PendingTxChange expired channel ".concat(pendingTxChange.newChannel.getName()));
                // If either the old or the new channel is muted, transmit is reselected on the old
                // channel, so the selection goes back to where it was before the change.
                if (pendingTxChange.oldChannel.muted || pendingTxChange.newChannel.muted) {
                    Debugger.i("CHLUC", "PendingTxChange ignored");
                    ((ChannelListUseCase) owner).selectTx(pendingTxChange.oldChannel, ChannelListUseCase.TxSelectionType.APP, "pending tx change timer expired, restore tx to where it was");
                }
                // The pending change is cleared in both cases. The entry keyed by this task's hash
                // code is then removed from the call listener's synchronized events.
                pendingTxChange.clearPendingTxChange();
                ((ChannelListUseCase) owner).getCallEventListener().synchronizedEvents.remove(Integer.valueOf(hashCode()));
                return;
            }
            // Kind 4 clears the transmit lock when the channel's call is already acknowledged, and
            // otherwise acknowledges the emergency now; a null call counts as not acknowledged. In
            // both cases listeners are told the channel changed.
            case 4: {
                ChannelItem2 channelItem = (ChannelItem2) payload;
                boolean isAcked = channelItem.call != null && channelItem.call.isAcked();
                if (isAcked) {
                    ((EmergencyUseCase) owner).callManager.clearTxLock();
                }
                else {
                    ((EmergencyUseCase) owner).channelListUseCase.ackEmergency(channelItem);
                }
                ((EmergencyUseCase) owner).channelListUseCase.notifyChannelUpdate(channelItem);
                return;
            }
            // Any other kind expects a tagged dispatcher whose secondary holds the permission
            // receivers. Tracking starts only if the view state manager or the orientation manager
            // reports the map view.
            default: {
                TaggedDispatcher taggedDispatcher = (TaggedDispatcher) payload;
                if (a_2.d(((PermissionReceivers) taggedDispatcher.secondary).viewStateManager.currentState, (Object) MapViewState.INSTANCE) || a_2.d(((PermissionReceivers) taggedDispatcher.secondary).orientationManager.getViewState(), (Object) MapViewState.INSTANCE)) {
                    Debugger.i("PR", "startRealTimeTracking");
                    ((PermissionReceivers) owner).locationUseCase.attachListener();
                    ((PermissionReceivers) owner).locationUseCase.startRealTimeTracking();
                    return;
                }
                return;
            }
        }
    }

    /**
     * Used for the search kinds, whose payload is the filter string. The order of its parameters
     * is what separates it from the general overload below.
     */
    public ExpiringTask(int kind, String s, Object owner) {
        this.kind = kind;
        this.owner = owner;
        this.payload = s;
    }

    /**
     * General constructor for any kind with an arbitrary payload object.
     */
    public ExpiringTask(Object payload, int kind, Object owner) {
        this.kind = kind;
        this.payload = payload;
        this.owner = owner;
    }
}
