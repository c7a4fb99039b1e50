/*
 * ChannelAction subclass with no members of its own, shared through INSTANCE.
 */
package app.channelevents;

public final class NoOpChannelAction extends ChannelAction {
    public static final NoOpChannelAction INSTANCE = new NoOpChannelAction();
}
