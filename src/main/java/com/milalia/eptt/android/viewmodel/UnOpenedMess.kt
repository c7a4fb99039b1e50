/*
 * Relays unopened-message updates from the repository into the given LiveData scope, logging each
 * update's new message count before emitting it. A value that is not an UnOpenedMessage makes the
 * cast throw.
 */
package com.milalia.eptt.android.viewmodel

import androidx.lifecycle.LiveDataScope
import com.milalia.eptt.android.messaging.MessageRepo
import app.messaging.UnOpenedMessage
import app.injection.IndexedFlowEmitter
import app.logging.Logger2

internal suspend fun MessageComposeViewModel.unOpenedMess(scope: LiveDataScope<UnOpenedMessage>) {
    (messRepo as MessageRepo).unOpenedMess.let { upStream ->
        IndexedFlowEmitter(upStream, 10).collect { value ->
            val unOpenedMessage = value as UnOpenedMessage
            unOpenedMessage.let {
                Logger2.appendAndLog(StringBuilder(" unOpened mess from repo "), unOpenedMessage.newMessCount, "MCVM")
                scope.emit(it)
            }
        }
    }
}
