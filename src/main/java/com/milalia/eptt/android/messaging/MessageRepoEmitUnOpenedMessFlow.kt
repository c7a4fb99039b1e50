package com.milalia.eptt.android.messaging

import app.messaging.UnOpenedMessage

private suspend fun MessageRepo.emitUnOpenedMessFlowBody(unOpenedMess: UnOpenedMessage) {
  pagingRequests.emit(unOpenedMess)
}
