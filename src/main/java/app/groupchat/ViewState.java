package app.groupchat;

/**
 * Common base for the states a list screen shows (idle, an error, a flag); it holds no state of its
 * own.
 */
public abstract class ViewState {}
