/*
 * A no-argument callback that closes the scaling step. It reads the store's scalingCancelled flag
 * at call time and emits the cancel state if the flag is set, or the hide-scaling-dialog state if
 * not, then logs the chosen state's name.
 */
package com.milalia.eptt.android.messaging

import logging.Logger2
import app.messaging3.HideScalingDialog
import app.messaging3.ImageCancelState
import app.state.NamedState

internal class ResizeImageAction5(private val store: ImageUtil) : () -> Unit {

    override fun invoke() {
        val state: NamedState =
            if (store.scalingCancelled) ImageCancelState.instance else HideScalingDialog.instance

        store.emitImageViewState(state)
        Logger2.appendAndLog(StringBuilder("resizeImage imageViewState = "), state.name, "IU")
    }
}
