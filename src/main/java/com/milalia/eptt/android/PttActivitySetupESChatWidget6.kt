/*
 * On each signal, switches the call widget into audio path mode, makes its title white for that
 * same mode, and gives the content area the talker view drawable.
 */
package com.milalia.eptt.android

import androidx.core.content.ContextCompat
import com.renvetro.eptt.android.R
import com.milalia.eptt.android.eschatwidget.ESChatWidgetMode

internal class PttActivitySetupESChatWidget6(private val activity: PttActivity2) :
    (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        val mode = ESChatWidgetMode.AudioPath
        activity.binding.eschatWidget.mode = mode
        activity.binding.eschatWidget.setTitleColorForMode(R.color.white, mode)
        activity.binding.eschatWidgetContent.background = ContextCompat.getDrawable(
            activity.baseContext, R.drawable.talker_view
        )
    }
}
