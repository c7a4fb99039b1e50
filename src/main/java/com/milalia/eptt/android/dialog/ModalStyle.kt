package com.milalia.eptt.android.dialog

/**
 * Whether a dialog may be dismissed by back or a tap outside it (CANCELABLE) or only by its own
 * buttons (GLOBAL); defaults are the DialogFactory bits that give it.
 */
enum class ModalStyle(val defaults: Int) {
    CANCELABLE(0x80),
    GLOBAL(0),
}
