/*
 * Returns the result of the contact screen's common use case presence refresh.
 */
package com.milalia.eptt.android.dpad.contacts

class ContactRefreshPresenceInvoke(
    private val screen: ContactDpadScreenActions
) : Function0<Boolean> {

    override fun invoke(): Boolean {
        return screen.commonUseCase.refreshPresence()
    }
}
