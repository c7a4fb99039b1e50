package app.dispatch;

/**
 * The injected coroutine dispatchers under the name the navigation, the channel list and the
 * message list code use; it is dispatch.Dispatcher, which holds them.
 */
public class Dispatcher extends dispatch.Dispatcher {
}
