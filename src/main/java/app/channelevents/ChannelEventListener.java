package app.channelevents;

/**
 * A marker with no members; the channel list use case keeps the call widget's view model
 * (CallWidgetViewModel) under this type among the observers of its calls and emergencies, and its
 * call, dwell and emergency actions run on it.
 */
public interface ChannelEventListener {}
