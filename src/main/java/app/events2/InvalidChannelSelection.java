/*
 * Channel-selector event carrying an int channel value for an invalid selection; that value alone
 * decides equality and hashing.
 */
package app.events2;

import com.milalia.eptt.android.sdklisteners.event.ChannelSelectorEvent;

public final class InvalidChannelSelection extends ChannelSelectorEvent {

    public final int channel;

    public InvalidChannelSelection(int channel) {
        super("InvalidChannelSelection", null);
        this.channel = channel;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof InvalidChannelSelection)) return false;

        var otherObj = (InvalidChannelSelection) other;

        return channel == otherObj.channel;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the value itself, so channel 3 hashes to 3 and channel -1
        // hashes to -1.
        return Integer.hashCode(this.channel);
    }

    @Override
    public String toString() {
        return com.bumptech.glide.d_2.j(new StringBuilder("InvalidChannelSelection(channel="), this.channel, ')');
    }
}
