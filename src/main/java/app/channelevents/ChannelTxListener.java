package app.channelevents;

import app.call.ChannelItem2;

/**
 * Interface for TX channel changes
 */
public interface ChannelTxListener {
    void onTxChannelSet(ChannelItem2 ch);
}
