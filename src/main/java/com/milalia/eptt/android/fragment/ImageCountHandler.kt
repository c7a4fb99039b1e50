/*
 * Reacts to a new image count by setting the fragment's pendingRefresh flag, switching the send
 * icon and showing or hiding the image attachment view.
 */
package com.milalia.eptt.android.fragment

import com.renvetro.eptt.android.R
import androidx.core.view.isVisible

internal class ImageCountHandler(private val fragment: MessageComposeFragment) : (Int) -> Unit {
    override fun invoke(value: Int) {
        val hasImage = value > 0
        fragment.pendingRefresh = hasImage
        // The icon is focused if an image exists or pendingLoad is set; for example, count 0 with
        // pendingLoad true still shows it.
        val shouldShowSendButton = hasImage || fragment.pendingLoad
        with(fragment) {
            composeBinding.iconTwo.setImageResource(
                if (shouldShowSendButton) R.drawable.email_support_send_focused else R.drawable.email_support_send_on,
            )
            imageAttachmentView.isVisible = value > 0
        }
    }
}
