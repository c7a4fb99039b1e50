/*
 * Builds and sends a support email whose body starts with a diagnostic dump, followed by the
 * caller's body text. The dump covers the touch and D-pad tunables, map state from every
 * MapContextEnum value, and permission-queue state. Data comes from the bound chat service's
 * coreManager, whose file logger both prefixes the subject and sends the message. The map and
 * permission sections are each collected as lists of fields, joined by ": " into one line per
 * entry.
 */
package com.milalia.eptt.android.domain

import com.milalia.eptt.android.googlemap.domain.MapContextEnum
import com.milalia.eptt.android.permissions.PermissionStateEnum
import com.milalia.eptt.android.permissions.PermissionCheckerKt
import app.injection.ChatServiceConnection

/**
 * Does nothing unless the service is bound and both the service core and coreManager are non-null,
 * so no email is sent in that case.
 */
internal fun EmailSupportUseCase.emailSupportBlock(
    subject: String?,
    body: String?,
    attachments: ArrayList<String>?,
) {
    if (ChatServiceConnection.bound) {
        ChatServiceConnection.serviceCore?.service?.let { core ->
            core.coreManager?.let { pttService ->
                val fileLoggerRef = pttService.fileLogger
                // The logger's prefix goes first; a null subject is appended as the text "null",
                // because Kotlin string concatenation turns null into that text.
                val emailSubject = fileLoggerRef.buildEmailSubject() + subject
                // Device, map and permission state placed ahead of the user's text.
                val text = StringBuilder()
                text.append("hasTouchScreen: ${uiTunables.hasFingerTouch}\n")
                    .append("hasDpad: ${uiTunables.hasDpadNavigation}\n\n")

                val pinLocationSource = mapSupportUseCase.mapUseCase
                val mapDebugInfo = ArrayList<List<String>>()
                mapDebugInfo.add(
                    arrayListOf(
                        "map",
                        "context=${pinLocationSource.mapContext}, selfId=${pinLocationSource.talkerUserId}, listener=${pinLocationSource.listener}",
                    )
                )
                // Every map context adds its own rows after the header row, so adding an enum
                // value adds its lines to the email without further changes here.
                for (mapContext in MapContextEnum.values()) {
                    mapDebugInfo.addAll(mapContext.getDebugInfo())
                }
                var mapText = ""
                // Each entry becomes one line: for example, ["map", "context=X, ..."] gives "map:
                // context=X, ...", and header rows with an empty second field end in ": ".
                for (entry in mapDebugInfo) {
                    mapText = "$mapText${entry.joinToString(": ")}\n"
                }
                text.append(mapText).append("\n\n")

                val permissionDebugInfo = ArrayList<List<String>>()
                permissionDebugInfo.add(arrayListOf("PermissionManager", ""))
                permissionDebugInfo.add(
                    arrayListOf("requestingScreenTag", (permissionQueueUseCase.permissionKey ?: "null"))
                )
                val stateDebugInfo = ArrayList<List<String>>()
                stateDebugInfo.add(arrayListOf("PermissionState", ""))
                stateDebugInfo.add(arrayListOf("state", PermissionStateEnum.state.toString()))
                stateDebugInfo.add(arrayListOf("queueSize", PermissionStateEnum.queue.size.toString()))
                // One row per queued request, keyed by its requestId, so the queue's contents
                // follow the queueSize row.
                for (queueItem in PermissionStateEnum.queue) {
                    stateDebugInfo.add(arrayListOf(queueItem.requestId.toString(), queueItem.toString()))
                }
                stateDebugInfo.add(arrayListOf("permScope", PermissionCheckerKt.getPermissionScope().toString()))
                stateDebugInfo.add(arrayListOf("requestCounter", PermissionStateEnum.requestCounter.toString()))
                stateDebugInfo.add(arrayListOf("stopping", PermissionStateEnum.stopping.toString()))
                stateDebugInfo.add(arrayListOf("stopped", PermissionStateEnum.stopped.toString()))
                stateDebugInfo.add(arrayListOf("connectedToServer", PermissionStateEnum.connectedToServer.toString()))
                stateDebugInfo.add(arrayListOf("uiCoroutineScope", PermissionStateEnum.uiScope.toString()))
                stateDebugInfo.add(
                    arrayListOf(
                        "subscriptionCount",
                        PermissionStateEnum._listenerEventFlow.subscriptionCount.value.toString(),
                    )
                )
                // State rows are appended after the PermissionManager rows so both render as one
                // block.
                permissionDebugInfo.addAll(stateDebugInfo)
                var permissionText = ""
                for (entry in permissionDebugInfo) {
                    permissionText = "$permissionText${entry.joinToString(": ")}\n"
                }
                text.append(permissionText)

                // A null body adds nothing, so the diagnostic text is then sent alone; attachments
                // are passed through unchanged, including null.
                fileLoggerRef.sendEmailSupport(
                    emailSubject,
                    "$text${body ?: ""}",
                    attachments,
                )
            }
        }
    }
}
