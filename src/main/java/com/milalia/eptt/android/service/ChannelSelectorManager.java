/*
 * Tracks the service's selected transmit channel and the key, intent and selector sources that
 * report a channel position. The constructor registers a key receiver and any configured generic
 * receivers, and all of them feed channelKeyListener. onConfigOrGroupListChange picks an entry and
 * hands it to setCurrentChannel. The entry comes from the first available source, else the saved
 * selection, else the configured default callee. setCurrentChannel refuses while the floor or a
 * single-channel emergency holds the channel. Otherwise it asks the floor controller to select the
 * group, stores and persists the choice, broadcasts a change and notifies listeners. The query
 * methods read the shared state in currentEntry, manualOverride and channelSources.
 */
package com.milalia.eptt.android.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;

import app.inputmethod.MultiCallback;
import app.call2.CallManager;
import app.call2.SelectTxTypeTask;
import com.milalia.eptt.android.common.ChannelCandidate;
import com.milalia.eptt.android.common.ChannelKeyReceiver;
import com.milalia.eptt.android.common.IntentChannelSelector;
import com.milalia.eptt.android.common.sonim.SonimChannelSelector;
import com.milalia.eptt.android.common.tunable.PlatformTunables;
import com.milalia.eptt.android.common.tunable.PlatformTunablesHelper;
import com.milalia.eptt.android.common.tunable.platforms.SonimXP3;
import com.milalia.eptt.android.common.tunable.platforms.SonimXP5P;
import com.milalia.eptt.android.common.tunable.platforms.SonimXP5S;
import com.milalia.eptt.android.sdklisteners.ChannelSelectorEventListener;
import com.milalia.eptt.core.common.Configuration;
import com.milalia.eptt.core.common.FloorState;
import com.milalia.eptt.core.common.GroupList;
import com.milalia.eptt.jcommon.Debugger;
import androidx.core.content.ContextCompat;
import app.snackbar.Dispatcher;
import selection.TxSelection;
import app.audio2.ChannelSoundConverter;
import app.audio2.TtsInitListener;
import tasks.SwitchedRunnable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class ChannelSelectorManager {
    public final PttService service;

    public final Context context;

    /**
     * Every registered channel source. HashSet iteration order is unspecified, so "the first
     * available source" below means whichever available one the set yields first, not the first
     * one added.
     */
    public HashSet channelSources;

    /**
     * One listener object shared by every source, so the key receiver and all generic receivers
     * report through it.
     */
    public final ChannelSelector channelKeyListener = new ChannelSelector(this);

    /**
     * Bound to the service looper; dispatchToListeners posts its listener work here.
     */
    public final Handler handler;

    /**
     * The selected transmit entry, or null when none is selected.
     */
    public GroupList.Entry currentEntry = null;

    /**
     * Set only by enableManualOverride and never cleared in this class. While true,
     * hasAvailableChannelSource and allSourcesInfinite return true whatever the sources report.
     */
    public boolean manualOverride = false;

    /**
     * The group-list version last used to start text-to-speech conversion. initTextToSpeech only
     * starts for a strictly newer version.
     */
    public int lastGroupListVersion = 0;

    /**
     * Accessed under synchronization on this object itself, both when copying and when iterating.
     */
    public final Dispatcher listeners = new Dispatcher(21, 0);

    /**
     * When set, setCurrentChannel expects a MultiCallback whose object is an IntentSender, and
     * broadcasts channel changes through it.
     */
    public ChannelSelectorCallback selectorCallback = null;

    /**
     * Created at most once by initTextToSpeech and not reset here, so a later group-list version
     * does not start another conversion.
     */
    public ChannelSoundConverter ttsConverter;

    public ChannelSelectorManager(PttService service) {
        this.service = service;
        this.context = service.context;
        this.handler = new Handler(service.looper);
        channelSources = new HashSet();
        ChannelKeyReceiver keyKeyReceiver = new ChannelKeyReceiver();
        keyKeyReceiver.channelKeyListener = channelKeyListener;
        // Registered as not exported, so broadcasts from other apps are not delivered to this
        // receiver.
        ContextCompat.registerReceiver(context, keyKeyReceiver, keyKeyReceiver.intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        channelSources.add(keyKeyReceiver);
        createGenericChannelReceivers();
    }

    /**
     * Instantiates each configured ChannelCandidate class through its public no-argument
     * constructor and keeps only the ones whose isManufacturerMatch is true. An intent-based
     * selector is registered as a broadcast receiver. Any other selector is initialised with the
     * context, and one subtype is also registered with spccManager. A failure for one name is
     * logged and the loop continues with the next name.
     */
    private void createGenericChannelReceivers() {
        Set<String> array = com.google.gson.internal.a_2.metaDataNamesStartingWith(context, "genericChannelKeyReceiver");
        // A null set means nothing to load; an empty set only logs a count of 0.
        if (array != null) {
            Debugger.i("ESCCSM", "createGenericChannelSelectReceivers: " + array.size());
            for (String name : array) {
                try {
                    Debugger.i("ESCCSM", "createGenericChannelReceivers: load: " + name);
                    String fullName = com.google.gson.internal.a_2.k(context, name);
                    // A name that resolves to no class name is skipped without logging.
                    if (fullName != null) {
                        Object loadedObj = Class.forName(fullName).getConstructor().newInstance();
                        // A class that is not a ChannelCandidate fails this cast and ends in the
                        // catch below, like a missing class or constructor.
                        ChannelCandidate loaded = (ChannelCandidate) loadedObj;
                        if (loaded.isManufacturerMatch()) {
                            loaded.registerChannelKeyListener(channelKeyListener);
                            if (loaded instanceof IntentChannelSelector) {
                                IntentChannelSelector ir = (IntentChannelSelector) loaded;
                                ContextCompat.registerReceiver(context, ir, ir.getIntentFilter(), ContextCompat.RECEIVER_NOT_EXPORTED);
                            }
                            else if (loaded instanceof com.milalia.eptt.android.common.ChannelSelector) {
                                ((com.milalia.eptt.android.common.ChannelSelector) loaded).init(context);
                                if (loaded instanceof SonimChannelSelector) {
                                    service.spccManager.registerListener((SonimChannelSelector) loaded);
                                }
                            }
                            channelSources.add(loaded);
                            Debugger.i("ESCCSM", "createGenericChannelReceivers: add: " + loaded);
                        }
                        else {
                            Debugger.i("ESCCSM", "createGenericChannelReceivers: skip " + Build.MANUFACTURER + " vs " + loaded);
                        }
                    }
                }
                catch (Exception e) {
                    Debugger.e("ESCCSM", "Fail createGenericChannelReceivers: load: " + name, e);
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Copies the listeners under their lock, then posts one SwitchedRunnable per listener carrying
     * channelId. The callbacks therefore run later on the service looper, outside the lock.
     */
    public final void dispatchToListeners(int channelId) {
        ChannelSelectorCallbacks[] items;
        synchronized (listeners) {
            items = (ChannelSelectorCallbacks[]) listeners.getItems().toArray(new ChannelSelectorCallbacks[0]);
        }

        ChannelSelectorCallbacks[] selectorCallbacks = items;

        for (ChannelSelectorCallbacks listener : selectorCallbacks) {
            handler.post(new SwitchedRunnable(channelId, 6, listener));
        }
    }

    /**
     * Reads currentEntry under this object's lock, then calls channelSelected on each listener
     * synchronously while holding the listener lock. Last, it speaks the channel name when
     * playChannel is true. With no selected entry, no listener is told and nothing is played.
     */
    public final void indicateAndPlayChannel(boolean playChannel, boolean channelChanged, ESChatChannelSelectorListener$Source source, int txApiSource) {
        GroupList.Entry currentEntry;
        synchronized (this) {
            currentEntry = this.currentEntry;
        }

        if (currentEntry != null) {
            synchronized (listeners) {
                boolean listenersNotEmpty;
                // Java monitors are reentrant, so taking the same lock again inside itself does
                // not block.
                synchronized (listeners) {
                    listenersNotEmpty = !((ArrayList) listeners.target).isEmpty();
                }

                if (listenersNotEmpty) {
                    ChannelSelectorCallbacks[] items = (ChannelSelectorCallbacks[]) listeners.toArray2(new ChannelSelectorCallbacks[0]);

                    ChannelSelectorCallbacks[] selectorCallbacks = items;

                    for (ChannelSelectorCallbacks listener : selectorCallbacks) {
                        ((ChannelSelectorEventListener) listener).channelSelected(currentEntry, channelChanged, source, txApiSource);
                    }
                }
            }

            if (playChannel) {
                com.bumptech.glide.d_2.u(new StringBuilder("playCurrentChannel: "), currentEntry.name, "ESCCSM");
                service.serviceHelper.playChannelName(currentEntry);
            }

        }
        else {
            Debugger.w("ESCCSM", "indicateAndPlayChannel null skip");
        }

    }

    /**
     * Returns false with nothing changed in three cases. The first is when the current group's
     * active call holds a floor state other than 0 or 3. The second is a refused single-channel
     * emergency case. The third is a refused transmit selection for an entry that is not
     * listen-only. Otherwise it stores value, persists it, broadcasts a real change, optionally
     * indicates the result and returns true. A null value clears the selection.
     */
    public final boolean setCurrentChannel(GroupList.Entry value, boolean selectTx, ESChatChannelSelectorListener$Source source, int txApiSource, boolean indicate, boolean playChannel) {
        PttService service = this.service;
        EmergencyCall emergencyCall = null;
        boolean channelChanged = false;
        GroupList.Entry previousEntry = currentEntry;
        // Only the previously selected group's active call can block the change; with no previous
        // entry, priority stays 0.
        EmergencyCall activeCall = previousEntry != null ? service.callManager.findActiveCallByGroup(previousEntry.id, false) : null;
        int priority = activeCall != null ? activeCall.getPriority() : 0;
        // States 0 and 3 let the change proceed; any other state returns before any field or
        // preference is touched.
        if (priority != 0 && priority != 3) {
            Debugger.w("ESCCSM", "setCurrentChannel cannot change channels because floor on current selected TX is " + FloorState.getName(priority));
            return false;
        } else {
            boolean emergencyCallActive = service.callManager.isEmergencyActive();
            // Single-call mode here means the floor controller counts exactly one channel.
            boolean singleEmergency = service.callManager.floorController.countChannels() == 1;
            Debugger.v("ESCCSM", "setCurrentChannel group=" + (value != null ? value.id : "(null)") + ", single=" + singleEmergency + ", emergencyCallActive=" + emergencyCallActive);
            if (singleEmergency && emergencyCallActive) {
                EmergencyCallManager callManager = service.callManager;
                // The manager's emergencyCall; its call index is compared with group ids below.
                EmergencyCall myEmergencyCall = callManager.emergencyCall;
                if (value != null) {
                    emergencyCall = callManager.findActiveCallByGroup(value.id, true);
                }

                Debugger.v("ESCCSM", "setCurrentChannel myEmergencyCall=" + (myEmergencyCall != null ? myEmergencyCall.getCallIndex() : "(null)"));
                Debugger.v("ESCCSM", "setCurrentChannel thisGroupEmergencyCall=" + (emergencyCall != null ? emergencyCall.getCallIndex() : "(null)"));
                // Example: own call index 7 and value.id 7 proceeds. value.id 9 is refused. With
                // no own call, it proceeds only if group 9 has its own active call. A null value
                // is always refused in this mode.
                if (value != null && myEmergencyCall != null && myEmergencyCall.getCallIndex() == value.id) {
                    com.bumptech.glide.c_2.b(new StringBuilder("Selecting my emergency call, gid="), value.id, "ESCCSM");
                } else if (value == null || myEmergencyCall != null && myEmergencyCall.getCallIndex() != value.id || emergencyCall == null) {
                    Debugger.w("ESCCSM", "In emergency to another group. Cannot change channel in single call mode.");
                    return false;
                } else {
                    Debugger.v("ESCCSM", "In single call mode emergency call but OK to proceed?");
                }
            }

            if (selectTx) {
                CallManager floorController = service.callManager.floorController;
                GroupList floorGroupList;
                GroupList.Entry txEntry;
                // prefer the floor controller's own entry for this group
                if (value == null || (floorGroupList = floorController.groupList) == null || (txEntry = floorGroupList.getEntryByGid(value.id)) == null) {
                    // Falls back to the passed entry when the floor controller has no group list
                    // or no entry for this gid.
                    txEntry = value;
                }
                // A null entry is sent as type 0 with id -1.
                int txType = txEntry != null ? 1 : 0;
                int txId = txEntry != null ? txEntry.id : -1;
                boolean listenOnly = txEntry != null && txEntry.listenOnly;
                boolean txSelected;
                // A listen-only entry reaches the floor controller only when listen-only is both
                // allowed and enabled there.
                if (listenOnly && (!floorController.listenOnlyAllowed || !floorController.listenOnlyEnabled)) {
                    txSelected = false;
                } else {
                    SelectTxTypeTask task = new SelectTxTypeTask(floorController, txId, txType, listenOnly);
                    // Posted rather than run, so the floor controller applies it later on its own
                    // runner, and this method returns before that.
                    floorController.taskRunner.post(task);
                    txSelected = true;
                }
                // Refusal happens only for a listen-only txEntry; the change then continues only
                // if value itself is also marked listen-only.
                if (!txSelected && (value == null || !value.listenOnly)) {
                    return false;
                }
            }

            // Changed means going from null to an entry, from an entry to null, or to a different
            // id. Reselecting the same id keeps channelChanged false, so no broadcast is sent.
            if ((currentEntry == null && value != null)
                    || (currentEntry != null && (value == null || currentEntry.id != value.id))) {
                channelChanged = true;
            }

            currentEntry = value;
            Debugger.i("ESCCSM", "setCurrentChannel gid=" + (value != null ? value.id : "null") + ", number=" + (value != null ? value.channelNumber : "null") + ", change=" + channelChanged);
            com.bumptech.glide.d_2.u(new StringBuilder("setCurrentChannel name="), value != null ? value.name : "null", "ESCCSM");
            ServiceStateManager settingsManager = service.settingsManager;
            SharedPreferences.Editor editor = settingsManager.prefs.edit();
            // Persisted so onConfigOrGroupListChange can restore the choice; -1 records no
            // selection.
            editor.putInt("selectedTxGroup", value != null ? value.id : -1);
            // Read back through values()[ordinal], so reordering the enum changes which source is
            // restored.
            editor.putInt("selectedTxSource", source.ordinal());
            editor.putInt("selectedTxApiSource", txApiSource);
            // apply writes to disk asynchronously, but later reads of prefs in this process see
            // the new values at once.
            editor.apply();
            ChannelSelectorCallback callback = selectorCallback;
            if (callback != null) {
                GroupList.Entry selectedEntry = currentEntry;
                // The callback's object must be an IntentSender, or this cast throws.
                IntentSender sender = (IntentSender) ((MultiCallback) callback).object;
                if (channelChanged) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("com.milalia.eptt.android.CHANNEL_ID", selectedEntry != null ? selectedEntry.id : -1);
                    sender.sendBroadcastIntent(bundle, "com.milalia.eptt.android.CHANNEL_SELECTED_TX");
                }
            }

            if (indicate) {
                // Runs after persisting and broadcasting, so listeners see the stored
                // currentEntry.
                indicateAndPlayChannel(playChannel, channelChanged, source, txApiSource);
            }

            return true;
        }
    }

    /**
     * Leaves the selection untouched while calls are active and any of the listed conditions
     * holds. Otherwise it tries three sources in order. First is the entry on the first available
     * source's channel. Second, when that source is finite and its channel has no entry, the saved
     * selection. Third is the default callee when featureKeys[12] is set. If all three fail and a
     * finite source sits on an unmapped channel, the selection is cleared and the raw channel is
     * posted to listeners.
     */
    public final void onConfigOrGroupListChange() {
        Debugger.i("ESCCSM", "configOrGroupListChange");
        PttService service = this.service;
        EmergencyCallManager callManager = service.callManager;
        EmergencyCall activeCall;
        GroupList.Entry callEntry;
        // With no active calls, the channel is always recomputed. With active calls, recomputation
        // still happens unless a condition holds. The conditions are the classic-mode tunable, an
        // unestablished call, a selected transmit call whose group uid is above 0, or
        // featureKeys[24] together with an active emergency.
        if (callManager.hasActiveCalls()
                && (callManager.context != null && PlatformTunablesHelper.tunables().classicModeOnChannelScreen
                || callManager.hasUnestablishedCall()
                || (activeCall = callManager.selectedTxCall) != null && (callEntry = activeCall.getGroupEntry()) != null && callEntry.uid > 0
                || callManager.getConfiguration() != null && callManager.getConfiguration().featureKeys[24] && callManager.isEmergencyActive())) {
            Debugger.i("ESCCSM", "call is active.");
        } else {
            GroupList currentGroupList = service.groups;
            if (currentGroupList == null) {
                Debugger.w("ESCCSM", "groupList null. cannot set channel.");
            } else {
                ESChatChannelSelectorListener$Source source = ESChatChannelSelectorListener$Source.API_SELECTION;
                int txApiSource = 0;
                int first = -1;
                boolean next = false;
                GroupList.Entry byChannel = null;
                boolean firstChannel = false;
                // Also true under manualOverride with no available source. In that case the loop
                // finds nothing, first stays -1 and next stays false.
                boolean available = hasAvailableChannelSource();
                if (available) {

                    Iterator iterator = channelSources.iterator();

                    // Only the first available source counts; any later available sources are
                    // ignored.
                    while (iterator.hasNext()) {
                        ChannelCandidate channelCandidate = (ChannelCandidate) iterator.next();
                        if (channelCandidate.isAvailable()) {
                            next = !channelCandidate.isInfinite();
                            first = channelCandidate.getChannel();
                            break;
                        }
                    }

                    // Example: a source at channel 5 with no entry for 5 leaves byChannel null and
                    // sets firstChannel true. A negative channel skips the lookup entirely.
                    if (first >= 0) {
                        byChannel = currentGroupList.getEntryByChannel(first);
                        if (byChannel == null) {
                            firstChannel = true;
                        }
                    }


                    initTextToSpeech();
                }

                // An infinite source never falls back to the saved selection.
                if (next && byChannel == null) {
                    ServiceStateManager settingsManager = service.settingsManager;
                    int savedGroup = settingsManager.prefs.getInt("selectedTxGroup", -1);
                    SharedPreferences preferences = settingsManager.prefs;
                    int savedSource = preferences.getInt("selectedTxSource", 0);
                    int savedApiSource = preferences.getInt("selectedTxApiSource", 0);
                    TxSelection sources = savedGroup < 0 ? null : new TxSelection(savedGroup, savedSource, savedApiSource);
                    // A saved group of 0 is treated like no selection, as is the -1 default.
                    if (sources != null && sources.groupId > 0) {
                        byChannel = currentGroupList.getEntryByGid(sources.groupId);

                        if (byChannel != null) {
                            // Source and API source are restored only when the saved group still
                            // exists in the current list.
                            source = ESChatChannelSelectorListener$Source.values()[sources.source];
                            txApiSource = sources.apiSource;
                        }
                    }
                }

                if (byChannel == null) {
                    Configuration configuration = service.getConfiguration();

                    if (configuration != null && configuration.featureKeys[12]) {
                        int selectionMethod = configuration.defaultCalleeType.use;
                        int defaultGroup = configuration.defaultCalleeId.use;
                        // Only selection method 1 with a positive group id is used; any other
                        // configuration leaves byChannel null.
                        if (selectionMethod == 1 && defaultGroup > 0) {
                            byChannel = currentGroupList.getEntryByGid(defaultGroup);
                            if (byChannel != null) {
                                source = ESChatChannelSelectorListener$Source.DEFAULT_CALLEE;
                            }
                        }
                    }
                }

                if (byChannel != null) {
                    // indicate is passed only when a source is available, and the name is never
                    // spoken from this path.
                    if (setCurrentChannel(byChannel, true, source, txApiSource, available, false)) {
                        Debugger.i("ESCCSM", "set by " + source + " currentSelectedChannel=" + (currentEntry != null ? currentEntry.channelNumber : "null"));
                    }
                } else if (available && next && firstChannel) {
                    // Clears the selection. If it is still null afterwards, the raw source channel
                    // is posted to listeners.
                    if (setCurrentChannel(null, true, source, txApiSource, true, false)) {
                        Debugger.i("ESCCSM", "set by " + source + " currentSelectedChannel=" + (currentEntry != null ? currentEntry.channelNumber : "null"));
                        if (currentEntry == null) {
                            dispatchToListeners(first);
                        }
                    }
                } else {
                    Debugger.i("ESCCSM", "not selecting channel");
                }

            }
        }
    }

    /**
     * True under manualOverride, otherwise when any source reports isAvailable. A null or empty
     * set gives false.
     */
    public final boolean hasAvailableChannelSource() {
        if (manualOverride) {
            return true;
        } else {
            if (channelSources != null) {
                Iterator iterator = channelSources.iterator();

                while (iterator.hasNext()) {
                    ChannelCandidate sourceCandidate = (ChannelCandidate) iterator.next();
                    if (sourceCandidate.isAvailable()) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    /**
     * Starts one channel-name conversion when every condition holds. The tunables must be none of
     * the three listed platform types, a group list and configuration must exist, and no converter
     * may have been made. Either sound profile must play channel sounds, and the group list must
     * be newer than the last one used. The converter gets the group list and a MultiCallback
     * wrapping this manager before TextToSpeech is constructed, because the engine's init listener
     * is called only after it starts.
     */
    public final void initTextToSpeech() {
        PttService service = this.service;
        GroupList groupList = service.groups;
        Configuration configuration = service.getConfiguration();
        PlatformTunables classicOverride = PlatformTunablesHelper.tunables();
        if (!((classicOverride instanceof SonimXP5P) || (classicOverride instanceof SonimXP5S) || (classicOverride instanceof SonimXP3))
                && groupList != null
                && configuration != null
                && ttsConverter == null
                && (configuration.defaultSoundProfile.playChannelSounds.use || configuration.headsetSoundProfile.playChannelSounds.use)
                && lastGroupListVersion < groupList.version) {
            // Recorded before the engine starts, so a repeat call for the same version does
            // nothing even if construction fails.
            lastGroupListVersion = groupList.version;
            ChannelSoundConverter converter = new ChannelSoundConverter(context);
            ttsConverter = converter;
            MultiCallback callback = new MultiCallback(16, this);
            // A freshly made converter normally has no engine yet; the else branch only logs.
            if (converter.tts == null) {
                converter.groupList = groupList;
                converter.soundHolder = callback;
                TtsInitListener initListener = new TtsInitListener(converter);
                converter.tts = new TextToSpeech(converter.context, initListener);
            } else {
                Debugger.w("CAC", "conversion already going");
            }
        }
    }

    /**
     * Checks only the first available source in set order and reports whether it is finite. Under
     * manualOverride with no available source, the loop runs out and returns false.
     */
    public final boolean hasFiniteAvailableSource() {
        if (this.hasAvailableChannelSource()) {

            Iterator iterator = this.channelSources.iterator();

            ChannelCandidate sourceCandidate;
            do {
                if (!iterator.hasNext()) {
                    return false;
                }

                sourceCandidate = (ChannelCandidate) iterator.next();
            } while (!sourceCandidate.isAvailable());

            return !sourceCandidate.isInfinite();
        } else {
            return false;
        }
    }



    public final int getGroupChannelCount() {
        GroupList groupList = service.groups;
        int channelCount = 0;
        // Without a group list the count is 0.
        if (groupList != null) {
            channelCount = groupList.getChannelCount();
        }
        return channelCount;
    }

    public final int getCurrentChannelNumber() {
        GroupList.Entry entry = currentEntry;
        // -1 means nothing is selected.
        return entry != null ? entry.channelNumber : -1;
    }

    public final GroupList.Entry getCurrentEntry() {
        // Hides the selection when no source is available and manualOverride is off.
        return hasAvailableChannelSource() ? currentEntry : null;
    }

    /**
     * A channel is pending when the first available source sits on a channel other than the
     * selected one, as when the selector was turned while a call kept the selection.
     */
    public final boolean hasPendingChannel() {
        // A null set, or no available source, means nothing is pending; manualOverride is not
        // consulted.
        if (channelSources != null) {
            for (Object source : channelSources) {
                ChannelCandidate candidate = (ChannelCandidate) source;
                if (candidate.isAvailable()) {
                    // With nothing selected this compares against -1, so any available source on a
                    // channel of 0 or more counts as pending.
                    return candidate.getChannel() != getCurrentChannelNumber();
                }
            }
        }
        return false;
    }

    /**
     * Chooses the channel again once no call blocks it, so a pending source channel is taken.
     */
    public final void switchToPendingChannel() {
        // Runs the full selection logic, so it still does nothing while a call meets the
        // active-call conditions there.
        onConfigOrGroupListChange();
    }

    /**
     * Afterwards hasAvailableChannelSource is true, so text-to-speech may start now and
     * getCurrentEntry exposes the selection.
     */
    public final void enableManualOverride() {
        manualOverride = true;
        initTextToSpeech();
    }

    /**
     * True under manualOverride, or when every source is infinite, whether or not it is available.
     * A null or empty set gives false because allInfinite starts false.
     */
    public final boolean allSourcesInfinite() {
        boolean allInfinite = false;
        if (manualOverride) {
            allInfinite = true;
        } else {
            if (channelSources != null) {
                    Iterator iterator = channelSources.iterator();

                    while (iterator.hasNext()) {
                        ChannelCandidate sourceCandidate = (ChannelCandidate) iterator.next();
                        if (sourceCandidate.isInfinite()) {
                            allInfinite = true;
                        } else {
                            allInfinite = false;
                            break;
                        }
                    }
            }

        }
        return allInfinite;
    }

    /**
     * Selects the service's own entry for entry.id once groupExists accepts the id and name, and
     * clears the selection for a null entry. It never indicates or plays the channel.
     */
    public final boolean selectGroup(GroupList.Entry entry, int txApiSource) {
        ESChatChannelSelectorListener$Source source = ESChatChannelSelectorListener$Source.API_SELECTION;
        if (entry != null) {
            if (service.groupExists(entry.id, entry.name)) {
                GroupList groups = service.groups;
                // If service.groups is null here, this call clears the selection instead.
                return setCurrentChannel(groups != null ? groups.getEntryByGid(entry.id) : null, true, source, txApiSource, false, false);
            }
        }
        // Reached for a null entry or one the service does not know; only a null entry clears the
        // selection, and an unknown one returns false unchanged.
        return entry == null ? setCurrentChannel(null, true, source, txApiSource, false, false) : false;
    }
}
