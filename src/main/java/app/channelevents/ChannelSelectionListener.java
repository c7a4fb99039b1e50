/*
 * Callback contract that reports channel selection changes and TX enablement to observers.
 */
package app.channelevents;

import app.call.ChannelItem2;

public interface ChannelSelectionListener {
    void onChannelSelected(ChannelItem2 channel);
    void onSelectionChanged(int position);
    void onTxEnabledChanged(boolean enabled);
}
