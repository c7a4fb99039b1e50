package com.milalia.eptt.android.dpad.messaging

import logging.LogHelper

/**
 * Returns a save callback that logs the result and sets the loader's saveState to SUCCESS or
 * FAILED.
 */
internal fun showSuccessOrFailCb(
	loader: DpadImageLoader,
): (Boolean) -> Unit = { isSuccess ->
	LogHelper.logWithFlag("showSuccessOrFailCb  : image save cb ", isSuccess, "TAG")
	if (isSuccess) {
		loader.saveState.value = ImageSaveState.SUCCESS
	} else {
		loader.saveState.value = ImageSaveState.FAILED
	}
}
