package tracking

import android.os.Handler
import android.os.Looper
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Holds the observers of one kind of change and runs an action on each of them. The app's
 * adapters, use cases and menu handlers keep one per stream of changes; screens register
 * themselves and unregister when they go. post runs the action on the main thread.
 */
class ChangeTracker<T> {
    @JvmField
    val listeners: MutableList<T> = CopyOnWriteArrayList()

    /** The registered observers, for callers that read their count. */
    val items: List<T>
        get() = listeners

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    fun register(observer: T) {
        if (!listeners.contains(observer)) listeners.add(observer)
    }

    fun unregister(observer: T) {
        listeners.remove(observer)
    }

    fun addObserver(observer: T) = register(observer)

    fun addListener(observer: T) = register(observer)

    fun subscribe(observer: T) = register(observer)

    fun removeObserver(observer: T) = unregister(observer)

    fun removeListener(observer: T) = unregister(observer)

    fun unsubscribe(observer: T) = unregister(observer)

    /** Runs action on each registered observer, in registration order. */
    fun notify(action: T.() -> Unit) {
        for (observer in listeners) observer.action()
    }

    fun notifyListeners(action: (T) -> Unit) {
        for (observer in listeners) action(observer)
    }

    fun track(action: T.() -> Unit) = notify(action)

    fun trackChange(action: T.() -> Unit) = notify(action)

    fun dispatch(action: T.() -> Unit) = notify(action)

    fun enqueue(action: T.() -> Unit) = notify(action)

    fun execute(action: T.() -> Unit) = notify(action)

    /** Runs action on each observer from the main thread's queue. */
    fun post(action: T.() -> Unit) {
        mainHandler.post { notify(action) }
    }
}
