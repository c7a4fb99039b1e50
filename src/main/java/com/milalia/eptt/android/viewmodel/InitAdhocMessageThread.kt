/*
 * Opens an ad hoc thread by id: it loads the first page, stores the paging state with
 * setViewParams and logs the keys and flags that result.
 */
package com.milalia.eptt.android.viewmodel

import app.messaging3.ConvLoadParam
import com.milalia.eptt.jcommon.Debugger

internal suspend fun MessageComposeViewModel.initAdhocMessageThread(threadId: Long) {
    val loadResult = messRepo.loadInitialThreadConv(ConvLoadParam(threadId = threadId))
    setViewParams(loadResult)

    Debugger.i("MCVM","initAdhocMessageThread : loadResult is " + " nextMessKey = " + viewParams.nextMessKey + " itemsAfter  = " + viewParams.loadMoreItems +  "  itemsBefore = " + viewParams.loadPrevItems + " prevMessKey = " + viewParams.prevMessKey + " ")
}
