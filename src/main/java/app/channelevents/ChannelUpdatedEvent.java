/*
 * Value object for the id of a changed channel. Equality and hash depend only on channelId, so two
 * events for the same channel are equal.
 */
package app.channelevents;

public final class ChannelUpdatedEvent {
    public final int channelId;
    public ChannelUpdatedEvent(int channelId) {
        this.channelId = channelId;
    }

    @Override
    public String toString() {
        // Example: channelId 5 prints as ChannelUpdated(id=5).
        return "ChannelUpdated(id=" + this.channelId + ')';
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.channelId);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof ChannelUpdatedEvent)) {
            return false;
        } else {
            ChannelUpdatedEvent other = (ChannelUpdatedEvent) obj;
            return (this.channelId == other.channelId);
        }
    }
}
