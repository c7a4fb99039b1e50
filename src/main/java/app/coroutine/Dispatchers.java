package app.coroutine;

import kotlinx.coroutines.MainCoroutineDispatcher;
import scheduling.DefaultDispatcher;
import scheduling.IoDispatcher;

/**
 * The library's dispatchers (kotlinx.coroutines.Dispatchers) under the names the app's classes
 * read: the shared background pool, the blocking-IO pool and the main thread.
 */
public final class Dispatchers {
    public static final DefaultDispatcher Default = new DefaultDispatcher();
    public static final DefaultDispatcher DEFAULT = Default;
    public static final DefaultDispatcher defaultDispatcher = Default;
    public static final IoDispatcher IO = new IoDispatcher();
    public static final IoDispatcher ioDispatcher = IO;
    public static final MainCoroutineDispatcher Main = kotlinx.coroutines.Dispatchers.getMain();
    public static final MainCoroutineDispatcher dispatcher = Main;

    private Dispatchers() {
    }
}
