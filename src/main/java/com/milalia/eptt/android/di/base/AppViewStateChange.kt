package com.milalia.eptt.android.di.base

import androidx.lifecycle.lifecycleScope
import app.state.DismissPermission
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
    // Acts only on a real change into PermissionViewState; repeated or other states do nothing.
    if (oldState != newState)
    {
        if (newState == PermissionViewState)
        {
            Debugger.i(
                "BA",
                "onAppViewStateChange permissionScreenDismissed=${activity.shouldShowScreen()} permissionScreenPending=${activity.isStartupComplete()} showMainScreen=${activity.isFeatureReady()}"
            )

            // These three callbacks always run first, whether or not a permission request is
            // pending.
            activity.onConnectionStateChanged(isAutoConnected=true)
            activity.onDisconnected(isNetworkLost=false)
            activity.onReady(sync=true)

            val permissionQueueRequest=activity.permissionQueueUseCase.currentRequest

            // currentRequest is null when nothing is queued; then only a log line is written.
            if (permissionQueueRequest != null)
            {
                // Dismissal runs in lifecycleScope, tying it to this activity's lifecycle.
                activity.permissionQueueUseCase.handleInput(
                    input=DismissPermission(
                        context=activity.baseContext,
                        permissionDataId=permissionQueueRequest.data.permissionId,
                        source=PermissionSourceEnum.UI
                    ),
                    scope=activity.lifecycleScope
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
