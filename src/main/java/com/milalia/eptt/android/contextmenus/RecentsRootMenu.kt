/*
 * Assembles the recents context menu. It holds the call entry and its collaborators and, when
 * invoked on a ContextMenuBuilder, adds one item object per action. Each item is a
 * (ContextMenuItemBuilder) -> Unit that sets its own id, title and enabled state, so the root
 * decides only which items are added and in what sequence. Every item shares the same recentCall,
 * policy, state accessor and flags.
 */
package com.milalia.eptt.android.contextmenus

import com.milalia.eptt.android.common.AbstractCallHistEntry
import com.milalia.eptt.android.domain.PlaybackUseCase
import com.milalia.eptt.core.common.GroupList
import contextmenu.ContextMenuBuilder
import app.ui.tunable.PlatformFlags
import app.state.CallEntryPolicy
import app.state.CoreStateAccessor

internal class RecentsRootMenu(
    private val recentCall: AbstractCallHistEntry,
    private val phoneBookUseCase: PlaybackUseCase,
    private val callUseCase: CoreStateAccessor,
    private val rosterUseCase: CallEntryPolicy,
    private val uiTunables: PlatformFlags,
    private val groupEntry: GroupList.Entry?,
    private val phoneNumber: String?,
) : (ContextMenuBuilder) -> Unit {

    /**
     * The addItem calls run in a fixed sequence, from playback to delete. All eleven items are
     * added every time with no condition here, so any gating of an action comes from each item's
     * own enabled flag.
     */
    override fun invoke(root: ContextMenuBuilder) {
        root.addItem(
            item = PlaybackItem(
                recentCall = recentCall,
                callUseCase = callUseCase,
                phoneBookUseCase = phoneBookUseCase,
                groupEntry = groupEntry,
            )
        )
        root.addItem(
            item = AddToContactListItem(
                uiTunables = uiTunables,
                recentCall = recentCall,
                rosterUseCase = rosterUseCase,
                callUseCase = callUseCase
            )
        )
        root.addItem(
            item = AlertCallItem(
                recentCall = recentCall,
                rosterUseCase = rosterUseCase
            )
        )
        // The voice-call item depends only on the phone number, which may be null.
        root.addItem(
            item = VoiceCallItem(phoneNumber = phoneNumber)
        )
        root.addItem(
            item = SendMessageItem(
                recentCall = recentCall,
                callUseCase = callUseCase,
                rosterUseCase = rosterUseCase
            )
        )
        root.addItem(
            item = ShowOnMapItem(
                recentCall = recentCall,
                uiTunables = uiTunables,
                callUseCase = callUseCase,
                rosterUseCase = rosterUseCase
            )
        )
        // Block and unblock pick their branch with the same test, and one requires isBlocked to be
        // false while the other requires it to be true, so for a given state they are never both
        // enabled.
        root.addItem(
            item = BlockCallsItem(
                recentCall = recentCall,
                callUseCase = callUseCase,
                rosterUseCase = rosterUseCase
            )
        )
        root.addItem(
            item = UnblockCallsItem(
                recentCall = recentCall,
                callUseCase = callUseCase,
                rosterUseCase = rosterUseCase
            )
        )
        // Set and remove default callee share every other check but negate isCurrentUser in
        // opposite ways, so at most one of the two is enabled for the same state.
        root.addItem(
            item = SetDefaultCalleeItem(
                recentCall = recentCall,
                rosterUseCase = rosterUseCase,
                callUseCase = callUseCase,
                groupEntry = groupEntry,
                uiTunables = uiTunables,
            )
        )
        root.addItem(
            item = RemoveDefaultCalleeItem(
                recentCall = recentCall,
                rosterUseCase = rosterUseCase,
                callUseCase = callUseCase,
                groupEntry = groupEntry,
                uiTunables = uiTunables,
            )
        )
        // DeleteCallItem is an object, so it is passed as-is without construction.
        root.addItem(
            item = DeleteCallItem
        )
    }
}
