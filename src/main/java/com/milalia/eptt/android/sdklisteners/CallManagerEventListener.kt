/*
 * Passes call-manager events to collectors through a shared flow with no replay and no buffer, so
 * each emit suspends until every current subscriber has taken the event, and an event emitted with
 * no subscribers is dropped. The blocking call method holds the caller's thread until the
 * collectors take a NewCall or ten seconds pass. An init coroutine logs each change in subscriber
 * count.
 */
package com.milalia.eptt.android.sdklisteners

import com.milalia.eptt.android.sdklisteners.event.CallManagerEvent
import com.milalia.eptt.android.service.EmergencyCall
import com.milalia.eptt.jcommon.Debugger
import app.events2.NewCall
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout

class CallManagerEventListener {

    private val scope = CoroutineScope(Dispatchers.Default)

    val eventFlow = MutableSharedFlow<CallManagerEvent>()

    init {
        scope.launch {
            eventFlow.subscriptionCount.collectLatest {
                Debugger.i("CMEL", "subCount=$it")
            }
        }
    }

    private fun dispatchEvent(event: CallManagerEvent) {
        scope.launch {
            eventFlow.emit(event)
        }
    }

    /**
     * Hands the new call to the collectors, giving them at most 10 seconds to handle it.
     */
    fun call(event: EmergencyCall) {
        runBlocking {
            try {
                // On timeout the emit is cancelled and the exception is only logged, so some
                // collectors may never get the NewCall, and the caller then returns normally.
                withTimeout(10000L) {
                    async {
                        eventFlow.emit(NewCall(event))
                    }.await()
                }
            } catch (e: TimeoutCancellationException) {
                e.printStackTrace()
                Debugger.e("CMEL", "ESCCallMan call() handling by UI exceeded max time", e)
            }
        }
    }
}
