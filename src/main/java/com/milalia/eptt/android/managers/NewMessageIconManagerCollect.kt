/*
 * Feeds every message event from the listener to an EventDispatcher built with 24.
 */
package com.milalia.eptt.android.managers

import app.injection.EventDispatcher

suspend inline fun NewMessageIconManager.collectMessages() {
    listener.messageEvents.collect(
        EventDispatcher(
            24, this
        )
    )
}
