/*
 * UI event that carries one focused channel. Equality is decided by a_2.d on the two channels, and
 * the hash and toString use the channel alone.
 */
package app.groupchat;

import app.call.ChannelItem2;

public final class ChannelFocused extends UiEvent {
    public final ChannelItem2 channel;

    public ChannelFocused(ChannelItem2 channelItem2) {
        super();
        com.google.gson.internal.bind.a_2.k("channel", channelItem2);
        this.channel = channelItem2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChannelFocused)) {
            return false;
        }
        ChannelFocused channelFocused = (ChannelFocused) obj;
        return com.google.gson.internal.bind.a_2.d(this.channel, channelFocused.channel);
    }

    @Override
    public final int hashCode() {
        // Hashes only the channel, the same field equals compares, so two events with equal
        // channels land in the same hash bucket.
        return this.channel.hashCode();
    }

    @Override
    public final String toString() {
        return "ChannelFocused(channel=" + this.channel + ")";
    }
}
