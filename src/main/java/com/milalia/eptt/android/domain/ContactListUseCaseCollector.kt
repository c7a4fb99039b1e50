/*
 * Suspends while collecting the listener's event flow, passing each event to an EventDispatcher
 * given 3 and this use case.
 */
package com.milalia.eptt.android.domain

import app.injection.EventDispatcher
import com.milalia.eptt.android.sdklisteners.ESChatEventListener

internal suspend fun ContactListUseCase.collectContactEvents() {
    (eventListener as ESChatEventListener).eventFlow.collect(EventDispatcher(3, this))
}
