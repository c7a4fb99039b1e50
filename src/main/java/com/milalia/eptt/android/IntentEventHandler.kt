/*
 * Sends each IntentEvent to a PttActivity2 handler, passing the event's own fields: activation
 * code, message data, permissions with request code, message id or finishActivity flag. Each event
 * gets its own coroutine in the activity's lifecycleScope on Dispatchers.Main. So invoke returns
 * at once, handlers run on the main thread, and a handler that has not run yet is cancelled if
 * that scope ends.
 */
package com.milalia.eptt.android

import androidx.lifecycle.lifecycleScope
import com.milalia.eptt.android.intents.IntentEvent
import intents.ActivateEvent
import intents.ComposeMessageEvent
import intents.LaunchServiceEvent
import intents.PermissionsRequestedEvent
import intents.ShowCallsEvent
import intents.ShowGroupsEvent
import intents.ShowMapEvent
import intents.ShowMessagesEvent
import intents.ShowRecentsEvent
import intents.StartCallEvent
import intents.ViewMessageByMidEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class IntentEventHandler(private val activity: PttActivity2) : (IntentEvent) -> Unit {
    override fun invoke(event: IntentEvent) {
        val s = activity.lifecycleScope
        s.launch(Dispatchers.Main) {
            // This when is a statement, so an event type not listed here does nothing.
            when (event) {
                is ActivateEvent -> activity.onActivate(event.activationCode)
                is ComposeMessageEvent -> activity.onComposeMessage(event.data)
                is StartCallEvent -> activity.onStartCall(event.data)
                is PermissionsRequestedEvent -> activity.onPermissionsRequested(event.permissions, event.requestCode)
                is ShowMessagesEvent -> activity.onContactsRequested()
                is ShowGroupsEvent -> activity.onGroupsRequested()
                is ShowMapEvent -> activity.onMapRequested()
                is ShowRecentsEvent -> activity.onMessagesRequested()
                is ShowCallsEvent -> activity.onRecentsRequested()
                is ViewMessageByMidEvent -> activity.onViewMessage(event.mid)
                is LaunchServiceEvent -> activity.onLaunchService(event.finishActivity)
            }
        }
    }
}
