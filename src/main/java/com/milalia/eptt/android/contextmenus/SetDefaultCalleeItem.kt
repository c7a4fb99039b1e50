/*
 * Configures the set-default-callee entry. Its rules mirror RemoveDefaultCalleeItem's, except that
 * isCurrentUser must be false, so the two entries split on that single result.
 */
package com.milalia.eptt.android.contextmenus

import app.calls.util.CallHistoryUtilsKt
import com.renvetro.eptt.android.R
import com.milalia.eptt.android.common.AbstractCallHistEntry
import com.milalia.eptt.android.contextmenus.dsl.ContextMenuItemBuilder
import com.milalia.eptt.core.common.GroupList
import app.ui.tunable.PlatformFlags
import app.state.CallEntryPolicy
import app.state.CoreStateAccessor

internal class SetDefaultCalleeItem(
    private val recentCall: AbstractCallHistEntry,
    private val rosterUseCase: CallEntryPolicy,
    private val callUseCase: CoreStateAccessor,
    private val groupEntry: GroupList.Entry?,
    private val uiTunables: PlatformFlags,
) : (ContextMenuItemBuilder) -> Unit {

    override fun invoke(item: ContextMenuItemBuilder) {
        item.itemId = R.id.set_default_callee
        item.titleId = R.string.set_default_callee
        // The branch is chosen by isGroupCall alone; unlike BlockCallsItem, isNotRegistered() is
        // tested inside each branch.
        item.enabled = if (CallHistoryUtilsKt.isGroupCall(recentCall)) {
            rosterUseCase.run {
                isNotRegistered() &&
                        ContactListContextMenu.hasDefaultCallee(callUseCase)
                        && !isCurrentUser(groupEntry?.id ?: -1)
                        && rosterUseCase.hasGroup(recentCall.groupId)
                        && !uiTunables.hasCompactLayout
            }
        } else {
            rosterUseCase.run {
                CallEntryPolicy.isRecordable(recentCall) &&
                        isNotRegistered() &&
                        ContactListContextMenu.hasDefaultCallee(callUseCase) &&
                        !isCurrentUser(CallHistoryUtilsKt.getParticipantUserId(recentCall)) &&
                        hasContact(CallHistoryUtilsKt.getParticipantUserId(recentCall)) &&
                        !uiTunables.hasCompactLayout
            }
        }
    }
}
