package app.channelevents;

import app.call.ChannelItem2;

/**
 * Interface for TX channel changes
 */
public interface ChannelTxListener {
    void onTxChange(ChannelItem2 ch);
}
