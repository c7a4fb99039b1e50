/*
 * Callback contract through which observers of the channel list learn of channel and list changes,
 * TX state and ChannelListUseCase errors.
 */
package app.channelevents;

import app.call.ChannelItem2;

import com.milalia.eptt.android.domain.channels.ChannelListUseCase;

public interface ChannelListListener {

    void onChannelUpdate(ChannelUpdatedEvent event);

    void onChannelListUpdated();

    void onChannelChanged(ChannelItem2 channelItem);

    void onTxStateChanged(boolean state);

    void onError(ChannelListUseCase.Error error);
}
