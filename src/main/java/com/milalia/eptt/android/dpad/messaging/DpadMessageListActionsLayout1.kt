/*
 * Returns a builder lambda that tags the group with the message list screen id and adds
 * mark-all-read and delete-all actions, each setting startIndex to an id and endIndex to a title
 * string.
 */
package com.milalia.eptt.android.dpad.messaging

import dpad.actions.ActionGroupBuilder
import com.renvetro.eptt.android.R
import com.milalia.eptt.android.navigation.ESChatScreen

fun actionsLayout(actions: DpadMessageListActions) = { actionGroupBuilder: ActionGroupBuilder ->
    actionGroupBuilder.currentScreenId = ESChatScreen.MessageList.id
    actionGroupBuilder.action {
        this.startIndex = R.id.screen_action_mark_all_read
        this.endIndex = R.string.mark_all_read
        // The lambda reads messListActionState when called, so visibility follows its current value.
        this.setShowAction { actions.messListActionState.showMarkAsRead }
    }
    actionGroupBuilder.action {
        this.startIndex = R.id.screen_action_delete_all_messages
        this.endIndex = R.string.delete_all
        // Visibility of delete-all follows showDelete at each read.
        this.setShowAction { actions.messListActionState.showDelete }
    }
}
