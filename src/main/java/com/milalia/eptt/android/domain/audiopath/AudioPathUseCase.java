/*
 * Keeps the audio-path widget's two lists, active and available, and moves paths between them.
 * Device lists from the bound service's route manager, or from SDK AudioPathChange events, rebuild
 * the lists with every device active. removePath and selectTargetedPath rearrange the lists and
 * then push the active order back to the route manager as preferred devices. Every change ends in
 * storePaths, which can apply the selection and posts an AudioPaths snapshot to each registered
 * view model. Work runs on Dispatchers.DEFAULT, where the constructor starts the SDK listener
 * before loading the initial paths.
 */
package com.milalia.eptt.android.domain.audiopath;

import app.injection.ChatServiceConnection;

import app.audio.path.AudioPathListener;
import app.groupchat.AudioPathViewModel;
import app.groupchat.AudioPaths;
import app.keystore.Logger2;
import collections.CollectionUtils2;
import builders.AlertUtils;
import logging.LogUtils;
import com.bumptech.glide.d_2;
import com.renvetro.eptt.android.R;
import com.milalia.eptt.android.common.AudioDevice;
import com.milalia.eptt.android.common.tunable.PlatformTunablesHelper;
import com.milalia.eptt.android.sdklisteners.ESChatVoiceEventListener;
import app.events2.AudioPathChange;
import com.milalia.eptt.android.service.AudioRouteManager;
import com.milalia.eptt.android.service.PttService;
import com.milalia.eptt.android.service.LocalBinder;
import com.milalia.eptt.jcommon.Debugger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import app.coroutine.CoroutineScope;
import app.coroutine.Dispatchers;

public final class AudioPathUseCase implements CoroutineScope {

    /**
     * Gives each rebuilt path its order. It is reset to 0 on every rebuild, so orders run 0, 1, 2
     * in SDK list order; null entries are skipped without using a number.
     */
    public int nextIndex;

    public final ESChatVoiceEventListener voiceEventListener;

    /**
     * Keyed by the ordinal of AudioPathList.Type. getPaths returns lists through this map, and
     * setPathsFromSdk clears them through it.
     */
    public final HashMap<Integer, AudioPathList> pathsByType;

    public final AudioPathList activePaths;

    public final AudioPathList availablePaths;

    /**
     * storePaths casts each entry to AudioPathViewModel, so any other listener implementation
     * fails there with ClassCastException.
     */
    public final ArrayList<AudioPathListener> listeners;

    public AudioPathUseCase(ESChatVoiceEventListener voiceEventListener) {
        this.voiceEventListener = voiceEventListener;
        this.pathsByType = new HashMap<>(2);
        this.activePaths = new AudioPathList(AudioPathList.Type.ACTIVE, R.string.audio_path_widget_active_title);
        this.availablePaths = new AudioPathList(AudioPathList.Type.AVAILABLE, R.string.audio_path_widget_available_title);
        this.listeners = new ArrayList<>();
        // Both lists must be in the map before getPaths below, which returns through the map and
        // whose rebuild clears through it.
        this.pathsByType.put(AudioPathList.Type.ACTIVE.ordinal(), this.activePaths);
        this.pathsByType.put(AudioPathList.Type.AVAILABLE.ordinal(), this.availablePaths);
        AlertUtils.launch(this, null, null, (Function2<Object, Continuation<? super Unit>, Object>) (scope, c) -> new AudioPathUseCaseListenToSdk1(this).invoke((kotlinx.coroutines.CoroutineScope) scope, (Continuation) c), 3);
        // Loads the initial lists only if the service is already bound; otherwise both stay empty
        // until setPathsFromSdk runs.
        this.getPaths(AudioPathList.Type.ACTIVE);
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return Dispatchers.DEFAULT;
    }

    /**
     * Returns the first active path whose device is both available and in use: active [A
     * available, B available and in use] gives B. With no match, including an empty list, the
     * NoSuchElementException is caught, each active path is logged with its index, and the result
     * is null.
     */
    public final AudioPath getInUsePath() {
        AudioPathList active = this.activePaths;
        int i = 0;
        try {
            Iterator iterator = active.paths.iterator();
            Object element;
            AudioDevice device;
            do {
                if (!iterator.hasNext()) {
                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                }
                element = iterator.next();
                device = ((AudioPath) element).device;
            } while (!(device.available && device.inUse));

            AudioPath path = (AudioPath) element;
            Debugger.v("APUC", "getInUsePath outputType=" + path.device.outputType + " name=" + path.device.name);
            return path;

        } catch (NoSuchElementException noMatch) {
            Debugger.w("APUC", "getInUsePath no match, size=" + active.paths.size());
            Iterator iterator = active.paths.iterator();
            while (iterator.hasNext()) {
                Object element = iterator.next();
                // Guards the running log index against int overflow.
                if (i < 0) {
                    // index overflowed
                    Logger2.throwIndexOverflow();
                    throw null;
                }
                AudioPath it = (AudioPath) element;
                StringBuilder builder = d_2.m("active.path[", i, "] name=").append(it.device.name).append(" available=");
                Debugger.w("APUC", builder.append(it.device.available).append(" inUse=").append(it.device.inUse).toString());
                ++i;
            }

            return null;
        }
    }

    public final AudioPathList getPaths(AudioPathList.Type type) {
        ArrayList list = null;
        LocalBinder eptt;
        PttService svc;
        // A refresh happens only when the service is bound and its core manager exists; otherwise
        // the list is returned as it stands.
        if (ChatServiceConnection.bound && (eptt = ChatServiceConnection.serviceCore) != null
                && (svc = eptt.service.coreManager) != null) {
            list = svc.bluetoothHelper.buildDeviceList();
        }

        // A null device list also leaves both lists untouched; a non-null list replaces them and
        // notifies listeners.
        if (list != null) {
            this.setPathsFromSdk(list);
        }

        return this.pathsByType.get(type.ordinal());
    }

    public final boolean removePath(AudioPath path) {
        // Only when the predicate removed at least one active path does the argument join the
        // available list and the active order get pushed; otherwise nothing changes and false is
        // returned.
        if (CollectionUtils2.removeMatching(activePaths.paths, new AudioPathUseCaseRemovePath1(path))) {
            availablePaths.paths.add(path);
            storePaths(true);
            return true;
        } else {
            return false;
        }
    }

    /**
     * The path picked in the widget becomes the first active path (leaving the available paths
     * when it stood there), and the active order goes to the route manager.
     */
    public final void selectTargetedPath(AudioPath path) {
        // Matching by key rather than identity also removes stale objects, because each SDK
        // rebuild creates new AudioPath instances for the same devices; active [A, B, C] with C
        // picked becomes [C, A, B].
        activePaths.paths.removeIf(p -> java.util.Objects.equals(p.key, path.key));
        availablePaths.paths.removeIf(p -> java.util.Objects.equals(p.key, path.key));
        activePaths.paths.add(0, path);
        storePaths(true);
    }

    /** An SDK audio path change replaces the paths with the devices it lists; other events are ignored. */
    public final void onSdkChanged(Object event) {
        // A null device array counts as empty, so both lists are cleared and listeners get empty
        // snapshots.
        if (event instanceof AudioPathChange) {
            AudioDevice[] devices = ((AudioPathChange) event).getPaths();
            setPathsFromSdk(devices != null ? new ArrayList<>(java.util.Arrays.asList(devices)) : new ArrayList<>());
        }
    }

    public final void setPathsFromSdk(ArrayList devices) {
        nextIndex = 0;

        // Both lists are cleared but only the active one is refilled, so after an SDK update every
        // device starts out active and the available list is empty.
        for (Map.Entry<Integer, AudioPathList> entry : pathsByType.entrySet()) {
            entry.getValue().paths.clear();
        }

        for (AudioDevice device : (ArrayList<AudioDevice>) devices) {

            if (device != null) {
                LogUtils.appendAndLog(new StringBuilder("setPathsFromSdk: device in=[").append(device.hasInput).append('.')
                        .append(device.inputType).append("] out=[").append(device.hasOutput).append('.')
                        .append(device.outputType).append("] name=").append(device.name).append(" avail=")
                        .append(device.available).append(" use=").append(device.inUse).append(" rem="),
                        device.isRemoveable, "APUC");

                CopyOnWriteArrayList paths = activePaths.paths;

                // Each icon lookup falls back to the speaker drawable of the same kind; a
                // telephony device, missing from the icon tables, gets the speaker icons.
                Object icon = R.drawable.ic_audiowidget_speaker_phone;
                Object foundIcon = AudioPath.iconByOutputType.get(device.outputType);
                if (foundIcon != null) {
                    icon = foundIcon;
                }

                Object unavailableIcon = R.drawable.ic_audiowidget_speaker_phone_unavailable;
                Object foundUnavailableIcon = AudioPath.unavailableIconByType.get(device.outputType);
                if (foundUnavailableIcon != null) {
                    unavailableIcon = foundUnavailableIcon;
                }

                Object inUseIcon = R.drawable.ic_audiowidget_speaker_phone_in_use;
                Object foundInUseIcon = AudioPath.inUseIconByType.get(device.outputType);
                if (foundInUseIcon != null) {
                    inUseIcon = foundInUseIcon;
                }

                AudioPath path = new AudioPath(
                        device,
                        ((Number) icon).intValue(),
                        ((Number) unavailableIcon).intValue(),
                        ((Number) inUseIcon).intValue(),
                        nextIndex++
                );

                paths.add(path);
            }
        }

        // Passes false, so a rebuild from SDK data only refreshes listeners and does not write
        // back to the route manager.
        storePaths(false);
    }

    public final void storePaths(boolean send) {
        ArrayList<AudioPathListener> listeners = this.listeners;
        AudioPathList activePaths = this.activePaths;
        // The route manager is touched only when send is true and the service is bound with a core
        // manager; any missing link goes straight to the listener snapshot.
        if (send && ChatServiceConnection.bound) {
            LocalBinder eptt = ChatServiceConnection.serviceCore;
            if (eptt != null) {
                PttService svc = eptt.service.coreManager;
                if (svc != null) {
                    // Devices are collected in active-list order, which becomes the preferred
                    // order.
                    ArrayList devices = new ArrayList<>();
                    Iterator iterator = activePaths.paths.iterator();
                    while (iterator.hasNext()) {
                        devices.add(((AudioPath) iterator.next()).device);
                    }

                    AudioRouteManager routeManager = svc.bluetoothHelper;
                    Debugger.i("ESCVoice", "Set " + devices.size() + " preferred devices");

                    boolean applied = false;
                    int index = 0;
                    for (AudioDevice device : (ArrayList<AudioDevice>) devices) {
                        StringBuilder builder = new StringBuilder().append(index).append(": ").append(device.name);
                        String input = "";
                        StringBuilder withOutput = builder.append(device.hasOutput
                                ? " output=" + AudioDevice.typeStr(device.outputType) : "");
                        if (device.hasInput) {
                            input = " input=" + AudioDevice.typeStr(device.inputType);
                        }
                        Debugger.i("ESCVoice", withOutput.append(input).toString());
                        index++;
                    }

                    // The selection is applied only while not recording and only if the platform
                    // allows input or output path configuration.
                    if (!routeManager.audioState.isRecording() && (PlatformTunablesHelper.tunables().allowInputAudioPathConfiguration
                            || PlatformTunablesHelper.tunables().allowOutputAudioPathConfiguration)) {
                        ArrayList current = routeManager.buildDeviceList();
                        ArrayList matched = new ArrayList<>(devices.size());

                        // Each wanted device is matched against the route manager's current list,
                        // and unmatched ones are logged and dropped: active [BT headset, speaker]
                        // with only the speaker present yields a one-element selection.
                        for (AudioDevice toMatch : (ArrayList<AudioDevice>) devices) {
                            AudioDevice match = AudioRouteManager.findMatchingDevice(current, toMatch);
                            if (match != null) {
                                matched.add(match);
                                continue;
                            }
                            Debugger.w("ESCVoice", "Could not find " + toMatch.name + "(" + AudioDevice.typeStr(toMatch.outputType) + ") in set");
                        }

                        //set the list of matched paths
                        routeManager.devices = matched;
                        // The matched list is stored in the route manager and saved as the
                        // preferred devices before it is applied.
                        routeManager.host.settingsManager.savePreferredDevices(matched);
                        routeManager.applyDeviceSelection();
                        applied = true;
                    } else {
                        Debugger.i("ESCVoice", "Can't set while recording or not allowed");
                    }

                    // Each view model receives true here when the selection was not applied,
                    // whether because of recording or because configuration is not allowed.
                    for (AudioPathListener listener : listeners) {
                        ((AudioPathViewModel) listener).availablePathsData.postValue(!applied);
                    }
                }
            }
        }

        Debugger.i("APUC", "storePaths listenersSize=" + listeners.size());
        // Runs on every call, whatever send was, handing the current active and available list
        // objects to a new AudioPaths for each view model.
        for (AudioPathListener listener : listeners) {
            AudioPathViewModel viewModel = (AudioPathViewModel) listener;
            CopyOnWriteArrayList active = activePaths.paths;
            int activeSize = active.size();
            CopyOnWriteArrayList available = this.availablePaths.paths;
            Debugger.v("APVM", "onPaths: activeSize=" + activeSize + " availableSize=" + available.size());
            viewModel.activePathsData.postValue(new AudioPaths(active, available));
        }
    }
}
