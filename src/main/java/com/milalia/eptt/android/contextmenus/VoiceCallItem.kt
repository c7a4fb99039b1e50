/*
 * Configures the voice-call entry from the phone number alone, enabling it only when
 * ListHelper.isValidNumber accepts that number, which may be null.
 */
package com.milalia.eptt.android.contextmenus

import com.renvetro.eptt.android.R
import com.milalia.eptt.android.contextmenus.dsl.ContextMenuItemBuilder
import com.milalia.eptt.jcommon.lists.ListHelper

internal class VoiceCallItem(
    private val phoneNumber: String?,
) : (ContextMenuItemBuilder) -> Unit {

    override fun invoke(item: ContextMenuItemBuilder) {
        item.itemId = R.id.voice_call
        item.titleId = R.string.voice_call
        item.enabled = ListHelper.isValidNumber(phoneNumber)
    }
}
