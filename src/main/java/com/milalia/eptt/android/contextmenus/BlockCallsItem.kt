/*
 * Configures the block-calls menu entry. It picks one of two enablement rules, depending on
 * whether the entry is a group call while isNotRegistered() is true.
 */
package com.milalia.eptt.android.contextmenus

import app.calls.util.CallHistoryUtilsKt
import app.state.GroupActions
import com.renvetro.eptt.android.R
import com.milalia.eptt.android.common.AbstractCallHistEntry
import com.milalia.eptt.android.contextmenus.dsl.ContextMenuItemBuilder
import app.state.CallEntryPolicy
import app.state.CoreStateAccessor

internal class BlockCallsItem(
    private val recentCall: AbstractCallHistEntry,
    private val rosterUseCase: CallEntryPolicy,
    private val callUseCase: CoreStateAccessor,
) : (ContextMenuItemBuilder) -> Unit {

    override fun invoke(item: ContextMenuItemBuilder) {
        item.itemId = R.id.block_calls
        item.titleId = R.string.block_calls
        // The group branch is taken only when both conditions hold. A group call with
        // isNotRegistered() false falls through to the participant-based rule in the else branch.
        item.enabled = if (CallHistoryUtilsKt.isGroupCall(recentCall) && rosterUseCase.isNotRegistered()) {
            callUseCase.isFeatureEnabled(22) &&
                    rosterUseCase.run {
                        isNotRegistered() &&
                                (CallHistoryUtilsKt.isPrivateCall(recentCall) || GroupActions.getGroupByGid(recentCall.groupId)?.blockable ?: true)
                                && !rosterUseCase.isBlocked(recentCall)
                                && rosterUseCase.hasGroup(recentCall.groupId)
                    }
        } else {
            // On the non-group path, the call must be recordable and the participant must be a
            // known contact who is not yet blocked.
            CallEntryPolicy.isRecordable(recentCall) &&
                    callUseCase.isFeatureEnabled(22) &&
                    !rosterUseCase.isBlocked(recentCall) &&
                    rosterUseCase.hasContact(CallHistoryUtilsKt.getParticipantUserId(recentCall))
        }
    }
}
