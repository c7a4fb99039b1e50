/*
 * A no-argument callback that, each time it runs, asks the store to emit the hide-size-dialog
 * state.
 */
package com.milalia.eptt.android.messaging

import app.messaging3.HideSizeDialogState

internal class ResizeImageAction2(private val store: ImageUtil) :
    () -> Unit {

    override fun invoke() {
        store.emitImageViewState(HideSizeDialogState.instance)
    }
}
