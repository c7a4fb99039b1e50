/*
 * Empty abstract base shared by UI events such as SelectorAttachedState and UnknownChannelActive.
 */
package app.groupchat;

public abstract class UiEvent {}
