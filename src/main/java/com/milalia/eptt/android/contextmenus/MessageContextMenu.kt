/*
 * Builds a three-item context menu for one message, enabling items from the message's read state
 * and a layout flag.
 */
package com.milalia.eptt.android.contextmenus

import com.renvetro.eptt.android.R
import app.messaging3.Message2 as Message
import app.ui.tunable.PlatformFlags

// Context menu shown for a single message entry.
val message_context_menu = { message: Message, uiTunable: PlatformFlags ->
    contextMenu {
        addItem {
            itemId = R.id.delete_message
            titleId = R.string.delete_conversation_title
        }
        addItem {
            itemId = R.id.mark_as_read
            titleId = R.string.mark_as_read
            // Enabled only when readState is exactly 0; any other value disables it.
            enabled = message.readState == 0
        }
        addItem {
            itemId = R.id.nav_to_compose
            titleId = R.string.nav_to_compose
            // Shown greyed out unless hasCompactLayout is true.
            enabled = uiTunable.hasCompactLayout
        }
    }
}
