/*
 * Builds the action group for the PTT button setting screen. It tags the group with that screen's
 * id and registers five actions that share one settings object, and their visibility checks decide
 * which actions appear.
 */
package com.milalia.eptt.android.dpad.settings

import dpad.actions.ActionGroupBuilder
import com.milalia.eptt.android.navigation.ESChatScreen

class PttButtonSettingActionGroup(private val actions: PttButtonSettings) : (ActionGroupBuilder) -> Unit {
    override fun invoke(group: ActionGroupBuilder) {
        group.currentScreenId = ESChatScreen.PttButtonSetting.id
        group.action(ScanActionBuilder(actions))
        group.action(StopScanActionBuilder(actions))
        group.action(BluetoothActionBuilder(actions))
        group.action(BondedFilterActiveActionBuilder(actions))
        group.action(BondedFilterDisabledActionBuilder(actions))
    }
}
