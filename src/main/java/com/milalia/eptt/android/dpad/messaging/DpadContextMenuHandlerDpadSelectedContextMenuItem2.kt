/*
 * Builds the share-image action, which mirrors saveImage except that it stores false in pendingOp
 * and passes true to loadDecodedBitmap.
 */
package com.milalia.eptt.android.dpad.messaging

import com.renvetro.eptt.android.R
import com.milalia.eptt.jcommon.Debugger
import app.dpad.messaging.FragmentNotifyScope

internal fun shareImage(
	image: String
): FragmentNotifyScope.() -> Unit = {
	val fragment = this as DpadComposeFragment
	Debugger.i("DMCF", "shareImage : sharing image")
	if (!fragment.requestStoragePermission()) {
		Debugger.i("DMCF", "saveImage : needs storage permission")
		fragment.imageData = image
		fragment.pendingOp = false
	} else {
		// If the fragment has no context, no toast is shown and nothing is loaded.
		fragment.context?.let { ctx ->
			fragment.showToast(R.string.share_image_progress)
			fragment.dpadImageLoader.loadDecodedBitmap(ctx, image, true)
		}
	}
}
