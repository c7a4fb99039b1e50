package com.milalia.eptt.android.messaging

import app.groupchat.MessToolBarTitle

internal suspend fun RemoteContactMessagingUseCase.emitToolBarTitle(title: MessToolBarTitle?) {
    // A null title emits nothing; emit may suspend.
    title?.let { titleEvents.emit(it) }
}
