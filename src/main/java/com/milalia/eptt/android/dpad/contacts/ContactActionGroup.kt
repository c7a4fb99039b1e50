/*
 * Registers the contact list's keypad actions under the ContactList screen id. Refresh presence is
 * the only action.
 */
package com.milalia.eptt.android.dpad.contacts

import com.milalia.eptt.android.navigation.ESChatScreen
import dpad.actions.ActionGroupBuilder

class ContactActionGroup(
    private val screen: ContactDpadScreenActions
) : Function1<ActionGroupBuilder, Unit> {
    override fun invoke(proxy: ActionGroupBuilder) {
        proxy.currentScreenId = ESChatScreen.ContactList.id
        proxy.action(ContactRefreshPresenceAction(screen))
    }
}
