/*
 * Logs each user-sort-mode flag and hands it unchanged to the widget's setIsUserSortMode.
 */
package com.milalia.eptt.android

import com.milalia.eptt.jcommon.Debugger

class UserSortModeHandler(private val activity: PttActivity2) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        Debugger.i("PTT", "userSortModeEnabled=$value")
        activity.binding.eschatWidget.setIsUserSortMode(value)
    }
}
