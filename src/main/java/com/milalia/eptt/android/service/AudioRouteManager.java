/*
 * Keeps an ordered list of preferred audio output devices, each paired with a suitable input, and
 * pushes that order to the voice audio controller. The list comes from the platform's current
 * outputs, filtered by tunables. It is then merged with an order stored as JSON in settings, or
 * given a default order when none is stored. It is rebuilt each time the platform reports devices
 * added or removed. User choices, either a picked path or an output type, move entries to the
 * front, save the list and apply it again, which also refreshes the in-use flags from the
 * controller's current output. The same object is the Bluetooth headset profile listener and holds
 * the headset proxy; it also passes configuration, volume steps and record permission on to the
 * controller.
 */
package com.milalia.eptt.android.service;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;

import app.audio.VoiceAudioController;
import app.inputmethod.MultiCallback;
import app.messages.TimerService;
import app.audio2.ExpiryTimer;
import typetoken.TypeToken;

import com.milalia.eptt.android.common.AudioDevice;
import com.milalia.eptt.android.domain.audiopath.AudioPath;
import com.milalia.eptt.android.common.tunable.PlatformTunables;
import com.milalia.eptt.android.common.tunable.PlatformTunablesHelper;
import com.milalia.eptt.core.common.Configuration;
import com.milalia.eptt.core.platform.PlatformTimer;
import com.milalia.eptt.jcommon.Debugger;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class AudioRouteManager
        extends AudioDeviceCallback
        implements BluetoothProfile.ServiceListener {

    public static final int NONE = 0;

    public final PttService host;
    public final VoiceAudioController audioState;
    public final Handler handler;

    public final TimerService configStore;

    /**
     * Preference order, most preferred first. The rebuild and reordering methods replace the whole
     * list rather than reordering it in place, then hand it to the controller through
     * setPreferredDevices.
     */
    public ArrayList<AudioDevice> devices;
    /**
     * Non-null while a retry timer set by scheduleRetry is pending; while it is set, scheduleRetry
     * only logs.
     */
    public PlatformTimer pendingRetry;
    public int retryCount = 0;

    public PathListener pathListener = null;

    /**
     * Read by buildDeviceList: when false, the builtin earpiece is left out of the list even if
     * the tunables report one.
     */
    public boolean earpieceAllowed = true;

    /** The flip state as the flip open/closed tasks last set it; the audio controller keeps its own copy. */
    public boolean flipOpen = true;

    /**
     * Set in onServiceConnected and cleared in onServiceDisconnected; it stays null until the
     * asynchronous proxy request made in the constructor is answered.
     */
    public BluetoothHeadset headset = null;
    /**
     * Null when the device has no Bluetooth adapter; in that case no headset proxy is requested.
     */
    public BluetoothAdapter bluetoothAdapter;

    public AudioRouteManager(final PttService host, final VoiceAudioController audioMgr) {
        this.host = host;
        this.audioState = audioMgr;
        handler = new Handler(host.looper);

        // Registered before the list is built, so later device changes come in through
        // onAudioDevicesAdded/Removed on the controller's handler.
        audioMgr.audioManager.registerAudioDeviceCallback(
                this,
                audioMgr.handler);

        // Fill list
        devices = buildDeviceList();
        // The controller gets the initial order (stored or default) before any user choice is
        // applied.
        audioMgr.setPreferredDevices(devices);
        audioMgr.burstRecorder = new MultiCallback(18, this);

        configStore = host.scheduler;
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // The proxy arrives later through onServiceConnected.
        if (null != bluetoothAdapter)
            bluetoothAdapter.getProfileProxy(host.context, this, BluetoothProfile.HEADSET);
    }

    public static AudioDeviceInfo findInputForOutput(
            final AudioDeviceInfo deviceOut,
            final AudioDeviceInfo[] allInputs) {
        int inputType = deviceOut.getType();

        // Inputs are looked up by the output's own type for these, everything else uses the builtin mic
        switch (inputType) {
            case AudioDeviceInfo.TYPE_WIRED_HEADSET:
            case AudioDeviceInfo.TYPE_BLUETOOTH_SCO:
            case AudioDeviceInfo.TYPE_TELEPHONY:
            case AudioDeviceInfo.TYPE_USB_HEADSET:
                break;
            default:
                inputType = AudioDeviceInfo.TYPE_BUILTIN_MIC;
                break;
        }

        // The first input with the chosen type wins. For example, a Bluetooth SCO output picks the
        // SCO input, while wired headphones fall into the default case and take the builtin mic.
        for (AudioDeviceInfo inputDevice : allInputs) {
            if (inputDevice.getType() == inputType) {
                return inputDevice;
            }
        }

        // The second scan is skipped when the builtin mic was already the target, so in that case
        // a missing mic leads straight to null.
        if (inputType != AudioDeviceInfo.TYPE_BUILTIN_MIC) {
            // Use builtin mic if not used already
            Debugger.w("ESCVoice", "Bummer. No best input found for output " + deviceOut.getProductName() + "(" + AudioDevice.typeStr(deviceOut.getType()) + "). Try builtin mic.");
            for (AudioDeviceInfo inputDevice : allInputs) {
                if (inputDevice.getType() == AudioDeviceInfo.TYPE_BUILTIN_MIC) {
                    // Prefer to pair with any builtin mic
                    return inputDevice;
                }
            }
        }

        // Unsupported/unhandled? this seems bad
        Debugger.w("ESCVoice", "Bummer. No input found for output " + deviceOut.getProductName() + "(" + AudioDevice.typeStr(deviceOut.getType()) + ")");
        // With null here, toAudioDevice builds an entry with hasInput false.
        return null;
    }

    // build output-only AudioDevice structure, but populate with "best match" input device
    public static AudioDevice toAudioDevice(
            final AudioDeviceInfo audioDeviceInfo,
            final AudioDeviceInfo inputDeviceInfo) {
        AudioDevice rv = new AudioDevice();
        rv.available = true;
        rv.name = audioDeviceInfo.getProductName().toString();

        // Each type field is assigned only when its side is present; findMatchingDevice compares
        // types only where the matching flag is true.
        rv.hasOutput = audioDeviceInfo.isSink();
        if (rv.hasOutput) {
            rv.outputType = audioDeviceInfo.getType();
        }

        // A null input is accepted and yields an output-only entry.
        rv.hasInput = inputDeviceInfo != null && inputDeviceInfo.isSource();
        if (rv.hasInput) {
            rv.inputType = inputDeviceInfo.getType();
        }

        // determine if device can be removed
        rv.isRemoveable = rv.hasOutput &&
                (rv.outputType != AudioDeviceInfo.TYPE_BUILTIN_EARPIECE) &&
                (rv.outputType != AudioDeviceInfo.TYPE_BUILTIN_SPEAKER);
        return rv;
    }

    /**
     * Returns the first entry equal to test by name, by output/input presence and, only where that
     * side is present, by its type. If either name is null there is no match, so unnamed entries
     * are never found here.
     */
    public static AudioDevice findMatchingDevice(ArrayList<AudioDevice> devices, AudioDevice test) {
        for (AudioDevice i : devices) {
            if (i.name != null && test.name != null) {
                if (i.name.equals(test.name) &&
                        (i.hasOutput == test.hasOutput) &&
                        (!i.hasOutput || (i.outputType == test.outputType)) &&
                        (i.hasInput == test.hasInput) &&
                        (!i.hasInput || (i.inputType == test.inputType))) {
                    return i;
                }
            }
        }

        return null;
    }

    /**
     * A stable partition: entries whose output has this type move to the front in their old order,
     * and the rest follow in theirs. For example, [speaker, headset, earpiece] with the headset
     * type becomes [headset, speaker, earpiece]. A null or empty list is left alone and nothing is
     * saved or applied.
     */
    public final void prioritizeOutputType(final int type) {
        if (devices != null && devices.size() > 0) {
            ArrayList<AudioDevice> reordered = new ArrayList<>(devices.size());
            for (AudioDevice i : devices) {
                if (i.hasOutput && i.outputType == type) {
                    reordered.add(i);
                }
            }

            for (AudioDevice i : devices) {
                if (!i.hasOutput || i.outputType != type) {
                    reordered.add(i);
                }
            }

            devices = reordered;
            host.settingsManager.savePreferredDevices(devices);
            applyDeviceSelection();
        }
    }

    /**
     * The audio path picked in the widget goes to the front of the preferred devices (the rest keep
     * their order), which are saved and applied. A path that matches no known device changes
     * nothing.
     */
    public final void selectAudioPath(final AudioPath path) {
        if (path == null || devices == null) {
            return;
        }
        AudioDevice selected = findMatchingDevice(devices, path.device);
        if (selected == null) {
            Debugger.w("ESCVoice", "selectAudioPath: " + path.device.name + " not in set");
            return;
        }
        ArrayList<AudioDevice> reordered = new ArrayList<>(devices.size());
        reordered.add(selected);
        for (AudioDevice i : devices) {
            // Compared by reference, so only the matched instance leaves the rest of the list.
            if (i != selected) {
                reordered.add(i);
            }
        }
        devices = reordered;
        host.settingsManager.savePreferredDevices(devices);
        applyDeviceSelection();
    }

    /** Selects the path again after delayMs on this manager's handler, once the route has settled. */
    public final void selectAudioPathDelayed(final AudioPath path, final long delayMs) {
        // Only the path is captured. The current devices list is read when the task runs, so a
        // rebuild in the meantime is taken into account.
        handler.postDelayed(() -> selectAudioPath(path), delayMs);
    }

    public final void updateInUse(final AudioDeviceInfo deviceInfo) {
        // Only a sink changes the flags; an input-only info leaves every flag as it was.
        if (deviceInfo.isSink()) {
            final String currentDevice = deviceInfo.getProductName().toString();
            final int currentType = deviceInfo.getType();
            Debugger.i("ESCVoice", "Update audio path from " + devices.size() + " paths");

            for (AudioDevice d : devices) {
                // Every entry is rewritten in this pass, so the previous in-use entry is cleared
                // at the same time. A match needs both the output type and the product name.
                d.inUse = d.hasOutput && currentType == d.outputType && d.name.equals(currentDevice);
                Debugger.i("ESCVoice", "Set inUse=" + d.inUse + " for " + d.name + "(" + AudioDevice.typeStr(d.outputType) + ")");
            }

            // The listener is notified through the handler, not inline.
            if (pathListener != null) {
                handler.post(new androidx.activity.b_2(18, this));
            }
        }
    }

    public final void applyConfiguration(final Configuration eventConfiguration) {
        VoiceAudioController state = audioState;
        // Stored before the readiness check, so a configuration that arrives before initialization
        // is still kept on the controller.
        state.configuration = eventConfiguration;
        if (!state.initGate.ready) {
            Debugger.i("Audio", "setConfig when not initialized. ignoring");
            return;
        }
        if (state.vocoder != null) {
            state.vocoder.setDebugFilter(eventConfiguration.featureKeyInts[5]);
        }

        // Select the record source
        PlatformTunables tunables = state.tunables;
        // A fixed mic source from the tunables overrides the one in the configuration's default
        // sound profile.
        if (tunables.useFixedMicSource) {
            state.recorder.micSource = tunables.fixedMicSource;
        } else {
            state.recorder.micSource = eventConfiguration.defaultSoundProfile.micSource.use;
        }

        state.startBluetoothAlwaysOnIfNeeded(true);
    }

    public final void scheduleRetry(final boolean hasDevice) {
        if (hasDevice) {
            // Only one retry timer at a time. Each new timer restarts retryCount at zero and fires
            // after 60000 ms (one minute) through configStore.
            if (pendingRetry == null) {
                retryCount = 0;
                ExpiryTimer retry = new ExpiryTimer(4, this);
                pendingRetry = retry;
                configStore.setTimer(retry, 60000L);
            } else {
                Debugger.w("ESCVoice", "Busy bonk already scheduled.");
            }
        }
    }

    public final void adjustVolume(final boolean isUp) {
        final VoiceAudioController state = audioState;
        final int streamType = state.getVolumeStreamType();
        final AudioManager audioManager = state.audioManager;
        int volume = audioManager.getStreamVolume(streamType);
        // Bluetooth SCO stream: use the stored in-call headset volume
        if (streamType == 6) {
            // Worked example: volume 7 of max 15 gives 700/15 = 46, and 46*15/100 = 6 differs from
            // 7, so percent becomes 47. That percent is only the default when no headset volume is
            // stored, and 47*15/100 = 7 maps back to the same step.
            int max = audioManager.getStreamMaxVolume(streamType);
            int percent = volume * 100 / max;
            if (percent * max / 100 != volume) {
                percent += 1;
            }
            // The stored value is a percentage and is scaled back to stream steps here.
            volume = state.settings.service.prefs.getInt("lastInCallHeadsetVolume", percent) * max / 100;
        }

        final int max = audioManager.getStreamMaxVolume(streamType);
        int newVolume = volume;
        // Held within 0..max: at either end the volume is set to its current value, which still
        // shows the volume UI.
        if (isUp && volume < max) {
            newVolume = volume + 1;
        } else if (!isUp && volume > 0) {
            newVolume = volume - 1;
        }
        Debugger.v("Audio", "set stream " + streamType + " volume from " + volume + " to " + newVolume);
        audioManager.setStreamVolume(streamType, newVolume, AudioManager.FLAG_SHOW_UI);
        state.storeCurrentVolume2();
    }

    public final void applyDeviceSelection() {
        VoiceAudioController audioState = this.audioState;
        ArrayList<AudioDevice> devicesCopy = devices;
        audioState.setPreferredDevices(devicesCopy);

        // The order is always pushed. The in-use flags are refreshed only while no call is being
        // recorded and the controller has a current output device.
        if (!audioState.isAnyCallRecording()) {
            // update 'inUse' flag
            AudioDeviceInfo activePathInfo = audioState.outputDevice;

            if (activePathInfo != null) {
                updateInUse(activePathInfo);
            }
        }
    }

    // generate the list of available devices, merged with the stored preferred ordering
    public final ArrayList<AudioDevice> buildDeviceList() {
        VoiceAudioController audioState = this.audioState;
        // Outputs make up the list; inputs are used only to pair each output with a mic through
        // findInputForOutput.
        AudioDeviceInfo[] audioDeviceInfo = audioState.audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
        AudioDeviceInfo[] audioInputDevices = audioState.audioManager.getDevices(AudioManager.GET_DEVICES_INPUTS);
        PlatformTunables tunables = PlatformTunablesHelper.tunables();

        ArrayList<AudioDevice> audioDevices = new ArrayList(audioDeviceInfo.length);
        // Wired and USB headsets depend on the ignoreWiredHeadset tunable, and the earpiece needs
        // both the tunable and earpieceAllowed. Telephony, A2DP and speaker-safe outputs are
        // dropped. Everything else is kept except, on Android P and later, a builtin mic whose
        // address is "back".
        for (final AudioDeviceInfo info : audioDeviceInfo) {
            switch (info.getType()) {
                case AudioDeviceInfo.TYPE_WIRED_HEADSET:
                case AudioDeviceInfo.TYPE_WIRED_HEADPHONES:
                case AudioDeviceInfo.TYPE_USB_HEADSET:
                    if (!tunables.ignoreWiredHeadset) {
                        audioDevices.add(toAudioDevice(info, audioInputDevices == null ? null : findInputForOutput(info, audioInputDevices)));
                    } else {
                        Debugger.i("ESCVoice", "ingore wired headset");
                    }
                    break;
                case AudioDeviceInfo.TYPE_TELEPHONY:
                    Debugger.i("ESCVoice", "Removing Telephony");
                    break;
                case AudioDeviceInfo.TYPE_BUILTIN_EARPIECE:
                    if (tunables.hasEarpiece &&
                            earpieceAllowed) {
                        audioDevices.add(toAudioDevice(info, audioInputDevices == null ? null : findInputForOutput(info, audioInputDevices)));
                    } else {
                        Debugger.i("ESCVoice", "ingore earpiece");
                    }
                    break;
                case AudioDeviceInfo.TYPE_BLUETOOTH_A2DP:
                    Debugger.i("ESCVoice", "Removing A2DP for now");
                    break;
                case AudioDeviceInfo.TYPE_BUILTIN_SPEAKER_SAFE:
                    Debugger.i("ESCVoice", "Removing speaker safe");
                    break;
                default:
                    if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) &&
                            (info.getType() == AudioDeviceInfo.TYPE_BUILTIN_MIC) &&
                            (info.getAddress().equals("back"))) {
                        Debugger.i("ESCVoice", "Removing back mic");
                    } else {
                        audioDevices.add(toAudioDevice(info, audioInputDevices == null ? null : findInputForOutput(info, audioInputDevices)));
                    }
                    break;
            }
        }

        // optionally load stored settings
        ArrayList<AudioDevice> storedDevices;
        // The stored list is read only when settings exist and the string is non-empty. A parse
        // error is logged and handled like having no stored list, which leads to the default order
        // and a save that overwrites the stored value.
        if (host.settingsManager != null) {
            Debugger.i("SSSP", "Load preferred devices");
            com.google.gson.Gson gson = new com.google.gson.Gson();
            String stored = host.settingsManager.prefs.getString("preferredAudioDevices", "");
            Debugger.i("SSSP", stored);
            if (stored.length() > 0) {
                try {
                    Type listType = new DeviceListType().type;
                    // A JSON array of AudioDevice; the TypeToken keeps the generic element type
                    // for Gson.
                    storedDevices = (ArrayList<AudioDevice>) gson.fromJson(stored, new TypeToken<>(listType).type);
                } catch (Exception e) {
                    Debugger.e("SSSP", "Error parsing preferredAudioDevices", e);
                    storedDevices = null;
                }
            } else {
                storedDevices = null;
            }
        } else {
            storedDevices = null;
        }
        if (storedDevices != null) {
            // copy storedDevices into merged
            ArrayList<AudioDevice> merged = new ArrayList<>(audioDevices.size());
            // The stored order is kept. Each stored entry is swapped for the matching live device
            // when there is one; otherwise it stays but is marked unavailable and not in use.
            // Stored A2DP entries are dropped.
            for (AudioDevice i : storedDevices) {
                switch (i.outputType) {
                    case (AudioDeviceInfo.TYPE_BLUETOOTH_A2DP):
                        break;

                    default:
                        AudioDevice f = findMatchingDevice(audioDevices, i);
                        if (f != null) {
                            Debugger.i("ESCVoice", "Add available to merge " + f.name + "(" + AudioDevice.typeStr(f.outputType) + ") i=" + f.hasInput + ", o=" + f.hasOutput);
                            merged.add(f);
                        } else {
                            // copy stored if not in available
                            Debugger.i("ESCVoice", "Add stored to merge " + i.name + "(" + AudioDevice.typeStr(i.outputType) + ") i=" + i.hasInput + ", o=" + i.hasOutput);
                            i.available = false;
                            i.inUse = false;
                            merged.add(i);
                        }
                        break;
                }
            }

            // insert new items not matched from available
            for (AudioDevice i : audioDevices) {
                // check device exists in merged
                AudioDevice found = findMatchingDevice(merged, i);

                // update name if missing from stored
                if (found != null &&
                        (found.name == null || found.name.length() == 0) &&
                        (i.name != null && i.name.length() > 0)) {
                    found.name = i.name;
                }

                // A live device missing from the stored order is a new one. Headsets and Bluetooth
                // SCO each go in at index 0, so of two new ones the later ends up first; any other
                // new device is appended.
                if (found == null) {
                    // append new items in sequentially
                    switch (i.outputType) {
                        case (AudioDeviceInfo.TYPE_BLUETOOTH_A2DP):
                            // skip A2DP
                            break;
                        case (AudioDeviceInfo.TYPE_BLUETOOTH_SCO):
                        case (AudioDeviceInfo.TYPE_USB_HEADSET):
                        case (AudioDeviceInfo.TYPE_WIRED_HEADSET):
                        case (AudioDeviceInfo.TYPE_WIRED_HEADPHONES):
                            Debugger.i("ESCVoice", "Add available to merge (top) " + i.name + "(" + AudioDevice.typeStr(i.outputType) + ") i=" + i.hasInput + ", o=" + i.hasOutput);
                            merged.add(0, i);
                            break;
                        default:
                            Debugger.i("ESCVoice", "Add available to merge (bottom) " + i.name + "(" + AudioDevice.typeStr(i.outputType) + ") i=" + i.hasInput + ", o=" + i.hasOutput);
                            merged.add(i);
                            break;
                    }
                }
            }

            audioDevices = merged;
        } else {
            Debugger.i("ESCVoice", "no stored device list. Use default ordering.");
            // 1. if bluetooth connected, select bluetooth
            // 2. prioritize first wired/headset if available
            // 3. else prioritize based on profile (hands-free/speaker)
            ArrayList<AudioDevice> sorted = new ArrayList<>(audioDevices.size());
            // Each role keeps one device: the last SCO output, else the first A2DP; the last
            // speaker and the last earpiece; the last wired headset, else the first headphones,
            // else the first USB headset. Devices of any other type are left out of the default
            // order.
            AudioDevice tmpBluetooth = null;
            AudioDevice tmpBuiltin = null;
            AudioDevice tmpSpeaker = null;
            AudioDevice tmpHeadset = null;

            for (AudioDevice i : audioDevices) {
                if (i.outputType == AudioDeviceInfo.TYPE_BLUETOOTH_SCO) {
                    tmpBluetooth = i;
                }
                if (tmpBluetooth == null && i.outputType == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP) {
                    tmpBluetooth = i;
                }
                if (i.outputType == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER) {
                    tmpSpeaker = i;
                }
                if (i.outputType == AudioDeviceInfo.TYPE_BUILTIN_EARPIECE) {
                    tmpBuiltin = i;
                }
                if (i.outputType == AudioDeviceInfo.TYPE_WIRED_HEADSET) {
                    tmpHeadset = i;
                }
                if (tmpHeadset == null && i.outputType == AudioDeviceInfo.TYPE_WIRED_HEADPHONES) {
                    tmpHeadset = i;
                }
                if (tmpHeadset == null && i.outputType == AudioDeviceInfo.TYPE_USB_HEADSET) {
                    tmpHeadset = i;
                }
            }

            // finally fill the ordering
            Configuration config = host.getConfiguration();
            // Without a configuration the speaker is preferred. For example, with speaker and
            // earpiece both present and startWithSpeaker false, the first block is skipped and the
            // second adds earpiece then speaker. With no earpiece, the first block adds the
            // speaker whatever the setting.
            boolean startWithSpeaker = config == null ? true : config.startCallWithSpeaker.use;
            if (tmpBluetooth != null) {
                sorted.add(tmpBluetooth);
            }
            if (tmpHeadset != null) {
                sorted.add(tmpHeadset);
            }
            if (tmpSpeaker != null && (startWithSpeaker || tmpBuiltin == null)) {
                sorted.add(tmpSpeaker);
                if (tmpBuiltin != null) {
                    sorted.add(tmpBuiltin);
                }
            }
            if (tmpBuiltin != null && (!startWithSpeaker || tmpSpeaker == null)) {
                sorted.add(tmpBuiltin);
                if (tmpSpeaker != null) {
                    sorted.add(tmpSpeaker);
                }
            }

            audioDevices = sorted;

            // always save the initial setup
            if (host.settingsManager != null) {
                // The default order is saved, so the next rebuild takes the merge path.
                host.settingsManager.savePreferredDevices(sorted);
            }
        }

        // Only the first entry whose name and type match the controller's current output is marked
        // in use here.
        AudioDeviceInfo currentDevice = audioState.outputDevice;
        if (currentDevice != null) {
            for (AudioDevice i : audioDevices) {
                if (i.name.equals(currentDevice.getProductName().toString()) &&
                        i.outputType == currentDevice.getType()) {
                    i.inUse = true;
                    break;
                }
            }
        }

        // always print the list
        int counter = 0;
        for (AudioDevice i : audioDevices) {
            Debugger.i("ESCVoice", counter + ": " + i.name + "(" + AudioDevice.typeStr(i.outputType) + ")");
            counter++;
        }

        return audioDevices;
    }

    public final void setRecordPermissionAllowed(final boolean isAllowed) {
        Debugger.i("ESCVoice", "setRecordingAllowed=" + isAllowed);
        VoiceAudioController state = audioState;
        Debugger.i("Audio", "setRecordPermissionAllowed allowed=" + isAllowed + ", recordPermissionAllowed=" + state.hasRecordPermission + ", waitRecordPermission=" + state.recordDeferred + ", waitRecord=" + state.pendingRecordStart);
        // Permission is recorded first. Recording starts only when it had been deferred for
        // permission and a start is still pending. Clearing recordDeferred first means a later
        // grant won't start it again.
        state.hasRecordPermission = isAllowed;
        if (state.recordDeferred && isAllowed) {
            state.recordDeferred = false;
            if (state.pendingRecordStart) {
                Debugger.i("Audio", "setRecordPermissionAllowed startRecorder using device " +
                        (state.inputDevice == null ? "(null)" : state.inputDevice.getProductName()) +
                        "(" + AudioDevice.typeStr(state.inputDevice == null ? -1 : state.inputDevice.getType()) + ")");
                // Prepare and start run together under the controller's recordingState lock.
                synchronized (state.recordingState) {
                    state.recorder.prepareRecording();
                    state.recorder.startRecording();
                }
            }
        }
    }

    @Override
    public final void onAudioDevicesAdded(final AudioDeviceInfo[] addedDevices) {
        super.onAudioDevicesAdded(addedDevices);
        for (AudioDeviceInfo i : addedDevices) {
            Debugger.i("ESCVoice", "AudioDeviceAdded, type=" + AudioDevice.typeStr(i.getType()) + ", name=" + i.getProductName());
        }
        // Rebuilt from scratch rather than patched with the added entries, so the filters and
        // stored order are applied again.
        devices = buildDeviceList();
        applyDeviceSelection();
        // Runs after the list is applied, so the Bluetooth button connect sees the new order.
        host.doBluetoothButtonConnect();
    }

    @Override
    public final void onAudioDevicesRemoved(final AudioDeviceInfo[] removedDevices) {
        super.onAudioDevicesRemoved(removedDevices);
        for (AudioDeviceInfo i : removedDevices) {
            Debugger.i("ESCVoice", "AudioDeviceRemoved, type=" + AudioDevice.typeStr(i.getType()) + ", name=" + i.getProductName() + ", isSink=" + i.isSink() + ", isSource=" + i.isSource());
        }
        // Removed devices that are in the stored order stay in the list, marked unavailable,
        // through the merge in buildDeviceList.
        devices = buildDeviceList();
        applyDeviceSelection();
        host.doBluetoothButtonConnect();
    }

    @Override
    public final void onServiceConnected(int profile, BluetoothProfile proxy) {
        if (profile == BluetoothProfile.HEADSET) {
            // An earlier proxy is closed before the new one replaces it.
            if (bluetoothAdapter != null && headset != null) {
                Debugger.w("ESCVoice", "Release old headset proxy");
                bluetoothAdapter.closeProfileProxy(BluetoothProfile.HEADSET, headset);
            }
            Debugger.i("ESCVoice", "set bluetoothHeadset");
            headset = (BluetoothHeadset) proxy;
            // The Bluetooth button connect runs only once a proxy is held.
            if (null != headset) {
                host.doBluetoothButtonConnect();
            }
        }
    }

    @Override
    public final void onServiceDisconnected(int profile) {
        if (profile == BluetoothProfile.HEADSET) {
            Debugger.i("ESCVoice", "onServiceDisconnected");
            // The proxy is closed before the reference is dropped; with no adapter or no proxy
            // there is nothing to close.
            if (bluetoothAdapter != null && headset != null) {
                Debugger.w("ESCVoice", "Release headset proxy");
                bluetoothAdapter.closeProfileProxy(BluetoothProfile.HEADSET, headset);
            }
            headset = null;
        }
    }
}
