/*
 * Forwards each messaging event to the fragment's recent-adhoc handler, so the fragment method can
 * serve as an observer callback.
 */
package com.milalia.eptt.android.fragment

import app.messaging.MessagingEvent

internal class MessageComposeFragmentObserveRecentScreenMessRx1(private val fragment: MessageComposeFragment) :
    (MessagingEvent) -> Unit {
    override fun invoke(event: MessagingEvent) {
        fragment.processMessagingRecentAdhoc(event)
    }
}
