package com.milalia.eptt.android.dpad.navigation.toolbar

import app.channelevents.FilteringCollector

/** Continuation step that re-enters [collector]'s emit. */
internal class SdkEventFilter(private val collector: FilteringCollector) {

    /**
     * Passes the null value unchanged to the wrapped collector's emit.
     */
    suspend fun emit(nil: Nothing?) = collector.emit(nil)
}
