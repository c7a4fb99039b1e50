package com.milalia.eptt.android.domain.channels

import com.milalia.eptt.jcommon.Debugger
import app.injection.ChatServiceConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Applies the service configuration and starts collecting unlock events once the service is bound.
 */
class UnlockReceiverSetup(private val currentTx: ChannelSelection): () -> Unit {
    override fun invoke() {
        // Does nothing when the service is unbound or coreManager is null, and nothing here
        // retries.
        if (ChatServiceConnection.bound) {
            ChatServiceConnection.serviceCore?.service?.apply {
                val service = coreManager
                if (service != null) {
                    Debugger.i("CHLTX", "bound with service")
                    // A null configuration is skipped, but collection still starts.
                    service.configuration?.also { ChannelSelection.updateUnlockReceiver(currentTx, it) }
                    currentTx.apply {
                        // Each call launches another collector in a fresh scope; the Job is not
                        // kept, so nothing here cancels it.
                        CoroutineScope(Dispatchers.Main).launch {
                            currentTx.collectUnlockEvents()
                        }
                    }
                }
            }
        }
    }
}
