/*
 * Suspends while collecting message events, passing each to an EventDispatcher over actions until
 * the flow ends or the caller cancels.
 */
package com.milalia.eptt.android.dpad.messaging

import com.milalia.eptt.jcommon.Debugger
import app.injection.EventDispatcher

internal suspend fun observeMessageEvents(actions: DpadMessageListActions) {
	Debugger.i("DMLA", " onStarted called for dpadMessListAction")
	actions.messMngListener.messageEvents.collect(EventDispatcher(13, actions))
}
