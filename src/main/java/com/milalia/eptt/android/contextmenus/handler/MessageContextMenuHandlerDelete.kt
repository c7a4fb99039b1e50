/*
 * Deletes the captured message at its list position by casting the listener to
 * BaseMessageListFragment; any other listener type makes the cast throw.
 */
package com.milalia.eptt.android.contextmenus.handler

import app.messaging3.Message2
import app.ui.StateListener
import com.milalia.eptt.android.fragment.BaseMessageListFragment

internal class MessageContextMenuHandlerDelete(
    private val message: Message2,
    private val position: Int,
) : Function1<StateListener, Unit> {
    override fun invoke(listener: StateListener) {
        (listener as BaseMessageListFragment).deleteMessageItem(message, position)
    }
}
