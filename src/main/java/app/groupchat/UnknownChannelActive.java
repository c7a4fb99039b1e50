/*
 * UI event carrying the active channel item, equal to another UnknownChannelActive when the two
 * channels match under a_2.d.
 */
package app.groupchat;

import app.call.ChannelItem2;

import com.google.gson.internal.bind.a_2;

public final class UnknownChannelActive extends UiEvent {

    public final ChannelItem2 channel;

    public UnknownChannelActive(final ChannelItem2 channel) {
        super();
        this.channel = channel;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UnknownChannelActive)) {
            return false;
        }
        final UnknownChannelActive uni = (UnknownChannelActive) other;
        return a_2.d(this.channel, uni.channel);
    }

    @Override
    public int hashCode() {
        // Uses the channel's hash alone, so channel must be non-null.
        return channel.hashCode();
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        // Prints as UnknownChannelActive(channel=...), using the channel item's own toString.
        sb.append("UnknownChannelActive").append("(").append("channel=").append(channel).append(")");

        return sb.toString();
    }
}
