package com.milalia.eptt.android.dpad.messaging

/**
 * How saving a message image ended, as DpadImageLoader.saveState tells the compose screen: it
 * shows the success or failure toast (and forgets the image) on SUCCESS or FAILED; DEFAULT is the
 * state before any save. The compose screen's collector branches on the ordinals, so the order
 * stays SUCCESS, FAILED, DEFAULT.
 */
enum class ImageSaveState {
    SUCCESS,
    FAILED,
    DEFAULT,
}
