/*
 * Opens a remote contact's thread by id: it loads the first page and stores the paging state with
 * setViewParams.
 */
package com.milalia.eptt.android.viewmodel

import app.messaging3.ConvLoadParam
import com.milalia.eptt.jcommon.Debugger

internal suspend fun MessageComposeViewModel.setUpRemoteContactsThread(contactThreadId: Long) {

    val loadResult = messRepo.loadInitialThreadConv(ConvLoadParam(threadId = contactThreadId))
    setViewParams(loadResult)

    // Logged under the initAdhocMessageThread label, so these entries read like ad hoc ones.
    Debugger.i("MCVM","initAdhocMessageThread : loadResult is " + " nextMessKey = " + viewParams.nextMessKey + " itemsAfter  = " + viewParams.loadMoreItems + "  itemsBefore = " + viewParams.loadPrevItems + " prevMessKey = " + viewParams.prevMessKey + " ")
}
