package com.milalia.eptt.android.domain

import com.milalia.eptt.core.common.List
import app.state.EntryConsumer

/**
 * Passes the entry to each notified listener.
 */
internal class DefaultCalleeEntryNotifier(private val entry: List.Entry?) :
    (EntryConsumer) -> Unit {

    /**
     * Every listener receives the same entry instance.
     */
    override fun invoke(listener: EntryConsumer) {
        listener.consumeEntry(entry)
    }
}
