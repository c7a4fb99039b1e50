/*
 * Builds the context-menu entry for adding a call's participant to the contact list. Invoking it
 * on a ContextMenuItemBuilder sets the item's id and title, then computes whether the item is
 * enabled.
 */
package com.milalia.eptt.android.contextmenus

import app.calls.util.CallHistoryUtilsKt
import com.renvetro.eptt.android.R
import com.milalia.eptt.android.common.AbstractCallHistEntry
import com.milalia.eptt.android.contextmenus.dsl.ContextMenuItemBuilder
import app.ui.tunable.PlatformFlags
import app.state.CallEntryPolicy
import app.state.CoreStateAccessor

internal class AddToContactListItem(
    private val uiTunables: PlatformFlags,
    private val recentCall: AbstractCallHistEntry,
    private val rosterUseCase: CallEntryPolicy,
    private val callUseCase: CoreStateAccessor,
) : (ContextMenuItemBuilder) -> Unit {

    override fun invoke(item: ContextMenuItemBuilder) {
        item.itemId = R.id.add_to_contact_list
        item.titleId = R.string.add_to_contact_list
        // All four checks must hold, and they are evaluated left to right with short-circuiting.
        // For example, if hasContact returns true for the participant's user id, the item is
        // disabled and hasCompactLayout is never read.
        item.enabled = CallEntryPolicy.isRecordable(recentCall)
                && callUseCase.isFeatureEnabled(3)
                && !rosterUseCase.hasContact(CallHistoryUtilsKt.getParticipantUserId(recentCall))
                && !uiTunables.hasCompactLayout
    }
}
