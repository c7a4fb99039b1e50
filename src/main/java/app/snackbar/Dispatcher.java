/*
 * Wraps one delegate object in a general adapter whose int kind records what the delegate is, and
 * each method casts the delegate to the type it expects. One instance may hold or build a Tink
 * keyset, write protobuf fields, cache regex patterns, keep an ordered list of observers, or
 * bridge callbacks into the push-to-talk service, message store, call processor and call manager.
 * These callbacks come from telephony, emergency voice, the socket, a web answer and call
 * signalling. Many bridges follow one pattern: they copy an observer list under its lock, then
 * post one task per observer to a handler. Callers must only invoke methods that match the kind
 * they built, since a mismatched cast throws ClassCastException.
 */
package app.snackbar;

import android.os.Handler;
import android.util.JsonReader;
import android.util.LongSparseArray;

import androidx.appcompat.widget.x_2;

import app.dispatch.TaggedDispatcher;
import app.messages.MessageBatch;
import app.messages.TimerService;
import app.tasks.CallTask;

import autocall.CallHistoryRecorder;

import app.call2.BaseCallState;
import app.call2.CallEventTask;
import app.call2.CallIndicationListener;
import app.call2.CallInstance;
import app.call2.CallManager;
import app.call2.CallProcessor;
import app.call2.ResendTimer;
import app.call2.SessionEventTask;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.crypto.tink.proto.KeyData;
import com.google.crypto.tink.proto.KeysetInfo;
import com.google.crypto.tink.proto.KeyStatusType;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.a1_2;
import com.google.crypto.tink.shaded.protobuf.b_2;
import com.google.crypto.tink.shaded.protobuf.o_2;
import com.google.gson.internal.bind.TreeTypeAdapter;
import com.google.i18n.phonenumbers.Phonemetadata;
import com.milalia.eptt.android.common.DeferredActionTask;
import com.milalia.eptt.android.common.EmergencyListener;
import com.milalia.eptt.android.common.EmergencyMode;
import com.milalia.eptt.android.common.LocationCallback;
import com.milalia.eptt.android.common.RockerSwitchListener;
import com.milalia.eptt.android.service.AbstractServiceComponent;
import com.milalia.eptt.android.service.CallCoordinator;
import com.milalia.eptt.android.service.CallEventRunnable;
import com.milalia.eptt.android.service.ServiceFilter;
import com.milalia.eptt.android.service.PttService;
import com.milalia.eptt.android.service.ContextEventTask;
import com.milalia.eptt.android.service.ESChatService;
import com.milalia.eptt.android.service.EmergencyCall;
import com.milalia.eptt.android.service.EmergencyCallManager;
import com.milalia.eptt.android.service.ConnectivityReceiver;
import com.milalia.eptt.android.service.LongEventTask;
import com.milalia.eptt.android.service.CallStateNotifier;
import com.milalia.eptt.android.service.ServiceCallback;
import com.milalia.eptt.android.service.ContextListener;
import com.milalia.eptt.android.service.MessageStore;
import com.milalia.eptt.android.service.OrderedReference;
import com.milalia.eptt.android.service.PhoneNetworkMonitor;
import com.milalia.eptt.android.service.PttState;
import com.milalia.eptt.core.common.AutoCallState;
import com.milalia.eptt.core.common.EmergencyState;
import com.milalia.eptt.core.common.FloorState;
import com.milalia.eptt.core.common.LocationInfo;
import com.milalia.eptt.core.common.MessageMetaData;
import com.milalia.eptt.core.common.Packet;
import com.milalia.eptt.core.common.VoiceQualityTxReport;
import com.milalia.eptt.core.platform.DataHandler;
import com.milalia.eptt.core.platform.DebugLogger;
import com.milalia.eptt.core.platform.MessageSink;
import com.milalia.eptt.jcommon.Debugger;
import com.milalia.eptt.jcommon.NetworkPlatform;
import com.milalia.eptt.jcommon.EmergencyVoiceSession;
import com.milalia.eptt.jcommon.EmergencyVoiceListener;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.CleartextKeysetHandle;
import com.google.crypto.tink.Registry;

import functional.Action;
import functional.BiConsumer;
import app.channelevents.Condition;
import functional.Consumer;
import functional.Predicate2;
import functional.Transform;

import reflect.ConstructorMarker;

import com.google.crypto.tink.proto.EncryptedKeyset;
import com.google.crypto.tink.proto.KeyTemplate;
import com.google.crypto.tink.proto.Keyset;

import logging.LogHelper;

import app.socket.SocketConnector;

import callstate.CoreStartListener;

import app.audio.VoiceAudioController;

import java.io.ByteArrayInputStream;
import java.io.CharConversionException;
import java.io.FileNotFoundException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Implements many callback interfaces at once. Which ones are meaningful depends on kind: the
 * switches in countPacket, handleEvent, onCallOriginate, test and toString choose a branch by
 * kind, while the other methods assume a single target type.
 */
public final class Dispatcher implements com.google.gson.l_2, com.google.gson.f_2, EmergencyVoiceListener
    , EmergencyListener, LocationCallback, RockerSwitchListener, DataHandler, MessageSink, Consumer, Predicate2, BiConsumer

{
    /**
     * Set by the constructors and not changed by any method shown. Kinds 3, 8, 23, 25 and 28 have
     * their own switch branches; other values fall to each switch's default branch.
     */
    public int kind;
    /**
     * The one delegate. Its runtime type must match kind, because the casts here are only checked
     * when they run, and a wrong type throws ClassCastException at first use.
     */
    public Object target;

    /**
     * Kind 20, with the tagged dispatcher as target; notifyPending, reached through endPushToTalk,
     * reads its secondary field.
     */
    public Dispatcher(TaggedDispatcher taggedDispatcher) {
        this(20, taggedDispatcher);
    }

    /**
     * Only kind is set and target stays null, so this form fits only methods that never read
     * target.
     */
    public Dispatcher(int kind, ConstructorMarker marker) {
        this.kind = kind;
    }

    /**
     * Shared by the single-argument constructors below, which differ only in the kind they pass.
     */
    public Dispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 11: target is a new cache object that compilePattern reads and fills, each time under
     * that object's lock.
     */
    public Dispatcher(int size) {
        this.kind = 11;
        this.target = new com.google.i18n.phonenumbers.internal.a_2();
    }

    /**
     * Kind 16: target is the service's scheduler, which scheduleMessage, forwardMessage and
     * offerMessage cast to TimerService.
     */
    public Dispatcher(PttService manager) {
        this.kind = 16;
        this.target = manager.scheduler;
    }

    /**
     * Kind 21 gets an empty ArrayList of OrderedReference entries for addItem, removeItem,
     * getItems and containsItem. Any other kind gets a kind-11 regex cache as target, which is
     * what matchesNumber casts to. For example, new Dispatcher(7, 0) holds new Dispatcher(0),
     * whose kind is 11.
     */
    public Dispatcher(int kind, int capacity) {
        this.kind = kind;
        if (kind != 21) {
            this.target = new Dispatcher(0);
            return;
        }
        this.target = new ArrayList<>();
    }

    /**
     * Kind 22: target is the network platform.
     */
    public Dispatcher(NetworkPlatform phoneInfo) {
        this.kind = 22;
        this.target = phoneInfo;
    }

    /**
     * Kind 6: routes protobuf writes to output. Setting output.a to this links back, so writeGroup
     * and writeMessage, which hand output.a to the schema, get nested fields written through these
     * same write methods. A null output throws NullPointerException before anything is stored.
     */
    public Dispatcher(o_2 output) {
        this.kind = 6;
        Charset utf8 = com.google.crypto.tink.shaded.protobuf.c0.a;
        if (output == null) {
            throw new NullPointerException("output");
        }
        this.target = output;
        output.a = this;
    }

    /**
     * Kind 14: voiceDeliveryComplete, voiceRecordComplete and voiceRecordError act on this
     * emergency call manager.
     */
    public Dispatcher(EmergencyCallManager emergencyCallManager) {
        this(14, emergencyCallManager);
    }

    /**
     * Kind 9, with the adapter as target.
     */
    public Dispatcher(TreeTypeAdapter adapter) {
        this(9, adapter);
    }

    /**
     * Kind 19, with the primitive set as target.
     */
    public Dispatcher(android.support.v4.media.session.n_2 primitiveSet) {
        this(19, primitiveSet);
    }

    /**
     * Kind 15: deliverMessageCounts, onNewMessages and notifyMissingMetaData work on this store.
     */
    public Dispatcher(MessageStore messageStore) {
        this(15, messageStore);
    }

    /**
     * Kind 18: the telephony callbacks onPositionChanged, onLocationFixed and onLocationLost
     * update this monitor.
     */
    public Dispatcher(PhoneNetworkMonitor phoneNetworkMonitor) {
        this(18, phoneNetworkMonitor);
    }

    /**
     * Kind 28: the SoD indication methods, the packet counters and the kind-28 switch branches use
     * this call processor.
     */
    public Dispatcher(CallProcessor callProcessor) {
        this(28, callProcessor);
    }

    /**
     * Kind 29: countPacket, handleEvent and onCallOriginate take their default branch with this
     * call manager, as does notifyAutoCallState.
     */
    public Dispatcher(CallManager callManager) {
        this(29, callManager);
    }

    /**
     * Kind 0 with no target. The behavior's setters clamp both distances to 0..1: the start alpha
     * swipe distance becomes 0.1, the end 0.6, and the swipe direction 0.
     */
    public Dispatcher(SwipeDismissBehavior behavior) {
        this.kind = 0;
        behavior.setStartAlphaSwipeDistance(0.1F);
        behavior.setEndAlphaSwipeDistance(0.6F);
        behavior.setSwipeDirection(SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END);
    }

    /**
     * Builds a kind-2 key template for typeUrl with the output prefix fixed to TINK.
     * ByteString.copyFrom copies value, so later changes to the array leave the template
     * untouched.
     */
    public static Dispatcher fromKeyData(String typeUrl, byte[] value) {
        ByteString bytes = ByteString.copyFrom(value, 0, value.length);
        OutputPrefixType prefixType = OutputPrefixType.TINK;
        return new Dispatcher(2, KeyTemplate.newBuilder().setTypeUrl(typeUrl).setValue(bytes).setOutputPrefixType(prefixType).build());
    }

    // returns a random positive key id, never 0
    public static int randomNonZeroInt() {
        // A fresh SecureRandom is made on every call, and each try reads four bytes from it.
        SecureRandom random = new SecureRandom();
        byte[] bytes = new byte[4];
        int value;
        // The bytes are joined big-endian with the first masked by 0x7f, which clears the sign
        // bit, so results lie in 1..2147483647. For example, bytes 0x80, 0x00, 0x00, 0x05 give 5.
        // The loop starts at 0, so it runs at least once, and a zero draw makes it run again.
        for (value = 0; value == 0; value = (bytes[0] & 0x7f) << 24 | (bytes[1] & 0xff) << 16 | (bytes[2] & 0xff) << 8 | bytes[3] & 0xff) {
            random.nextBytes(bytes);
        }
        return value;
    }

    public static final Dispatcher readKeyset(TaggedDispatcher source, Aead aead) throws InvalidProtocolBufferException,
            CharConversionException, FileNotFoundException, GeneralSecurityException {
        // The outer EncryptedKeyset parse is not wrapped, so its InvalidProtocolBufferException
        // reaches the caller unchanged. The inner keyset parse below is turned into
        // GeneralSecurityException instead.
        EncryptedKeyset encryptedKeyset = EncryptedKeyset.parseFrom(source.readKeyset(), ExtensionRegistryLite.getEmptyRegistry());
        // An empty ciphertext is refused before any decryption is tried.
        if (encryptedKeyset.getEncryptedKeyset().size() == 0) {
            throw new GeneralSecurityException("empty keyset");
        }
        Keyset keyset;
        try {
            // Decrypts with empty associated data, so only a ciphertext made under the same AEAD
            // key with empty associated data opens. A failed decrypt throws
            // GeneralSecurityException out of this method.
            keyset = Keyset.parseFrom(aead.decrypt(encryptedKeyset.getEncryptedKeyset().toByteArray(), new byte[0]), ExtensionRegistryLite.getEmptyRegistry());
            // A keyset that decrypts and parses but holds no keys is refused as well.
            if (keyset.getKeyCount() <= 0) {
                throw new GeneralSecurityException("empty keyset");
            }
        } catch (InvalidProtocolBufferException e) {
            throw new GeneralSecurityException("invalid keyset, corrupted key material");
        }
        // Kind 3 wraps the decrypted keyset, which is the form getPrimitive and toString expect.
        return new Dispatcher(3, keyset);
    }

    /**
     * Returns a cached Pattern for regex and compiles one on a miss. The lookup and the store each
     * take the cache lock, but compiling happens between them without it. Two threads missing the
     * same regex may therefore both compile, and the second put replaces the first entry.
     */
    public final Pattern compilePattern(String regex) {
        com.google.i18n.phonenumbers.internal.a_2 cache = (com.google.i18n.phonenumbers.internal.a_2) this.target;
        Object cached;
        synchronized (cache) {
            cached = cache.a.get(regex);
        }
        Pattern pattern = (Pattern) cached;
        if (pattern == null) {
            pattern = Pattern.compile(regex);
            com.google.i18n.phonenumbers.internal.a_2 cache2 = (com.google.i18n.phonenumbers.internal.a_2) this.target;
            synchronized (cache2) {
                cache2.a.put(regex, pattern);
            }
        }
        return pattern;
    }

    /**
     * Checks the keyset before handing it to the library. Only ENABLED keys are examined, so keys
     * with any other status never trigger these errors and are not counted.
     */
    public final Object getPrimitive(Class clazz) throws GeneralSecurityException {
        Keyset keyset = (Keyset) target;

        int primaryKeyId = keyset.getPrimaryKeyId();
        boolean primaryKeyFound = false;
        boolean containsOnlyPublicKeys = true;
        int enabledKeysCount = 0;
        // Each enabled key must carry key data and a known output prefix. The primary id may match
        // at most one enabled key, and a primary key that exists but is not ENABLED counts as not
        // found.
        for (Keyset.Key key : keyset.getKeyList()) {
            if (key.getStatus() == KeyStatusType.ENABLED) {
                if (!key.hasKeyData()) {
                    throw new GeneralSecurityException(String.format("key %d has no key data", key.getKeyId()));
                }
                if (key.getOutputPrefixType() == OutputPrefixType.UNKNOWN_PREFIX) {
                    throw new GeneralSecurityException(String.format("key %d has unknown prefix", key.getKeyId()));
                }
                if (key.getStatus() == KeyStatusType.UNKNOWN_STATUS) {
                    throw new GeneralSecurityException(String.format("key %d has unknown status", key.getKeyId()));
                }
                if (key.getKeyId() == primaryKeyId) {
                    if (primaryKeyFound) {
                        throw new GeneralSecurityException("keyset contains multiple primary keys");
                    }
                    primaryKeyFound = true;
                }
                // A single enabled key with non-public material sets containsOnlyPublicKeys to
                // false, which makes a primary key required below.
                if (key.getKeyData().getKeyMaterialType() != KeyData.KeyMaterialType.ASYMMETRIC_PUBLIC) {
                    containsOnlyPublicKeys = false;
                }
                enabledKeysCount++;
            }
        }
        // For example, a keyset whose three keys are all DISABLED has a count of 0 and fails here.
        if (enabledKeysCount == 0)
            throw new GeneralSecurityException("keyset must contain at least one ENABLED key");
        // A missing primary is accepted only when every enabled key is ASYMMETRIC_PUBLIC. For
        // example, enabled symmetric keys 5 and 7 with primary id 9 fail here, while two public
        // keys with primary id 9 pass.
        if (!primaryKeyFound && !containsOnlyPublicKeys)
            throw new GeneralSecurityException("keyset doesn't contain a valid primary key");
        // The checked keyset goes to the library, which builds the primitive set (each ENABLED key's
        // primitive under its output prefix, the primary marked) and wraps it into clazz.
        return CleartextKeysetHandle.fromKeyset(keyset).getPrimitive(clazz);
    }

    /**
     * Returns true only when the whole number matches the national number pattern of desc. An
     * empty pattern returns false without touching the cache. The target must be a kind-11
     * Dispatcher.
     */
    public final boolean matchesNumber(CharSequence number, Phonemetadata.PhoneNumberDesc desc) {
        String pattern = desc.getNationalNumberPattern();
        int length = pattern.length();
        boolean matches = false;
        if (length == 0) {
            return false;
        }
        Matcher matcher = ((Dispatcher) this.target).compilePattern(pattern).matcher(number);
        // lookingAt tests for a match at the start, and matches then requires the full input. For
        // example, pattern \d{3} against 1234 passes lookingAt but fails matches, giving false;
        // against 123 both pass.
        return matcher.lookingAt() ? matcher.matches() : matches;
    }

    /**
     * Creates key material from the template through the Registry and picks an id the target
     * builder does not hold yet, so this Dispatcher must wrap a Keyset.Builder. The key comes back
     * ENABLED but is not stored; addKey stores it. addKey holds this monitor the whole time, so
     * two concurrent addKey calls cannot pick the same id. The nested synchronized blocks on the
     * same object reenter without blocking.
     */
    public final Keyset.Key newKeyEntry(KeyTemplate template) throws GeneralSecurityException {
        synchronized (this) {
            KeyData keyData = Registry.newKeyData(template);
            int keyId;
            synchronized (this) {
                // picks a key id that the keyset does not hold yet
                for (keyId = randomNonZeroInt(); containsKeyId(keyId); keyId = randomNonZeroInt()) {}
            }
            OutputPrefixType type = template.getOutputPrefixType();
            // A template with an unknown prefix falls back to TINK: UNKNOWN_PREFIX becomes TINK,
            // while RAW stays RAW.
            OutputPrefixType prefixType = type == OutputPrefixType.UNKNOWN_PREFIX ? OutputPrefixType.TINK : type;
            return Keyset.Key.newBuilder().setKeyData(keyData).setKeyId(keyId).setStatus(KeyStatusType.ENABLED)
                    .setOutputPrefixType(prefixType).build();
        }
    }

    /**
     * Adds item to the sorted list and returns the new size. The duplicate check uses
     * OrderedReference.equals and the sort uses its ordering. A throw from add or sort is caught
     * and dropped, and the size is returned anyway.
     */
    public final synchronized int addItem(Object item) {
        OrderedReference reference = new OrderedReference(item);
        if (((ArrayList) this.target).contains(reference)) {
            throw new IllegalArgumentException("duplicate item");
        }
        try {
            ((ArrayList) this.target).add(reference);
            Collections.sort((ArrayList) this.target);
        } catch (Exception e) {}
        return ((ArrayList) this.target).size();
    }

    /**
     * Fills array from getItems the way Collection.toArray does, so an array that is too small
     * yields a new one of the same component type.
     */
    public final synchronized Object[] toArray2(Object[] array) {
        return this.getItems().toArray(array);
    }

    /**
     * Returns a new list of the wrapped items in the list's current order. Callers iterate this
     * copy without holding the lock, so later adds and removes do not disturb them.
     */
    public final synchronized ArrayList getItems() {
        ArrayList items = new ArrayList<>(((ArrayList) this.target).size());
        for (OrderedReference reference : (ArrayList<OrderedReference>) this.target) {
            items.add(reference.target);
        }
        return items;
    }

    /**
     * Compares by identity (==), unlike the equals check in addItem, so an equal but distinct
     * object is reported as absent.
     */
    public final synchronized boolean containsItem(Object item) {
        for (OrderedReference reference : (ArrayList<OrderedReference>) this.target) {
            if (reference.target == item) {
                return true;
            }
        }
        return false;
    }

    /**
     * target must be a keyset builder; the scan is linear over its current keys.
     */
    public final synchronized boolean containsKeyId(int keyId) {
        for (Iterator iterator = ((Keyset.Builder) this.target).getKeyList().iterator(); iterator.hasNext();) {
            Keyset.Key key = (Keyset.Key) iterator.next();
            if (key.getKeyId() == keyId) {
                return true;
            }
        }
        return false;
    }

    public final synchronized boolean removeItem(Object item) {
        // Finds the first entry whose wrapped item is the same object. Breaking right after the
        // remove keeps the iterator from advancing over a changed list, which would throw
        // ConcurrentModificationException.
        Iterator iterator = ((ArrayList) this.target).iterator();
        boolean removed = false;
        while (iterator.hasNext()) {
            OrderedReference reference = (OrderedReference) iterator.next();
            if (reference.target == item) {
                ((ArrayList) this.target).remove(reference);
                removed = true;
                break;
            }
        }
        // Removing an item that is not present throws instead of returning false.
        if (!removed) {
            throw new IllegalArgumentException("no such item: " + item);
        }
        Collections.sort((ArrayList) this.target);
        // The return value says whether the list is now empty, not whether anything was removed.
        return ((ArrayList) this.target).isEmpty();
    }

    /**
     * Kind 15. Merges the new per-context counts into the store, clears its caches, then informs
     * each context listener and the service's notifier. All merging happens under the store's
     * lock; notifying happens after that lock is released.
     */
    public final void deliverMessageCounts(LongSparseArray counts) {
        synchronized ((MessageStore) this.target) {
            // With no pending counts, the incoming array itself becomes the pending one, not a
            // copy.
            if (((MessageStore) this.target).contextInfos == null) {
                ((MessageStore) this.target).contextInfos = counts;
            } else {
                Debugger.i("ESCMM", "Already have new counts. Merge them");
                // Each incoming batch is matched to a pending batch by timestamp. Counts add and
                // items append, or the incoming items are taken over when the pending batch had
                // none. For example, pending {timestamp 10, count 2, 1 item} plus incoming {10, 3,
                // 2 items} gives {10, 5, 3 items}.
                int size = counts.size();
                for (int i = 0; i < size; i++) {
                    MessageBatch batch = (MessageBatch) counts.valueAt(i);
                    int pendingSize = ((MessageStore) this.target).contextInfos.size();
                    boolean merged = false;
                    for (int k = 0; !merged && k < pendingSize; k++) {
                        MessageBatch pending = (MessageBatch) ((MessageStore) this.target).contextInfos.valueAt(k);
                        if (pending.timestamp == batch.timestamp) {
                            pending.count += batch.count;
                            ArrayList pendingMessages = pending.items;
                            if (pendingMessages == null) {
                                pending.items = batch.items;
                            } else {
                                ArrayList batchMessages = batch.items;
                                if (batchMessages != null) {
                                    pendingMessages.addAll(batchMessages);
                                }
                            }
                            merged = true;
                        }
                    }
                    // A batch with no match is appended, keyed by its timestamp.
                    if (!merged) {
                        ((MessageStore) this.target).contextInfos.append(batch.timestamp, batch);
                    }
                }
            }
        }
        Debugger.i("ESCMM", "newMessage: newCount=" + ((MessageStore) this.target).countLoadedMessages());
        Debugger.i("ESCMM", "pos cache poisoned on db change");
        ((MessageStore) this.target).positionCache.evictAll();
        if (((MessageStore) this.target).getUnopenedMessageCount() == 0) {
            ((MessageStore) this.target).contextCache.evictAll();
            ((MessageStore) this.target).summaryCache.evictAll();
        }
        MessageStore store = (MessageStore) this.target;
        x_2 hub = store.dispatcher;
        LongSparseArray pendingCounts = store.contextInfos;
        // The totals are read after the merge, so they include the counts just delivered.
        int newCount = ((MessageStore) hub.b).countLoadedMessages();
        int newChatCount = ((MessageStore) hub.b).getNewChatCount();
        int unreadCount = ((MessageStore) hub.b).getUnopenedMessageCount();
        ArrayList allMessages = new ArrayList<>(newCount);
        Dispatcher observers = (Dispatcher) hub.e;
        ContextListener[] empty = new ContextListener[0];
        Object[] snapshot;
        // The listener list is copied under its own lock. Listeners added or removed during
        // delivery therefore do not affect this round, and no lock is held while posting.
        synchronized (observers) {
            snapshot = observers.getItems().toArray(empty);
        }
        ContextListener[] receivers = (ContextListener[]) snapshot;
        // When no counts are pending, only the totals event below is sent.
        if (pendingCounts != null) {
            for (int i = 0; i < pendingCounts.size(); i++) {
                MessageBatch batch = (MessageBatch) pendingCounts.get(pendingCounts.keyAt(i));
                ArrayList messages = batch.items;
                if (messages != null) {
                    allMessages.addAll(messages);
                }
                ArrayList batchMessages = batch.items;
                int size;
                if (batchMessages != null) {
                    size = batchMessages.size();
                } else {
                    size = 0;
                }
                // Ids are collected in item order, so 3 metadata entries give a 3-element array of
                // their mids. A batch without items sends null instead of an empty array.
                long[] messageIds;
                if (size > 0) {
                    messageIds = new long[size];
                } else {
                    messageIds = null;
                }
                if (size > 0) {
                    Iterator iterator = batch.items.iterator();
                    int index = 0;
                    while (iterator.hasNext()) {
                        messageIds[index] = ((MessageMetaData) iterator.next()).mid;
                        index++;
                    }
                }
                LogHelper.logInt(new StringBuilder("deliver to "), receivers.length, "MMO");
                // Each listener gets its own task posted to the handler, so listener code runs on
                // the handler's thread rather than inside this method.
                for (ContextListener receiver : receivers) {
                    ((Handler) hub.f).post(new androidx.emoji2.text.n_2(receiver, batch, messageIds, 3));
                }
                ESChatService service = ((PttService) hub.a).coreService;
                // The per-context notifier call needs a running core service, a positive batch
                // count and a non-null item list.
                if (service != null && batch.count > 0) {
                    ArrayList notifyMessages = batch.items;
                    if (notifyMessages != null) {
                        long chatId = batch.timestamp;
                        MessageMetaData[] datas = (MessageMetaData[]) notifyMessages.toArray(new MessageMetaData[0]);
                        ServiceCallback notifier = service.serviceNotifier;
                        if (notifier != null) {
                            notifier.messageNotify(chatId, datas);
                        }
                    }
                }
            }
        }
        LogHelper.logInt(new StringBuilder("deliver to "), receivers.length, "MMO");
        // The totals event goes to every listener even when no counts were pending.
        for (ContextListener receiver : receivers) {
            ((Handler) hub.f).post(new ContextEventTask(receiver, newCount, newChatCount, unreadCount, 1));
        }
        ESChatService service = ((PttService) hub.a).coreService;
        // The overall notifier call and the notification status update happen only when at least
        // one loaded message is counted.
        if (service != null && newCount > 0) {
            MessageMetaData[] datas = (MessageMetaData[]) allMessages.toArray(new MessageMetaData[0]);
            ServiceCallback notifier = service.serviceNotifier;
            if (notifier != null) {
                notifier.messageNotify(newCount, newChatCount, datas);
            }
            ((PttService) hub.a).updateNotificationStatus();
        }
    }

    /**
     * Kind 18, the incoming-call case. Call state 1 is stored and the audio controller is told a
     * voice call is active. Any EPTT call without transmit priority is then ended before the
     * listeners learn of state 1.
     */
    @Override
    public final void onPositionChanged() {
        PhoneNetworkMonitor phoneNetworkMonitor = (PhoneNetworkMonitor) this.target;
        phoneNetworkMonitor.defaultCallState = 1;
        VoiceAudioController voiceCallback = phoneNetworkMonitor.service.serviceHelper;
        if (voiceCallback != null) {
            voiceCallback.setVoiceCallActive();
        }

        // The error log is written whenever no EPTT call was ended, whether because none was
        // active or because the selected call has priority.
        if (!endCallForVoicePriority()) {
            Debugger.e("SNM GPSL", "incomingCall callManager=" + ((PhoneNetworkMonitor) target).service.callManager);
        }

        CallStateNotifier callbacks = ((PhoneNetworkMonitor) this.target).service.callStateNotifier;
        if (callbacks != null) {
            callbacks.onCallStateChanged(1);
        }

    }

    /**
     * Kind 18, the idle case. State 0 is stored, then the tracker, audio controller and state
     * notifier are told in that order; EPTT calls are left as they are.
     */
    @Override
    public final void onLocationLost() {
        Debugger.i("SNM GPSL", "call idle: " + ((PhoneNetworkMonitor) this.target).callTracker + ", " + ((PhoneNetworkMonitor) this.target).service.serviceHelper + ", " + ((PhoneNetworkMonitor) this.target).service.callStateNotifier);
        PhoneNetworkMonitor phoneNetworkMonitor = (PhoneNetworkMonitor) this.target;
        phoneNetworkMonitor.defaultCallState = 0;
        ConnectivityReceiver idleHandler = phoneNetworkMonitor.callTracker;
        if (idleHandler != null) {
            idleHandler.notifyListener();
        }

        VoiceAudioController voiceCallback = ((PhoneNetworkMonitor)this.target).service.serviceHelper;
        if (voiceCallback != null) {
            voiceCallback.voiceCallEnded();
        }

        CallStateNotifier callbacks = ((PhoneNetworkMonitor) this.target).service.callStateNotifier;
        if (callbacks != null) {
            callbacks.onCallStateChanged(0);
        }

    }

    /**
     * The pair (field, 0) names protobuf wire type 0, varint, and a bool's varint is the single
     * byte 1 or 0.
     */
    public final void writeBool(int field, boolean flag) {
        o_2 output = (o_2) target;
        output.h1(field, 0);
        output.Y0((byte) (flag ? 1 : 0));
    }

    /**
     * Wire type 2 is length-delimited, which is what protobuf uses for bytes fields.
     */
    public final void writeBytes(int field, ByteString bytes) {
        o_2 output = (o_2) target;
        output.h1(field, 2);
        output.a1(bytes);
    }

    /**
     * The double goes through the same call as writeFixed64, as its raw IEEE 754 bits, so NaN
     * payloads are kept.
     */
    public final void writeDouble(int field, double value) {
        o_2 output = (o_2) target;
        output.d1(field, Double.doubleToRawLongBits(value));
    }

    /**
     * Enums are written exactly like writeInt32.
     */
    public final void writeEnum(int field, int value) {
        o_2 output = (o_2) target;
        output.h1(field, 0);
        output.f1(value);
    }

    public final void writeFixed32(int field, int value) {
        ((o_2) target).b1(field, value);
    }

    public final void writeFixed64(int field, long value) {
        ((o_2) target).d1(field, value);
    }

    /**
     * The float goes through the same call as writeFixed32, as its raw IEEE 754 bits.
     */
    public final void writeFloat(int field, float value) {
        o_2 output = (o_2) target;
        output.b1(field, Float.floatToRawIntBits(value));
    }

    /**
     * A group is bracketed by the field number with wire type 3 (start group) before its body and
     * 4 (end group) after it. The schema writes the body through output.a, which the kind-6
     * constructor set to this Dispatcher.
     */
    public final void writeGroup(int field, a1_2 schema, Object message) {
        o_2 output = (o_2) target;
        b_2 payload = (b_2) message;
        output.h1(field, 3);
        schema.f(payload, output.a);
        output.h1(field, 4);
    }

    public final void writeInt32(int field, int value) {
        o_2 output = (o_2) target;
        output.h1(field, 0);
        output.f1(value);
    }

    /**
     * writeInt64, writeUInt64 and the zigzagged writeSInt64 all end in this same call.
     */
    public final void writeInt64(int field, long value) {
        ((o_2) target).j1(field, value);
    }

    /**
     * Wire type 2 is length-delimited, so the value from payload.b(schema) goes between the tag
     * and the body, where protobuf expects the body's byte length. The body is then written
     * through output.a, as in writeGroup.
     */
    public final void writeMessage(int field, a1_2 schema, Object message) {
        o_2 output = (o_2) target;
        b_2 payload = (b_2) message;
        output.h1(field, 2);
        output.i1(payload.b(schema));
        schema.f(payload, output.a);
    }

    /**
     * This is the same call as writeFixed32, because a fixed-width field's bytes do not depend on
     * sign.
     */
    public final void writeSFixed32(int field, int value) {
        ((o_2) target).b1(field, value);
    }

    /**
     * This is the same call as writeFixed64, because a fixed-width field's bytes do not depend on
     * sign.
     */
    public final void writeSFixed64(int field, long value) {
        ((o_2) target).d1(field, value);
    }

    // zigzag encoding
    public final void writeSInt32(int field, int value) {
        o_2 output = (o_2) target;
        output.h1(field, 0);
        // value >> 31 is 0 for non-negative values and -1 for negative ones, so 0 becomes 0, -1
        // becomes 1, 1 becomes 2 and -2 becomes 3. Values of small magnitude, of either sign,
        // therefore stay short as varints.
        output.i1(value >> 31 ^ value << 1);
    }

    // zigzag encoding
    public final void writeSInt64(int field, long value) {
        ((o_2) target).j1(field, value >> 63 ^ value << 1);
    }

    /**
     * Unlike writeInt32, the value goes through i1, the same call writeSInt32 uses after
     * zigzagging.
     */
    public final void writeUInt32(int field, int value) {
        o_2 output = (o_2) target;
        output.h1(field, 0);
        output.i1(value);
    }

    public final void writeUInt64(int field, long value) {
        ((o_2) target).j1(field, value);
    }

    // ends the EPTT call when a voice call has priority over it
    public final boolean endCallForVoicePriority() {
        // Needs a call manager with active calls. The calls are ended only when no transmit call
        // is selected or the selected one lacks priority, so a selected priority call survives and
        // false is returned.
        if (((PhoneNetworkMonitor)this.target).service.callManager != null && ((PhoneNetworkMonitor)this.target).service.callManager.hasActiveCalls()) {
            if (((PhoneNetworkMonitor)this.target).service.callManager.selectedTxCall == null || !((PhoneNetworkMonitor)this.target).service.callManager.selectedTxCall.isPriority()) {
                Debugger.i("SNM GPSL", "Voice has priority. Ending EPTT call");
                ((PhoneNetworkMonitor)this.target).service.callManager.endAllCalls(11, false);
                return true;
            }
        }
        return false;
    }

    /**
     * Kind 15: tells each context listener, with one posted task each, about missing metadata for
     * chatId. The listener list is copied under its lock first.
     */
    public final void notifyMissingMetaData(long chatId) {
        x_2 hub = ((MessageStore)this.target).dispatcher;
        Debugger.i("MMO", "upDatedMissingMetaDataForReceivers cid=" + chatId);
        Dispatcher observers = (Dispatcher) hub.e;
        ContextListener[] empty = new ContextListener[0];
        Object[] snapshot;
        synchronized (observers) {
            snapshot = observers.getItems().toArray(empty);
        }
        ContextListener[] receivers = (ContextListener[]) snapshot;
        LogHelper.logInt(new StringBuilder("deliver to "), receivers.length, "MMO");
        for (ContextListener receiver : receivers) {
            ((Handler) hub.f).post(new LongEventTask(receiver, chatId, 2));
        }
    }

    /**
     * This method and the SoD methods after it are for kind 28. Each logs with the processor's
     * call id and passes the indication unchanged to currentState, so the reaction depends on
     * which state object is current when the message arrives.
     */
    public final void notifyPresence(int var1, int var2, int[] var3) {
        DebugLogger.debug2(8, "CP[", ((CallProcessor)this.target).callId, "]: SoD presenceMsgInd");
        ((CallProcessor)this.target).currentState.notifyMessageInd(var1, var2, var3);
    }

    public final void notifyLocation(int var1, LocationInfo var2) {
        DebugLogger.debug2(8, "CP[", ((CallProcessor)this.target).callId, "]: SoD locationV13MsgInd");
        ((CallProcessor)this.target).currentState.locationV13MsgInd(var1, var2);
    }

    public final void notifyLocationMsg(int var1, LocationInfo var2) {
        DebugLogger.debug2(8, "CP[", ((CallProcessor)this.target).callId, "]: SoD locationMsgInd");
        ((CallProcessor)this.target).currentState.locationMsgInd(var1, var2);
    }

    public final void notifyEmergencyState(int var1, EmergencyState var2, int var3, int[] var4) {
        DebugLogger.debug2(8, "CP[", ((CallProcessor)this.target).callId, "]: SoD emergencyStateMsgInd");
        ((CallProcessor)this.target).currentState.emergencyStateMsgInd(var1, var2, var3, var4);
    }

    public final void notifyEmergencyStateV13(int var1, EmergencyState var2, int var3, int[] var4) {
        DebugLogger.debug2(8, "CP[", ((CallProcessor)this.target).callId, "]: SoD emergencyStateV13MsgInd");
        ((CallProcessor)this.target).currentState.emergencyStateV13MsgInd(var1, var2, var3, var4);
    }

    public final void notifyFloorGrant(int var1, int var2) {
        DebugLogger.debug2(8, "CP[", ((CallProcessor)this.target).callId, "]: SoD floorGrantMsgInd");
        ((CallProcessor)this.target).currentState.floorGrantMsgInd(var1, var2);
    }

    public final void notifyFloorDeny(int var1) {
        DebugLogger.debug2(8, "CP[", ((CallProcessor)this.target).callId, "]: SoD floorDenyMsgInd");
        ((CallProcessor)this.target).currentState.floorDenyMsgInd(var1);
    }

    public final void notifyFloorTaken(int var1, int var2, int var3, boolean var4) {
        DebugLogger.debug3(8, "CP[", ((CallProcessor)this.target).callId, "]: SoD floorTakenMsgInd: ", var2);
        ((CallProcessor)this.target).currentState.floorTakenMsgInd(var1, var2, var3, var4);
    }

    public final void notifyFloorTakenName(int var1, int var2, int var3, String var4, int var5, boolean var6) {
        // The floor-taken variants with a name log at level 32 and add the processor's floor state
        // name and the op flag.
        DebugLogger.debug7(32, "CP[", ((CallProcessor)this.target).callId, "]: SoD floorTakenNameMsgInd: ", var4,
                ", floorState=", FloorState.getName(((CallProcessor)this.target).floorState), ", op=", var6);
        ((CallProcessor)this.target).currentState.floorTakenNameMsgInd(var1, var2, var3, var4, var5, var6);
    }

    public final void notifyFloorTakenV13(int var1, int var2, int var3, String var4, int var5, boolean var6) {
        DebugLogger.debug7(32, "CP[", ((CallProcessor)this.target).callId, "]: SoD floorTakenV13MsgInd: ", var4,
                ", floorState=", FloorState.getName(((CallProcessor)this.target).floorState), ", op=", var6);
        ((CallProcessor)this.target).currentState.floorTakenV13MsgInd(var1, var2, var3, var4, var5, var6);
    }

    public final void notifyFloorIdle(int var1) {
        DebugLogger.debug2(8, "CP[", ((CallProcessor)this.target).callId, "]: SoD floorIdleMsgInd");
        ((CallProcessor)this.target).currentState.floorIdleMsgInd(var1);
    }

    public final void notifyFloorRevoke(int var1) {
        DebugLogger.debug2(8, "CP[", ((CallProcessor)this.target).callId, "]: SoD floorRevokeMsgInd");
        ((CallProcessor)this.target).currentState.floorRevokeMsgInd(var1);
    }

    public final void notifyOk(int var1) {
        DebugLogger.debug2(8, "CP[", ((CallProcessor)this.target).callId, "]: SoD okMsgInd");
        ((CallProcessor)this.target).currentState.okMsgInd(var1);
    }

    public final void notifyAck() {
        DebugLogger.debug2(8, "CP[", ((CallProcessor)this.target).callId, "]: SoD ackMsgInd");
        ((CallProcessor)this.target).currentState.ackMsgInd();
    }

    public final void notifyRinging(int var1) {
        DebugLogger.debug2(8, "CP[", ((CallProcessor)this.target).callId, "]: SoD ringingMsgInd");
        ((CallProcessor)this.target).currentState.ringingMsgInd(var1);
    }

    public final void notifyRingingAck() {
        DebugLogger.debug2(8, "CP[", ((CallProcessor)this.target).callId, "]: SoD ringingAckMsgInd");
        ((CallProcessor)this.target).currentState.ringingAckMsgInd();
    }

    /**
     * Kind 20. Nothing happens while secondary is null; otherwise the action is posted to the
     * state's handler, so it runs later on that handler's thread, not the caller's.
     */
    public final void notifyPending() {
        Object secondary = ((TaggedDispatcher)this.target).secondary;
        if ((PttState) secondary != null) {
            PttState var1 = (PttState) secondary;
            var1.handler.post(new DeferredActionTask(4, var1, false));
        }

    }

    /**
     * Handled here rather than in the state object. After logging the current state, the
     * processor's resend timer is cancelled through the timer service that owns it, whichever
     * state is current.
     */
    public final void notifyEmergencyStateAck() {
        DebugLogger.debug2(8, "CP[", ((CallProcessor)this.target).callId, "]: SoD emergencyStateAckMsgInd");
        BaseCallState var2 = ((CallProcessor)this.target).currentState;
        DebugLogger.debug3(8, "CP[", var2.context.callId, "]: emergencyStateAckMsgInd in state ", var2.getState());
        ResendTimer var4 = var2.context.resendTimer;
        ((TimerService)((CallProcessor)var4.owner).netPlatform).cancelTimer(var4);
    }

    public final void notifyCancelAck() {
        DebugLogger.debug2(8, "CP[", ((CallProcessor)this.target).callId, "]: SoD cancelAckMsgInd");
        ((CallProcessor)this.target).currentState.cancelAckMsgInd();
    }

    public final void notifyCancel(int var1, int var2) {
        DebugLogger.debug2(8, "CP[", ((CallProcessor)this.target).callId, "]: SoD cancelMsgInd");
        ((CallProcessor)this.target).currentState.cancelMsgInd(var1, var2);
    }

    public final void notifyTalkerNameAck(int var1) {
        DebugLogger.debug2(8, "CP[", ((CallProcessor)this.target).callId, "]: SoD talkerNameAck");
        ((CallProcessor)this.target).currentState.talkerNameAckMsgInd();
    }

    public final void notifyBye(int var1, int var2) {
        DebugLogger.debug2(8, "CP[", ((CallProcessor)this.target).callId, "]: SoD byeMsgInd");
        ((CallProcessor)this.target).currentState.byeMsgInd(var1, var2);
    }

    /**
     * Acts at most once per processor, and only outside the STOPPED state. playedTones is set
     * before the call-data check, so a later call does nothing even when this one only logged the
     * drop.
     */
    public final void playTones() {
        DebugLogger.debug5(8, "CP[", ((CallProcessor)this.target).callId, "]: SoD playTones, floorState=", FloorState.getName(((CallProcessor)this.target).floorState), " playedTones", ((CallProcessor)this.target).playedTones);
        BaseCallState var1 = ((CallProcessor)this.target).currentState;
        if (var1.getState() != CoreStartListener.STOPPED) {
            CallProcessor var2 = var1.context;
            if (!var2.playedTones) {
                var2.playedTones = true;
                CallInstance ci = var2.callState.session;
                if (ci.callData == null) {
                    DebugLogger.debug2(2, "CI[", ci.instanceId, "]: Drop playToneCommands on invalid call");
                }
            }
        }
    }

    /**
     * Error codes 2, 3 and 4 each reach the call processor in a different way, and any other code
     * is ignored. Code 2 becomes a packetReceived(13) event in the current state, and code 3 a
     * protocol error on the call state.
     */
    public final void handleError(int var1) {
        if (var1 == 2) {
            ((CallProcessor)this.target).currentState.packetReceived(13);
        } else if (var1 == 3) {
            ((CallProcessor)this.target).callState.onError(1, "data protocol error");
        } else if (var1 == 4) {
            // For code 4, which the log text calls a recorder error, a granted floor (state 2) is
            // revoked first. The floor release below runs whatever the floor state is.
            if (((CallProcessor)this.target).floorState == 2) {
                DebugLogger.debug2(2, "CP[", ((CallProcessor)this.target).callId, "]: Recorder error while floor granted. Revoke.");
                ((CallProcessor)this.target).callState.onFloorRevoked();
            }

            CallProcessor var2 = (CallProcessor)this.target;
            DebugLogger.debug3(2, "CP[", var2.callId, "]: floorRelease in state: ", var2.currentState.getState());
            var2.currentState.floorRelease();
        }
    }

    public final void processPendingRelease(boolean var1) {
        // Runs when forced or when a release is pending. The flag is cleared first. Network type
        // and signal strength are refreshed so that the tx quality report and the tx report both
        // get current values, and floor state 4 is set last.
        if (var1 || ((CallProcessor)this.target).releasePending) {
            DebugLogger.debug2(8, "CP[", ((CallProcessor)this.target).callId, "]: Process pending floor release");
            CallProcessor var2 = (CallProcessor)this.target;
            var2.releasePending = false;
            var2.txQualityReport.networkType = ((NetworkPlatform)var2.phonePlatform).getHostStatus();
            var2.txQualityReport.signalStrength = ((NetworkPlatform)var2.phonePlatform).getHostLevel();
            var2.callState.onVoiceQualityTx(true, var2.txQualityReport);
            var2.voiceLayer.onTxReport(var2.rxPacketCount, var2.txQualityReport);
            CallProcessor.setFloorState(var2, 4, var2.floorTakenId, var2.floorTakenUid);
            var2.rxTimerGroup.arm(4);
        }
    }

    /**
     * Kind 16: returns true when the timer service currently has a timer for the component.
     */
    public final boolean offerMessage(AbstractServiceComponent var1) {
        return ((TimerService)this.target).hasTimer(var1);
    }

    /**
     * Socket error callback: logs the extra text, closes the connector's socket and clears the
     * reference, so the connector no longer holds the closed socket.
     */
    @Override
    public final void sendText(String var1) {
        Debugger.e("SP", "socket error=0. extra=" + var1);
        ((SocketConnector)this.target).socket.close();
        ((SocketConnector)this.target).socket = null;
    }

    /**
     * Sets the component's timer with the given delay through the timer service.
     */
    public final void scheduleMessage(AbstractServiceComponent var1, long var2) {
        ((TimerService)this.target).setTimer(var1, var2);
    }

    /**
     * Cancels the component's timer through the timer service.
     */
    public final void forwardMessage(AbstractServiceComponent var1) {
        ((TimerService)this.target).cancelTimer(var1);
    }

    /** Kind 16: the service's timers by the names the permission receivers and the binder use. */
    public final void schedule(AbstractServiceComponent task, long delay) {
        scheduleMessage(task, delay);
    }

    public final void cancel(AbstractServiceComponent task) {
        forwardMessage(task);
    }

    /** Kind 20, the headset button session: a release ends push-to-talk (notifyPending). */
    public final void endPushToTalk() {
        notifyPending();
    }

    /** Kind 15: the message database's new messages per context reach the store's counts. */
    public final void onNewMessages(LongSparseArray counts) {
        deliverMessageCounts(counts);
    }

    /** Kind 28: after a recorder error the pending floor release is processed, forced. */
    public final void setError(boolean force) {
        processPendingRelease(force);
    }

    /**
     * Parses the JSON answer object and stores a result level in a_2.a and the time in a_2.c, even
     * when parsing fails. The loop stops after the first ul_carriers member; dl_carriers is only
     * logged, and any other member is skipped.
     */
    @Override
    public final void onData(byte[] data) {
        Debugger.i("MLH", "Got answer: ".concat(new String(data)));
        boolean answerParsed = false;
        int resultValue = 0;
        try {
            JsonReader json = new JsonReader(new InputStreamReader(new ByteArrayInputStream(data), StandardCharsets.UTF_8));
            json.beginObject();
            while (!answerParsed && json.hasNext()) {
                String name = json.nextName();
                if (name.equals("ul_carriers")) {
                    // The raw count is stored in a_2.b before it is mapped to a level.
                    com.google.gson.internal.bind.a_2.b = json.nextInt();
                    Debugger.i("MLH", "Got ul_carriers: " + com.google.gson.internal.bind.a_2.b);
                    int ulCarriers = com.google.gson.internal.bind.a_2.b;
                    // 8 or more carriers give level 3, 1 to 7 give 2, exactly 0 gives 1, and a
                    // negative count leaves 0. For example, ul_carriers 5 yields 2.
                    if (ulCarriers >= 8) {
                        resultValue = 3;
                    } else if (ulCarriers > 0) {
                        resultValue = 2;
                    } else if (ulCarriers == 0) {
                        resultValue = 1;
                    }
                    answerParsed = true;
                }
                else if (name.equals("dl_carriers")) {
                    Debugger.i("MLH", "Got dl_carriers: " + json.nextInt());
                }
                else json.skipValue();
            }
            json.close();
        }
        catch (Exception e) {
            Debugger.e("MLH", "Exception talking to Northwind webservice", e);
        }
        // The time and level are written after the try, so a failed answer still records the time,
        // with level 0.
        com.google.gson.internal.bind.a_2.c = System.currentTimeMillis();
        com.google.gson.internal.bind.a_2.a = resultValue;
    }

    /**
     * The emergency button press and release reach the PttService held in field b of the x_2
     * target.
     */
    @Override
    public final void onEmergencyStart() {
        ((PttService)((x_2)this.target).b).emergencyButtonPress();
    }

    @Override
    public final void onEmergencyEnd() {
        ((PttService)((x_2)this.target).b).emergencyButtonRelease();
    }

    /**
     * Kind 28 counts one received packet and records the gap since the previous one. Other kinds
     * post a session event for the call manager's pending call, if there is one.
     */
    public final void countPacket() {
        switch (this.kind) {
            case 28:
                {
                    ((CallProcessor)this.target).rxQualityReport.packetCount++;
                    long now = System.currentTimeMillis();
                    CallProcessor processor = (CallProcessor)this.target;
                    long last = processor.rxFirstPktTime;
                    // rxFirstPktTime holds the previous packet's time, so the first packet only
                    // starts the clock. For example, packets at 1000, 1040 and 1100 ms give two
                    // gaps, a sum of 100 and a max of 60.
                    if (last > 0L) {
                        long delta = now - last;
                        processor.rxDelayCnt++;
                        // The sum is narrowed to int after the long addition.
                        processor.rxDelaySum = (int) (processor.rxDelaySum + delta);
                        if (delta > processor.rxDelayMax) {
                            processor.rxDelayMax = (int) delta;
                        }
                    }
                    processor.rxFirstPktTime = now;
                    return;
                }
            default:
                {
                    CallInstance ci = ((CallManager)this.target).pendingCall;
                    if (ci != null) {
                        ci.taskRunner.post(new SessionEventTask(ci));
                    }
                    return;
                }
        }
    }

    /**
     * Kind 28: adds var1 dropped packets to the receive quality report.
     */
    public final void addDropCount(int var1) {
        ((CallProcessor)this.target).rxQualityReport.dropCount += var1;
    }

    /**
     * The new key is appended to the target builder, and the builder's primary key id is left
     * unchanged.
     */
    public final synchronized void addKey(KeyTemplate keyTemplate) throws GeneralSecurityException {
        Keyset.Key entry = newKeyEntry(keyTemplate);
        ((Keyset.Builder) this.target).addKey(entry);
    }

    /**
     * Builds an immutable keyset from the builder's current state and returns it as a kind-3
     * Dispatcher. A builder with no keys is refused.
     */
    public final synchronized Dispatcher toKeyset() throws GeneralSecurityException {
        Keyset keyset = ((Keyset.Builder) this.target).build();
        if (keyset.getKeyCount() <= 0)
            throw new GeneralSecurityException("empty keyset");
        return new Dispatcher(3, keyset);
    }

    @Override
    public final void onLocationFixed() {
        // Same sequence as onPositionChanged (the incoming call), but with state 2.
        PhoneNetworkMonitor phoneNetworkMonitor = (PhoneNetworkMonitor)this.target;
        phoneNetworkMonitor.defaultCallState = 2;
        VoiceAudioController cb = phoneNetworkMonitor.service.serviceHelper;
        if (cb != null) {
            cb.setVoiceCallActive();
        }

        // As in onPositionChanged, the log is written only when no EPTT call was ended.
        if (!this.endCallForVoicePriority()) {
            Debugger.e("SNM GPSL", "answeredCall callManager=" + ((PhoneNetworkMonitor)this.target).service.callManager);
        }

        CallStateNotifier cbs = ((PhoneNetworkMonitor) this.target).service.callStateNotifier;
        if (cbs != null) {
            cbs.onCallStateChanged(2);
        }

    }

    /**
     * Kind 28 ignores msgGroupId and passes a bye-ack indication to the current state. Other kinds
     * start a group call for msgGroupId and store it; when none comes back, the auto call tester
     * is set to DISABLED.
     */
    public final void onCallOriginate(int msgGroupId) {
        switch (kind) {
            case 28:
                DebugLogger.debug2(8, "CP[", ((CallProcessor)target).callId, "]: SoD byeAckMsgInd");
                ((CallProcessor)target).currentState.byeAckMsgInd();
                return;
            default:
                ((CallManager)target).activeCallSession = ((CallManager)target).startGroupCall(msgGroupId, false);
                if (((CallManager)this.target).activeCallSession == null) {
                    DebugLogger.debug1(1, "CMI: Failed to originate ACT call to gid=", msgGroupId);
                    CallHistoryRecorder autoCallTester = ((CallManager)target).historyRecorder;
                    DebugLogger.debug1(8, "ACT", " Stop AutoCallTester");
                    autoCallTester.setState(AutoCallState.DISABLED);
                }
                return;
        }
    }

    /** The socket's connected event (MessageSink); for kind 23, the socket connector, it does nothing. */
    @Override
    public final void flush() {
        handleEvent();
    }

    /**
     * Kind 23 does nothing. Kind 28 reports the emergency-state nack as error 6 on the call state,
     * unless the current state is STOPPED. Other kinds post a CallEventTask for the call manager's
     * pending call, if there is one.
     */
    public final void handleEvent() {
        switch (kind) {
            case 23:
                break;
            case 28:
                {
                    DebugLogger.debug2(8, "CP[", ((CallProcessor)this.target).callId, "]: SoD emergencyStateNackMsgInd");
                    BaseCallState state = ((CallProcessor)this.target).currentState;
                    if (state.getState() != CoreStartListener.STOPPED) {
                        state.context.callState.onError(6, null);
                    }
                    break;
                }
            default:
                {
                    CallInstance ci = ((CallManager)this.target).pendingCall;
                    if (ci != null) {
                        CallEventTask task = new CallEventTask(ci, 1);
                        ci.taskRunner.post(task);
                    }
                    return;
                }
        }
    }

    /**
     * Kind 14. When an emergency call exists, posts a call event to its call instance, stops and
     * drops the voice session, and marks the call AMR_DELIVERED. Then, in every case, it refreshes
     * the audio controller's emergency mode and notifies the messenger's listeners.
     */
    @Override
    public final void voiceDeliveryComplete() {
        Debugger.i("ESCCallMan", "Emergency voice delivery complete. Release floor");
        EmergencyCall ec = ((EmergencyCallManager)this.target).emergencyCall;
        if (ec != null) {
            CallInstance ci = (CallInstance)ec.call;
            CallEventTask ceJ = new CallEventTask(ci, 1);
            ci.taskRunner.post(ceJ);
            EmergencyVoiceSession playback = ((EmergencyCallManager)this.target).amrAudioSession;
            if (playback != null) {
                playback.stopVoiceDelivery();
                // Both references are cleared after stopping, so a later completion finds no
                // session to stop.
                EmergencyCallManager manager = (EmergencyCallManager)this.target;
                manager.audioController.emergencyRecorder = null;
                manager.amrAudioSession = null;
            }

            ((EmergencyCallManager)this.target).emergencyCall.emergencyMode = EmergencyMode.AMR_DELIVERED;
        }

        EmergencyCallManager manager = (EmergencyCallManager)this.target;
        // getEmergencyMode is called only after the AMR_DELIVERED change above.
        manager.audioController.setEmergencyMode(manager.getEmergencyMode());
        manager = (EmergencyCallManager)this.target;
        CallCoordinator coordinator = manager.emergencyMessenger;
        ec = manager.emergencyCall;
        // The pending-start flag is cleared before any listener is told.
        coordinator.deliveryStartPending = false;
        Dispatcher observers = coordinator.listeners;
        ServiceFilter[] empty = new ServiceFilter[0];
        Object[] snapshot;
        synchronized (observers) {
            snapshot = observers.getItems().toArray(empty);
        }
        ServiceFilter[] pArray = (ServiceFilter[]) snapshot;
        LogHelper.logInt(new StringBuilder("deliver to "), pArray.length, "CMO");
        // With no observers, the delivery is recorded in burstCompletePending instead of being
        // posted.
        if (pArray.length > 0) {
            for (ServiceFilter observer : pArray) {
                coordinator.handler.post(new CallEventRunnable(observer, ec, 0));
            }
        } else {
            coordinator.burstCompletePending = true;
        }

    }

    /**
     * Kind 14: clears the record-start flag, then posts a CallTask to each listener of the
     * emergency messenger.
     */
    @Override
    public final void voiceRecordComplete() {
        Debugger.i("ESCCallMan", "voiceRecordComplete");
        CallCoordinator coordinator = ((EmergencyCallManager)this.target).emergencyMessenger;
        coordinator.recordStartPending = false;
        Dispatcher observers = coordinator.listeners;
        ServiceFilter[] empty = new ServiceFilter[0];
        Object[] snapshot;
        synchronized (observers) {
            snapshot = observers.getItems().toArray(empty);
        }
        ServiceFilter[] pArray = (ServiceFilter[]) snapshot;
        LogHelper.logInt(new StringBuilder("deliver to "), pArray.length, "CMO");
        // With no observers, the completion is recorded in recordCompletePending instead of
        // being posted.
        if (pArray.length > 0) {
            for (ServiceFilter observer : pArray) {
                coordinator.handler.post(new CallTask(coordinator, 19, observer));
            }
        } else {
            Debugger.i("CMO", "amrEmergencyRecordCompletePending pending");
            coordinator.recordCompletePending = true;
        }

    }

    @Override
    public final void voiceRecordError(int result) {
        // Only logs the result code; no flag or listener is touched.
        Debugger.w("ESCCallMan", "voiceRecordError: " + result);
    }

    /**
     * The argument is ignored, and the target Action runs on every call.
     */
    @Override
    public final void accept(Object var1) {
        ((Action)this.target).run();
    }

    /**
     * Kind 29: posts the new auto call state to each listener of the manager's call listener.
     * Without a call listener nothing happens. With no listeners nothing is kept for later, unlike
     * voiceRecordComplete.
     */
    public final void notifyAutoCallState(AutoCallState state) {
        if (((CallManager)this.target).callListener != null) {
            CallCoordinator coordinator = ((CallManager)this.target).callListener;
            Dispatcher observers = coordinator.listeners;
            ServiceFilter[] empty = new ServiceFilter[0];
            Object[] snapshot;
            synchronized (observers) {
                snapshot = observers.getItems().toArray(empty);
            }
            ServiceFilter[] pArray = (ServiceFilter[]) snapshot;
            for (ServiceFilter observer : pArray) {
                coordinator.handler.post(new CallTask(observer, 18, state));
            }
        }

    }

    @Override
    public final boolean test(Object var1) {
        // Kind 25 passes while its condition is not satisfied. Every other kind treats target as a
        // Class and passes its instances; null gives false.
        switch (kind) {
            case 25:
                return !((Condition) target).isSatisfied();
            default:
                return ((Class) target).isInstance(var1);
        }
    }

    @Override
    public final String toString() {
        // Kind 8 prints the reflected field, and other kinds fall back to Object.toString.
        switch (kind) {
            case 3:
                // The keyset's info: its primary key id and each key's type, status, id and prefix.
                KeysetInfo.Builder info = KeysetInfo.newBuilder().setPrimaryKeyId(((Keyset) target).getPrimaryKeyId());
                for (Keyset.Key key : ((Keyset) target).getKeyList()) {
                    info.addKeyInfo(KeysetInfo.KeyInfo.newBuilder().setTypeUrl(key.getKeyData().getTypeUrl())
                            .setStatus(key.getStatus()).setKeyId(key.getKeyId()).setOutputPrefixType(key.getOutputPrefixType()));
                }
                // KeysetInfo carries no key data, so the printed text holds no key material.
                return info.build().toString();
            case 8:
                return ((Field) target).toString();
            default:
                return super.toString();
        }
    }

    /**
     * Error path for the same request that onData answers: logs the subsystem and code, records
     * the time and sets the level to 0.
     */
    @Override
    public final void onEvent(int subsystem, int event, String encodedData) {
        Debugger.i("MLH", "Error talking to Northwind webervice: error=" + subsystem + ", code=" + event);
        com.google.gson.internal.bind.a_2.c = System.currentTimeMillis();
        com.google.gson.internal.bind.a_2.a = 0;
    }

    /**
     * Stores var2 in the map under the key the target Transform derives from it. A second value
     * with the same key replaces the first, as Map.put does.
     */
    @Override
    public final void accept(Object var1, Object var2) {
        ((Map) var1).put(((Transform) this.target).apply(var2), var2);
    }

    /**
     * The packet is not used; the body is empty.
     */
    @Override
    public final void send(Packet sendVoicePacket) {}

}
