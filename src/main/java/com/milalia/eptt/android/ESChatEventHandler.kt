/*
 * Routes SDK events to the activity. Session-state changes drive the offline snackbar, dialog
 * dismissal and the activation button. Configuration changes reapply settings, queue a permission
 * rescan and close menus and dialogs. Feature, authentication and connection events go to matching
 * activity methods. The handler keeps no state and reads everything through the wrapped activity,
 * so it must only be invoked while that activity's views and view models exist. Snackbar changes
 * are posted to the main dispatcher, while dialog dismissal runs immediately on the calling
 * thread.
 */
package com.milalia.eptt.android

import com.milalia.eptt.android.viewmodel.InitViewModel.InitState
import app.service.events.ErrorInfo
import android.provider.Settings
import androidx.lifecycle.lifecycleScope
import app.events2.ConnectedToServer
import app.events2.FeatureSupportedEvent
import app.events2.SessionState2
import app.events2.SetConfig
import app.events2.UserAuthenticationRequired
import app.logging.logWithFlag
import app.snackbar.events.HideSnackBar
import app.snackbar.events.NetworkOfflineSnackBarType
import app.snackbar.events.ShowNetworkOfflineSnackBar
import app.state.CallManager
import app.state.CheckPermissionsWithRescan
import app.state.CoreStateAccessor
import app.state.NetworkUseCase
import com.milalia.eptt.android.domain.PermissionQueueUseCase
import com.milalia.eptt.android.sdklisteners.event.ESChatEvent
import com.milalia.eptt.android.viewmodel.InitViewModel
import com.milalia.eptt.core.common.SessionState
import com.milalia.eptt.jcommon.Debugger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ESChatEventHandler(private val activity: PttActivity2) : (ESChatEvent) -> Unit {
    override fun invoke(event: ESChatEvent) {
        when (event) {
            is SessionState2 -> {
                Debugger.i(
                    "PTT",
                    "observeSessionState state=${SessionState.getName(event.state)}(${event.state})",
                )

                // State 0 leads toward the OAuth screen, state 1 and states 11 to 13 take the
                // offline paths, and every other value is treated as back online.
                when (event.state) {
                    0 -> {
                        activity.navigateToOauthScreenOnActivatingIfApplicable(null, true)
                    }
                    1 -> { // unregistered
                        activity.onSessionUnregistered()
                        // Unregistered alone does not mean offline; the offline bar and dialog
                        // cleanup run only when no network is reported.
                        if (!NetworkUseCase.isNetworkAvailable(true)) {
                            activity.onSessionOffline()
                            // While any call exists (count 1 or more), the offline bar and dialog
                            // dismissal are skipped; a count of 0 passes.
                            if (CallManager.getCallCount() < 1) {
                                activity.hideKeyboard()
                                // Any nonzero setting value counts as radio off; a missing setting
                                // falls back to 0, which counts as radio on.
                                val radioOff =
                                    Settings.System.getInt(
                                        activity.contentResolver,
                                        Settings.Global.AIRPLANE_MODE_ON,
                                        0,
                                    ) != 0
                                logWithFlag("sessionState unregistered radioOff=", radioOff, "PTT")
                                // The bar type is 13 when radio is off and 11 otherwise. It is
                                // posted to the main dispatcher, so the dismissal below can run
                                // before the bar appears.
                                activity.launch(Dispatchers.Main) {
                                    activity.snackbarUtil.processSnackBarEvent(
                                        ShowNetworkOfflineSnackBar(
                                            null,
                                            activity.snackbarAnchor,
                                            if (radioOff) 13 else 11,
                                            "",
                                        ),
                                    )
                                }
                                activity.dialogFactory.dismissAllDialogs()
                            }
                        }
                    }
                    // These states show the bar with the type from
                    // CoreStateAccessor.getCoreState(-1) rather than event.state. The same
                    // call-count guard applies as for state 1.
                    11, 12, 13 -> {
                        activity.onSessionOffline()
                        if (CallManager.getCallCount() < 1) {
                            activity.launch(Dispatchers.Main) {
                                val snackbarUtil = activity.snackbarUtil
                                val anchor = activity.snackbarAnchor
                                // Here the keyboard is hidden inside the main-dispatcher
                                // coroutine, whereas the state-1 branch hides it directly on the
                                // calling thread.
                                activity.hideKeyboard()
                                snackbarUtil.processSnackBarEvent(
                                    ShowNetworkOfflineSnackBar(
                                        null,
                                        anchor,
                                        CoreStateAccessor.getCoreState(-1),
                                        "",
                                    ),
                                )
                            }
                            activity.dialogFactory.dismissAllDialogs()
                        }
                    }
                    else -> {
                        // Only the offline bar is hidden (as handleRegisteredState does); any other
                        // snackbar stays shown.
                        if (activity.snackbarUtil.state.snackBarType is NetworkOfflineSnackBarType) {
                            // Only when the offline bar was showing is a pending callStateEvent
                            // error replayed through processAmrCommand; a null value skips that
                            // replay. The activation button is re-enabled in every case, falling
                            // back to an ACTIVATING state when initViewModel holds none.
                            activity.launch(Dispatchers.Main) {
                                activity.snackbarUtil.processSnackBarEvent(HideSnackBar.instance)
                            }
                            (activity.viewModel.callStateEvent.value as ErrorInfo?)?.let { activity.processAmrCommand(it) }
                        }

                        // reactivate Activation button
                        activity.activationViewModel.enableActivationButton(
                            activity.initViewModel.state.value as InitState?
                                ?: InitState(InitViewModel.InitState.State.ACTIVATING),
                        )
                    }
                }
            }

            is SetConfig -> {
                Debugger.i("PTT", "onSdkConfigurationChanged")

                // The configuration is applied first, so the permission rescan queued next sees
                // the updated settings.
                activity.updateConfiguration()

                // The rescan request uses the base context and is handed the activity's
                // lifecycleScope.
                PermissionQueueUseCase.handleInput(
                    CheckPermissionsWithRescan(activity.baseContext, null, 6),
                    activity.lifecycleScope,
                )

                Debugger.i("PTT", "closeAllMenus")
                activity.closeOptionsMenu()
                activity.closeContextMenu()
                // Options menu, context menu and all dialogs are closed after every configuration
                // change, whatever it contained.
                activity.dialogFactory.dismissAllDialogs()
            }

            is FeatureSupportedEvent -> {
                activity.onFeatureSupported(event.feature)
            }

            is UserAuthenticationRequired -> {
                Debugger.i("PTT", "processOauthData oathFailure=${activity.activationViewModel.activated}")
                activity.apply {
                    // The SIGNING_IN dialog is dismissed in every case; OAuth navigation follows
                    // only when activation has not completed.
                    dialogFactory.dismissDialog("SIGNING_IN")
                    if (!activationViewModel.activated) {
                        navigateToOauthScreenOnActivatingIfApplicable(null, true)
                    }
                }
            }

            is ConnectedToServer -> {
                // Only the connected flag is passed on; the activity decides what a change means.
                activity.onConnectionChanged(event.connected)
            }
        }
    }
}
