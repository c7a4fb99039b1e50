package app.groupchat;

/**
 * Common base for the channel selector states the group list reacts to (a channel selected, an
 * invalid number, the selector attached); it holds no state of its own.
 */
public abstract class ChannelState {}
