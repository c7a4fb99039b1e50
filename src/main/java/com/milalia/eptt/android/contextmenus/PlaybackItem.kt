/*
 * Configures the playback entry. It is enabled only when the setting value is a positive number
 * and the bound service's playback manager reports recorded talk bursts for the call.
 */
package com.milalia.eptt.android.contextmenus

import com.renvetro.eptt.android.R
import com.milalia.eptt.android.common.AbstractCallHistEntry
import com.milalia.eptt.android.contextmenus.dsl.ContextMenuItemBuilder
import com.milalia.eptt.android.domain.PlaybackUseCase
import com.milalia.eptt.core.common.GroupList
import app.injection.ChatServiceConnection
import app.state.CoreStateAccessor

internal class PlaybackItem(
    private val callUseCase: CoreStateAccessor,
    private val phoneBookUseCase: PlaybackUseCase,
    private val recentCall: AbstractCallHistEntry,
    private val groupEntry: GroupList.Entry?,
) : (ContextMenuItemBuilder) -> Unit {

    override fun invoke(item: ContextMenuItemBuilder) {
        item.itemId = R.id.playback
        item.titleId = R.string.playback
        // A null or non-positive value (for example 0) disables the item. A value such as 2 moves
        // on to the recording check.
        item.enabled = callUseCase.getSettingValue()?.toInt().let { roomCount ->
            if (roomCount != null && roomCount > 0) {
                // Reaching the playback manager requires a bound connection. Any null link in the
                // chain leaves playbackUseCase null, and the == true comparison turns that into
                // false.
                val playbackUseCase = if (ChatServiceConnection.bound) {
                    ChatServiceConnection.serviceCore?.service?.coreManager?.playbackManager
                } else null
                // A null groupEntry passes the groupType check, because null != 3.
                playbackUseCase?.hasRecordedTalkBursts(recentCall) == true && groupEntry?.groupType != 3
            } else false
        }
    }
}
