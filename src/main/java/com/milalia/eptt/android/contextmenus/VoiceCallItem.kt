package com.milalia.eptt.android.contextmenus

import com.renvetro.eptt.android.R
import com.milalia.eptt.android.contextmenus.dsl.ContextMenuItemBuilder
import com.milalia.eptt.jcommon.lists.ListHelper

internal class VoiceCallItem(
    private val phoneNumber: String?,
) : (ContextMenuItemBuilder) -> Unit {

    override fun invoke(item: ContextMenuItemBuilder) {
        item.id = R.id.voice_call
        item.title = R.string.voice_call
        // The number may be null. ListHelper alone decides validity and receives it unchanged.
        item.show = ListHelper.isValidNumber(phoneNumber)
    }
}
