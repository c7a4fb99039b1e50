/*
 * Exposes the recents-list context menu as a function value. Callers pass a call-history entry,
 * its optional group entry, the policy and state objects, the platform flags and an optional phone
 * number, and get back a ContextMenus built from a single RecentsRootMenu.
 */
package com.milalia.eptt.android.contextmenus

import com.milalia.eptt.android.common.AbstractCallHistEntry
import com.milalia.eptt.android.domain.PlaybackUseCase
import com.milalia.eptt.core.common.GroupList
import contextmenu.ContextMenus
import app.ui.tunable.PlatformFlags
import app.state.CallEntryPolicy
import app.state.CoreStateAccessor

/**
 * Parameters are positional, and the lambda forwards them by name, so the order declared here is
 * the order callers must use.
 */
val recents_list_context_menu: (
    AbstractCallHistEntry,
    GroupList.Entry?,
    CallEntryPolicy,
    CoreStateAccessor,
    PlaybackUseCase,
    PlatformFlags,
    String?
) -> ContextMenus = { recentCall, groupEntry, rosterUseCase, callUseCase, phoneBookUseCase, uiTunables, phoneNumber ->
    contextMenu(
        RecentsRootMenu(
            recentCall = recentCall,
            phoneBookUseCase = phoneBookUseCase,
            callUseCase = callUseCase,
            rosterUseCase = rosterUseCase,
            uiTunables = uiTunables,
            groupEntry = groupEntry,
            phoneNumber = phoneNumber,
        ),
    )
}
