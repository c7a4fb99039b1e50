package com.milalia.eptt.android.sdklisteners

import android.util.Log
import com.milalia.eptt.android.BackgroundUseCase
import com.milalia.eptt.android.pttbutton.PttButtonEnableListener
import com.milalia.eptt.android.sdklisteners.event.ESChatEvent
import com.milalia.eptt.android.service.BleScanCallbacks
import com.milalia.eptt.core.common.Configuration
import com.milalia.eptt.jcommon.Debugger
import app.dispatch.Dispatcher
import app.config.ConfigManager
import app.injection.ChatServiceConnection
import app.events2.PttButtonPress
import app.events2.SetConfig
import app.events.EventCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import events.EnableListener
import listeners.EPTTChatEventListener
import app.events.EventFilter as EventListener
import tracking.ChangeTracker
import app.state.ListenerRegistry
import kotlin.coroutines.CoroutineContext

class ESChatEventListener(
    @JvmField internal val listManagerEventListener: ListManagerEventListener,
    @JvmField internal val messageManagerEventListener: MessageManagerEventListener,
    @JvmField internal val locationManagerEventListener: LocationManagerEventListener,
    @JvmField internal val listenerUseCase: ListenerRegistry,
    internal val configurationManager: ConfigManager,
    internal val backgroundUseCase: BackgroundUseCase,
    internal val dispatchers: Dispatcher,
) : BleScanCallbacks(), CoroutineScope, EPTTChatEventListener {

    /** The app's foreground state, read by the service (whether this client is in the background). */
    @JvmField
    val appState: BackgroundUseCase = backgroundUseCase

    // Shared flow of the events dispatched by this listener.
    val eventFlow = MutableSharedFlow<ESChatEvent>()

    private val job = SupervisorJob()

    @JvmField
    val listenerState = MutableStateFlow(false)
    val subscriptions = ChangeTracker<EventListener>()
    @JvmField
    val listeners = HashSet<EnableListener>()

    init {
        launch {
            Debugger.i(TAG, "register main")
            eventFlow.collect { event ->
                // A PTT press has had its direct pass in onEnabledChanged, so it is not passed again
                if (event !is PttButtonPress) subscriptions.notify { accepts(event) }
            }
        }
        // The service's manager-availability events register the list, message and location
        // manager listeners (EventCollector kind 0, whose target is this listener)
        launch {
            eventFlow.collect(EventCollector(0, this@ESChatEventListener))
        }
        launch {
            eventFlow.subscriptionCount.collectLatest { count ->
                Debugger.i(TAG, "subCount=$count")
            }
        }
    }

    /**
     * Coroutines launched from this class run on the main dispatcher.
     */
    override val coroutineContext: CoroutineContext
        get() = dispatchers.main + job

    override fun onEnabledChanged(enabled: Boolean): Boolean {
        Debugger.i(TAG, "ptt press floor=$enabled")

        // Synchronous pass to the subscribers to collect their result
        var returnResult = false
        val event = PttButtonPress(enabled)
        // Delivered asynchronously on the main dispatcher to the flow's other collectors; the
        // subscribers get it only from the direct pass below.
        dispatchEvent(event)
        Log.v(TAG, "getReturnResult subs=${subscriptions.items.size}")
        subscriptions.notify {
            Log.v(TAG, "notify $event")
            // || short-circuits, so once one subscriber accepts, later subscribers are still
            // visited but their accepts is not called.
            returnResult = returnResult || accepts(event)
        }
        return returnResult
    }

    override fun ready() {
        launch {
            ChatServiceConnection.checkSdkReady()
        }
    }

    fun dispatchEvent(event: ESChatEvent) {
        // With no replay or buffer, emit suspends until active collectors take the event, and an
        // event emitted with no collector is dropped.
        launch { eventFlow.emit(event) }
    }

    override fun onEvent(event: ESChatEvent) = dispatchEvent(event)

    override fun send(event: ESChatEvent) = dispatchEvent(event)

    fun setConfigToUi(configuration: Configuration?) {
        Debugger.i(TAG, "setConfigToUi config=${configuration != null}")
        configurationManager.storeConfig(configuration)
        dispatchEvent(SetConfig(configuration))

        // A null configuration is still stored and dispatched, but no listener is touched.
        for (listener in listeners) {
            if (configuration != null) {
                // The dwell timer applies only when feature key 23 is set and its use value is positive
                val dwell = configuration.featureKeys[23] && (configuration.dwellTimer?.use ?: 0) > 0
                // Every registered listener must be a PttButtonEnableListener, or this cast
                // throws.
                val t = listener as PttButtonEnableListener
                if (dwell) {
                    t.onEnable()
                } else {
                    val useCase = t.useCase
                    // Clearing the reference after cancelling lets a later onEnable see that no
                    // job is running.
                    if (useCase.job != null) {
                        useCase.job!!.cancel()
                        useCase.job = null
                    }
                }
            }
        }
    }

    companion object {
        private const val TAG = "EVL"
    }
}
