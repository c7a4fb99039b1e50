/*
 * Configures a crop request before it launches, with guidelines shown, a fixed-ratio rectangle, a
 * localized title and a custom confirm icon.
 */
package com.milalia.eptt.android.fragment

import com.canhub.cropper.CropImageContractOptions as l_2
import com.canhub.cropper.CropImageView
import com.renvetro.eptt.android.R

/**
 * Sets the options on options.cropImageOptions in place.
 */
internal class ImageCropOptionsInitializer(private val fragment: MessageComposeFragment) :
    (l_2) -> Unit {
    override fun invoke(options: l_2) {
        options.cropImageOptions.apply {
            guidelines = CropImageView.Guidelines.ON
            // 1920 by 1080, together with fixAspectRatio true, locks the crop frame to 16:9.
            aspectRatioX = 1920
            aspectRatioY = 1080
            fixAspectRatio = true
            cropShape = CropImageView.CropShape.RECTANGLE
            activityTitle = fragment.getString(R.string.edit_image)
            cropMenuCropButtonIcon = R.drawable.ic_done_green
        }
    }
}
