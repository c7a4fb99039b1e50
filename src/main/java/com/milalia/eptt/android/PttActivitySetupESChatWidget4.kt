/*
 * Turns each title emitted by the call widget view model into display text and sets it on the
 * widget for the helper's current mode. It then refreshes the widget color from the view model.
 */
package com.milalia.eptt.android

import app.groupchat.LastTalkerTitle
import app.groupchat.RxTitle
import com.milalia.eptt.android.viewmodel.CallWidgetViewModel

// Collect viewmodel widget text events
internal class PttActivitySetupESChatWidget4(private val activity: PttActivity2) :
    (CallWidgetViewModel.Title) -> Unit {
    override fun invoke(title: CallWidgetViewModel.Title) {
        // Last-talker and receive titles put the talker into their format string, while any other
        // title uses its string resource with no arguments.
        val text = when (title) {
            is LastTalkerTitle -> activity.getString(title.resId, title.talker)
            is RxTitle -> activity.getString(title.resId, title.talker)
            else -> activity.getString(title.resId)
        }
        val currentMode = activity.callWidgetHelper.currentMode()
        activity.binding.eschatWidget.setTitleForMode(text, currentMode)
        activity.callWidgetHelper.updateColor(
            activity.binding.eschatWidget,
            activity.widgetViewModel
        )
    }
}
