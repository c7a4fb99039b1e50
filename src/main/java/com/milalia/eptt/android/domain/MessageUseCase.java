/*
 * Gives the UI access to message threads held by the bound PTT service's message store.
 * Synchronous methods reach the store through the static ChatServiceConnection state. They fall
 * back to -1, false or null when the service is not bound or a link in that chain is null.
 * Suspending methods hand a block to withContext on Dispatchers.IO, while fetchMessageContent and
 * resetNewMessageCount launch into appScope without waiting. sendMessage writes a pending row to
 * the local database, then queues the network send and notifies context listeners, and
 * messageListState carries the thread list's banner state to observers.
 */
package com.milalia.eptt.android.domain;

import android.content.ContentValues;
import android.os.Handler;

import androidx.appcompat.widget.x_2;
import androidx.lifecycle.MutableLiveData;

import builders.AlertUtils;

import app.messaging3.ESChatMessage;
import app.messaging3.ListError;
import app.messaging3.ListIdle;
import app.messaging3.Message2;

import collections.CollectionUtils;
import collections.ListKt;

import com.milalia.eptt.android.common.ChannelInfo;
import com.milalia.eptt.android.common.DeviceRecord;
import com.milalia.eptt.android.common.ExtendedMessageMetaData;
import com.milalia.eptt.android.common.MessageReceiverType;
import com.milalia.eptt.android.messaging.MessageListState;
import com.milalia.eptt.android.service.PttService;
import com.milalia.eptt.android.service.ContextListener;
import com.milalia.eptt.android.service.LocalBinder;
import com.milalia.eptt.android.service.LongEventTask;
import com.milalia.eptt.android.service.MessageStore;
import com.milalia.eptt.android.util.messaging.MessagingDestination;
import com.milalia.eptt.core.common.Configuration;
import com.milalia.eptt.core.common.GroupList;
import com.milalia.eptt.core.common.MessageMetaData;
import com.milalia.eptt.core.common.MessageParticipant;
import com.milalia.eptt.core.common.OutgoingMessage;
import com.milalia.eptt.core.common.Participant;
import com.milalia.eptt.jcommon.Debugger;

import kotlin.coroutines.Continuation;

import app.coroutine.CoroutineScope;
import app.coroutine.Dispatchers;

import dispatch.Dispatcher;

import app.injection.ChatServiceConnection;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.text.Regex;

import app.state.ListenerRegistry;

import logging.Logger2;

import app.messages.MessageDatabase;
import app.messages.TimeWindow;

import app.messaging2.MessagingManager;
import app.messaging2.SendMessageTask;
import app.messaging2.StatusMessageTask;

import app.state.CallRepository;
import app.state.ConvThreadUsc;
import app.state.ConvThreadUscImpl;
import app.state.CoreStateAccessor;

import app.dispatch.TaggedDispatcher;

import app.messaging.HtmlText;

import util.GoogleMapUtils;

public final class MessageUseCase implements CallRepository {

    public final Dispatcher dispatcher;
    /**
     * Source of the local user id for collectParticipantUids, and of the configuration whose
     * userId hasMessagesForGroup pairs with an entry's uid.
     */
    public final CoreStateAccessor commonUseCase;
    /**
     * hasActiveAdhocChannelMessage casts this to ConvThreadUscImpl to read a context's message
     * count, so any other implementation throws ClassCastException there.
     */
    public final ConvThreadUsc convThreadUseCase;
    /**
     * Fire-and-forget work such as fetchMessageContent and resetNewMessageCount is launched in
     * this scope rather than in the caller's coroutine.
     */
    public final CoroutineScope appScope;
    /**
     * Set to CONTACT_LIST by the constructor and left mutable for callers to change.
     */
    public MessagingDestination messagingDestination;
    /** The message list's banner: ListError shows that there are no message threads, ListIdle hides it. */
    public final MutableLiveData<MessageListState> messageListState = new MutableLiveData<>();

    public MessageUseCase(Dispatcher dispatcher, CoreStateAccessor commonUseCase, ConvThreadUsc convThreadUseCase, CoroutineScope appScope) {
        com.google.gson.internal.bind.a_2.k("dispatcher", dispatcher);
        com.google.gson.internal.bind.a_2.k("commonUsc", commonUseCase);
        com.google.gson.internal.bind.a_2.k("convThreadUsc", convThreadUseCase);
        com.google.gson.internal.bind.a_2.k("appScope", appScope);
        this.dispatcher = dispatcher;
        this.commonUseCase = commonUseCase;
        this.convThreadUseCase = convThreadUseCase;
        this.appScope = appScope;
        this.messagingDestination = MessagingDestination.CONTACT_LIST;
    }

    /**
     * Returns true only when the invitees plus the local user map to a stored context with at
     * least one message. Null invitees or a context id of -1 give false, and every non-null call
     * logs the result, context and uids.
     */
    public final boolean hasActiveAdhocChannelMessage(Participant[] invitees) {
        boolean hasMessage = false;
        if (invitees != null) {
            // Holds each invitee's uid plus the local user's, with zeros removed; see
            // collectParticipantUids.
            ArrayList<Integer> allUids = collectParticipantUids(invitees);
            long cid = getContextIdByContactIds(allUids);
            if (cid != -1) {
                hasMessage = ((ConvThreadUscImpl) this.convThreadUseCase).getMessageCount(cid) > 0;
            }
            StringBuilder aActiveAdhocChannelHasMessage = new StringBuilder();
            aActiveAdhocChannelHasMessage.append(" activeAdhocChannelHasMessage ").append(hasMessage).append(" context=").append(cid);
            ArrayList<? extends Number> numbers = allUids;
            // Copies the uids as ints only for the log line; the lookup above has already used
            // allUids.
            ArrayList<Integer> aUids = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(numbers, 10));
            for (Number number : numbers) {
                aUids.add(number.intValue());
            }
            aActiveAdhocChannelHasMessage.append(" uids=").append(aUids);
            Debugger.s("MESSUSECASE", aActiveAdhocChannelHasMessage.toString());
        }
        return hasMessage;
    }

    /**
     * Looks up the context keyed by MessageDatabase.contextKey over the full uid set and returns
     * its id. It returns -1 when the service is unbound, no message store is reachable, or the
     * lookup gives null.
     */
    public final long getContextIdByContactIds(ArrayList<Integer> contactIds) {
        Long contextId = null;
        com.google.gson.internal.bind.a_2.k("contactIds", contactIds);
        if (ChatServiceConnection.bound) {
            LocalBinder coreServiceObj = ChatServiceConnection.serviceCore;
            PttService coreObj = coreServiceObj != null ? coreServiceObj.service.coreManager : null;
            MessageStore messageStore = coreObj != null ? coreObj.messageManager : null;
            if (messageStore != null) {
                int[] uids = ListKt.toIntArray(contactIds);
                MessageDatabase database = messageStore.database;
                // Throws NullPointerException here if the store has no database, before any key is
                // built.
                database.getClass();
                contextId = database.getContextIdFor(MessageDatabase.contextKey(uids));
            }
        }
        if (contextId != null) {
            return contextId.longValue();
        }
        return -1;
    }


    /**
     * Same lookup as getContextIdByContactIds, but keyed by MessageDatabase.groupKey with a null
     * first part and the given uid. Gives -1 when nothing is found or the service is unavailable.
     */
    public final long getContextIdByUid(int uid) {
        Long contextId = null;
        if (ChatServiceConnection.bound) {
            LocalBinder coreServiceObj = ChatServiceConnection.serviceCore;
            PttService coreObj = coreServiceObj != null ? coreServiceObj.service.coreManager : null;
            MessageStore messageStore = coreObj != null ? coreObj.messageManager : null;
            if (messageStore != null) {
                MessageDatabase database = messageStore.database;
                database.getClass();
                contextId = database.getContextIdFor(MessageDatabase.groupKey(null, uid));
            }
        }
        if (contextId != null) {
            return contextId.longValue();
        }
        return -1;
    }

    /**
     * Suspends the caller while the deletion runs on Dispatchers.IO. The returned Object follows
     * the Kotlin suspend convention: either the result or the suspension marker.
     */
    public final Object deleteAllMessageThreads(Continuation continuation) {
        Objects.requireNonNull(this.dispatcher);
        return AlertUtils.withContext(Dispatchers.IO, new MessageUseCaseImpl$deleteAllMessageThreads$2(null), continuation);
    }

    /**
     * Deletes the thread with contextId on Dispatchers.IO, suspending the caller until the block
     * finishes.
     */
    public final Object deleteMessageThread(long contextId, Continuation continuation) {
        Objects.requireNonNull(this.dispatcher);
        return AlertUtils.withContext(Dispatchers.IO, new MessageUseCaseImpl$deleteMessageThread$2(contextId, null), continuation);
    }

    /**
     * Resumes the caller with the metadata array produced on Dispatchers.IO.
     */
    public final Object emitMessageMetaData(Continuation<? super ExtendedMessageMetaData[]> continuation) {
        Objects.requireNonNull(this.dispatcher);
        return AlertUtils.withContext(Dispatchers.IO, new MessageUseCaseImpl$emitMessageMetaData$2(null), continuation);
    }

    /**
     * Launches into appScope on Dispatchers.IO and returns at once, so the caller gets no result
     * or error from the fetch.
     */
    public final void fetchMessageContent(ESChatMessage message) {
        Objects.requireNonNull(this.dispatcher);
        AlertUtils.launch$default(this.appScope, Dispatchers.IO, null, new MessageUseCaseImpl$fetchMessageContent$1(this, message, null), 2);
    }


    /**
     * Builds the uid set for a conversation: each participant's userId in array order, then the
     * local user id if it is not already present, then every 0 is dropped. For example,
     * participants [5, 7] with local user 3 give [5, 7, 3], and participants [0, 3] with local
     * user 3 give [3]. An empty array gives just the local user.
     */
    public final ArrayList<Integer> collectParticipantUids(Participant[] inCallPart) {
        com.google.gson.internal.bind.a_2.k("inCallPart", inCallPart);
        ArrayList uids = new ArrayList();
        boolean isEmpty = inCallPart.length == 0;
        if (!isEmpty) {
            for (Participant participant : inCallPart) {
                uids.add(participant.userId);
            }
        }
        CoreStateAccessor coreStateAccessor = this.commonUseCase;
        // contains keeps the local user from being listed twice when they are already a
        // participant.
        if (!uids.contains(coreStateAccessor.getUserId())) {
            uids.add(coreStateAccessor.getUserId());
        }

        ArrayList result = new ArrayList();
        for (Object element : uids) {
            Object obj = element;
            // Zeros are removed after the local id is added, so a local id of 0 is dropped as
            // well.
            if (((Number) obj).intValue() != 0) {
                result.add(obj);
            }
        }
        ArrayList<Integer> filtered = new ArrayList<>();
        ListKt.copyInto(result, filtered);
        return filtered;
    }

    /**
     * Fetches one page of a thread on Dispatchers.IO, passing page and pageSize through unchanged
     * together with a fixed true flag.
     */
    public final Object getMessagesByContext(long contextId, int page, int pageSize, Continuation<? super ExtendedMessageMetaData[]> continuation) {
        Objects.requireNonNull(this.dispatcher);
        return AlertUtils.withContext(Dispatchers.IO, new MessageUseCaseImpl$getMessagesByContext$2(contextId, page, pageSize, true, null), continuation);
    }


    /**
     * Answers whether a group or contact entry has unopened messages. It returns false when the
     * service is unbound, no store is reachable, no context matches, or the unopened count is 0.
     */
    public final boolean hasMessagesForGroup(GroupList.Entry group) {
        Long contextId = null;
        Boolean hasMessages = null;
        if (ChatServiceConnection.bound) {
            LocalBinder coreServiceObj = ChatServiceConnection.serviceCore;
            PttService coreObj = coreServiceObj != null ? coreServiceObj.service.coreManager : null;
            MessageStore messageStore = coreObj != null ? coreObj.messageManager : null;
            if (messageStore != null) {
                int groupType = group.groupType;
                MessageDatabase database = messageStore.database;
                // Entry types other than 6 use groupKey with the entry's id, and a stored id of -1
                // is treated as no context.
                if (groupType != 6) {
                    database.getClass();
                    Long result = database.getContextIdFor(MessageDatabase.groupKey(null, group.id));
                    if (result.longValue() == -1L) {
                        result = null;
                    }
                    if (result != null) {
                        hasMessages = messageStore.getUnopenedMessageCountForContext(result.longValue()) > 0;
                    }
                } else {
                    // type 6 entries are looked up by the pair of the local user and the entry's uid
                    Configuration configuration = this.commonUseCase.getConfiguration();
                    // Without a configuration the local user id is unknown, so the entry is
                    // reported as having no messages.
                    if (configuration != null) {
                        int[] uids = {configuration.userId, group.uid};
                        database.getClass();
                        Long found = database.getContextIdFor(MessageDatabase.contextKey(uids));
                        if (found.longValue() != -1L) {
                            contextId = found;
                        }
                        if (contextId != null) {
                            return messageStore.getUnopenedMessageCountForContext(contextId.longValue()) > 0;
                        }
                    }
                    // Reached when no context was found for the pair, which gives false.
                    hasMessages = Boolean.FALSE;
                }
            }
        }
        return hasMessages != null ? hasMessages.booleanValue() : false;
    }


    /**
     * Applies the mark-all step to one context on Dispatchers.IO, suspending the caller until it
     * is done.
     */
    public final Object markAllAsReadInContext(long contextId, Continuation continuation) {
        Objects.requireNonNull(this.dispatcher);
        return AlertUtils.withContext(Dispatchers.IO, new MessageUseCaseImpl$markAllAsRead$4(contextId, null), continuation);
    }

    /**
     * Same as markAllAsReadInContext, but with no context id, so it is not limited to one context.
     */
    public final Object markAllAsRead(Continuation continuation) {
        Objects.requireNonNull(this.dispatcher);
        return AlertUtils.withContext(Dispatchers.IO, new MessageUseCaseImpl$markAllAsRead$2(null), continuation);
    }


    /**
     * Sets status 1 for one message in three places: a StatusMessageTask queued to the messaging
     * manager, the cached metadata if present, and the metadata table row. Does nothing when the
     * service is unbound or the store is unreachable.
     */
    public final void markAsRead(long messageId) {
        Debugger.i("MESSUSECASE", "markAsRead : marking message as read");
        if (ChatServiceConnection.bound) {
            LocalBinder coreServiceObj = ChatServiceConnection.serviceCore;
            PttService coreObj = coreServiceObj != null ? coreServiceObj.service.coreManager : null;
            MessageStore messageStore = coreObj != null ? coreObj.messageManager : null;
            if (messageStore != null) {
                // The id must lie in the non-negative int range. Any other value reports error 60
                // to the store's dispatcher and changes nothing.
                if (messageId >= 0 && messageId <= Integer.MAX_VALUE) {
                    long mid = messageId;
                    MessagingManager messagingManager = messageStore.service.coreClient.messageManager;
                    if (messagingManager != null) {
                        Debugger.i("ESCMM", "statusMessage mid=" + mid + ", status=" + 1);
                        StatusMessageTask statusMessageTask = new StatusMessageTask(messagingManager, mid, 1);
                        // The task is queued before the local updates, so the status is sent even
                        // when the message is in neither cache.
                        messagingManager.taskQueue.post(statusMessageTask);
                        MessageMetaData metaData = (ExtendedMessageMetaData) messageStore.messageCache.get(mid);
                        // The text-message cache is checked first, then the image cache. A miss in
                        // both skips the in-memory update.
                        if (metaData == null) {
                            metaData = (MessageMetaData) messageStore.imageMessageCache.get(mid);
                        }
                        if (metaData != null) {
                            Debugger.i("ESCMM", "update mid cache for mid=" + mid + ", status=" + 1);
                            metaData.status = 1;
                        }
                        MessageDatabase database = messageStore.database;
                        database.getClass();
                        String bid = Long.toString(mid);
                        Debugger.i("MDB", "statusMessage, mid=" + bid + ", status=" + 1);
                        ContentValues cv = new ContentValues();
                        cv.put("status", 1);
                        // The row update holds the database monitor, serialising it with other
                        // code that locks the same object.
                        synchronized (database) {
                            database.helper.updateRows("metadata", cv, "mid=?", new String[]{bid});
                        }
                    } else {
                        Debugger.e("ESCMM", "mm null");
                        // Without a messaging manager nothing is sent or stored, and error 49 is
                        // reported.
                        messageStore.dispatcher.onError(49, null);
                    }
                } else {
                    messageStore.dispatcher.onError(60, "Invalid mid");
                }

            }
        }
    }

    /**
     * Returns null for null input. Otherwise it copies the fields into a Message2, stripping HTML
     * from summary and text and taking the timestamp as epoch milliseconds.
     */
    public final Message2 toMessageItem(ExtendedMessageMetaData m) {
        Message2 message2 = null;
        if (m != null) {
            long mid = m.mid;
            int opened = m.opened;
            int received = m.received;
            int total = m.total;
            long timestamp = m.timestamp.getTime();
            int status = m.status;
            int type = m.type;
            Regex pattern = HtmlText.pattern;
            String summary = HtmlText.stripHtml(m.summary);
            String bid = HtmlText.stripHtml(m.text);
            int fromUserId = m.sender.uid;
            ChannelInfo contextInfo = m.channelInfo;
            com.google.gson.internal.bind.a_2.j("it.contextInfo", contextInfo);
            MessageParticipant[] receivers = m.receivers;
            if (receivers == null) {
                receivers = null;
            }
            message2 = new Message2(mid, opened, received, total, timestamp, status, type, summary, bid, fromUserId, contextInfo, receivers);
        }
        return message2;
    }

    /**
     * Returns one entry per source id, in the same order. Each entry is either the stored metadata
     * found by CallRepository.findCallInfo, or a pending placeholder carrying the given text and
     * the current time. An empty sources list gives an empty array.
     */
    @Override
    public final ExtendedMessageMetaData[] constructSendMessage(String text, ArrayList<conversation.MessageID> sources) {
        ExtendedMessageMetaData[] messages = new ExtendedMessageMetaData[sources.size()];
        for (int i = 0; i < messages.length; i++) {
            long mid = sources.get(i).getMid();
            ExtendedMessageMetaData message = CallRepository.findCallInfo(this, mid);
            if (message == null) {
                message = new ExtendedMessageMetaData();
                message.mid = mid;
                message.text = text;
                message.pending = true;
                message.timestamp = new java.util.Date();
            }
            messages[i] = message;
        }
        return messages;
    }

    /** Shows the no-message-threads banner when threads is empty, hides it otherwise. */
    public final void showEmptyMessBanner(java.util.List<ExtendedMessageMetaData> threads) {
        // postValue hands the value to the main thread, so this can be called from IO work. If
        // several posts happen before delivery, observers see only the last one.
        messageListState.postValue(threads.isEmpty() ? ListError.instance : ListIdle.instance);
    }

    /**
     * Hides the banner whatever the thread count.
     */
    public final void hideEmptyMessBanner() {
        messageListState.postValue(ListIdle.instance);
    }

    /**
     * Launched into appScope on Dispatchers.IO without waiting for it to complete.
     */
    public final void resetNewMessageCount() {
        Objects.requireNonNull(this.dispatcher);
        AlertUtils.launch$default(this.appScope, Dispatchers.IO, null, new MessageUseCaseImpl$resetNewMessageCount$1(null), 2);
    }

    /**
     * Stores an outgoing message for context outgoingMessage.id, queues it for sending and returns
     * its temporary id, which is the send time in milliseconds. Returns -1 when the service is
     * unbound, the messaging manager is missing, or no receiver type can be chosen; in those cases
     * nothing is written.
     */
    public final long sendMessage(DeviceRecord outgoingMessage) {
        com.google.gson.internal.bind.a_2.k("outgoingMessage", outgoingMessage);
        Long mid = null;
        if (ChatServiceConnection.bound) {
            LocalBinder coreServiceObj = ChatServiceConnection.serviceCore;
            PttService coreObj = coreServiceObj != null ? coreServiceObj.service.coreManager : null;
            if (coreObj != null) {
                Debugger.i("MESSUSECASE", "sendMessage: contextId=" + outgoingMessage.id + ", textExists=" + (outgoingMessage.label != null));
                com.bumptech.glide.d_2.u(new StringBuilder("sendMessage: contextId=").append(outgoingMessage.id)
                        .append(", text="), outgoingMessage.label, "MESSUSECASE");
                MessageStore messageStore = coreObj.messageManager;
                if (messageStore != null) {
                    Logger2.logValue(new StringBuilder("sendMessage, contextId="), outgoingMessage.id, "ESCMM");
                    MessagingManager messagingManager = messageStore.service.coreClient.messageManager;
                    if (messagingManager != null) {
                        // label carries the text and address the image; either may be null.
                        OutgoingMessage message = new OutgoingMessage(outgoingMessage.label, outgoingMessage.address, 0);
                        MessageDatabase db = messageStore.database;
                        long contextId = outgoingMessage.id;
                        MessageReceiverType participantType = MessageReceiverType.INVALID;
                        ChannelInfo channelInfo = db.getContextInfo(contextId);
                        MessageParticipant[] participants = db.getParticipants(contextId);
                        // A context with channel info sends to its channel number; otherwise toGid
                        // is not set here.
                        if (channelInfo != null) {
                            message.toGid = channelInfo.channelNumber;
                        }
                        MessageReceiverType type = MessageReceiverType.LOCAL;
                        if (participants != null) {
                            int localCount = 0;
                            // The loop stops at the first participant matching the local uid, so
                            // localCount is 0 or 1. With participants [3, 8, 9] and local uid 3,
                            // localCount is 1, remoteCount is 2 and toUids becomes [8, 9].
                            for (int i = 0; i < participants.length && localCount == 0; i++) {
                                if (participants[i].uid == db.localUid) {
                                    localCount = 1;
                                } else {
                                    localCount = 0;
                                }
                            }
                            int remoteCount = participants.length - localCount;
                            if (remoteCount > 0) {
                                int[] toUids = new int[remoteCount];
                                int index = 0;
                                // participantType is overwritten on each pass, so the last
                                // participant in the array decides it.
                                for (MessageParticipant participant : participants) {
                                    int uid = participant.uid;
                                    if (uid != db.localUid) {
                                        toUids[index] = uid;
                                        index++;
                                    }
                                    // a participant with full contact details counts as a local contact
                                    participantType = participant.first != null && participant.last != null
                                            && participant.username != null && participant.customer != null ? type
                                            : MessageReceiverType.REMOTE;
                                }
                                message.toUids = toUids;
                            }
                        }
                        // Only a message without a positive group id takes its type from the
                        // participants. With no participants, or only the local user, the type
                        // stays INVALID and nothing is stored or sent.
                        if (message.toGid <= 0) {
                            type = participantType;
                        }
                        if (type != MessageReceiverType.INVALID) {
                            MessageDatabase database = messageStore.database;
                            int localUid = messageStore.participant.uid;
                            database.getClass();
                            // The TimeWindow records the pending send: endTime is the context id,
                            // startTime the temporary id, and active says whether the receiver is
                            // REMOTE.
                            TimeWindow timeWindow = new TimeWindow();
                            timeWindow.endTime = outgoingMessage.id;
                            // the send time serves as a temporary message id
                            timeWindow.startTime = System.currentTimeMillis();
                            Integer zero = 0;
                            timeWindow.active = (type == MessageReceiverType.REMOTE);
                            com.bumptech.glide.e_2.d(new StringBuilder("add outgoing message for context=")
                                    .append(timeWindow.endTime).append(" to messages in db as tmp mid=")
                                    .append(timeWindow.startTime).append(" to remoteContact="), timeWindow.active, "MDB");
                            TaggedDispatcher hm = database.helper;
                            // Both rows are inserted inside one transaction that is marked
                            // successful before it ends, so the metadata and message rows are
                            // written together.
                            hm.beginTx();
                            ContentValues cv = new ContentValues();
                            // _id, mid and timestamp all take the send time, which ties the row to
                            // the id this method returns.
                            cv.put("_id", timeWindow.startTime);
                            cv.put("mid", timeWindow.startTime);
                            cv.put("cid", timeWindow.endTime);
                            cv.put("msgfromid", localUid);
                            cv.put("timestamp", timeWindow.startTime);
                            String summary = outgoingMessage.label;
                            int messageType;
                            if (summary != null) {
                                // The summary keeps at most the first 64 characters; a
                                // 100-character text stores characters 0 to 63.
                                cv.put("summary", summary.length() > 64 ? outgoingMessage.label.substring(0, 64) : outgoingMessage.label);
                                messageType = 1;
                            } else {
                                messageType = 0;
                            }
                            // Bit 1 marks text and bit 2 marks an image: text only gives 1, image
                            // only 2, both 3, neither 0.
                            cv.put("type", outgoingMessage.address != null ? messageType | 2 : messageType);
                            // The row starts with status 1 and zero total, received and opened
                            // counts.
                            cv.put("status", 1);
                            cv.put("total", zero);
                            cv.put("received", zero);
                            cv.put("opened", zero);
                            hm.insertRow("metadata", cv);
                            ContentValues cv2 = new ContentValues();
                            cv2.put("_id", timeWindow.startTime);
                            cv2.put("mid", Long.valueOf(timeWindow.startTime));
                            String text = outgoingMessage.label;
                            if (text != null) {
                                cv2.put("message", text);
                            }
                            String image = outgoingMessage.address;
                            if (image != null) {
                                cv2.put("image", image);
                            }
                            hm.insertRow("messages", cv2);
                            hm.markTxSuccessful();
                            hm.endTx();
                            // The pending window is recorded under the list's monitor after the
                            // rows commit and before the send task is posted.
                            synchronized (messageStore.pendingEvents) {
                                messageStore.pendingEvents.add(timeWindow);
                            }
                            SendMessageTask sendMessageTask = new SendMessageTask(messagingManager, message);
                            messagingManager.taskQueue.post(sendMessageTask);
                            x_2 listeners = messageStore.dispatcher;
                            long cid = timeWindow.endTime;
                            // Listeners are copied to an array under the registry lock. Each one
                            // then gets a LongEventTask with the context id, posted to the
                            // handler, so the callbacks run later and outside the lock.
                            app.snackbar.Dispatcher registry = (app.snackbar.Dispatcher) listeners.e;
                            ContextListener[] empty = new ContextListener[0];
                            Object[] array;
                            synchronized (registry) {
                                array = registry.getItems().toArray(empty);
                            }
                            ContextListener[] contextListeners = (ContextListener[]) array;
                            GoogleMapUtils.logListenerCount(new StringBuilder("deliver to "), contextListeners.length, "MMO");
                            for (ContextListener contextListener : contextListeners) {
                                ((Handler) listeners.f).post(new LongEventTask(contextListener, cid, 0));
                            }
                            mid = timeWindow.startTime;
                        } else {
                            mid = -1L;
                        }
                    } else {
                        Debugger.e("ESCMM", "mm null");
                        mid = -1L;
                    }
                }
            }
        }
        // A mid that is still null here means the service, core or store was unavailable.
        return mid != null ? mid.longValue() : -1;
    }

}
