package app.channelevents;

/**
 * Common base for the actions a channel row can carry (none, for NoOpChannelAction); it holds no
 * state of its own.
 */
public abstract class ChannelAction {}
