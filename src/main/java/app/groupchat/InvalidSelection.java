/*
 * Channel state naming a channel number, equal to another InvalidSelection with the same number.
 */
package app.groupchat;

public final class InvalidSelection extends ChannelState {

    public final int channel;

    public InvalidSelection(final int channel) {
        super();
        this.channel = channel;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InvalidSelection)) {
            return false;
        }
        return this.channel == ((InvalidSelection) other).channel;
    }

    @Override
    public int hashCode() {
        // The channel number is its own hash: channel 5 hashes to 5.
        return channel;
    }

    @Override
    public String toString() {
        // Passes "InvalidSelection(channel=", the number and ')' to d_2.j to build the text.
        return com.bumptech.glide.d_2.j(new StringBuilder("InvalidSelection(channel="), channel, ')');
    }
}
