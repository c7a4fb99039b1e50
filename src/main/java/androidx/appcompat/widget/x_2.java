package androidx.appcompat.widget;

import android.content.ContentValues;
import android.content.Context;
import android.os.Handler;

import androidx.core.content.ContextCompat;

import app.audio2.PostedTask;
import app.dispatch.TaggedDispatcher;
import app.messages.MessageDatabase;
import app.messages.MessageIdentity;
import app.messages.TimeWindow;
import app.messaging3.MessageDelivery;
import app.messaging.MessagingObserver;
import app.snackbar.Dispatcher;
import com.milalia.eptt.android.common.ButtonEventReceiver;
import com.milalia.eptt.android.common.ButtonEventSource;
import com.milalia.eptt.android.common.ContextEventReceiver;
import com.milalia.eptt.android.common.ManagedService;
import com.milalia.eptt.android.common.PttBroadcastReceiver;
import com.milalia.eptt.android.common.samsung.SamsungButtonReceiver;
import com.milalia.eptt.android.common.savox.SavoxPTT;
import com.milalia.eptt.android.common.sonim.SonimButtonReceiver;
import com.milalia.eptt.android.common.zebra.ZebraButtonReceiver;
import com.milalia.eptt.android.common.ExtendedMessageMetaData;
import com.milalia.eptt.android.service.ContextEventTask;
import com.milalia.eptt.android.service.ContextListener;
import com.milalia.eptt.android.service.DeliverCallbackTask;
import com.milalia.eptt.android.service.DispatchTask;
import com.milalia.eptt.android.service.EventForwarder;
import com.milalia.eptt.android.service.FeatureGate;
import com.milalia.eptt.android.service.MessageDispatchTask;
import com.milalia.eptt.android.service.MessageStore;
import com.milalia.eptt.android.service.MidDeliveryTask;
import com.milalia.eptt.android.service.PttService;
import com.milalia.eptt.android.service.ServiceEventTask;
import com.milalia.eptt.core.common.Message;
import com.milalia.eptt.core.common.MessageDeliveryStatus;
import com.milalia.eptt.core.common.MessageMetaData;
import com.milalia.eptt.core.common.MessageStatusMetaData;
import com.milalia.eptt.jcommon.Debugger;
import localbroadcast.LocalBroadcaster;

import java.util.HashSet;

/**
 * The service's holder of six parts, in two roles.
 * <p>
 * Hardware buttons (PttService.bluetoothButton): a is the Context, b the PttService, c the receiver
 * of the app's own local PTT/SOS broadcasts, d the Bluetooth PTT accessory, e the registered
 * ButtonEventReceivers and f the registered ContextEventReceivers. ESChatService unregisters them.
 * <p>
 * Messages (MessageStore.dispatcher): a is the PttService, b the MessageStore, c its database, d
 * the meta-data source once fetched, e the list of message listeners and f the Handler, on the
 * service's looper, that their events are posted to. In that role it is the messaging manager's
 * observer: what the message web service returns goes to the database and the listeners.
 */
public final class x_2 implements MessagingObserver {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;

    /**
     * Registers the buttons: the local PTT/SOS receiver, the generic android.intent.action.PTT/SOS
     * receiver and each vendor receiver whose manufacturer matches, and the Bluetooth accessory.
     * Each one reports presses and releases to the service, emergency keys to the service's
     * emergency handling and other events to an EventForwarder.
     */
    public x_2(PttService service) {
        Context context = service.context;
        this.a = context;
        this.b = service;
        Debugger.i("SBRM", "registerReceivers");

        PttBroadcastReceiver local = new PttBroadcastReceiver(1);
        listen(local);
        LocalBroadcaster.getInstance(context).registerReceiver(local, local.getIntentFilter());
        this.c = local;

        HashSet<ButtonEventReceiver> receivers = new HashSet<>();
        ButtonEventReceiver[] candidates = {new PttBroadcastReceiver(0), new SonimButtonReceiver(),
                new SamsungButtonReceiver(), new ZebraButtonReceiver()};
        for (ButtonEventReceiver receiver : candidates) {
            if (receiver.isManufacturerMatch()) {
                listen(receiver);
                // The key broadcasts come from the system and vendor apps.
                ContextCompat.registerReceiver(context, receiver, receiver.getIntentFilter(),
                        ContextCompat.RECEIVER_EXPORTED);
                receivers.add(receiver);
                Debugger.i("SBRM", "registered " + receiver);
            }
        }
        this.e = receivers;
        this.f = new HashSet<ContextEventReceiver>();

        ManagedService accessory = new SavoxPTT();
        accessory.setContext(context);
        listen(accessory);
        this.d = accessory;
    }

    public x_2(PttService service, MessageStore store, MessageDatabase database) {
        this.a = service;
        this.b = store;
        this.c = database;
        this.e = new Dispatcher(21, 0);
        this.f = new Handler(service.looper);
    }

    /**
     * The newest mid in the database; the next list fetch starts after it. An empty database
     * (getMostRecentMid -1) fetches from the start: GetMessageListTask refuses a mid below 0.
     */
    @Override
    public long getLastMessageId() {
        return Math.max(0L, ((MessageDatabase) this.c).getMostRecentMid());
    }

    /** Each message listener gets an ErrorEvent with the code and the request's name. */
    @Override
    public void onError(int code, String where) {
        Debugger.e("MMO", "error " + code + " in " + where);
        for (Object listener : messageListeners()) {
            ((Handler) this.f).post(new app.tasks2.DispatchTask(listener, code, where, 9));
        }
    }

    /**
     * Each message listener gets a ResultEvent for the request on mid. The reply to a send (state
     * 2) settles the oldest message still pending (MessageUseCase.sendMessage stored it under its
     * send time as a temporary mid): on success its rows take the server's mid, and the listeners
     * are told its context, temporary and real mid and the result.
     */
    @Override
    public void onMessageError(long mid, int state, int result) {
        for (Object listener : messageListeners()) {
            ((Handler) this.f).post(new ServiceEventTask((ContextListener) listener, state, mid, result));
        }
        MessageStore store = (MessageStore) this.b;
        TimeWindow sent = null;
        synchronized (store.pendingEvents) {
            if (state == 2 && !store.pendingEvents.isEmpty()) {
                sent = (TimeWindow) store.pendingEvents.remove(0);
            }
        }
        if (sent == null) {
            return;
        }
        if (result == 0) {
            // the screen may still look the message up by its temporary mid (MessageRepo.addTempId
            // runs when the send returns, which can be after this reply): the store keeps it in
            // memory under that mid while its rows take the server's, then gives the sent one
            store.getMessageByMid(sent.startTime, false);
            ContentValues values = new ContentValues();
            values.put("_id", mid);
            values.put("mid", mid);
            String[] tmp = {Long.toString(sent.startTime)};
            MessageDatabase database = (MessageDatabase) this.c;
            synchronized (database) {
                database.helper.beginTx();
                try {
                    database.helper.updateRows("metadata", values, "mid=?", tmp);
                    database.helper.updateRows("messages", values, "mid=?", tmp);
                    database.helper.markTxSuccessful();
                } finally {
                    database.helper.endTx();
                }
            }
            ExtendedMessageMetaData message = store.getMessageByMid(mid, false);
            if (message != null) {
                ((message.type & 2) == 2 ? store.imageMessageCache : store.messageCache).put(sent.startTime, message);
            } else {
                store.messageCache.remove(sent.startTime);
            }
        }
        for (Object listener : messageListeners()) {
            ((Handler) this.f).post(new DeliverCallbackTask((ContextListener) listener, sent.endTime, sent, mid, result));
        }
    }

    /**
     * The metadata is added to the database on the handler; while more follow, the next page is
     * fetched after the newest mid stored.
     */
    @Override
    public void onMessageList(int total, int unopened, boolean hasMore, MessageMetaData[] messages) {
        ((Handler) this.f).post(new PostedTask(this, hasMore, messages, 2));
    }

    /**
     * The server's conversation counts go to each message listener with the messages loaded. The
     * server tells them as a message for this user arrives: the messages after the newest one
     * stored are fetched, as the first sync fetches them (inference: nothing else asks for them).
     */
    @Override
    public void onMessageCount(int total, int unopened) {
        PttService service = (PttService) this.a;
        if (service.coreClient != null && service.coreClient.messageManager != null) {
            service.coreClient.messageManager.enqueueFetchSince(getLastMessageId());
        }
        int loaded = ((MessageStore) this.b).countLoadedMessages();
        for (Object listener : messageListeners()) {
            ((Handler) this.f).post(new ContextEventTask((ContextListener) listener, loaded, unopened, total, 0));
        }
    }

    /**
     * The fetched content is stored with its message (the row that MessageStore.getMessageByMid
     * reads) and the message in memory takes it; each message listener gets the completed message
     * (the thread screens replace their copy) and is told of the fetch in its context.
     */
    @Override
    public void onMessage(Message message) {
        MessageDatabase database = (MessageDatabase) this.c;
        ContentValues values = new ContentValues();
        values.put("_id", message.mid);
        values.put("mid", message.mid);
        values.put("message", message.text);
        values.put("image", message.image);
        synchronized (database) {
            database.helper.insertRow("messages", values);
        }
        ExtendedMessageMetaData stored = ((MessageStore) this.b).getMessageByMid(message.mid, false);
        if (stored != null) {
            stored.text = message.text;
            stored.xml = message.image;
            stored.pending = false;
        }
        long cid = database.getCidForMid(Long.toString(message.mid));
        for (Object listener : messageListeners()) {
            if (stored != null) {
                ((Handler) this.f).post(new MessageDispatchTask((ContextListener) listener, stored, 0));
            }
            ((Handler) this.f).post(new MidDeliveryTask((ContextListener) listener, cid, message));
        }
    }

    /** The statuses are stored, and the listeners get the new message counts. */
    @Override
    public void onStatuses(MessageStatusMetaData[] statuses) {
        MessageDatabase database = (MessageDatabase) this.c;
        for (MessageStatusMetaData status : statuses) {
            MessageDelivery delivery = database.updateMessageStatus(status);
            // the screens showing the message get its new counts
            for (Object listener : delivery != null ? messageListeners() : new Object[0]) {
                ((Handler) this.f).post(new DispatchTask(listener, 3, new MessageIdentity(delivery.contextId,
                        delivery.mid, delivery.total, delivery.received, delivery.opened)));
            }
        }
        MessageStore store = (MessageStore) this.b;
        int loaded = store.countLoadedMessages();
        int unopened = store.getUnopenedMessageCount();
        int total = store.getTotalMessageCount();
        for (Object listener : messageListeners()) {
            ((Handler) this.f).post(new ContextEventTask((ContextListener) listener, loaded, unopened, total, 0));
        }
    }

    /** Each message listener gets the per-receiver delivery status. */
    @Override
    public void onDeliveryStatus(MessageDeliveryStatus status) {
        for (Object listener : messageListeners()) {
            ((Handler) this.f).post(new DispatchTask(listener, 4, status));
        }
    }

    private Object[] messageListeners() {
        return ((Dispatcher) this.e).getItems().toArray();
    }

    private void listen(ButtonEventSource source) {
        PttService service = (PttService) this.b;
        source.registerPttListener(new TaggedDispatcher(source, 0, this));
        source.registerEmergencyListener(new FeatureGate(service));
        source.registerOtherEventListener(new EventForwarder(this));
    }
}
