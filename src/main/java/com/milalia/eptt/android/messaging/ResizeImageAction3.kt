package com.milalia.eptt.android.messaging

import app.messaging3.ShowScalingDialogState
import kotlin.jvm.internal.Ref

/**
 * sizeRef.element is read on each call, so later writes count; exactly 1,048,576 bytes shows
 * nothing.
 */
internal class ResizeImageAction3(
    private val sizeRef: Ref.IntRef,
    private val store: ImageUtil
) : () -> Unit {

    override fun invoke() {
        // Only images larger than 1 MiB get the scaling dialog
        if (sizeRef.element > 1024 * 1024) {
            store.emitImageViewState(ShowScalingDialogState.instance)
        }
    }
}
