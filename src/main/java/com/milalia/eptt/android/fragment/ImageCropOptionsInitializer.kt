package com.milalia.eptt.android.fragment

import c4.l_2
import com.canhub.cropper.CropImageView
import com.renvetro.eptt.android.R

/**
 * Sets the options on options.b in place.
 */
internal class ImageCropOptionsInitializer(private val fragment: MessageComposeFragment) :
    (l_2) -> Unit {
    override fun invoke(options: l_2) {
        options.b.apply {
            // The crop shape is always a rectangle with guidelines shown.
            guidelines = CropImageView.Guidelines.ON
            x = 1920
            y = 1080
            w = true
            cropShape = CropImageView.CropShape.RECTANGLE
            P = fragment.getString(R.string.edit_image)
            i0 = R.drawable.ic_done_green
        }
    }
}
