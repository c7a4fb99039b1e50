/*
 * Fills an ActionGroupBuilder with the Activation screen's four actions: activate with IMEI, clear
 * activation code, quit, and help. Each action pairs an id with a string resource.
 */
package com.milalia.eptt.android.dpad.activation

import dpad.actions.ActionGroupBuilder
import com.renvetro.eptt.android.R
import com.milalia.eptt.android.navigation.ESChatScreen
import app.state.CoreStateAccessor

class ActivationActionGroup(private val layoutState: ActivationScreenAction) : (ActionGroupBuilder) -> Unit {
    override fun invoke(actionGroup: ActionGroupBuilder) {
        actionGroup.currentScreenId = ESChatScreen.Activation.id
        actionGroup.action {
            startIndex = R.id.screen_action_imei
            endIndex = R.string.activate_with_imei
            // The IMEI action shows only when auto-provisioning is off and a session token exists.
            // The other three actions set no show rule here.
            setShowAction {
                !layoutState.uiTunable.autoProvision && CoreStateAccessor.hasSessionToken()
            }
        }
        actionGroup.action {
            startIndex = R.id.screen_action_clear_activation_code
            endIndex = R.string.clear_activation
        }
        actionGroup.action {
            startIndex = R.id.screen_action_quit
            endIndex = R.string.quit_app
        }
        actionGroup.action {
            startIndex = R.id.screen_action_help
            endIndex = R.string.help
        }
    }
}
