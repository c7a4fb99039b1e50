/*
 * Builds the action run once an image URI is ready: it puts the URI in a PNG send intent, with a
 * subject naming the app, user and device, and opens a chooser for it.
 */
package com.milalia.eptt.android.dpad.messaging

import android.content.Intent
import android.net.Uri
import com.renvetro.eptt.android.R
import com.milalia.eptt.jcommon.Debugger
import app.injection.ChatServiceConnection
import app.dpad.messaging.ImageNotifyScope

/**
 * Called when the image is ready for sharing.
 * Builds a share intent for the image and launches a chooser with it.
 */
internal fun buildAndLaunchShareIntent(
	imageUri: Uri,
): ImageNotifyScope.() -> Unit = {
	val fragment = this as DpadComposeFragment
	Debugger.i("DMCF", "shareImage : imageUri show the image ")
	val commonUseCase = fragment.commUseCase
	val service = if (ChatServiceConnection.bound) ChatServiceConnection.serviceCore?.service?.coreManager else null
	val deviceName: String = service?.settingsManager?.getDeviceName() ?: fragment.getString(R.string.na)
	val username = commonUseCase.getConfiguration()?.username ?: fragment.getString(R.string.na)
	val share = Intent()
	share.apply {
		action = Intent.ACTION_SEND
		type = "image/png"
		putExtra(Intent.EXTRA_STREAM, imageUri)
		// Grants the receiving app read access to imageUri.
		addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
		// The subject is the formatted template plus " from user@device"; with username u1 and
		// device d1 it ends " from u1@d1", and either part falls back to R.string.na when the
		// service is unbound or the configuration is null.
		putExtra(Intent.EXTRA_SUBJECT, String.format(
			fragment.getString(R.string.share_image_subject),
			fragment.getString(com.sonimtech.csmlib.R.string.app_name)
		) + " from " + username + "@" + deviceName)
		putExtra(Intent.EXTRA_TEXT, String.format(
			fragment.getString(R.string.share_image_msg),
			fragment.getString(com.sonimtech.csmlib.R.string.app_name)
		))
	}
	try {
		// Check if there are apps to handle the intent
		if (share.resolveActivity(fragment.requireActivity().packageManager) != null) {
			val shareIntent = Intent.createChooser(share, fragment.getString(R.string.share_via))
			fragment.startActivity(shareIntent)
		} else {
			Debugger.w("DMCF", "Fail buildShareImageIntent: no app")
		}
	} catch (e: Exception) {
		// Failures, such as requireActivity on a detached fragment, are only logged.
		Debugger.w("DMCF", "Fail buildShareImageIntent: $e")
	}
}
