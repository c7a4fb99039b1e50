package com.milalia.eptt.android.messaging

import app.groupchat.MessToolBarTitle

internal suspend fun RemoteContactMessagingUseCase.emitToolBarTitle(title: MessToolBarTitle?) {
    // A null title is emitted as is; emit may suspend.
    toolBarTitle.emit(title)
}
