package com.milalia.eptt.android.domain

import com.milalia.eptt.android.sdklisteners.ESChatEventListener

public suspend fun DisplayNameUseCase.collectDisplayNameEvents() {
    (eventListener as ESChatEventListener).eventFlow.collect(::dispatchEvent)
}
