/*
 * Serves several unrelated roles, chosen by the final kind field that each constructor sets, and
 * stores each role's state in the four untyped fields. Kind 7 fans out the events of one call:
 * each notify method first updates the EmergencyCallManager, then copies the current
 * CallFloorNotifier list and posts one task per listener to a Handler on the given looper. Kind 0
 * adapts appcompat action-mode callbacks to a framework ActionMode.Callback and caches the
 * wrappers. Kind 6 loads phone metadata files once per path, kind 3 indexes emoji metadata code
 * points, and kind 8 clears stored list files when the database key is missing. Each method casts
 * the fields to the types its own role's constructor stored there.
 */
package app.menu2;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import androidx.emoji2.text.q_2;
import androidx.emoji2.text.x_2;

import app.audio.VoiceAudioController;
import app.events.CallFloorNotifier;
import app.events.CallEndedTask;
import app.events2.EmergencyCancel;
import app.keystore.KeyStoreHelper;
import app.aldatra.MetadataListener;
import app.shape.AppHelper;
import app.snackbar.Dispatcher;
import app.tasks2.DispatchTask;

import androidx.core.util.Pools;
import androidx.constraintlayout.core.SolverVariable;

import com.google.i18n.phonenumbers.MetadataLoader;
import com.google.i18n.phonenumbers.metadata.init.MetadataParser;

import com.google.i18n.phonenumbers.Phonemetadata;
import com.milalia.eptt.android.common.DeferredActionTask;
import com.milalia.eptt.android.common.EmergencyMode;
import com.milalia.eptt.android.service.CallEventTask;
import com.milalia.eptt.android.service.CallRecordingManager;
import com.milalia.eptt.android.service.CallStateRunnable;
import com.milalia.eptt.android.service.ESChatService;
import com.milalia.eptt.android.service.EmergencyCall;
import com.milalia.eptt.android.service.EmergencyCallManager;
import com.milalia.eptt.android.service.EventDispatchTask;
import com.milalia.eptt.android.service.IntentSender;
import com.milalia.eptt.android.service.PttService;
import com.milalia.eptt.android.service.PttState;
import com.milalia.eptt.android.service.ServiceStateManager;
import com.milalia.eptt.core.common.CallEndReason;
import com.milalia.eptt.core.common.Configuration;
import com.milalia.eptt.core.common.LocationInfo;
import com.milalia.eptt.core.common.Participant;
import com.milalia.eptt.core.platform.DebugLogger;
import com.milalia.eptt.jcommon.Debugger;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import n3.FileNameFilter;

import androidx.appcompat.view.menu.MenuItemWrapperICS;
import androidx.appcompat.view.menu.MenuWrapperICS;
import androidx.core.internal.view.SupportMenu;

import callapi.EmergencyReportTarget;

import util.GoogleMapUtils;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;

/**
 * Implements the appcompat action-mode callback for kind 0; those four methods only translate
 * their arguments and forward them to the framework callback held in owner.
 */
public final class CallEventHub implements androidx.appcompat.view.ActionMode.Callback, EmergencyReportTarget {

    public CallEventHub(Context context) {
        this.kind = 8;
        this.context = context;
        if (!KeyStoreHelper.hasKey("dbkey")) {
            Debugger.i("RDB", "DB: no key, reset db");
            KeyStoreHelper.removeKey("dbkey");
            // kind is already 8 here, so this takes the file-deleting default branch of
            // cancelEmergencyOrClearData rather than the call path, which needs kind-7 fields.
            // That branch deletes 0.txt to 510.txt, contacts.txt and groups.txt, then the files
            // matched by FileNameFilter.
            cancelEmergencyOrClearData();
        }
    }

    /**
     * Each callback swaps the appcompat mode for its cached framework wrapper, and the menu for
     * its cached wrapper, before calling owner.
     */
    @Override
    public final void onDestroyActionMode(androidx.appcompat.view.ActionMode mode) {
        ((ActionMode.Callback) owner).onDestroyActionMode(getActionModeWrapper(mode));
    }

    @Override
    public final boolean onPrepareActionMode(androidx.appcompat.view.ActionMode mode, Menu menu) {
        return ((ActionMode.Callback) owner).onPrepareActionMode(getActionModeWrapper(mode), getMenuWrapper(menu));
    }

    @Override
    public final boolean onActionItemClicked(androidx.appcompat.view.ActionMode mode, MenuItem item) {
        // The item wrapper is built anew on every click and is not cached; the item must be a
        // SupportMenuItem or the cast fails.
        return ((ActionMode.Callback) owner).onActionItemClicked(getActionModeWrapper(mode),
                new MenuItemWrapperICS((Context) context, (androidx.core.internal.view.SupportMenuItem) item));
    }

    @Override
    public final boolean onCreateActionMode(androidx.appcompat.view.ActionMode mode, Menu menu) {
        return ((ActionMode.Callback) owner).onCreateActionMode(getActionModeWrapper(mode), getMenuWrapper(menu));
    }

    /**
     * Tells the call manager first, on the calling thread, then queues a CallEventTask with last
     * argument 1 for each listener. Listeners run later on the looper given to the kind-7
     * constructor.
     */
    public final void notifyCallStateChanged(int callState) {
        com.bumptech.glide.e_2.b(callState, "callStateChange: ", "CallO");

        ((EmergencyCallManager) context).onCallStateChange(callState, (EmergencyCall) owner);

        Dispatcher dispatcher = (Dispatcher) listeners;
        // The zero-length array sets the runtime type of toArray's result, which the
        // CallFloorNotifier[] cast below relies on.
        CallFloorNotifier[] empty = new CallFloorNotifier[0];
        Object[] items;
        // Snapshot the listeners under the dispatcher's lock
        synchronized (dispatcher) {
            // Working on a copy lets listeners be added or removed while tasks are posted, and the
            // lock is not held during posting.
            items = dispatcher.getItems().toArray(empty);
        }
        CallFloorNotifier[] listenerArray = (CallFloorNotifier[]) items;
        GoogleMapUtils.logListenerCount(new StringBuilder("deliver to "), listenerArray.length, "CallO");
        for (CallFloorNotifier notifier : listenerArray) {
            ((Handler) handler).post(new CallEventTask(notifier, callState, 1));
        }
    }

    /**
     * Only listeners are told; the call manager is not involved in location updates.
     */
    public final void notifyLocationUpdate(int callId, LocationInfo locationInfo) {
        Dispatcher dispatcher = (Dispatcher) listeners;
        CallFloorNotifier[] empty = new CallFloorNotifier[0];
        Object[] items;
        synchronized (dispatcher) {
            items = dispatcher.getItems().toArray(empty);
        }
        CallFloorNotifier[] list = (CallFloorNotifier[]) items;
        GoogleMapUtils.logListenerCount(new StringBuilder("deliver to "), list.length, "CallO");
        for (CallFloorNotifier listener : list) ((Handler) handler).post(new DispatchTask(listener, callId, locationInfo, 4));
    }

    /**
     * callId carries the end reason here: it is logged by name through CallEndReason.getName and
     * handed to each CallEndedTask, and audio is logged as byMe.
     */
    public final void notifyCallEnded(int callId, boolean audio) {
        Debugger.i("CallO", com.bumptech.glide.d_2.n("callEnded, byMe=", audio, ", reason=")
                .append(CallEndReason.getName(callId)).append("(").append(callId).append(")")
                .toString());

        ((EmergencyCallManager) context).onCallEnded((EmergencyCall) owner, callId, false);

        Dispatcher dispatcher = (Dispatcher) listeners;
        CallFloorNotifier[] empty = new CallFloorNotifier[0];
        Object[] items;
        synchronized (dispatcher) {
            items = dispatcher.getItems().toArray(empty);
        }
        CallFloorNotifier[] list = (CallFloorNotifier[]) items;
        GoogleMapUtils.logListenerCount(new StringBuilder("deliver to "), list.length, "CallO");
        for (CallFloorNotifier listener : list) ((Handler) handler).post(new CallEndedTask(listener, audio, callId));

        // The recorder abort runs at once on the calling thread, while the listener tasks above
        // are only queued, so they can run after it.
        CallRecordingManager playbackManager = ((EmergencyCallManager) context).context.playbackManager;
        if (playbackManager != null) playbackManager.recorder.abort(true);
    }

    /**
     * Ignores floor events for the local user: if the configured userId equals a positive talker
     * userId, nothing is updated, broadcast or posted. For example, with config.userId 42 and
     * x.userId 42 it returns early, while a talker userId of 0 never matches. A null configuration
     * skips this check.
     */
    public final void notifyFloorTaken(Participant x, final boolean parked, final String floorNumber) {
        Debugger.i("CallO", "floorTaken, username=" + DebugLogger.beSensitive(x.name)
                + ", talkerName=" + DebugLogger.beSensitive(floorNumber));

        Configuration config = ((EmergencyCallManager) context).getConfiguration();
        if (config != null) {
            int userId = x.userId;
            if (userId > 0 && userId == config.userId) {
                Debugger.i("CallO", "floorTaken for myself");
                return;
            }
        }

        EmergencyCallManager emergencyCallManager = (EmergencyCallManager) context;
        EmergencyCall emergencyCall = (EmergencyCall) owner;
        Debugger.i("ESCCallMan", "floorTaken");
        // Only the call selected for transmit drives the PTT state machine, with state code 3.
        if (emergencyCall == emergencyCallManager.selectedTxCall) {
            PttState stateManager = emergencyCallManager.callHandler;
            stateManager.handler.post(new CallStateRunnable(stateManager, emergencyCall, 3));
        }

        // Without the core service there is no FLOOR_TAKEN broadcast or forwardPttCall, but
        // listeners are still notified below.
        ESChatService esChatService = emergencyCallManager.context.coreService;
        if (esChatService != null) {
            IntentSender intentSender = esChatService.serviceHelper;
            Bundle bundle = new Bundle();
            bundle.putInt("com.milalia.eptt.android.CALL_ID", emergencyCall.callId());
            bundle.putInt("com.milalia.eptt.android.TALKER_ID", x.userId);
            intentSender.sendBroadcastIntent(bundle, "com.milalia.eptt.android.FLOOR_TAKEN");
            esChatService.forwardPttCall(emergencyCall.getCallId(), 3, x.name, emergencyCall.isActive(), emergencyCall.isAcked());
        }

        Dispatcher dispatcher = (Dispatcher) listeners;
        CallFloorNotifier[] empty = new CallFloorNotifier[0];
        Object[] items;
        synchronized (dispatcher) {
            items = dispatcher.getItems().toArray(empty);
        }
        CallFloorNotifier[] list = (CallFloorNotifier[]) items;
        GoogleMapUtils.logListenerCount(new StringBuilder("deliver to "), list.length, "CallO");

        // Both flags are read now, before posting, so each listener gets the selection as it was
        // when the event arrived, even if it changes before the task runs.
        boolean isSelectedRx = ((EmergencyCallManager) context).selectedRxCall == ((EmergencyCall) owner);
        boolean isSelectedTx = ((EmergencyCallManager) context).selectedTxCall == ((EmergencyCall) owner);

        for (CallFloorNotifier listener : list)
            ((Handler) handler).post(() -> listener.notifyFloorTaken(x, parked, floorNumber, isSelectedRx, isSelectedTx));
    }

    /**
     * The emergency role depends on the call's own acked state, not on the acked parameter, which
     * only goes to the listener tasks. An acked call becomes the manager's emergency call as
     * INITIATOR. An unacked call in NONE becomes RECEIVER. Any other state is left as it is, so a
     * RECEIVER call is promoted once it is acked.
     */
    public final void notifyEmergency(boolean acked) {
        EmergencyCallManager emergencyCallManager = (EmergencyCallManager) context;
        EmergencyCall emergencyCall = (EmergencyCall) owner;
        VoiceAudioController audioController = emergencyCallManager.audioController;

        if (emergencyCall.isAcked() && emergencyCall.emergencyMode != EmergencyMode.INITIATOR) {
            emergencyCallManager.emergencyCall = emergencyCall;
            emergencyCall.emergencyMode = EmergencyMode.INITIATOR;
            audioController.setEmergencyMode(emergencyCallManager.getEmergencyMode());
        } else if (emergencyCall.emergencyMode == EmergencyMode.NONE) {
            emergencyCall.emergencyMode = EmergencyMode.RECEIVER;
            audioController.setEmergencyMode(emergencyCallManager.getEmergencyMode());
        }

        Dispatcher dispatcher = (Dispatcher) listeners;
        CallFloorNotifier[] empty = new CallFloorNotifier[0];
        Object[] items;
        synchronized (dispatcher) {
            items = dispatcher.getItems().toArray(empty);
        }
        CallFloorNotifier[] list = (CallFloorNotifier[]) items;
        GoogleMapUtils.logListenerCount(new StringBuilder("deliver to "), list.length, "CallO");
        for (CallFloorNotifier listener : list) ((Handler) handler).post(new DeferredActionTask(2, listener, acked));
    }

    /**
     * For kind 7 this reports a floor deny: state code 4 if the call is selected for transmit, and
     * EventDispatchTask code 5 to each listener. Every other kind takes the default branch and
     * deletes the files in getFilesDir that FileNameFilter accepts.
     */
    public final void resetOrDenyFloor() {
        switch (kind) {
            case 7: {
                Debugger.i("CallO", "floorDeny");
                EmergencyCallManager manager = (EmergencyCallManager) context;
                EmergencyCall call = (EmergencyCall) owner;
                Debugger.i("ESCCallMan", "floorDeny call=" + call.getCallId());
                if (call == manager.selectedTxCall) {
                    PttState stateManager = manager.callHandler;
                    stateManager.handler.post(new CallStateRunnable(stateManager, call, 4));
                }

                Dispatcher dispatcher = (Dispatcher) listeners;
                CallFloorNotifier[] empty = new CallFloorNotifier[0];
                Object[] items;
                synchronized (dispatcher) {
                    items = dispatcher.getItems().toArray(empty);
                }
                CallFloorNotifier[] list = (CallFloorNotifier[]) items;
                GoogleMapUtils.logListenerCount(new StringBuilder("deliver to "), list.length, "CallO");
                for (CallFloorNotifier listener : list) ((Handler) handler).post(new EventDispatchTask(listener, 5));
                return;
            }
            default: {
                File filesDir = ((Context) context).getFilesDir();
                // listFiles returns null when the directory can't be listed, and each delete's
                // boolean result is ignored.
                File[] listFiles = filesDir.listFiles(new FileNameFilter());
                if (listFiles != null) {
                    for (File file : listFiles)
                        file.delete();
                }
                return;
            }
        }
    }

    /**
     * Pairs the state set with its animator in an AppHelper, registers handler as the animator's
     * lifecycle listener, and appends the pair to the listeners list in call order.
     */
    public final void trackAnimator(int[] states, ValueAnimator animator) {
        AppHelper h = new AppHelper(states, animator);
        animator.addListener((Animator.AnimatorListener) handler);
        ((ArrayList) listeners).add(h);
    }

    /**
     * For kind 7 the manager handles the cancel through onReceiverEmergency before listeners are
     * told. Other kinds clear stored list files instead.
     */
    public final void cancelEmergencyOrClearData() {
        switch (kind) {
            case 7: {
                Debugger.i("CallO", "emergencyCancel");
                ((EmergencyCallManager) context).onReceiverEmergency((EmergencyCall) owner);

                Dispatcher dispatcher = (Dispatcher) listeners;
                CallFloorNotifier[] empty = new CallFloorNotifier[0];
                Object[] items;
                synchronized (dispatcher) {
                    items = dispatcher.getItems().toArray(empty);
                }
                CallFloorNotifier[] list = (CallFloorNotifier[]) items;
                GoogleMapUtils.logListenerCount(new StringBuilder("deliver to "), list.length, "CallO");
                // The screens hear of the cancel (EmergencyCancel), as notifyEmergency tells them of the start
                for (CallFloorNotifier listener : list) ((Handler) handler).post(() -> listener.listener.dispatchEvent(new EmergencyCancel(listener.call)));
                return;
            }
            default: {
                int i = 0;
                // i runs from 0 to 510, so 511 names are tried, 0.txt through 510.txt. Each
                // deletion has its own catch, so one failure does not stop the rest, and missing
                // files are simply skipped.
                while (i < 511) {
                    String sb = i + ".txt";
                    try {
                        ((Context) context).deleteFile(sb);
                    } catch (Exception e) {
                    }
                    i++;
                }
                try {
                    ((Context) context).deleteFile("contacts.txt");
                } catch (Exception e) {
                }
                try {
                    ((Context) context).deleteFile("groups.txt");
                } catch (Exception e) {
                }
                // The sweep finishes with the FileNameFilter pass, because kind is not 7 on this
                // branch.
                resetOrDenyFloor();
                return;
            }
        }
    }

    /**
     * A grant on the call selected for transmit moves the PTT state machine to code 5 and switches
     * dutyMode from 0 to 1. Any other dutyMode value is left as it is.
     */
    public final void notifyFloorGranted(int grantCode) {
        Debugger.i("CallO", "floorGrant");
        EmergencyCallManager manager = (EmergencyCallManager) context;
        EmergencyCall call = (EmergencyCall) owner;
        Debugger.i("ESCCallMan", "floorGrant call=" + call.getCallId());
        EmergencyCall selectedTxCall = manager.selectedTxCall;
        PttService pttService = manager.context;
        if (call == selectedTxCall) {
            PttState stateManager = manager.callHandler;
            stateManager.handler.post(new CallStateRunnable(stateManager, call, 5));
            ServiceStateManager settings = pttService.settingsManager;
            if (settings.serviceStates.dutyMode == 0) {
                settings.setDutyMode(1);
            }
        }
        ESChatService service = pttService.coreService;
        if (service != null) {
            IntentSender intentSender = service.serviceHelper;
            Bundle bundle = new Bundle();
            bundle.putInt("com.milalia.eptt.android.CALL_ID", call.callId());
            // Unlike FLOOR_TAKEN, this broadcast carries only the call id, and forwardPttCall gets
            // code 2 with no talker name.
            intentSender.sendBroadcastIntent(bundle, "com.milalia.eptt.android.FLOOR_GRANTED");
            service.forwardPttCall(call.getCallId(), 2, null, call.isActive(), call.isAcked());
        }

        Dispatcher dispatcher = (Dispatcher) listeners;
        CallFloorNotifier[] empty = new CallFloorNotifier[0];
        Object[] items;
        synchronized (dispatcher) {
            items = dispatcher.getItems().toArray(empty);
        }
        CallFloorNotifier[] list = (CallFloorNotifier[]) items;

        GoogleMapUtils.logListenerCount(new StringBuilder("deliver to "), list.length, "CallO");

        // Uses the same task type as notifyCallStateChanged, but with last argument 0 and the
        // grant code in place of the call state.
        for (CallFloorNotifier notifier : list) {
            ((Handler) handler).post(new CallEventTask(notifier, grantCode, 0));
        }
    }

    /**
     * Depth-first topological sort over handler, an ArrayMap from each node to an ArrayList of its
     * dependencies. A node is appended to result only after all its dependencies, and visiting
     * holds the current path. For example, with A needing B and B needing C, the result becomes C,
     * then C and B, then C, B and A. If C also needs A, A is met again while still in visiting and
     * the exception is thrown.
     */
    public final void visitDependency(Object node, ArrayList result, HashSet visiting) {
        if (result.contains(node)) {
            return;
        }
        if (!visiting.contains(node)) {
            visiting.add(node);

            // A node with no map entry has no dependencies and is added straight away.
            ArrayList objList = (ArrayList) ((ArrayMap) handler).getOrDefault(node, null);
            if (objList != null) {
                int size = objList.size();

                for (int i = 0; i < size; ++i)
                    visitDependency(objList.get(i), result, visiting);
            }

            visiting.remove(node);
            result.add(node);
        } else {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
    }

    /**
     * Listeners are queued first with code 3, then the core service is sent the call's current
     * priority and participant name; the name is null when there is no participant.
     */
    public final void notifyCallUpdated() {
        Debugger.i("CallO", "callUpdate");

        Dispatcher dispatcher = (Dispatcher) listeners;
        CallFloorNotifier[] empty = new CallFloorNotifier[0];
        Object[] items;
        synchronized (dispatcher) {
            items = dispatcher.getItems().toArray(empty);
        }
        CallFloorNotifier[] list = (CallFloorNotifier[]) items;
        GoogleMapUtils.logListenerCount(new StringBuilder("deliver to "), list.length, "CallO");
        for (CallFloorNotifier listener : list) ((Handler) handler).post(new EventDispatchTask(listener, 3));

        EmergencyCallManager callManager = (EmergencyCallManager) context;
        EmergencyCall call = (EmergencyCall) owner;
        Participant x = call.getParticipant();

        ESChatService service = callManager.context.coreService;
        if (service != null) {
            service.forwardPttCall(call.getCallId(), call.getPriority(), x != null ? x.name : null, call.isActive(), call.isAcked());
        }
    }

    /**
     * Finds the wrapper by identity with a linear scan, so each appcompat mode maps to a single
     * framework wrapper, and owner sees the same ActionMode object in every callback for that
     * mode.
     */
    public final ActionModeWrapper getActionModeWrapper(androidx.appcompat.view.ActionMode mode) {
        int size = ((ArrayList) listeners).size();
        for (int i = 0; i < size; i++) {
            ActionModeWrapper wrapper = (ActionModeWrapper) ((ArrayList) listeners).get(i);
            if (wrapper != null && wrapper.actionMode == mode) {
                return wrapper;
            }
        }
        ActionModeWrapper wrapper2 = new ActionModeWrapper((Context) context, mode);
        ((ArrayList) listeners).add(wrapper2);
        return wrapper2;
    }

    /**
     * Menu wrappers are cached in handler, keyed by the support menu, so repeated prepare calls
     * reuse one wrapper. The menu must implement SupportMenu.
     */
    public final Menu getMenuWrapper(Menu supportMenu) {
        Menu obj = (Menu) ((ArrayMap) handler).getOrDefault(supportMenu, null);
        if (obj == null) {
            obj = new MenuWrapperICS((Context) context, (SupportMenu) supportMenu);
            ((ArrayMap) handler).put(supportMenu, obj);
        }
        return obj;
    }

    /**
     * Kind 3: handler keeps the typeface, owner keeps the metadata list, and context becomes a
     * char array with two slots per entry.
     */
    public CallEventHub(Typeface typeface, androidx.emoji2.text.flatbuffer.MetadataList metadataList) {
        this.kind = 3;
        this.handler = typeface;
        this.owner = metadataList;
        this.listeners = new x_2(1024);

        char[] array = new char[((androidx.emoji2.text.flatbuffer.MetadataList) owner).listLength() * 2];
        this.context = array;

        int size = ((androidx.emoji2.text.flatbuffer.MetadataList) owner).listLength();
        for (int i = 0; i < size; i++) {
            q_2 entry = new q_2(this, i);
            // The code point of entry i goes at index i*2. A supplementary code point fills both
            // slots as a surrogate pair, while a BMP one leaves the second slot as '\0'; for
            // example entry 5 writes to indices 10 and 11.
            Character.toChars(entry.c(), (char[]) this.context, i * 2);
            com.bumptech.glide.e_2.j("invalid metadata codepoint length", entry.b() > 0);
            ((x_2) this.listeners).a(entry, 0, entry.b() - 1);
        }
    }

    /**
     * Double-checked loading: the unlocked check handles paths already loaded, and the locked
     * recheck makes two threads racing on one path parse it once. The path is recorded only after
     * every entry has been accepted, so if reading throws, the path stays unrecorded and the next
     * call retries. The listener is returned whether or not anything was loaded.
     */
    public final MetadataListener loadMetadata(String assetPath) {
        if (!((Map) handler).containsKey(assetPath)) {
            synchronized (this) {
                if (!((Map) handler).containsKey(assetPath)) {
                    for (Phonemetadata.PhoneMetadata metadata : (List<Phonemetadata.PhoneMetadata>) readMetadataFile(assetPath)) {
                        ((MetadataListener) listeners).accept(metadata);
                    }
                    ((Map) handler).put(assetPath, assetPath);
                }
            }
        }
        return (MetadataListener) listeners;
    }

    /**
     * owner opens the stream and context parses it, and the result is copied into a new ArrayList.
     * Both IllegalArgumentException and IllegalStateException are rethrown as
     * IllegalStateException naming the path; other exceptions pass through unchanged.
     */
    public final List readMetadataFile(String path) {
        try {
            InputStream openStream = ((MetadataLoader) this.owner).loadMetadata(path);
            return new ArrayList(((MetadataParser) this.context).parse(openStream));
        } catch (IllegalArgumentException e) {
            throw new IllegalStateException(com.bumptech.glide.d_2.h("Failed to read file ", path), e);
        } catch (IllegalStateException e2) {
            throw new IllegalStateException(com.bumptech.glide.d_2.h("Failed to read file ", path), e2);
        }
    }

    /**
     * Kind 0: listeners caches action-mode wrappers, and handler maps each support menu to its
     * wrapper.
     */
    public CallEventHub(Context context, ActionMode.Callback callback) {
        this.kind = 0;
        this.context = context;
        this.owner = callback;
        this.listeners = new ArrayList();
        this.handler = new ArrayMap();
    }

    /**
     * Selects which role this instance plays; the other fields are interpreted accordingly.
     */
    public final int kind;

    /**
     * owner holds the call for kind 7, the framework callback for kind 0, the loader for kind 6
     * and the metadata list for kind 3. context holds the manager, the Android context, the parser
     * or the char array. Kind 8 sets only context.
     */
    public Object owner;
    public Object context;
    public Object listeners;
    public Object handler;
    /** Kind 8, the list files: the load and the store task while one runs (the list cache's states check and set them). */
    public Object loadTask;
    public Object storeTask;

    /**
     * Kind 2 gets a 10-slot pool plus the map, list and set types that visitDependency casts its
     * fields and arguments to. Kind 4 gets a set of maps. Passing 0, 3, 6, 7 or 8 here falls to
     * the default branch, so the fields do not hold what those kinds' own constructors store.
     */
    public CallEventHub(int kind) {
        this.kind = kind;
        switch (this.kind) {
            case 2:
                this.owner = new Pools.SimplePool(10);
                this.handler = new ArrayMap();
                this.listeners = new ArrayList();
                this.context = new HashSet();
                break;
            case 4:
                this.owner = new ArrayMap();
                this.context = new SparseArray();
                this.listeners = new LongSparseArray();
                this.handler = new ArrayMap();
                break;
            // Any kind other than 2 and 4 gets three pools and a 32-slot entry array (kind 5 stands in
            // CallEventHubLib).
            default:
                this.owner = new Pools.SimplePool(256);
                this.context = new Pools.SimplePool(256);
                this.listeners = new Pools.SimplePool(256);
                this.handler = new SolverVariable[32];
        }
    }

    /**
     * Kind 6: handler is a concurrent map used as a set of paths already loaded, so the unlocked
     * check in loadMetadata can be read from any thread.
     */
    public CallEventHub(MetadataLoader cache, MetadataParser parser, MetadataListener listener) {
        this.kind = 6;
        this.owner = cache;
        this.context = parser;
        this.listeners = listener;
        this.handler = new ConcurrentHashMap();
    }

    /**
     * Kind 7: every listener task is posted to a Handler on this looper, so tasks run on that
     * looper's thread in the order they were posted.
     */
    public CallEventHub(EmergencyCall x, EmergencyCallManager manager, Looper looper) {
        this.kind = 7;
        this.listeners = new Dispatcher(21, 0);
        owner = x;
        context = manager;
        handler = new Handler(looper);
    }
}
