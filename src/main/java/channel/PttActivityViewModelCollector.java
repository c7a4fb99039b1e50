package channel;

/** Collects the channel-selection events of a source for the main activity's view model. */
public interface PttActivityViewModelCollector {
}
