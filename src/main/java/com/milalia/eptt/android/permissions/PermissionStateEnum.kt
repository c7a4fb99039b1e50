/*
 * Runs the Android side of the permission flow as a state machine whose states are enum constants
 * sharing one companion object. That companion holds a queue of pending requests, the current
 * state, the UI coroutine scope and the stopping flags. A caller enters through requestState,
 * which re-initialises the machine when asked for IDLE and then hands the action to that state's
 * process. IDLE calls checkAllPermissions and moves to PROCESS_QUEUE when anything got queued;
 * PROCESS_QUEUE drops granted entries and shows a request for the first one still missing;
 * AWAIT_USER_RESPONSE asks the OS or opens a system screen; AWAIT_OS_RESPONSE reads the outcome
 * back. Results reach screens as events on listenerEventFlow, emitted on the main thread through
 * the UI scope, while STOPPING answers result callbacks by finishing shutdown.
 */
package com.milalia.eptt.android.permissions

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.annotation.Keep
import com.bumptech.glide.PackageUtils
import com.renvetro.eptt.android.R
import com.milalia.eptt.jcommon.Debugger
import com.milalia.eptt.android.permissions.PermissionCheckerKt.checkAllPermissions
import com.milalia.eptt.android.permissions.PermissionCheckerKt.checkPermission
import com.milalia.eptt.android.permissions.PermissionCheckerKt.finishStopping
import com.milalia.eptt.android.permissions.PermissionCheckerKt.getIconResId
import com.milalia.eptt.android.permissions.PermissionCheckerKt.getPermissionScope
import com.milalia.eptt.android.permissions.PermissionCheckerKt.isInScope
import com.milalia.eptt.android.permissions.PermissionCheckerKt.logQueue
import com.milalia.eptt.android.permissions.PermissionCheckerKt.setState
import com.sonimtech.csmlib.R as CsmR
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger2
import app.permission.PermissionController
import app.permission.PermissionItemData
import app.permission.PermissionItemRequest
import app.state.BusyState
import app.state.CheckPermissionsWithRescan
import app.state.ContextProvider
import app.state.CoreStateAccessor
import app.state.InitPermission
import app.state.PermissionCallback
import app.state.PermissionOutputEvent
import app.state.PermissionResultState
import app.state.ShowPermissionDeniedState
import app.state.ShowPermissionRequestState
import util.AlertUtils
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Defines android-specific state and behavior during permissions.
 *
 * Common permission events (allowed, denied) are processed here.
 */
@Keep
internal enum class PermissionStateEnum : PermissionCallback {

    /**
     * Standby state: it prepares descriptions and shared state on init, scans permissions on
     * process, and answers single checks. Requests go on to AWAIT_USER_RESPONSE.
     */
    IDLE {
        override fun getTag(): String = name

        // Must run before the machine is used again, as requestState does for IDLE. It fills in
        // each id's description and resets the shared scope, flags, counter and queue.
        override fun init(context: Context, uiScope: CoroutineScope) {
            PermissionIdEnum.values().forEach {
                // The ordinal picks a dedicated string resource formatted with the app name.
                // Ordinals not listed fall back to the id's own descriptionResId, unformatted. For
                // example, ordinals 1 and 2 share one message, and so do 9 and 15.
                val descriptionString = when (it.ordinal) {
                    0 -> context.getString(R.string.window_overlay_disabled, context.getString(CsmR.string.app_name))
                    1, 2 -> context.getString(R.string.notifications_disabled, context.getString(CsmR.string.app_name))
                    3 -> context.getString(R.string.schedule_exact_alarms_disabled, context.getString(CsmR.string.app_name))
                    6 -> context.getString(R.string.battery_optimization_enabled, context.getString(CsmR.string.app_name))
                    9, 15 -> context.getString(R.string.loc_settings_msg, context.getString(CsmR.string.app_name))
                    12 -> {
                        val backgroundAccessLabel: CharSequence =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                context.packageManager.backgroundPermissionOptionLabel
                            } else {
                                context.getString(R.string.log_bg_label)
                            }
                        // This id's own resource is formatted with two arguments: the app name
                        // first, then the background label.
                        context.getString(it.descriptionResId, context.getString(CsmR.string.app_name), backgroundAccessLabel)
                    }
                    13 -> context.getString(R.string.data_saver_disabled, context.getString(CsmR.string.app_name))
                    else -> context.getString(it.descriptionResId)
                }
                // The text is stored on the enum entry itself, so it stays with the id until init
                // runs again.
                it.description = descriptionString
            }
            // Kept in the companion, which every state reads before emitting events. While it is
            // null, emitBusy, hidePermissionFragment and PROCESS_QUEUE emit nothing.
            PermissionStateEnum.uiScope = uiScope
            stopping = false
            stopped = false
            requestCounter = 0
            // Pending requests from any earlier run are discarded.
            queue.clear()
        }

        override fun process(context: Context, event: ContextProvider?) {
            // Only InitPermission and CheckPermissionsWithRescan carry a scope. Any other event,
            // or null, scans the NECESSARY scope.
            val scope = when (event) {
                is InitPermission -> event.scope
                is CheckPermissionsWithRescan -> event.scope
                else -> PermissionScopeEnum.NECESSARY
            }
            checkAllPermissions(context, scope)
            logQueue()
            // When the scan left entries queued, the state is set to PROCESS_QUEUE and then
            // entered, so the queue is worked at once. With an empty queue nothing else happens
            // here.
            if (!queue.isEmpty()) {
                setState(PROCESS_QUEUE)
                state.enter(context)
            }
        }

        // Answers a check for one id while idle. Scope ANY is always checked directly. Other
        // scopes are checked directly only when the check is silent; otherwise the shared
        // implementation emits a busy event and returns BUSY, which no branch below acts on. A
        // direct result then drives the UI: allowed hides the fragment, denied brings the id to
        // the front and works the queue, and skipped drops the id.
        override fun checkPermissionAllowed(context: Context, scope: PermissionScopeEnum, id: PermissionIdEnum): PermissionResultEnum {
            val pre = if (scope == PermissionScopeEnum.ANY) {
                checkPermission(context, scope, id)
            } else {
                //  Checked silently when the queue is empty, already holds this id,
                //  or holds only requests of the same group as this id
                val isSilentCheck =
                    queue.isEmpty() || queue.any { it.data.permissionId == id } || when (id.ordinal) {
                        // Example: for ordinal 7, with the id not queued and a queue of
                        // [RECORD_AUDIO, LOCATION], the filter keeps one of two entries. The check
                        // is therefore not silent, and the caller gets BUSY.
                        7, 8 -> queue.filter {
                            val queuedId = it.data.permissionId
                            queuedId == PermissionIdEnum.RECORD_AUDIO || queuedId == PermissionIdEnum.RECORD_AUDIO_BG
                        }.size == queue.size
                        // Ordinals 9, 10, 11, 14, 15 and 16 follow the same rule against the six
                        // location and Bluetooth ids. Any other ordinal facing a non-empty queue
                        // that does not hold it is never silent.
                        9, 10, 11, 14, 15, 16 -> queue.filter {
                            val queuedId = it.data.permissionId
                            queuedId == PermissionIdEnum.LOCATION || queuedId == PermissionIdEnum.LOCATION_FINE ||
                                queuedId == PermissionIdEnum.LOCATION_SERVICE || queuedId == PermissionIdEnum.LOCATION_SERVICE_BLE_SCAN ||
                                queuedId == PermissionIdEnum.BLUETOOTH_SCAN || queuedId == PermissionIdEnum.BLUETOOTH_SERVICE
                        }.size == queue.size
                        else -> false
                    }
                if (isSilentCheck) {
                    checkPermission(context, scope, id)
                } else {
                    super.checkPermissionAllowed(context, scope, id)
                }
            }
            when (pre) {
                PermissionResultEnum.ALLOWED -> {
                    // A synchronous hide, so the item is built from this id and its result rather
                    // than from the queue head.
                    hidePermissionFragment(id, false, true)
                }
                PermissionResultEnum.DENIED -> {
                    // With more than one request queued, the denied id is moved to the front so
                    // PROCESS_QUEUE shows it next. Example: for a queue [A, B, C] and a denial of
                    // C, C is removed, [A, B] is copied, and the queue is rebuilt as [C, A, B].
                    // Nothing moves when the id is not queued or is the only entry.
                    if (queue.size > 1) {
                        val d = queue.firstOrNull { it.data.permissionId == id }
                        if (d != null) {
                            if (queue.remove(d)) {
                                // The copy is needed because the queue is cleared before the
                                // denied entry goes back in at the front.
                                val currentQueue = ConcurrentLinkedQueue(queue)
                                queue.clear()
                                queue.add(d)
                                queue.addAll(currentQueue)
                            }
                        }
                    }
                    // Runs for every denial, including one for an id that is not queued at all.
                    setState(PROCESS_QUEUE)
                    state.enter(context)
                }
                PermissionResultEnum.SKIPPED -> {
                    // A skipped id leaves the queue, and its fragment is hidden as not allowed.
                    removeIdFromQueue(id)
                    hidePermissionFragment(id, false, false)
                }
                else -> {}
            }
            return pre
        }

        // The state is switched first, and the current state then makes the actual request.
        override fun requestPermission(id: PermissionIdEnum, scope: PermissionScopeEnum, permissionFactory: PermissionController) {
            setState(AWAIT_USER_RESPONSE)
            state.requestPermission(id, scope, permissionFactory)
        }
    }, //  Standby

    /**
     * Walks the queue in order, removing entries whose permission is already allowed. It stops at
     * the first entry that is not allowed and asks the UI to show a request for it.
     */
    PROCESS_QUEUE {
        override fun getTag(): String = name

        // Entering runs process with no event, so no rescan happens.
        override fun enter(context: Context) {
            process(context, null)
        }

        override fun process(context: Context, event: ContextProvider?) {
            // Only a CheckPermissionsWithRescan event with rescan set rescans its scope before the
            // queue is walked.
            if (event is CheckPermissionsWithRescan) {
                if (event.rescan) {
                    checkAllPermissions(context, event.scope)
                }
            }

            logQueue()
            //  Check required permissions needed and make request
            for (request in queue) {
                val id = request.data.permissionId
                if (isAllowed(context, id)) {
                    hidePermissionFragment(id, true, true)
                    removeIdFromQueue(id)
                } else {
                    setState(AWAIT_USER_RESPONSE)
                    // Every entry before this one was removed, so the head is normally the request
                    // that just failed the check.
                    val it = queue.peek()
                    if (it != null) {
                        val itNn = uiScope
                        if (itNn != null) {
                            // Without a UI scope the state still becomes AWAIT_USER_RESPONSE, but
                            // nothing is shown.
                            output(ShowPermissionRequestState(it), itNn)
                        }
                    }
                    break
                }
            }
            //  Nothing left in queue
            if (queue.isEmpty()) {
                setState(IDLE)
            }
        }
    }, //  Process Queue

    /**
     * Waits for the user to act on a shown request. Its requestPermission makes the real OS or
     * settings request and chooses the next state from whether anything was sent.
     */
    AWAIT_USER_RESPONSE {
        override fun getTag(): String = name
        override fun requestPermission(id: PermissionIdEnum, scope: PermissionScopeEnum, permissionFactory: PermissionController) {
            // A request goes out only when the id is in scope and checkable. Otherwise processed
            // is false, and the id is hidden and dropped below.
            val scopeOk = isInScope(id, scope)
            val checkable = isCheckable(id)
            Logger2.appendAndLog(
                StringBuilder("requestPermission id=").append(id).append(" inScope=").append(scopeOk).append(" checkable="),
                checkable,
                logTag
            )
            //  Call the OS to handle
            val processed = if (scopeOk && checkable) {
                // PERMISSION ids go through the runtime permission dialog. FEATURE ids open a
                // system screen through the feature launcher.
                when (id.type) {
                    PermissionTypeEnum.PERMISSION -> {
                        val permissions = id.permissions
                        // The id's ordinal is used as the request code.
                        val requestCode = id.ordinal
                        val filterEnabled = permissionFactory.permissionRepository.isPermissionFilterEnabled()
                        val extendedFilterEnabled = permissionFactory.permissionRepository.isExtendedPermissionFilterEnabled()
                        // Locking on the controller makes testing and setting pendingRequest one
                        // step. Two callers passing through here therefore cannot both see that no
                        // request is pending.
                        synchronized(permissionFactory) {
                            // Skipped when the id lists no permissions or a request is already
                            // pending, so processed is false.
                            if (!permissions.isNullOrEmpty() && !permissionFactory.pendingRequest) {
                                if (permissions != null) {
                                    // Below API 29 (Q), background location is not a separate
                                    // runtime permission, so it counts as held.
                                    val hasBackgroundLocation =
                                        if (permissions.contains("android.permission.ACCESS_BACKGROUND_LOCATION")) {
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                                AlertUtils.hasPermission(permissionFactory.hostActivity, "android.permission.ACCESS_BACKGROUND_LOCATION")
                                            } else {
                                                true
                                            }
                                        } else {
                                            false
                                        }
                                    val hasFineLocation =
                                        if (permissions.contains("android.permission.ACCESS_FINE_LOCATION")) {
                                            AlertUtils.hasPermission(permissionFactory.hostActivity, "android.permission.ACCESS_FINE_LOCATION")
                                        } else {
                                            false
                                        }
                                    // This only ever clears needsBackgroundLocation, and only when
                                    // both location permissions are held.
                                    if (hasBackgroundLocation && hasFineLocation) {
                                        permissionFactory.needsBackgroundLocation = false
                                    }
                                }
                                val list = ArrayList<String>()
                                for (permission in permissions) {
                                    // A permission is asked for only when the controller's filter
                                    // does not count it as granted and the host activity does not
                                    // hold it. A null host activity leads to the log branch
                                    // instead.
                                    if (!permissionFactory.isLocationOrStorageGranted(permission, filterEnabled, extendedFilterEnabled) &&
                                        !AlertUtils.hasPermission(permissionFactory.hostActivity, permission)
                                    ) {
                                        val currentContext = permissionFactory.hostActivity
                                        if (currentContext != null && !AlertUtils.hasPermission(currentContext, permission)) {
                                            list.add(permission)
                                        } else {
                                            Debugger.w("PF", "requestPermissionArray never perm=$permission, rc=$requestCode")
                                        }
                                    }
                                }
                                Debugger.w("PF", "requestPermissionArray show size=${list.size}")
                                // Open rationale or denied dialogs are closed before the system
                                // dialog, even when nothing ends up being requested.
                                permissionFactory.dialog.dismissDialogs("REQUEST_PERMISSION_RATIONALE", "REQUEST_PERMISSION_DENIED")
                                if (list.isNotEmpty()) {
                                    permissionFactory.requestPermissions(list, requestCode)
                                    // Once true, later calls through here are skipped for as long
                                    // as it stays true.
                                    permissionFactory.pendingRequest = true
                                }
                                // processed is true only when at least one permission was actually
                                // requested.
                                list.isNotEmpty()
                            } else {
                                Debugger.w(
                                    "PF",
                                    "Skip requestPermissions permsSize=${permissions?.size} pendingPermission=${permissionFactory.pendingRequest}"
                                )
                                false
                            }
                        }
                    }
                    // processed stays false unless a feature launcher exists, the host activity is
                    // present, and an intent is launched without error.
                    PermissionTypeEnum.FEATURE -> {
                        Debugger.i("PF", "requestFeature id=$id c=${permissionFactory.hostActivity} a=${permissionFactory.activity}")
                        val launcher = permissionFactory.featureLauncher
                        if (launcher != null) {
                            Debugger.i("PF", "requestFeature featureLauncher id=$id")
                            var launched = false
                            permissionFactory.hostActivity?.let { ctx ->
                                val packageName = PackageUtils.getPackageInfo(ctx, 0)?.packageName
                                // The ordinal picks the system screen. Ordinals 0, 6 and 13 pass
                                // the app's package URI, ordinal 2 passes the package as an extra
                                // from API 26 (O), and ordinal 3 needs API 31 (S). Unlisted
                                // ordinals get no intent.
                                var intent: Intent? = when (id.ordinal) {
                                    0 -> Intent()
                                        .setAction("android.settings.action.MANAGE_OVERLAY_PERMISSION")
                                        .setData(Uri.parse("package:$packageName"))
                                    6 -> Intent()
                                        .setAction("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS")
                                        .setData(Uri.parse("package:$packageName"))
                                    9, 15 -> Intent("android.settings.LOCATION_SOURCE_SETTINGS")
                                    13 -> Intent()
                                        .setAction("android.settings.IGNORE_BACKGROUND_DATA_RESTRICTIONS_SETTINGS")
                                        .setData(Uri.parse("package:$packageName"))
                                    2 -> {
                                        val api = Build.VERSION.SDK_INT
                                        if (api >= Build.VERSION_CODES.O) {
                                            Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                                                .putExtra("android.provider.extra.APP_PACKAGE", packageName)
                                        } else {
                                            Debugger.w("PIE", "skip getIntent POST_NOTIFICATIONS api=$api")
                                            null
                                        }
                                    }
                                    3 -> {
                                        val api = Build.VERSION.SDK_INT
                                        if (api >= Build.VERSION_CODES.S) {
                                            Intent()
                                                .setAction("android.settings.REQUEST_SCHEDULE_EXACT_ALARM")
                                                .setData(Uri.parse("package:$packageName"))
                                        } else {
                                            Debugger.w("PIE", "skip getIntent POST_NOTIFICATIONS api=$api")
                                            null
                                        }
                                    }
                                    16 -> Intent("android.bluetooth.adapter.action.REQUEST_ENABLE")
                                    else -> null
                                }
                                //  Fall back to a general settings screen when the specific one cannot be resolved
                                if (intent?.resolveActivity(ctx.packageManager) == null) {
                                    val checkFallback: Boolean
                                    // Only ordinals 6, 9 and 15 have a fallback. For example, when
                                    // ordinal 6's per-app screen cannot be resolved, the general
                                    // list is tried; if that fails too, the intent is dropped.
                                    when (id.ordinal) {
                                        6 -> {
                                            intent = Intent().setAction("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS")
                                            checkFallback = true
                                        }
                                        9, 15 -> {
                                            intent = Intent("android.settings.SECURITY_SETTINGS")
                                            checkFallback = true
                                        }
                                        else -> {
                                            intent = null
                                            checkFallback = false
                                        }
                                    }
                                    if (checkFallback && intent?.resolveActivity(ctx.packageManager) == null) {
                                        intent = null
                                    }
                                }
                                intent?.let {
                                    // Launching can still fail after resolveActivity succeeded.
                                    // ActivityNotFoundException is caught and leaves launched
                                    // false.
                                    launched = try {
                                        launcher.launch(it)
                                        true
                                    } catch (e: ActivityNotFoundException) {
                                        Debugger.w("PF", "Fail requestFeature: $e")
                                        false
                                    }
                                }
                            } ?: Debugger.w("PF", "Fail requestFeature id=$id context null")
                            launched
                        } else {
                            Debugger.w("PF", "Fail requestFeature id=$id featureLauncher null")
                            false
                        }
                    }
                }
            } else {
                false
            }
            // Called after every attempt, whether or not anything was sent.
            permissionFactory.checkMicrophonePermission(id, false)
            // A sent request waits in AWAIT_OS_RESPONSE. Anything not sent is hidden and then
            // removed, and the machine returns to IDLE. The hide runs first and is asynchronous,
            // so it reports the data of the current queue head.
            val newState = if (processed) {
                AWAIT_OS_RESPONSE
            } else {
                hidePermissionFragment(id)
                removeIdFromQueue(id)
                IDLE
            }
            setState(newState)
        }

        // Handles a failed user response. Contextual requests from the UI are dropped; any other
        // request keeps its queue entry with requestType set to false. Nothing is emitted when the
        // queue is empty, but the state returns to IDLE in every case.
        override fun failed(context: Context, id: PermissionIdEnum, source: PermissionSourceEnum, hidePermissionFragment: Boolean) {
            queue.peek()?.let {
                var ran = false
                if (id.scope == PermissionScopeEnum.CONTEXTUAL && source == PermissionSourceEnum.UI) {
                    removeIdFromQueue(id)
                } else {
                    ran = queue.firstOrNull { it.data.permissionId == id }?.let {
                        // handleResult tests for this false value later to show the denied view
                        // once.
                        it.requestType = false
                        true
                    } == true
                }
                // ran serves as the async flag: true reuses the queue head's data, while false
                // builds a new item for id.
                hidePermissionFragment(id, ran, false, hidePermissionFragment)
            }
            setState(IDLE)
        }

        override fun showSettings(id: PermissionIdEnum, permissionFactory: PermissionController) {
            // The result comes back through AWAIT_OS_RESPONSE, whose completedSettings rechecks
            // the id.
            permissionFactory.openAppSettings(id)
            setState(AWAIT_OS_RESPONSE)
        }

        override fun dismissed(context: Context, id: PermissionIdEnum, source: PermissionSourceEnum) {
            // A dismissal counts as a failure, with true passed as the dismissed flag of the hide
            // event.
            failed(context, id, source, true)
        }

        override fun showPermissionDenied(id: PermissionIdEnum) {
            // Stays in this state and shows the denied view for the queue head, whatever id was
            // passed.
            setState(this)
            val it = queue.peek()
            if (it != null) {
                val itNn = uiScope
                if (itNn != null) {
                    output(ShowPermissionDeniedState(it), itNn)
                }
            }
        }
    }, //  Await User Response

    /**
     * Waits for the OS dialog or a system screen to return. Every outcome goes through
     * handleResult, and any hide in this state returns the machine to IDLE.
     */
    AWAIT_OS_RESPONSE {
        override fun getTag(): String = name

        // This overrides the full form, so the short-form hides in this state dispatch here and
        // also reset to IDLE after emitting.
        override fun hidePermissionFragment(id: PermissionIdEnum, async: Boolean, hasPermission: Boolean, dismissed: Boolean) {
            super.hidePermissionFragment(id, async, hasPermission, dismissed)
            setState(IDLE)
        }

        override fun showPermissionDenied(id: PermissionIdEnum) {
            // Unlike in AWAIT_USER_RESPONSE, a denial here first moves back to waiting on the user
            // and then shows the denied view.
            setState(AWAIT_USER_RESPONSE)
            val it = queue.peek()
            if (it != null) {
                val itNn = uiScope
                if (itNn != null) {
                    output(ShowPermissionDeniedState(it), itNn)
                }
            }
        }

        override fun completedSettings(context: Context, id: PermissionIdEnum) {
            handleResult(context, id)
        }

        override fun failed(context: Context, id: PermissionIdEnum, source: PermissionSourceEnum, hidePermissionFragment: Boolean) {
            handleResult(context, id)
        }

        override fun allowed(context: Context, id: PermissionIdEnum) {
            handleResult(context, id)
        }

        // Rechecks the id under the scope of its queued request, or under the current scope if the
        // id is not queued. A denial shows the denied view at most once per request, a grant
        // rechecks the other queued ids, and a skip drops the id.
        fun handleResult(context: Context, id: PermissionIdEnum) {
            val scope = queue.firstOrNull { it.data.permissionId == id }?.requestScope ?: getPermissionScope()
            val pre = checkPermission(context, scope, id)
            when (pre) {
                PermissionResultEnum.DENIED -> {
                    //  Return to showing deny from OS value
                    val peek = queue.peek()
                    if (peek != null) {
                        // Example: failed set the head's requestType to false, so the next OS
                        // denial flips it to true and shows the view. If the same head is denied
                        // again, the else branch hides it instead.
                        if (peek.data.permissionId == id && peek.requestType == false) {
                            peek.requestType = true
                            showPermissionDenied(id)
                        } else {
                            // Contextual ids leave the queue on a repeated denial; other ids stay
                            // queued.
                            if (id.scope == PermissionScopeEnum.CONTEXTUAL) {
                                removeIdFromQueue(id)
                            }
                            // An asynchronous hide through this state's override, which also sets
                            // IDLE.
                            hidePermissionFragment(id)
                        }
                    } else {
                        // With an empty queue there is nothing to show or hide, so only the state
                        // resets.
                        setState(IDLE)
                    }
                }
                PermissionResultEnum.ALLOWED -> {
                    //  Check for parallel requests/permission queue
                    Debugger.i(logTag, "checkQueuedPermissions scope=$scope size=${queue.size}")
                    // Each queued id within the scope is checked again. The return values are not
                    // used here.
                    for (request in queue) {
                        val queuedId = request.data.permissionId
                        if (isInScope(queuedId, scope)) checkPermission(context, scope, queuedId)
                    }
                    // A synchronous hide for the granted id, which also resets to IDLE through the
                    // override.
                    hidePermissionFragment(id, false, true)
                }
                PermissionResultEnum.SKIPPED -> {
                    removeIdFromQueue(id)
                    hidePermissionFragment(id, false, false)
                }
                else -> {}
            }
        }
    }, //  Awaiting OS Response

    /**
     * The initial state, and the one in force during shutdown. process stops through the UI scope,
     * result callbacks complete the stop, and checks report SKIPPED.
     */
    STOPPING {
        override fun getTag(): String = name

        override fun process(context: Context, event: ContextProvider?) {
            Debugger.w(logTag, "process stopping=${stopping} queueSize=${queue.size} uiScope=${uiScope}")
            // Nothing is stopped while no UI scope is set.
            uiScope?.apply {
                stop(this)
            }
        }

        override fun completedSettings(context: Context, id: PermissionIdEnum) {
            completeStop()
        }

        override fun allowed(context: Context, id: PermissionIdEnum) {
            completeStop()
        }

        override fun failed(context: Context, id: PermissionIdEnum, source: PermissionSourceEnum, hidePermissionFragment: Boolean) {
            completeStop()
        }

        override fun dismissed(context: Context, id: PermissionIdEnum, source: PermissionSourceEnum) {
            completeStop()
        }

        // Every check during shutdown returns SKIPPED without looking at the permission.
        override fun checkPermissionAllowed(context: Context, scope: PermissionScopeEnum, id: PermissionIdEnum): PermissionResultEnum {
            Debugger.w(logTag, "checkPermissionAllowed skip id=$id scope=$scope")
            return PermissionResultEnum.SKIPPED
        }

        fun completeStop() {
            // Once stopped is true, any further result is ignored.
            if (!stopped) {
                // Hides the head's fragment asynchronously before finishing.
                queue.peek()?.data?.permissionId?.let {
                    hidePermissionFragment(it)
                }

                finishStopping()
            }
        }
    }; //  Stopping

    /**
     * These default no-ops let each state override only the events it handles. An event with no
     * override does nothing in that state.
     */
    override fun init(context: Context, uiScope: CoroutineScope) {}

    override fun enter(context: Context) {}

    override fun process(context: Context, event: ContextProvider?) {}

    /**
     * The shared answer while a request is in flight. The queue head's id reports its stored
     * allowed flag, any other id is checked directly, a busy event carries that outcome, and BUSY
     * is returned whatever was found. Example: with head X and allowed false, asking about X emits
     * busy with hasPermission false.
     */
    override fun checkPermissionAllowed(context: Context, scope: PermissionScopeEnum, id: PermissionIdEnum): PermissionResultEnum {
        val pre = when (queue.peek()?.data?.permissionId) {
            id -> {
                if (queue.peek()?.data?.allowed == true) {
                    PermissionResultEnum.ALLOWED
                } else {
                    PermissionResultEnum.DENIED
                }
            }
            else -> {
                checkPermission(context, scope, id)
            }
        }
        // Goes through the current state's emitBusy, synchronously, so the item describes this id.
        state.emitBusy(id, false, pre == PermissionResultEnum.ALLOWED, false)
        return PermissionResultEnum.BUSY
    }

    override fun requestPermission(id: PermissionIdEnum, scope: PermissionScopeEnum, permissionFactory: PermissionController) {}

    /**
     * Builds its event the same way as hidePermissionFragment. In async mode it uses the queue
     * head's data and records dismissed on it; otherwise it builds a fresh item for id with its
     * icon.
     */
    override fun emitBusy(id: PermissionIdEnum, async: Boolean, hasPermission: Boolean, dismissed: Boolean) {
        val scope = uiScope
        if (scope == null) return
        if (!async) {
            val iconResId = getIconResId(hasPermission, isCheckable(id), id.type)
            val item = PermissionItemData(id, hasPermission, dismissed, iconResId)
            output(BusyState(item), scope)
        } else {
            val peek = queue.peek()
            if (peek != null) {
                // Writes into the queued data itself, so the flag stays on that entry for later
                // emissions.
                peek.data.dismissed = dismissed
                output(BusyState(peek.data), scope)
            }
        }
    }

    /**
     * Emits a PermissionResultState. In async mode with an empty queue, nothing is emitted.
     */
    override fun hidePermissionFragment(id: PermissionIdEnum, async: Boolean, hasPermission: Boolean, dismissed: Boolean) {
        val scope = uiScope
        if (scope == null) return
        if (!async) {
            val iconResId = getIconResId(hasPermission, isCheckable(id), id.type)
            val item = PermissionItemData(id, hasPermission, dismissed, iconResId)
            output(PermissionResultState(item), scope)
        } else {
            val peek = queue.peek()
            if (peek != null) {
                peek.data.dismissed = dismissed
                output(PermissionResultState(peek.data), scope)
            }
        }
    }

    /** The short forms: the omitted flags take the interface's defaults (async, not allowed, not dismissed). */
    fun hidePermissionFragment(id: PermissionIdEnum, async: Boolean = true, hasPermission: Boolean = false) {
        // Dispatches to the current constant's full form, so AWAIT_OS_RESPONSE's override applies
        // here as well.
        hidePermissionFragment(id, async, hasPermission, false)
    }

    open fun completedSettings(context: Context, id: PermissionIdEnum) {}

    override fun allowed(context: Context, id: PermissionIdEnum) {}

    override fun failed(context: Context, id: PermissionIdEnum, source: PermissionSourceEnum, hidePermissionFragment: Boolean) {}

    override fun dismissed(context: Context, id: PermissionIdEnum, source: PermissionSourceEnum) {}

    override fun showSettings(id: PermissionIdEnum, permissionFactory: PermissionController) {}

    open fun showPermissionDenied(id: PermissionIdEnum) {}

    open fun showPermissionRequest(request: PermissionItemRequest) {
    }

    open fun stop(uiScope: CoroutineScope) {
        // Runs at most once until IDLE.init clears stopping.
        if (!stopping) {
            stopping = true
            finishStopping()
        }
    }

    /**
     * The queue head is the request being shown or awaited.
     */
    override fun getCurrentPermissionItemRequest(): PermissionItemRequest? = queue.peek()

    companion object {
        // A default MutableSharedFlow has no replay and no buffer. emit therefore suspends until
        // every collector has taken the event, and an event sent with no collectors is lost.
        val _listenerEventFlow = MutableSharedFlow<PermissionOutputEvent>()
        /** The permission results and state changes, for the screens that wait on them. */
        val listenerEventFlow: SharedFlow<PermissionOutputEvent> = _listenerEventFlow.asSharedFlow()
        // Set by IDLE.init and null until then.
        @JvmField
        var uiScope: CoroutineScope? = null
        // Shared by all states, and a concurrent queue, so it can be walked while entries are
        // removed.
        @JvmField
        val queue = ConcurrentLinkedQueue<PermissionItemRequest>()
        // Set by stop and reset by IDLE.init. stop does nothing while it is true.
        @JvmField
        var stopping = false
        // Reset by IDLE.init. completeStop does nothing while it is true.
        @JvmField
        var stopped = false
        // The machine starts in STOPPING until requestState moves it on.
        @JvmField
        var state: PermissionCallback = STOPPING
        @JvmField
        var commonUseCase: CoreStateAccessor? = null
        // Reset to zero by IDLE.init.
        @JvmField
        var requestCounter: Int = 0
        @JvmField
        var connectedToServer = false

        //  Emits the event to listeners on the main thread
        fun output(event: PermissionOutputEvent, scope: CoroutineScope) {
            // The launch is not awaited, so output returns before the event is delivered.
            scope.launch {
                withContext(Dispatchers.Main) {
                    _listenerEventFlow.emit(event)
                }
            }
        }

        /** The log tag of the current state. */
        val logTag: String
            get() = PermissionCheckerKt.getLogTag()

        fun isCheckable(id: PermissionIdEnum): Boolean = PermissionCheckerKt.isPermissionCheckable(id)

        fun isAllowed(context: Context, id: PermissionIdEnum): Boolean = PermissionCheckerKt.isPermissionAllowed(context, id)

        /**
         * Moves the machine to [newState] for an action: IDLE starts over (init keeps the UI scope
         * and empties the queue), then the new state takes the action.
         */
        fun requestState(newState: PermissionStateEnum, action: ContextProvider, uiScope: CoroutineScope) {
            // Only IDLE is re-initialised. Moving to any other state keeps the queue and flags as
            // they are.
            if (newState == IDLE) {
                newState.init(action.context, uiScope)
            }
            setState(newState)
            // The action goes to newState directly, not through state.
            newState.process(action.context, action)
        }

        fun removeIdFromQueue(id: PermissionIdEnum) {
            // Removes every entry with this id, duplicates included. If the id is not queued,
            // nothing changes.
            queue.removeAll { it.data.permissionId == id }
        }
    }
}
