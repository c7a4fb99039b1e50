/*
 * Maps each named image-scaling state to a UI action on the fragment. It can show a cancellable
 * scaling progress dialog, show or dismiss a tagged size-check dialog, hide the image attachment,
 * or show a cancel toast. Each state is compared with a singleton instance, and a state that
 * matches no branch is only logged.
 */
package com.milalia.eptt.android.fragment

import app.messaging3.HideScalingDialog
import app.messaging3.HideSizeDialogState
import app.messaging3.ImageCancelState
import app.state.NamedState
import callback.ActionCallback
import com.milalia.eptt.android.dialog.DialogFactory
import app.messaging3.ShowScalingDialogState
import app.messaging3.ShowSizeDialogState
import com.renvetro.eptt.android.R
import com.milalia.eptt.jcommon.Debugger

internal fun handleImageScalingState(
    fragment: MessageComposeFragment,
    state: NamedState,
) {
    Debugger.i("MCF", "collectImageScalingState imageViewState = ${state.name}")
    if (state == ShowScalingDialogState.instance) {
        with(fragment) {
            // Cancelling this dialog runs MessageComposeFragmentShowScalingDialog1 for the fragment.
            DialogFactory.cancellableProgressDialog(
                dialogFactory,
                getString(R.string.scaling_image_title),
                getString(R.string.scaling_image_mess),
                getString(R.string.cancel),
                ActionCallback { MessageComposeFragmentShowScalingDialog1(this).invoke() },
            )
        }
    } else if (state == ShowSizeDialogState.instance) {
        with(fragment) {
            // This tag must match the one passed to dismissDialog in the HideSizeDialogState
            // branch, or the size dialog stays open.
            dialogFactory.showProgressDialog(
                getString(R.string.check_image_size_title),
                getString(R.string.check_image_size_mess),
                "TAG_IMAGE_SIZE",
                true,
            )
        }
    } else if (state == HideScalingDialog.instance) {
        fragment.hideImageAttachment()
    } else if (state == HideSizeDialogState.instance) {
        fragment.dialogFactory.dismissDialog("TAG_IMAGE_SIZE")
    } else if (state == ImageCancelState.instance) {
        // Unlike HideScalingDialog, which only clears the attachment, cancel also tells the user.
        fragment.showToast(R.string.send_image_cancel)

        fragment.hideImageAttachment()
    }
}
