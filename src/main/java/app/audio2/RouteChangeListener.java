/*
 * Reacts to Android audio routing changes for either a voice recorder or a player's priming
 * thread. Both branches store the newly routed device, stop when it matches both the previous
 * routed device and the preferred device, and tell the burst recorder's AudioRouteManager which
 * device is in use. The player branch also passes the device to the call volume controller and
 * redoes Bluetooth SCO setup, and when output lands somewhere other than the controller's
 * outputDevice it makes that device preferred and schedules a correction one second later, guarded
 * by cleanupPending.
 */
package app.audio2;

import android.media.AudioDeviceInfo;
import android.media.AudioRouting;

import app.audio.Recorder;
import app.audio.VoiceAudioController;
import app.tasks.CallTask;

import com.milalia.eptt.android.common.AudioDevice;
import com.milalia.eptt.android.service.AudioRouteManager;
import com.milalia.eptt.jcommon.Debugger;

/**
 * kind decides whether thread is cast to Recorder or PrimingThread. A mismatched pair throws
 * ClassCastException on the first routing change.
 */
public final class RouteChangeListener implements AudioRouting.OnRoutingChangedListener {
    /** 0: the thread is a recorder, otherwise a priming thread of a player. */
    public final int kind;
    public final Thread thread;

    public RouteChangeListener(Thread thread, int i) {
        this.kind = i;
        this.thread = thread;
    }

    @Override // android.media.AudioRouting.OnRoutingChangedListener
    public void onRoutingChanged(AudioRouting router) {
        switch (this.kind) {
            case 0: {
                Recorder recorder = (Recorder) this.thread;
                AudioDeviceInfo device = router.getRoutedDevice();
                if (device != null) {
                    // A device counts as changed when none was routed before or its type or id
                    // differs, e.g. the same type with a new id is a change.
                    boolean changed = recorder.routedDevice == null || recorder.routedDevice.getType() != device.getType() || recorder.routedDevice.getId() != device.getId();
                    recorder.routedDevice = device;
                    Debugger.i("Recorder", "Audio Route Changed: change=" + changed + ", device=" + ((Object) device.getProductName()) + "(" + AudioDevice.typeStr(device.getType()) + ")");
                    // Work is skipped only when the route is unchanged and equals the preferred
                    // device; with no preferredDevice it always continues.
                    if (!changed && recorder.preferredDevice != null && recorder.preferredDevice.getType() == device.getType() && recorder.preferredDevice.getId() == device.getId()) {
                        return;
                    }
                    VoiceAudioController controller = recorder.owner;
                    Debugger.i("Audio", "audioRouteChanged: " + device.getProductName() + "(" + AudioDevice.typeStr(device.getType()) + ")");
                    // burstRecorder may be null, and then the route manager is not told about the
                    // device.
                    if (controller.burstRecorder != null) {
                        AudioRouteManager audioRouteProvider = (AudioRouteManager) controller.burstRecorder.object;
                        int lastRoute = AudioRouteManager.NONE;
                        audioRouteProvider.updateInUse(device);
                    }
                }
                return;
            }
            default: {
                PrimingThread primingThread = (PrimingThread) this.thread;
                int sequence = PrimingThread.sequence;
                AudioDeviceInfo device = router.getRoutedDevice();
                if (device != null) {
                    // The priming thread's target is taken as the AudioPlayer whose route changed.
                    AudioPlayer player = (AudioPlayer) primingThread.target;
                    boolean changed = player.routedDevice == null || player.routedDevice.getType() != device.getType() || player.routedDevice.getId() != device.getId();
                    player.routedDevice = device;
                    Debugger.i(player.tag, "Audio Route Changed: change=" + changed + ", device=" + ((Object) device.getProductName()) + "(" + AudioDevice.typeStr(device.getType()) + ")");
                    if (!changed && player.preferredDevice != null && player.preferredDevice.getType() == device.getType() && player.preferredDevice.getId() == device.getId()) {
                        return;
                    }
                    VoiceAudioController controller = player.owner;
                    int type = device.getType();
                    Debugger.i("Audio", "audioRouteChanged: " + device.getProductName() + "(" + AudioDevice.typeStr(type) + ")");
                    controller.callVolumeController.a(device);
                    boolean restartBtSco = false;
                    // SCO is set up without a restart, for the headset player while any call is
                    // recording and for the speaker player otherwise.
                    controller.setupBtSco(restartBtSco, controller.isAnyCallRecording() ? controller.headsetPlayer : controller.speakerPlayer);
                    if (controller.burstRecorder != null) {
                        AudioRouteManager audioRouteProvider = (AudioRouteManager) controller.burstRecorder.object;
                        int lastRoute = AudioRouteManager.NONE;
                        audioRouteProvider.updateInUse(device);
                    }
                    // A route matching outputDevice clears cleanupPending; otherwise only the
                    // first mismatch schedules a CallTask with code 7 after 1000 ms, and later
                    // mismatches return until the flag is cleared.
                    if (AudioDevice.equals(controller.outputDevice, device)) {
                        controller.cleanupPending = false;
                    } else {
                        if (controller.cleanupPending) {
                            return;
                        }
                        controller.cleanupPending = true;
                        Debugger.w("Audio", "Player route is wrong. Try to fix in 1s.");
                        // The device becomes preferred before the delayed task, so a later route
                        // change to this same device stops at the unchanged-and-preferred check
                        // above.
                        player.setPreferredDevice(device);
                        controller.handler.postDelayed(new CallTask(controller, 7, player), 1000L);
                    }
                }
                return;
            }
        }
    }
}
