package coroutine;

import scheduling.DefaultDispatcher;

/** The shared background pool (app.coroutine.Dispatchers.Default) under the name the PTT button's scope reads. */
public final class DispatcherProvider {
    public static final DefaultDispatcher defaultDispatcher = app.coroutine.Dispatchers.Default;

    private DispatcherProvider() {
    }
}
