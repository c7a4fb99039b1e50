package com.milalia.eptt.android.messaging

import app.messaging3.ClearEvent

private suspend fun MessageRepo.cleanUpMessageThreadBody() {
  sendEvent(ClearEvent.instance)
}
