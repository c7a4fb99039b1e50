package dispatch;

import kotlinx.coroutines.MainCoroutineDispatcher;

/**
 * The dispatcher of UI work: the main-thread dispatcher.
 */
public final class UiDispatcherHolder {
    public static final MainCoroutineDispatcher dispatcher = MainDispatcherHolder.dispatcher;

    private UiDispatcherHolder() {
    }
}
