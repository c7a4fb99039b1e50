package scope;

import dispatch.MainDispatcherHolder;

import kotlinx.coroutines.MainCoroutineDispatcher;

/** The dispatcher a view model's coroutines start on: the main-thread dispatcher. */
public final class DispatcherProvider {
    public static final MainCoroutineDispatcher dispatcher = MainDispatcherHolder.dispatcher;

    private DispatcherProvider() {
    }
}
