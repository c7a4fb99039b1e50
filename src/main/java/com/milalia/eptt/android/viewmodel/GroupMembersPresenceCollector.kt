/*
 * Logs, then casts the eschat listener to ESChatEventListener and collects its event flow into a
 * GroupEventCollector given 2.
 */
package com.milalia.eptt.android.viewmodel

import app.groupchat.GroupEventCollector
import com.milalia.eptt.android.sdklisteners.ESChatEventListener
import com.milalia.eptt.jcommon.Debugger

internal class GroupMembersPresenceCollector(private val viewModel: GroupMembersViewModel) {
    suspend fun collect() {
        Debugger.i("EVL", "collect GRPMVM")
        (viewModel.eschatEventListener as ESChatEventListener).eventFlow.collect(GroupEventCollector(viewModel, 2))
    }
}
