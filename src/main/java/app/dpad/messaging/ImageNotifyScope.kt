package app.dpad.messaging

/**
 * The compose screen as DpadImageLoader reaches it: when a decoded image is ready, the loader
 * hands the screen an ImageNotifyScope.() -> Unit block (for example launching the share intent).
 */
interface ImageNotifyScope
