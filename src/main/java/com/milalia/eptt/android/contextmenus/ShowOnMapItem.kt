/*
 * Configures the show-on-map entry. Both branches require feature 1, canShowLocation and a
 * non-compact layout. Group calls also need a known group that is not large, while other calls
 * need at least one participant in the contact list.
 */
package com.milalia.eptt.android.contextmenus

import app.calls.util.CallHistoryUtilsKt
import app.state.GroupActions
import com.renvetro.eptt.android.R
import com.milalia.eptt.android.common.AbstractCallHistEntry
import com.milalia.eptt.android.contextmenus.dsl.ContextMenuItemBuilder
import app.ui.tunable.PlatformFlags
import app.state.CallEntryPolicy
import app.state.CoreStateAccessor

internal class ShowOnMapItem(
    private val recentCall: AbstractCallHistEntry,
    private val callUseCase: CoreStateAccessor,
    private val rosterUseCase: CallEntryPolicy,
    private val uiTunables: PlatformFlags,
) : (ContextMenuItemBuilder) -> Unit {

    override fun invoke(item: ContextMenuItemBuilder) {
        item.itemId = R.id.show_on_map
        item.titleId = R.string.show_on_map
        item.enabled = if (CallHistoryUtilsKt.isGroupCall(recentCall)) {
            callUseCase.isFeatureEnabled(1) &&
                    rosterUseCase.canShowLocation(recentCall) &&
                    rosterUseCase.hasGroup(recentCall.groupId)
                    && GroupActions.getGroupByGid(recentCall.groupId)?.largeGroup != true
                    && !uiTunables.hasCompactLayout
        } else {
            callUseCase.isFeatureEnabled(1)
                    && rosterUseCase.canShowLocation(recentCall)
                    && recentCall.participants?.any { rosterUseCase.hasContact(it.userId) } == true
                    && !uiTunables.hasCompactLayout
        }
    }
}
