/*
 * Routes one event from a flow to MessageListViewModel, chosen by the type given at construction.
 * Type 0 takes a MessageManagerEvent, picks a branch by its subclass and launches a coroutine in
 * the view model's scope for each result, update or error. Every other type casts the value to
 * ESChatEvent and hands it to onESChatEvent. emit always returns Unit right away, and the launched
 * coroutines do their work later.
 */
package com.milalia.eptt.android.viewmodel;

import com.milalia.eptt.android.sdklisteners.event.ESChatEvent;
import com.milalia.eptt.android.sdklisteners.event.MessageManagerEvent;
import com.milalia.eptt.core.common.ErrorCode;
import com.milalia.eptt.core.common.MessagingResult;
import com.milalia.eptt.jcommon.Debugger;

import kotlin.coroutines.Continuation;
import app.coroutine.Dispatchers;
import app.events2.ContextDeleted;
import app.events2.ErrorEvent;
import app.events2.MessageDeliveryStatusUpdateEvent;
import app.events2.MessageListUpdateEvent;
import app.events2.MessageUpdateEvent;
import app.events2.ResultEvent;
import app.events2.SentMessageEvent;
import flow.FlowCollector;
import app.kotlin.UnitValue;
import builders.AlertUtils;
import logging.Logger2;

public final class MessageListEventCollector implements FlowCollector {
    // selects which flow this collector handles
    public final int type;
    /**
     * Both the coroutine scope that the launches run in and the receiver of the forwarded events.
     */
    public final MessageListViewModel viewModel;

    public MessageListEventCollector(MessageListViewModel viewModel, int type) {
        this.type = type;
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        UnitValue unit = UnitValue.INSTANCE;
        MessageListViewModel viewModel = this.viewModel;
        int type = this.type;
        switch (type) {
            case 0:
                {
                    MessageManagerEvent event = (MessageManagerEvent) value;
                    com.google.gson.internal.bind.a_2.k("event", event);
                    Debugger.i("MESSAGELVM", "onMessageManagerEvent event=" + event.getName());
                    // Only the first matching subclass is handled, and an event of no listed
                    // subclass is just logged.
                    if (event instanceof ResultEvent) {
                        ResultEvent resultEvent = (ResultEvent) event;
                        Debugger.i("MESSAGELVM", "MessageListViewModel: new transaction succeed");
                        int transactionType = resultEvent.transactionType;
                        int result = resultEvent.result;
                        // Type 4 is logged as mark all as read and type 5 as delete all. Only type
                        // 4 with result 0 launches work, and that coroutine runs on
                        // Dispatchers.IO.
                        if (transactionType != 4) {
                            if (transactionType != 5) {
                                Debugger.i("MESSAGELVM", " transaction type=" + transactionType + " result=" + result);
                            } else {
                                Debugger.i("MESSAGELVM", "delete all");
                            }
                        } else {
                            Debugger.i("MESSAGELVM", "MessageListViewModel : mark all as read transaction ");
                            if (result == 0) {
                                Debugger.i("MESSAGELVM", "Success  marking as read : ");
                                AlertUtils.launch(viewModel, Dispatchers.IO, null, new MessageListViewModel$result$1(viewModel, null), 2);
                            } else {
                                Debugger.i("MESSAGELVM", "Failed to  mark all as read");
                            }
                        }
                    } else if (event instanceof SentMessageEvent) {
                        SentMessageEvent sentMessageEvent = (SentMessageEvent) event;
                        // A result of 0 counts as success. Any other result is passed along with
                        // the event to the failure coroutine.
                        if (sentMessageEvent.result == 0) {
                            Debugger.i("MESSAGELVM", "sentMessage success");
                            AlertUtils.launch(viewModel, null, null, new MessageListViewModel$onMessageManagerEvent$2$1(viewModel, null), 3);
                        } else {
                            Debugger.i("MESSAGELVM", "sentMessage failure result=" + MessagingResult.getName(sentMessageEvent.result));
                            AlertUtils.launch(viewModel, null, null, new MessageListViewModel$onMessageManagerEvent$2$2(viewModel, sentMessageEvent, null), 3);
                        }
                    } else if (event instanceof MessageUpdateEvent) {
                        MessageUpdateEvent messageUpdateEvent = (MessageUpdateEvent) event;
                        Debugger.i("MESSAGELVM", "messageUpdate : message status update");
                        AlertUtils.launch(viewModel, null, null, new MessageListViewModel$onMessageManagerEvent$3$1(viewModel, messageUpdateEvent, null), 3);
                    } else if (event instanceof MessageDeliveryStatusUpdateEvent) {
                        MessageDeliveryStatusUpdateEvent deliveryEvent = (MessageDeliveryStatusUpdateEvent) event;
                        Debugger.i("MESSAGELVM", "messageDeliveryStatusUpdate : message status update");
                        AlertUtils.launch(viewModel, null, null, new MessageListViewModel$onMessageManagerEvent$4$1(viewModel, deliveryEvent, null), 3);
                    } else if (event instanceof ContextDeleted) {
                        ContextDeleted contextDeleted = (ContextDeleted) event;
                        AlertUtils.launch(viewModel, null, null, new MessageListViewModel$onMessageManagerEvent$5$1(viewModel, contextDeleted, null), 3);
                    } else if (event instanceof MessageListUpdateEvent) {
                        MessageListUpdateEvent listUpdateEvent = (MessageListUpdateEvent) event;
                        StringBuilder builder = new StringBuilder("MessageListUpdate  totalCount ").append(listUpdateEvent.totalCount)
                                .append("  newMessage count = ");
                        int newMessageCount = listUpdateEvent.newMessageCount;
                        Logger2.appendAndLog(builder.append(newMessageCount).append(" unOpenedCount "), listUpdateEvent.unopenedCount, "MESSAGELVM");
                        // New messages take precedence. Example: newMessageCount 0 and totalCount
                        // 5 launches nothing, and newMessageCount 0 and totalCount 0 launches the
                        // second coroutine.
                        if (newMessageCount > 0) {
                            AlertUtils.launch(viewModel, null, null, new MessageListViewModel$onMessageManagerEvent$6$1(viewModel, null), 3);
                        } else if (listUpdateEvent.totalCount == 0) {
                            AlertUtils.launch(viewModel, null, null, new MessageListViewModel$onMessageManagerEvent$6$2(viewModel, null), 3);
                        }
                    } else if (event instanceof ErrorEvent) {
                        ErrorEvent errorEvent = (ErrorEvent) event;
                        // Only the error code goes to the error coroutine, and extra is only
                        // logged.
                        int errorCode = errorEvent.error;
                        Debugger.i("MESSAGELVM", "message error=" + ErrorCode.getName(errorCode) + " extra=" + errorEvent.extra);
                        AlertUtils.launch(viewModel, null, null, new MessageListViewModel$error$1(viewModel, errorCode, null), 3);
                    }
                    return unit;
                }
            // Type 1 and every other non-zero type forward the value to onESChatEvent the same
            // way.
            case 1:
                {
                    ESChatEvent event = (ESChatEvent) value;
                    switch (type) {
                        case 1:
                            viewModel.onESChatEvent(event);
                            break;
                        default:
                            viewModel.onESChatEvent(event);
                            break;
                    }
                    return unit;
                }
            default:
                {
                    ESChatEvent event = (ESChatEvent) value;
                    switch (type) {
                        case 1:
                            viewModel.onESChatEvent(event);
                            break;
                        default:
                            viewModel.onESChatEvent(event);
                            break;
                    }
                    return unit;
                }
        }
    }
}
