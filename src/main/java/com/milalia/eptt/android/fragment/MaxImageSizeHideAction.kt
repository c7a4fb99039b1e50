/*
 * Hides the fragment's image attachment view, and nothing else about the attachment changes.
 */
package com.milalia.eptt.android.fragment

import androidx.core.view.isVisible

internal class MaxImageSizeHideAction(private val fragment: MessageComposeFragment) : () -> Unit {
    override fun invoke() {
        fragment.imageAttachmentView.isVisible = false
    }
}
