/*
 * Runs on each subtitle change and rewrites the fragment's toolbar title, and any exception from
 * the view model or toolbar is only logged.
 */
package com.milalia.eptt.android.fragment

import com.milalia.eptt.jcommon.Debugger

/**
 * Update top-level toolbar title from the subtitle; in portrait it is combined with the title
 */
internal class TabSubtitleObserver(private val fragment: TabFragment) : Function1<String, Unit> {
    override fun invoke(subtitle: String) {
        fragment.run {
            try {
                tabBinder.toolbar.run {
                    var newTitle = subtitle
                    // With a fixed orientation the subtitle is merged with the current tab title.
                    // Otherwise the subtitle alone becomes the toolbar title.
                    if (orientationManager.isFixed) {
                        Debugger.i("TABFRG", "tabSubtitle=$subtitle")
                        // If tabTitle has no value yet, the cast throws, and the catch below
                        // leaves the toolbar title unchanged.
                        newTitle = buildTitle(
                            title = tabViewModel.tabTitle.value as String,
                            subtitle = subtitle
                        )
                    }
                    title = newTitle
                }
            } catch (e: Exception) {
                Debugger.w("TABFRG", "tabSubtitleEvent exception", e)
            }
        }
    }
}
