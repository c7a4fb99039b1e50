/*
 * Configures the messages entry. It is enabled when feature 7 is on, the core feature flag is set
 * and canRxMessages accepts the call; group calls must also pass hasGroup.
 */
package com.milalia.eptt.android.contextmenus

import app.calls.util.CallHistoryUtilsKt
import com.renvetro.eptt.android.R
import com.milalia.eptt.android.common.AbstractCallHistEntry
import com.milalia.eptt.android.contextmenus.dsl.ContextMenuItemBuilder
import app.state.CallEntryPolicy
import app.state.CoreStateAccessor

internal class SendMessageItem(
    private val recentCall: AbstractCallHistEntry,
    private val callUseCase: CoreStateAccessor,
    private val rosterUseCase: CallEntryPolicy,
) : (ContextMenuItemBuilder) -> Unit {

    override fun invoke(item: ContextMenuItemBuilder) {
        item.itemId = R.id.send_message
        item.titleId = R.string.messages
        // Both branches share their first three checks, and only the group branch adds hasGroup,
        // so a non-group call is never rejected because of a missing group.
        item.enabled = if (CallHistoryUtilsKt.isGroupCall(recentCall)) {
            callUseCase.isFeatureEnabled(7) &&
                    rosterUseCase.core.isFeatureFlagSet() &&
                    rosterUseCase.canRxMessages(recentCall) &&
                    rosterUseCase.hasGroup(recentCall.groupId)
        } else {
            callUseCase.isFeatureEnabled(7) &&
                    rosterUseCase.core.isFeatureFlagSet() &&
                    rosterUseCase.canRxMessages(recentCall)
        }
    }
}
