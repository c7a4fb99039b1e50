package com.milalia.eptt.android.util.view

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import ui.decorate

/** The list's row decorations: the divider the other lists draw between rows. */
fun RecyclerView.addDecorations() = decorate()

/**
 * The default item animator without the change cross-fade, so rows that are rebound on every list
 * update do not flicker.
 */
fun RecyclerView.setupDefaultItemAnimator() {
    itemAnimator = DefaultItemAnimator().apply { supportsChangeAnimations = false }
}
