package dispatch;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

/**
 * The main-thread dispatcher (the library's Dispatchers.Main) under the names the app's classes
 * read it by.
 */
public final class MainDispatcherHolder {
    public static final MainCoroutineDispatcher dispatcher = Dispatchers.getMain();
    public static final MainCoroutineDispatcher main = dispatcher;

    private MainDispatcherHolder() {
    }
}
