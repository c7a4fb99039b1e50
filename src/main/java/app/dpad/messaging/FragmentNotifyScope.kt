package app.dpad.messaging

/**
 * The compose screen as the context-menu handlers reach it: a selected image item (save, share)
 * is handed to the screen as a FragmentNotifyScope.() -> Unit block run on it.
 */
interface FragmentNotifyScope
