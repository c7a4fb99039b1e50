/*
 * Represents a TX channel move in progress from oldChannel to newChannel. Constructing it
 * publishes the new channel's group id as txChannelManager.pendingGid and creates an ExpiringTask
 * over this object. clearPendingTxChange resets pendingGid to -1. It then passes false and each
 * channel's current pendingRx to setPendingState, and notifies the use case about both channels.
 */
package app.channelevents;

import app.call.ChannelItem2;
import app.state.ExpiringTask;

import com.milalia.eptt.android.domain.channels.ChannelListUseCase;
import com.milalia.eptt.jcommon.Debugger;

public final class PendingTxChange {
    public final ChannelListUseCase channelUseCase;
    public final ChannelItem2 oldChannel;
    public final ChannelItem2 newChannel;
    public final long timeoutMillis;
    public final ExpiringTask clearTask;

    public PendingTxChange(ChannelListUseCase channelListUseCase, ChannelItem2 oldChannel, ChannelItem2 newChannel) {
        this.channelUseCase = channelListUseCase;
        this.oldChannel = oldChannel;
        this.newChannel = newChannel;
        timeoutMillis = 1000;
        ExpiringTask expiringTaskVar = new ExpiringTask(this, 3, channelListUseCase);
        this.clearTask = expiringTaskVar;
        // newChannel must be non-null, since its entry id is read at once.
        channelListUseCase.txChannelManager.pendingGid.set(newChannel.entry.id);
    }

    public void clearPendingTxChange() {
        Debugger.v("CHLUC", "clearPendingTxChange");
        this.channelUseCase.txChannelManager.pendingGid.set(-1);
        // Old channel first, then new; if both are the same item it is updated and notified twice.
        ChannelItem2[] channelItems = new ChannelItem2[]{this.oldChannel, this.newChannel};
        for (ChannelItem2 channel : channelItems) {
            ChannelListUseCase useCase = this.channelUseCase;
            useCase.setPendingState(channel, false, channel.pendingRx);
            useCase.notifyChannelUpdate(channel);
        }
    }
}
