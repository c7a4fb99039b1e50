package app.coroutine;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.MainCoroutineDispatcher;

/**
 * The library's dispatchers (kotlinx.coroutines.Dispatchers) under the names the app's classes
 * read: the shared background pool, the blocking-IO pool and the main thread.
 */
public final class Dispatchers {
    public static final CoroutineDispatcher Default = kotlinx.coroutines.Dispatchers.getDefault();
    public static final CoroutineDispatcher DEFAULT = Default;
    public static final CoroutineDispatcher defaultDispatcher = Default;
    public static final CoroutineDispatcher IO = kotlinx.coroutines.Dispatchers.getIO();
    public static final CoroutineDispatcher ioDispatcher = IO;
    public static final MainCoroutineDispatcher Main = kotlinx.coroutines.Dispatchers.getMain();
    public static final MainCoroutineDispatcher dispatcher = Main;

    private Dispatchers() {
    }
}
