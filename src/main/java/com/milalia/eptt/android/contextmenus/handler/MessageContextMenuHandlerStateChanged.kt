/*
 * Reports the captured message to a state listener as changed, with no cast or extra work.
 */
package com.milalia.eptt.android.contextmenus.handler

import app.messaging3.Message2
import app.ui.StateListener

internal class MessageContextMenuHandlerStateChanged (
    private val message: Message2,
) : Function1<StateListener, Unit> {
    override fun invoke(listener: StateListener) {
        listener.onStateChanged(message)
    }
}
