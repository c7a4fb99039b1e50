/*
 * Reacts to InitViewModel state changes by sending each new state to a UI handler chosen by
 * ordinal, then stores it in a shared Ref holder. A state equal to the stored one is only logged
 * and stored, not handled again. The handlers adjust sign-out state, dismiss the signing-in and
 * signing-out dialogs and refresh the activation button. When the core has no configuration, they
 * also show the signed-out screen.
 */
package com.milalia.eptt.android.domain

import android.util.Log
import com.milalia.eptt.android.util.ext.FragmentActivityExtKt
import com.milalia.eptt.android.viewmodel.InitViewModel
import com.milalia.eptt.jcommon.Debugger
import app.state.CoreStateAccessor
import app.injection.ChatServiceConnection
import kotlin.jvm.internal.Ref
import com.milalia.eptt.android.viewmodel.InitViewModel.InitState

internal fun InitActivityHelper.handleInitState(
    initState: Ref.ObjectRef<InitState>,
    newState: InitState
) {
    Debugger.i("IAH", "initState changed ${newState.state.name}")
    // The comparison uses InitState equality, so a state equal to the stored one skips all the UI
    // work below.
    if (initState.element != newState) {
        // Configuration and registration are read only for the log line; both are null when the
        // service is unbound.
        val configuration =
            if (ChatServiceConnection.bound) {
                ChatServiceConnection.serviceCore?.service?.coreManager?.getConfiguration()
            } else {
                null
            }
        val connected =
            if (ChatServiceConnection.bound) {
                ChatServiceConnection.serviceCore?.service?.coreManager?.isCoreRegistered()
            } else {
                null
            }
        Log.d("IAH", "${newState.state} config=$configuration,connected=$connected")
        // Branches follow the ordinals of InitViewModel.InitState.State.
        when (newState.state.ordinal) {
            0, 1 -> {
                listener.app.run {
                    // Skips the OAuth navigation while the email_support fragment is shown, so the
                    // user is not pulled away from it.
                    if (!FragmentActivityExtKt.isFragmentShown(this, "email_support")) {
                        navigateToOauthScreenOnActivatingIfApplicable(newState, false)
                    }
                }
            }

            2 -> {
            }

            3 -> {
                onSignedIn(newState)
            }

            4 -> {
                onSigningIn(newState)
            }

            5 -> {
                onRegistered(newState)
            }

            6 -> {
                onFecgDisconnected(newState)
            }

            7 -> {
                onSigningOut(newState)
            }

            else -> {
            }
        }
    }
    // Stored on every call, so the next call compares against this state even when no handler ran.
    initState.element = newState
}

private fun InitActivityHelper.onSigningOut(newState: InitState) {
    activity.initViewModel.setSignOutState(InitViewModel.SignOutStateEnum.SIGNED_OUT)
    activity.dialogFactory.dismissDialogs("SIGNING_IN", "SIGNING_OUT")
    activity.activationViewModel.enableActivationButton(newState)
}

private fun InitActivityHelper.onSigningIn(newState: InitState) {
    activity.activationViewModel.enableActivationButton(newState)
}

private fun InitActivityHelper.onSignedIn(newState: InitState) {
    // Acts only when the bound core reports no configuration; otherwise the signed-in state needs
    // no UI change here.
    if (
        ChatServiceConnection.bound &&
        ChatServiceConnection.serviceCore?.service?.coreManager?.let { it.getConfiguration() == null } == true
    ) {
        if (
            ChatServiceConnection.bound &&
            ChatServiceConnection.serviceCore?.service?.coreManager?.let { it.getConfiguration() == null } == true
        ) {
            listener.app.showSignedOutScreen()
        }
        activity.activationViewModel.enableActivationButton(newState)
    }
}

private fun InitActivityHelper.onRegistered(newState: InitState) {
    listener.app.run {
        // A previous SIGNED_OUT is set back to SIGNED_IN before handleRegisteredState runs.
        if (initViewModel.signOutState == InitViewModel.SignOutStateEnum.SIGNED_OUT) {
            initViewModel.setSignOutState(InitViewModel.SignOutStateEnum.SIGNED_IN)
        }

        handleRegisteredState()
    }
    activity.dialogFactory.dismissDialogs("SIGNING_IN", "SIGNING_OUT")
    // A new REGISTERED state is passed to the activation button instead of newState.
    activity.activationViewModel.enableActivationButton(InitState(InitViewModel.InitState.State.REGISTERED))
}

private fun InitActivityHelper.onFecgDisconnected(newState: InitState) {
    if (
        ChatServiceConnection.bound &&
        ChatServiceConnection.serviceCore?.service?.coreManager?.let { it.getConfiguration() == null } == true
    ) {
        listener.app.run {
            showSignedOutScreen()
            dismissSnackBar()
            // Core state is queried with -1; any result other than 0 replaces the snackbar with
            // the network-offline one, which carries that value.
            if (CoreStateAccessor.getCoreState(-1) != 0) {
                dismissSnackBar()
                showNetworkOfflineSnackBar(CoreStateAccessor.getCoreState(-1))
            }
        }

        activity.activationViewModel.enableActivationButton(newState)
    }
}
