package com.milalia.eptt.android.fragment

import com.google.gson.internal.F

/**
 * Makes the same call ImageCountHandler makes when the image count is zero.
 */
internal class MaxImageSizeHideAction(private val fragment: MessageComposeFragment) : () -> Unit {
    override fun invoke() {
        fragment.imageAttachmentView.F(false)
    }
}
