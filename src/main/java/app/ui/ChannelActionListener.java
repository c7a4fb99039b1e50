/*
 * Callbacks for channel actions picked from a context menu; each receives the channel item the
 * action applies to.
 */
package app.ui;

import app.call.ChannelItem2;

public interface ChannelActionListener {
    void onAcknowledgeEmergency(ChannelItem2 channelItem2);

    void onDisableRxChannel(ChannelItem2 channelItem2);

    void onEnableRxChannel(ChannelItem2 channelItem2);

    void onNavToInCall(ChannelItem2 channelItem2);

    void onSendChannelMessage(ChannelItem2 channelItem2);

    void onShowOnMap(ChannelItem2 channelItem2);
}
