package com.milalia.eptt.android.adapter

import com.milalia.eptt.android.eschatwidget.AudioPathWidgetFragment

/**
 * Pushes the widget's current adapter entries to the view model as its active paths.
 */
class UpdateActivePathsAction(private val adapter: AudioPathListAdapter) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        val frag = p1 as AudioPathWidgetFragment

        if (adapter.entries.isNotEmpty()) {
            val widgetPath = adapter.entries[0]
        }

        val model = frag.audioPathViewModel
        // Takes its source list from frag.viewAdapter, not from the captured adapter.
        model.setActivePaths(frag.viewAdapter.entries)
    }
}
