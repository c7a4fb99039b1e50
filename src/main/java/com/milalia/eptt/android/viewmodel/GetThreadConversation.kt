/*
 * Loads the first page of a thread conversation for the given load parameters, copies the result
 * into the view model's paging state through setViewParams, then logs that state.
 */
package com.milalia.eptt.android.viewmodel

import app.messaging3.ConvLoadParam
import com.milalia.eptt.android.messaging.MessageRepo
import app.logging.Logger2

internal suspend fun MessageComposeViewModel.getThreadConversation(loadParams: ConvLoadParam) {

    // The cast throws ClassCastException if messRepo is not a MessageRepo.
    val loadResult = (messRepo as MessageRepo).loadInitialThreadConv(loadParams)

    setViewParams(loadResult)

    // The last label has no value in the builder; nextPrevLoadStartPos is passed separately for
    // the logger to append.
    Logger2.appendAndLog(StringBuilder("getThreadConversation : loadResult is nextMessKey = ").append(viewParams.nextMessKey).append(" itemsAfter  = ").append(viewParams.loadMoreItems).append(" itemsBefore = ").append(viewParams.loadPrevItems).append(" prevMessKey = ").append(viewParams.prevMessKey).append(" nextLoadStartPos= ").append(viewParams.nextLoadStartPos).append(" nextPrevLoadPos= "), viewParams.nextPrevLoadStartPos, "MCVM")
}
