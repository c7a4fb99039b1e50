/*
 * Relays compose UI states from the repository into the given LiveData scope. Each value is cast
 * to ComposeState, logged at verbose level and emitted one by one.
 */
package com.milalia.eptt.android.viewmodel

import androidx.lifecycle.LiveDataScope
import com.milalia.eptt.android.messaging.ComposeState
import com.milalia.eptt.android.messaging.MessageRepo
import com.milalia.eptt.jcommon.Debugger
import app.injection.IndexedFlowEmitter

internal suspend fun MessageComposeViewModel.viewState(scope: LiveDataScope<ComposeState>) {
    (messRepo as MessageRepo).uiStates.let { upStream ->
        IndexedFlowEmitter(upStream, 10).collect { value ->
            val state = value as ComposeState
            state.let {
                Debugger.v("MCVM", "viewState=$state")
                scope.emit(it)
            }
        }
    }
}
