package com.milalia.eptt.android.dpad.playback

import com.renvetro.eptt.android.R
import com.milalia.eptt.android.dpad.actions.dsl.ActionBuilder

internal object PlayBackDeleteRecordingsAction : (ActionBuilder) -> Unit {
    override fun invoke(builder: ActionBuilder) {
        // Only the icon and label resource ids for the delete-recordings action are set here.
        builder.run {
            iconId = R.id.screen_action_delete_recordings
            textId = R.string.call_playback_delete_title
        }
    }
}
