/*
 * Runs the message actor, a loop that reads ChatEvent values from a channel one at a time and
 * applies each to the repository's messages list and tempIds set. Send events add a pending
 * message, sent events replace the pending entry with the confirmed one, and purge events drop a
 * pending entry. Update, delivery and reset events run repository calls on the IO dispatcher.
 * After every event, whatever its type, the current list is passed to fetchDownMessages.
 */
package app.messaging3

import com.milalia.eptt.android.messaging.getLastSeenMessage
import com.milalia.eptt.android.messaging.MessageRepo
import com.milalia.eptt.android.messaging.updateMessageData
import com.milalia.eptt.android.messaging.updateMessageDeliveryStatus
import com.milalia.eptt.jcommon.Debugger
import app.messaging3.ChatEvent
import app.messaging3.ClearEvent
import app.messaging3.MessageDeliveredEvent
import app.messaging3.MessageSentEvent
import app.messaging3.MessageUpdateEvent
import app.messaging3.NewMessageEvent
import app.messaging3.PurgeSendingMessageEvent
import app.messaging3.ResetEvent
import app.messaging3.SendMessageEvent
import app.messaging3.SentState
import app.messaging3.ShowComposeState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.withContext

internal suspend fun MessageRepo.messageActor(channel: ReceiveChannel<ChatEvent>) {
        // A channel that is already closed is not consumed; the actor only logs and returns.
        if (channel.isClosedForReceive) {
            Debugger.i("MESSREPO", " message actor closed shop for the day")
            return
        }

        Debugger.i("MESSREPO", "messageActor : open for business")
        // consumeEach handles events in arrival order, suspending on each handler, and cancels the
        // channel when the loop ends or throws.
        channel.consumeEach { event ->
            when (event) {

                is SendMessageEvent -> {
                    // The contains check relies on the message type's equals, so sending the same
                    // message twice keeps one copy, while the compose state is still emitted both
                    // times.
                    if (!messages.contains(event.sendingMess.message)) {
                        Debugger.i("MESSREPO", " messageActor : adding mess to queue")
                        messages.add(event.sendingMess.message)
                    }
                    emitUiState(ShowComposeState())
                }

                is MessageSentEvent -> {
                    if (messages.isEmpty()) {
                        Debugger.w("MESSREPO", "getMessageById messageList is empty")
                    } else {
                        val mess = event.message

                        // The pending entry is the one whose mid equals the sent message's tempId,
                        // e.g. mids [10, 42] with tempId 42 gives idx 1; with no match idx is -1,
                        // nothing changes and SentState is not emitted.
                        val idx = messages.indexOfFirst {
                            it.mid == mess.tempId
                        }

                        if (idx >= 0 && idx < messages.size) {
                            val messId = mess.tempId
                            tempIds.remove(messId)

                            // removeAll drops every entry with that mid, not just the one at idx,
                            // and the confirmed message is appended at the end rather than put
                            // back at idx.
                            val removed = messages.removeAll { it.mid == messId }
                            Debugger.i(
                                "MESSREPO",
                                "messageActor temp Mess removed=$removed"
                            )

                            messages.add(mess.message)
                            emitUiState(SentState)
                        }
                    }
                }

                is MessageUpdateEvent -> {
                    // The actor suspends until the IO work finishes, so later events wait for it.
                    withContext(Dispatchers.IO) {
                        updateMessageData(event.messUpdate)
                    }
                }

                is MessageDeliveredEvent -> {
                    withContext(Dispatchers.IO) {
                        updateMessageDeliveryStatus(event.messDelivered)
                    }
                }

                is NewMessageEvent -> {
                    // New messages are appended with no duplicate check.
                    messages.addAll(event.newMessages)
                }

                is PurgeSendingMessageEvent -> {
                    Debugger.i("MESSREPO", "purgeSendingMessage : we have to let you go")
                    val messId = event.messId
                    // Only non-negative ids still held in tempIds are purged, so a message already
                    // confirmed by MessageSentEvent, whose tempId was removed, stays in the list.
                    if (messId > -1) {

                        if (tempIds.contains(messId)) {
                            tempIds.removeAll {
                                it == messId
                            }
                            messages.removeAll {
                                it.mid == messId
                            }
                        }
                    }
                }

                is ClearEvent -> {
                    messages.clear()
                }

                is ResetEvent -> {
                    withContext(Dispatchers.IO) {
                        getLastSeenMessage(messages)
                    }
                }
            }

            // Runs even for ignored events, such as an unmatched sent event or an unknown purge
            // id.
            fetchDownMessages(messages)
        }
    }
