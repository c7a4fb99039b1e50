/*
 * Configures the contact list's refresh-presence action. startIndex gets a view id resource,
 * endIndex a string resource, and ContactRefreshPresenceInvoke runs as the show action.
 */
package com.milalia.eptt.android.dpad.contacts

import com.renvetro.eptt.android.R
import com.renvetro.eptt.android.R.id as ResourceIds
import com.milalia.eptt.android.dpad.actions.dsl.ActionBuilder

class ContactRefreshPresenceAction(
    private val screen: ContactDpadScreenActions
) : Function1<ActionBuilder, Unit> {
    override fun invoke(builder: ActionBuilder) {
        builder.startIndex = ResourceIds.screen_action_refresh_presence
        builder.endIndex = R.string.refresh_presence
        builder.setShowAction(ContactRefreshPresenceInvoke(screen))
    }
}
