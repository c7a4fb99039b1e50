/*
 * Reacts to each call status event by refreshing the call widget's content and then its color. It
 * does this only when the widget has no mode, or when its current mode allows showing on active
 * calls.
 */
package com.milalia.eptt.android

import app.call.CallStatusEvent
import com.milalia.eptt.android.eschatwidget.ESChatWidgetMode

// Collect call status
internal class PttActivitySetupESChatWidget3(private val activity: PttActivity2) :
    (CallStatusEvent) -> Unit {
    override fun invoke(callStatusEvent: CallStatusEvent) {
        // Any other mode keeps its current view, because the whole update is skipped unless
        // showOnActiveCalls equals true.
        if (activity.binding.eschatWidget.mode == ESChatWidgetMode.None || activity.binding.eschatWidget.mode.showOnActiveCalls == true) {
            activity.callWidgetHelper.updateOnCallStatus(
                activity.binding.eschatWidget,
                activity.binding.eschatWidgetContent,
                callStatusEvent
            )
            activity.callWidgetHelper.updateColor(
                activity.binding.eschatWidget,
                activity.widgetViewModel
            )
        }
    }
}
