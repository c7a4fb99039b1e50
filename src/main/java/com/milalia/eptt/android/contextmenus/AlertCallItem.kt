/*
 * Supplies the alert-call menu entry. When invoked on a builder, it sets the id and title and
 * enables the item only if CallEntryPolicy.isRecordable accepts the recent call.
 */
package com.milalia.eptt.android.contextmenus

import com.renvetro.eptt.android.R
import com.milalia.eptt.android.common.AbstractCallHistEntry
import com.milalia.eptt.android.contextmenus.dsl.ContextMenuItemBuilder
import app.state.CallEntryPolicy

internal class AlertCallItem(
    private val recentCall: AbstractCallHistEntry,
    private val rosterUseCase: CallEntryPolicy,
) : (ContextMenuItemBuilder) -> Unit {

    override fun invoke(item: ContextMenuItemBuilder) {
        item.itemId = R.id.alert_call
        item.titleId = R.string.alert_call
        item.enabled = CallEntryPolicy.isRecordable(recentCall)
    }
}
