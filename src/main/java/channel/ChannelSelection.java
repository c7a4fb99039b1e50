package channel;

/** Chooses the collector that the events of a channel-selection source go to. */
public interface ChannelSelection {
    PttActivityViewModelCollector defaultCallback(SdkListener source);
}
