/*
 * Casts the event to SetConfig and runs ConfigurationChangedHandler with its configuration on the
 * main dispatcher.
 */
package com.milalia.eptt.android.viewmodel

import app.events2.SetConfig
import com.milalia.eptt.android.sdklisteners.event.ESChatEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ESChatEventHandler(
    private val viewModel: PttActivityViewModel,
    private val event: ESChatEvent,
) {
    suspend fun run() {
        val configEvent = event as SetConfig
        // The main thread is needed because the handler calls LiveData setValue.
        withContext(Dispatchers.Main) {
            ConfigurationChangedHandler(viewModel, configEvent.configuration).run()
        }
    }
}
