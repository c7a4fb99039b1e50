/*
 * Forwards each messaging event to the fragment's context-id handler, so the fragment method can
 * serve as an observer callback.
 */
package com.milalia.eptt.android.fragment

import app.messaging.MessagingEvent

internal class MessageComposeFragmentObserveMessagingContextId1(private val fragment: MessageComposeFragment) :
    (MessagingEvent) -> Unit {
    override fun invoke(event: MessagingEvent) {
        fragment.processMessagingContextId(event)
    }
}
