/*
 * Maps channel selector UI events to fragment feedback. Some events show or dismiss a dialog, one
 * shows a message, and one renames a channel entry in place.
 */
package com.milalia.eptt.android.fragment

import com.milalia.eptt.android.dialog.showNoOpDialogWithDefaults
import com.renvetro.eptt.android.R
import app.groupchat.ChannelFocused
import app.groupchat.InvalidSelection2
import app.groupchat.NoneSelected
import app.groupchat.UiEvent
import app.groupchat.UnknownChannelActive

internal class TabFragmentChannelSelectorCallback(
    private val fragment: TabFragment
) : (UiEvent) -> Unit {
    override fun invoke(event: UiEvent) {
        // Each branch handles one event type. InvalidSelection2 formats event.selected into its
        // message. UnknownChannelActive overwrites the active channel entry's name with the
        // localized unknown label.
        when (event) {
            is ChannelFocused -> {
                // Both this dismiss and the NoneSelected dialog use the CHANNEL_LIST_ERROR tag, so
                // focusing a channel removes that dialog. Changing either tag alone would leave it
                // showing.
                fragment.dialogFactory.dismissDialog("CHANNEL_LIST_ERROR")
            }
            is NoneSelected -> {
                fragment.dialogFactory.showNoOpDialogWithDefaults(
                    title = fragment.getString(R.string.duplicate_channel_numbers),
                    message = fragment.getString(R.string.duplicate_channel_numbers_message),
                    tag = "CHANNEL_LIST_ERROR",
                )
            }
            is InvalidSelection2 -> fragment.showMessage(0, 
                fragment.getString(
                    R.string.invalid_channel_selection,
                    event.selected
                )
            )
            is UnknownChannelActive -> event.channel.entry.name = fragment.getString(R.string.unknown)
        }
    }
}
