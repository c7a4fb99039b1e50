/*
 * Runs one of many unrelated deferred tasks, chosen by the kind code given at construction. The
 * Object target is cast to the type that kind expects, so a mismatched pair fails with
 * ClassCastException only when run. The tasks include synthesizing text-to-speech channel
 * announcement files, re-applying an audio route, jumping to the last tab, redrawing a Bluetooth
 * LE device list, finishing service start-up and retrying a busy tone. Kinds without a case of
 * their own fall to the default, which treats the target as a PttState.
 */
package androidx.activity;

import a2.v0_2;

import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioTrack;
import android.speech.tts.Voice;

import androidx.appcompat.widget.z3_2;
import androidx.fragment.app.b0_2;
import androidx.fragment.app.y_2;
import androidx.viewpager2.widget.ViewPager2;

import app.audio.VoiceAudioController;
import app.audio2.AudioPlayer;
import app.audio2.ChannelSoundConverter;
import app.audio2.ExpiryTimer;
import app.ble.devices.BleDevice;
import app.inputmethod.MultiCallback;
import app.databinding.TabbedMainBaseBinding;
import app.logging.Logger2;
import util.AlertUtils;

import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.RxBleDevice;
import com.milalia.eptt.android.PttActivity2;
import com.milalia.eptt.android.common.AudioDevice;
import com.milalia.eptt.android.common.LocationTracker;
import com.milalia.eptt.android.fragment.PTTButtonSettingFragment;
import com.milalia.eptt.android.fragment.TabFragment;
import com.milalia.eptt.android.sdklisteners.ESChatVoiceEventListener;
import com.milalia.eptt.android.service.ChannelSelectorManager;
import com.milalia.eptt.android.service.PathListener;
import com.milalia.eptt.android.service.AudioRouteManager;
import com.milalia.eptt.android.service.CallRecordingManager;
import com.milalia.eptt.android.service.ESChatService;
import com.milalia.eptt.android.service.ESChatServiceNotification$Status;
import com.milalia.eptt.android.service.FeatureGate;
import com.milalia.eptt.android.service.PttService;
import com.milalia.eptt.android.service.PttState;
import com.milalia.eptt.android.settings.preference.ble.BluetoothLeScanAdapter;
import com.milalia.eptt.core.common.GroupList;
import com.milalia.eptt.core.platform.PlatformTimer;
import com.milalia.eptt.jcommon.Debugger;

import java.io.File;
import java.util.ArrayList;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class b_2 implements Runnable {
    /**
     * Selects which case of run executes; it does not change after construction.
     */
    public final int a;
    /**
     * Target of the task. Its runtime type must match what the chosen kind casts it to.
     */
    public final Object b;

    public b_2(int kind, Object target) {
        a = kind;
        b = target;
    }

    @Override
    public final void run() {
        int kind = a;
        // Becomes 1 once case 4 queues any announcement file, and later decides whether the
        // converter detaches itself.
        int generated = 0;
        // Stays null unless case 11 reaches the tab pager.
        ViewPager2 pager = null;
        switch (kind) {
            case 4:
                {
                    // Queues a spoken announcement file for each group that lacks one and skips
                    // files already on disk, so a rerun only fills gaps.
                    ChannelSoundConverter channelSoundConverter = (ChannelSoundConverter) b;
                    channelSoundConverter.getClass();
                    Debugger.i("CAC", "Start generating sounds");
                    channelSoundConverter.tts.setOnUtteranceProgressListener(channelSoundConverter.progressListener);
                    Voice voice = channelSoundConverter.tts.getVoice();
                    if (voice != null) {
                        // The current voice name is written to the shared static DEFAULT_PREFIX,
                        // so every later reader of that field sees it.
                        ChannelSoundConverter.DEFAULT_PREFIX = voice.getName();
                    }
                    // A null voice counts as an unsupported language and stops generation for
                    // every group.
                    if (voice != null && ChannelSoundConverter.DEFAULT_PREFIX != null) {
                        Logger2.appendAndLog(new StringBuilder("Use voice "), ChannelSoundConverter.DEFAULT_PREFIX, "CAC");
                        GroupList.GroupListIterator iterator = channelSoundConverter.groupList.iterator();
                        while (iterator.hasNext()) {
                            GroupList.Entry entry = iterator.next();
                            // For example, a type 2 group with a non-empty description is spoken
                            // by its description, while a type 0, 1 or 6 group is always spoken by
                            // getName().
                            int groupType = entry.groupType;
                            String description;
                            String text;
                            // Named channel types are announced by their description when one is set
                            if (groupType != 0 && groupType != 1 && groupType != 6
                                    && (description = entry.description) != null && description.length() != 0) {
                                text = entry.description;
                            } else {
                                text = entry.getName();
                            }
                            File file = ChannelSoundConverter.getSoundFile(channelSoundConverter.context, entry);
                            if (!file.exists()) {
                                // The id "gid=" plus the group id is kept on the converter and
                                // passed to synthesizeToFile. Each new group overwrites the
                                // previous one.
                                channelSoundConverter.pendingUtterance = "gid=" + entry.id;
                                Logger2.appendAndLog(new StringBuilder("Generate sound file for "), channelSoundConverter.pendingUtterance, "CAC");
                                // synthesizeToFile only queues the work. A result other than 0
                                // (TextToSpeech.SUCCESS) is logged, but the group is still counted
                                // as generated below.
                                int result = channelSoundConverter.tts.synthesizeToFile(text, null, file, channelSoundConverter.pendingUtterance);
                                if (result != 0) {
                                    Debugger.e("CAC",
                                            "Failed to generate sound file for " + channelSoundConverter.pendingUtterance + ". Error=" + result);
                                }
                                generated = 1;
                                continue;
                            }
                            Debugger.v("CAC", "Already have sound file for gid=" + entry.id);
                        }
                        // When every file already existed, the converter detaches itself by
                        // nulling the ChannelSelectorManager's ttsConverter. When any file was
                        // queued, it stays attached.
                        if (generated == 0 && channelSoundConverter.soundHolder != null) {
                            Debugger.i("CAC", "Nothing to do");
                            ((ChannelSelectorManager) channelSoundConverter.soundHolder.object).ttsConverter = null;
                        }
                    } else {
                        Debugger.e("CAC", "Cannot generate channel announcements. Current language not supported.");
                        // Uses the same detach as the nothing-to-do path, so a failed language
                        // check does not leave the converter attached.
                        MultiCallback soundHolder = channelSoundConverter.soundHolder;
                        if (soundHolder != null) {
                            ((ChannelSelectorManager) soundHolder.object).ttsConverter = null;
                        }
                    }
                    return;
                }
            case 5:
                {
                    z3_2 callVolume = (z3_2) b;
                    // Acts only when no device has been recorded in c_3 yet. A route already
                    // recorded is left untouched.
                    if ((AudioDeviceInfo) callVolume.c_3 == null) {
                        Debugger.i("CallVolume", "Audio route never set on player. Try to set it now.");
                        AudioPlayer audioPlayer;
                        // Checks the headset player while any call is recording, and the speaker
                        // player otherwise.
                        if (((VoiceAudioController) callVolume.d).isAnyCallRecording()) {
                            audioPlayer = ((VoiceAudioController) callVolume.d).headsetPlayer;
                        } else {
                            audioPlayer = ((VoiceAudioController) callVolume.d).speakerPlayer;
                        }
                        AudioTrack audioTrack = audioPlayer.track;
                        // The routed device is refreshed only when the player has a track.
                        if (audioTrack != null) {
                            audioPlayer.routedDevice = audioTrack.getRoutedDevice();
                        }
                        // With a track, the routed device just read is passed, and it may be null
                        // if AudioTrack has no route yet. Without a track, the preferred device is
                        // used instead.
                        callVolume.a(audioPlayer.track == null ? audioPlayer.preferredDevice : audioPlayer.routedDevice);
                    }
                    return;
                }
            case 11:
                {
                    b0_2 activity = (PttActivity2) b;
                    int clinit = PttActivity2.classFlags;
                    // Looks up the fragment tagged "tabs". Anything that is not a TabFragment is
                    // treated as absent.
                    y_2 tabs = activity.L().D("tabs");
                    TabFragment fragment;
                    if (tabs instanceof TabFragment) {
                        fragment = (TabFragment) tabs;
                    } else {
                        fragment = null;
                    }
                    TabbedMainBaseBinding binding;
                    if (fragment != null) {
                        binding = fragment.getBinding();
                    } else {
                        binding = null;
                    }
                    if (binding != null) {
                        pager = binding.viewPager;
                    }
                    // A missing fragment, binding, pager or adapter ends the task quietly at its
                    // step.
                    if (pager != null) {
                        androidx.viewpager2.adapter.FragmentPageAdapter adapter = (androidx.viewpager2.adapter.FragmentPageAdapter) pager.getAdapter();
                        // If a() returns 4, the pager moves to index 3. The false argument turns
                        // off the smooth-scroll animation.
                        if (adapter != null) {
                            // Jump to the last tab
                            pager.setCurrentItem(adapter.a() - 1, false);
                        }
                    }
                    return;
                }
            case 12:
                ((LocationTracker) ((ExpiryTimer) b).target).deactivateLocationUpdating();
                return;
            case 13:
                {
                    // Rebuilds the Bluetooth LE list shown in the settings adapter from the
                    // current device map.
                    PTTButtonSettingFragment fragment = (PTTButtonSettingFragment) b;
                    int clinit = PTTButtonSettingFragment.NONE_VALUE;
                    Debugger.v("BLEPREF", "drawDeviceList");
                    BluetoothLeScanAdapter adapter = fragment.viewAdapter;
                    // An unset viewAdapter raises Kotlin's uninitialized-property exception rather
                    // than skipping the redraw.
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewAdapter");
                        throw null;
                    }
                    Iterable iterable = fragment.getDeviceMap().values();
                    // Presizes the list to the collection's size, or to 10 when the iterable is
                    // not a Collection.
                    int capacity = CollectionsKt.collectionSizeOrDefault(iterable, 10);
                    ArrayList<BleDevice> list = new ArrayList<>(capacity);
                    for (RxBleDevice device : (Iterable<RxBleDevice>) iterable) {
                        String macAddress = device.getMacAddress();
                        String name = device.getName();
                        // Devices that report no name are listed under their MAC address.
                        if (name == null) {
                            name = device.getMacAddress();
                        }
                        RxBleConnection.RxBleConnectionState connectionState = device.getConnectionState();
                        Context context = fragment.R();
                        Boolean hasAudio;
                        // Without a context or the Bluetooth connect permission, the device is
                        // marked FALSE outright, because Android requires that permission to read
                        // a device's Bluetooth class. With the permission, a missing device or
                        // class leaves the value null.
                        if (context != null && AlertUtils.hasBluetoothConnectPermission(context)) {
                            BluetoothDevice bluetoothDevice = device.getBluetoothDevice();
                            if (bluetoothDevice != null) {
                                BluetoothClass bluetoothClass = bluetoothDevice.getBluetoothClass();
                                if (bluetoothClass != null) {
                                    hasAudio = bluetoothClass.hasService(BluetoothClass.Service.AUDIO);
                                } else {
                                    hasAudio = null;
                                }
                            } else {
                                hasAudio = null;
                            }
                        } else {
                            hasAudio = Boolean.FALSE;
                        }
                        boolean audioCapable = com.google.gson.internal.bind.a_2.d(hasAudio, Boolean.TRUE);
                        list.add(new BleDevice(macAddress, name, connectionState, audioCapable));
                    }
                    adapter.setDevices(list.toArray(new BleDevice[0]));
                    return;
                }
            case 14:
                ((CallRecordingManager) b).pruneOldRecordings();
                return;
            case 16:
                {
                    PttService service = ((FeatureGate) b).service;
                    // The tracker is rebuilt before the states go to the core, so they see the new
                    // tracker.
                    service.updateLocationService();
                    service.updateCoreServiceStates();
                    return;
                }
            case 17:
                {
                    // Finishes service start-up. It installs a FeatureGate of kind 19 as the call
                    // handler's pending call, posts an ERROR status with the current duty mode and
                    // initializes the front screen. managerChecked is set to true only after all
                    // of that.
                    ESChatService service = (ESChatService) b;
                    boolean running = ESChatService.checkingKeyStore;
                    Debugger.i("ESCSERV", "ESCSERV onCreate continueInit");
                    PttService controller = service.coreManager;
                    controller.callManager.callHandler.pendingCall = new FeatureGate(controller, 19);
                    service.serviceNotifier.statusUpdate(ESChatServiceNotification$Status.ERROR, controller.settingsManager.serviceStates.dutyMode);
                    service.serviceNotifier.initFrontScreen();
                    service.managerChecked = true;
                    return;
                }
            case 18:
                {
                    AudioRouteManager manager = (AudioRouteManager) b;
                    PathListener listener = manager.pathListener;
                    // The device collection is copied into a new array, so the listener gets a
                    // snapshot that later changes to devices do not touch.
                    AudioDevice[] devices = manager.devices.toArray(new AudioDevice[0]);
                    ((ESChatVoiceEventListener) listener).audioPathChange(devices);
                    return;
                }
            case 19:
                {
                    ExpiryTimer timer = (ExpiryTimer) b;
                    StringBuilder builder = new StringBuilder("count: ");
                    AudioRouteManager manager = (AudioRouteManager) timer.target;
                    com.bumptech.glide.c_2.b(builder, manager.retryCount, "ESCVoice");
                    int count = manager.retryCount;
                    // Retry up to five times, one minute apart
                    if (count < 5) {
                        // The count is raised before the busy bonk plays. Runs at counts 0 to 4 play
                        // five bonks; the sixth run only clears retryTask.
                        manager.retryCount = count + 1;
                        manager.audioState.playBusyBonk();
                        PlatformTimer retryTask = manager.pendingRetry;
                        // pendingRetry is scheduled on configStore to run 60000 ms (one minute)
                        // later.
                        manager.configStore.schedule(retryTask, 60000L);
                    } else {
                        // Once the count reaches 5, clearing pendingRetry stops this path from
                        // scheduling it again, and retryCount is left at 5 here.
                        manager.pendingRetry = null;
                    }
                    return;
                }
            // Covers every kind without its own case, including 0 to 3, 6 to 10, 15 and any value
            // above 19. It zeroes the PttState timestamp.
            default:
                ((PttState) b).timestamp = 0L;
                return;
        }
    }
}
