/*
 * Only a true value acts: it resets the activation fields and clears the connection error, and for
 * core states other than 7 or 9 it navigates to the default view, sets the views up again and
 * queues a permission check with rescan.
 */
package com.milalia.eptt.android.dpad

import androidx.lifecycle.lifecycleScope
import app.state.CheckPermissionsWithRescan
import com.milalia.eptt.android.domain.PermissionQueueUseCase
import com.milalia.eptt.core.common.SessionState
import com.milalia.eptt.jcommon.Debugger
import app.state.CoreStateAccessor

fun DpadPttActivity2.observeConnectedValue (connected: Boolean) {
    if (connected) {
        Debugger.i("DPTT", "handle connected " + SessionState.getName(CoreStateAccessor.getCoreState(-1)))
        activationViewModel.apply {
            collecting = false
            deviceId = null
            buttonEnabled = false
        }
        initViewModel.setConnectionError(null)
        val coreState = CoreStateAccessor.getCoreState(-1)
        // The check reads the core state again rather than reusing the value logged above.
        if (coreState != 7 && coreState != 9) {
            navigation.navigateToDefaultView()
            initViews()
            PermissionQueueUseCase.handleInput (
                CheckPermissionsWithRescan (baseContext, null, 6),
                lifecycleScope
            )
        }
    }
}
