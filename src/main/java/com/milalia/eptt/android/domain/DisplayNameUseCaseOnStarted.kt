/*
 * Suspends while collecting the listener's event flow, handing each event to an EventDispatcher
 * given 5 and this use case.
 */
package com.milalia.eptt.android.domain

import app.injection.EventDispatcher
import com.milalia.eptt.android.sdklisteners.ESChatEventListener

public suspend fun DisplayNameUseCase.collectDisplayNameEvents() {
    (eventListener as ESChatEventListener).eventFlow.collect(EventDispatcher(5, this))
}
