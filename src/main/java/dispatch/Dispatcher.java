package dispatch;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * Hands the use cases and view models the coroutine dispatchers they run on: main for UI state,
 * default for computation. One instance is injected, so tests can replace what it hands out.
 */
public class Dispatcher {

    public CoroutineDispatcher getMain() {
        return Dispatchers.getMain();
    }

    public CoroutineDispatcher getDefault() {
        return Dispatchers.getDefault();
    }

    public CoroutineDispatcher getIo() {
        return Dispatchers.getIO();
    }
}
