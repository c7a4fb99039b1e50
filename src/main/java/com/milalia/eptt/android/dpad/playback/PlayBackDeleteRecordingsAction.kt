package com.milalia.eptt.android.dpad.playback

import com.renvetro.eptt.android.R
import com.milalia.eptt.android.dpad.actions.dsl.ActionBuilder

internal object PlayBackDeleteRecordingsAction : (ActionBuilder) -> Unit {
    override fun invoke(builder: ActionBuilder) {
        // Only the menu item id and label resource ids for the delete-recordings action are set here.
        builder.run {
            startIndex = R.id.screen_action_delete_recordings
            endIndex = R.string.call_playback_delete_title
        }
    }
}
