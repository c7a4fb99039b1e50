package channel;

/** A source of channel-selection events that a ChannelSelection picks a collector for. */
public interface SdkListener {
}
