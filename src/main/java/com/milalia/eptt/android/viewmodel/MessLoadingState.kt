/*
 * Relays the repository's loading-more states into the given LiveData scope, casting each
 * collected value to LoadingMoreMessages and emitting it after a debug log. Collection suspends
 * the caller for as long as the upstream keeps emitting.
 */
package com.milalia.eptt.android.viewmodel

import androidx.lifecycle.LiveDataScope
import app.messaging3.LoadingMoreMessages
import com.milalia.eptt.android.messaging.MessageRepo
import com.milalia.eptt.jcommon.Debugger
import app.injection.IndexedFlowEmitter

internal suspend fun MessageComposeViewModel.messLoadingState(scope: LiveDataScope<LoadingMoreMessages>) {
    (messRepo as MessageRepo).loadingStates.let { upStream ->
        IndexedFlowEmitter(upStream, 10).collect { value ->
            val loadingMore = value as LoadingMoreMessages
            Debugger.i("MCVM", " messLoadingState ${loadingMore.loading}")
            scope.emit(loadingMore)
        }
    }
}
