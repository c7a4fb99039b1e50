/*
 * Fills an action group builder for the Playback screen: it sets the screen id and adds the single
 * delete-recordings action.
 */
package com.milalia.eptt.android.dpad.playback

import dpad.actions.ActionGroupBuilder
import com.milalia.eptt.android.navigation.ESChatScreen

internal object PlayBackLayoutActionGroup : (ActionGroupBuilder) -> Unit {

    override fun invoke(builder: ActionGroupBuilder) {
        builder.run {
            currentScreenId = ESChatScreen.Playback.id

            action(PlayBackDeleteRecordingsAction)
        }
    }
}
