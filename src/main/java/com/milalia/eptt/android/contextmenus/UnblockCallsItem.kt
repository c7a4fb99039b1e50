/*
 * Configures the unblock-calls entry as the counterpart of block. It uses the same branch test,
 * but each branch requires isBlocked to be true.
 */
package com.milalia.eptt.android.contextmenus

import app.calls.util.CallHistoryUtilsKt
import com.renvetro.eptt.android.R
import com.milalia.eptt.android.common.AbstractCallHistEntry
import com.milalia.eptt.android.contextmenus.dsl.ContextMenuItemBuilder
import app.state.CallEntryPolicy
import app.state.CoreStateAccessor

internal class UnblockCallsItem(
    private val recentCall: AbstractCallHistEntry,
    private val rosterUseCase: CallEntryPolicy,
    private val callUseCase: CoreStateAccessor,
) : (ContextMenuItemBuilder) -> Unit {

    override fun invoke(item: ContextMenuItemBuilder) {
        item.itemId = R.id.unblock_calls
        item.titleId = R.string.unblock_calls
        // The group branch applies to group calls while isNotRegistered() holds. It checks only
        // feature 22, blocked status and hasGroup, with no isRecordable or contact check.
        item.enabled = if (CallHistoryUtilsKt.isGroupCall(recentCall) && rosterUseCase.isNotRegistered()) {
            callUseCase.isFeatureEnabled(22) &&
                    rosterUseCase.isBlocked(recentCall) &&
                    rosterUseCase.hasGroup(recentCall.groupId)
        } else {
            // Everything else, including group calls when isNotRegistered() is false, must be
            // recordable, blocked, and have a participant who is a contact.
            CallEntryPolicy.isRecordable(recentCall) &&
                    callUseCase.isFeatureEnabled(22) &&
                    rosterUseCase.isBlocked(recentCall) &&
                    rosterUseCase.hasContact(CallHistoryUtilsKt.getParticipantUserId(recentCall))
        }
    }
}
