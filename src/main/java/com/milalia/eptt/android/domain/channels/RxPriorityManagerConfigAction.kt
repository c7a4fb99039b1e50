/*
 * Callback that calls the RX priority manager's setConfig when invoked.
 */
package com.milalia.eptt.android.domain.channels

class RxPriorityManagerConfigAction(val manager: RxPriorityManager): () -> Unit {

    override fun invoke() {
        manager.setConfig()
    }
}
