/*
 * Dispatches each permission action by its concrete type. Init and rescan actions move the shared
 * PermissionStateEnum machine to IDLE or PROCESS_QUEUE, passing the caller's uiScope. Check,
 * request, dismiss and settings actions go to whichever state object is current.
 */
package com.milalia.eptt.android.domain

import com.google.gson.internal.a_2
import com.milalia.eptt.android.permissions.PermissionStateEnum
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.state.CheckPermission
import app.state.CheckPermissionsWithRescan
import app.state.DismissPermission
import app.state.InitPermission
import app.state.ContextProvider
import app.state.RequestPermission
import app.state.ShowSettings

/**
 * Routes permission actions to the permission state on the IO dispatcher.
 */
suspend fun handleInput(action: ContextProvider, uiScope: CoroutineScope) {
    // The caller suspends until the chosen handler returns on the IO dispatcher.
    withContext(Dispatchers.IO) {
        a_2.q("PQC", "input event=$action uiScope=$uiScope")
        when (action) {
            is InitPermission -> {
                PermissionStateEnum.requestState(PermissionStateEnum.IDLE, action, uiScope)
            }

            is CheckPermissionsWithRescan -> {
                PermissionStateEnum.requestState(PermissionStateEnum.PROCESS_QUEUE, action, uiScope)
            }

            is CheckPermission -> {
                // These four branches act on PermissionStateEnum.state as it is at call time, so
                // their effect depends on what init or rescan last set. They use the action's own
                // scope rather than uiScope.
                PermissionStateEnum.state.checkPermissionAllowed(action.context, action.scope, action.id)
            }

            is RequestPermission -> {
                PermissionStateEnum.state.requestPermission(action.id, action.scope, action.permissionFactory)
            }

            is DismissPermission -> {
                PermissionStateEnum.state.dismissed(action.context, action.id, action.source)
            }

            is ShowSettings -> {
                PermissionStateEnum.state.showSettings(action.id, action.permissionFactory)
            }
        }
    }
}
