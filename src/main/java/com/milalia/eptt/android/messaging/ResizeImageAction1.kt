/*
 * A no-argument callback that, each time it runs, asks the store to emit the show-size-dialog
 * state.
 */
package com.milalia.eptt.android.messaging

import app.messaging3.ShowSizeDialogState

internal class ResizeImageAction1(private val store: ImageUtil) :
    () -> Unit {

    override fun invoke() {
        store.emitImageViewState(ShowSizeDialogState.instance)
    }
}
