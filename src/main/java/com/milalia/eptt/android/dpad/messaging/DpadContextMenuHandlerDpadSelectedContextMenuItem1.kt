/*
 * Builds the save-image action run on a DpadComposeFragment; without storage permission it defers,
 * otherwise it shows a progress toast and starts a bitmap load.
 */
package com.milalia.eptt.android.dpad.messaging

import com.renvetro.eptt.android.R
import com.milalia.eptt.jcommon.Debugger
import app.dpad.messaging.FragmentNotifyScope

internal fun saveImage(
	image: String
): FragmentNotifyScope.() -> Unit = {
	val fragment = this as DpadComposeFragment
	Debugger.i("DMCF", "saveImage : saving image")
	if (!fragment.requestStoragePermission()) {
		Debugger.i("DMCF", "saveImage : needs storage permission")
		fragment.imageData = image
		// True marks a deferred save; shareImage stores false here.
		fragment.pendingOp = true
	} else {
		fragment.context?.let { ctx ->
			fragment.showToast(R.string.save_image_progress)
			fragment.dpadImageLoader.loadDecodedBitmap(ctx, image, false)
		}
	}
}
