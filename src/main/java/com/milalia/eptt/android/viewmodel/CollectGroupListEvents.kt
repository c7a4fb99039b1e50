/*
 * Logs once, then suspends while forwarding each event from the view model's event flow to a
 * GroupListCollector.
 */
package com.milalia.eptt.android.viewmodel

import com.milalia.eptt.jcommon.Debugger
import app.groupchat.GroupListCollector

suspend fun collectGroupListEvents(viewModel: AutoCallTesterViewModel) {
    Debugger.i("EVL", "collect ACTVM")
    viewModel.eschatEventListener.eventFlow.collect(GroupListCollector(viewModel))
}
