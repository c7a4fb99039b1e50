package com.milalia.eptt.android.domain

import com.milalia.eptt.android.sdklisteners.ESChatEventListener

/**
 * Throws ClassCastException if eventListener is not an ESChatEventListener. Suspends while the
 * flow emits, and dispatches each event in order.
 */
internal suspend fun ContactListUseCase.collectContactEvents() {
    (eventListener as ESChatEventListener).eventFlow.collect(::dispatchEvent)
}
