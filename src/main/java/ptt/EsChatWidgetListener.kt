package ptt

import com.milalia.eptt.android.PttActivity2
import com.milalia.eptt.android.eschatwidget.ESChatWidget

/** The PTT screen's listener on its call widget: each expand or collapse redraws the widget background. */
class EsChatWidgetListener(private val activity: PttActivity2) : ESChatWidget.Listener {
    override fun onExpandedChanged(widget: ESChatWidget, expanded: Boolean) {
        activity.updateCallWidgetBackground()
    }
}
