/*
 * Reacts to a view-state transition. It does nothing when the old and new states are equal or when
 * the new state is not PermissionViewState. Otherwise it logs three activity flags and calls
 * onConnectionStateChanged(true), onDisconnected(false) and onReady(true) on the activity. It then
 * dismisses whichever request PermissionQueueUseCase reports as current.
 */
package com.milalia.eptt.android.di.base

import androidx.lifecycle.lifecycleScope
import app.state.DismissPermission
import com.milalia.eptt.android.domain.PermissionQueueUseCase
import app.viewstate.PermissionViewState
import com.milalia.eptt.android.permissions.PermissionSourceEnum
import com.milalia.eptt.android.viewState.ViewState
import com.milalia.eptt.jcommon.Debugger

internal fun onAppViewStateChange(
    oldState: ViewState,
    newState: ViewState,
    activity: BaseActivity
)
{
    if (oldState != newState)
    {
        if (newState == PermissionViewState)
        {
            Debugger.i(
                "BA",
                "onAppViewStateChange permissionScreenDismissed=${activity.shouldShowScreen()} permissionScreenPending=${activity.isStartupComplete()} showMainScreen=${activity.isMainScreenReady()}"
            )

            activity.onConnectionStateChanged(true)
            activity.onDisconnected(false)
            activity.onReady(true)

            // A null request means nothing is queued, so the only effect is the skip log.
            val permissionQueueRequest=PermissionQueueUseCase.getCurrentRequest()

            if (permissionQueueRequest != null)
            {
                // The dismiss event carries the current request's permission id and UI as its
                // source, and runs in the activity's lifecycleScope.
                PermissionQueueUseCase.handleInput(
                    DismissPermission(
                        activity.baseContext,
                        permissionQueueRequest.data.permissionId,
                        PermissionSourceEnum.UI
                    ),
                    activity.lifecycleScope
                )
            }
            else
            {
                Debugger.i(
                    "BA",
                    "onAppViewStateChange skip DismissPermission"
                )
            }
        }
    }
}
