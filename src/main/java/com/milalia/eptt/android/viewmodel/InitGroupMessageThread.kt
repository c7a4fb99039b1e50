/*
 * Opens a group thread by id in the same way, loading its first page and storing the paging state
 * before logging it.
 */
package com.milalia.eptt.android.viewmodel

import app.messaging3.ConvLoadParam
import com.milalia.eptt.jcommon.Debugger

internal suspend fun MessageComposeViewModel.initGroupMessageThread(threadId: Long) {
    val loadResult = messRepo.loadInitialThreadConv(ConvLoadParam(threadId = threadId))
    setViewParams(loadResult)

    // Unlike the ad hoc log, this one leaves out itemsBefore.
    Debugger.i("MCVM","initGroupMessageThread : loadResult is " + " nextMessKey = " + viewParams.nextMessKey + "  itemsAfter  = " + viewParams.loadMoreItems  + " prevMessKey = " + viewParams.prevMessKey + " ")
}
