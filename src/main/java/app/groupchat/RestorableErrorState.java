package app.groupchat;

/**
 * Common base for errors of a list request that the screen reports and then recovers from; it holds
 * no state of its own.
 */
public abstract class RestorableErrorState {}
