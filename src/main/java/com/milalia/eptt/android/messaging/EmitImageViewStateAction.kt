/*
 * Hands the given view state to the store's imageViewStates through its suspending emit call.
 */
package com.milalia.eptt.android.messaging

import app.state.NamedState

internal suspend fun emitImageViewStateAction(
    store: ImageUtil,
    viewState: NamedState
) {

    store.imageViewStates.emit(viewState)
}
