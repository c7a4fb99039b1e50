/*
 * Configures the show-all-channels action. startIndex gets a view id resource, endIndex a string
 * resource, and ShowAllToggle on the same screen is the show action.
 */
package com.milalia.eptt.android.dpad.channels

import com.renvetro.eptt.android.R
import com.renvetro.eptt.android.R.id as ResourceIds
import com.milalia.eptt.android.dpad.actions.dsl.ActionBuilder

class ShowAllAction(
    private val screen: ChannelScreenActions
) : Function1<ActionBuilder, Unit> {
    override fun invoke(builder: ActionBuilder) {
        builder.startIndex = ResourceIds.screen_action_show_all_channels
        builder.endIndex = R.string.show_all_channels
        builder.setShowAction(ShowAllToggle(screen))
    }
}
