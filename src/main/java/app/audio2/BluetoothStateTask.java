/*
 * Runs one of two jobs, picked by the constructor used: type 0 starts Bluetooth SCO on a voice
 * controller's audio manager, and type 1 reacts to an RxBleClient state for the PTT button
 * settings screen. Both jobs share the untyped first and second fields, which run casts back to
 * the types its constructor stored. In type 0 the flag is passed on to the posted follow-up. In
 * type 1 it decides whether permission and location prompts are shown.
 */
package app.audio2;

import android.view.View;
import app.audio.VoiceAudioController;
import app.databinding.RadioFilterListBaseBinding;
import app.fragment.listeners.RxBleStateSwitchMap;

import com.polidea.rxandroidble2.RxBleClient;
import com.milalia.eptt.android.fragment.PTTButtonSettingFragment;
import com.milalia.eptt.jcommon.Debugger;
import kotlin.jvm.internal.Intrinsics;

public final class BluetoothStateTask implements Runnable {
    public final int type;
    public final Object first;
    public final boolean flag;
    public final Object second;

    /**
     * Type 0: first holds the controller and second the player handed on to the delayed
     * PostedTask.
     */
    public BluetoothStateTask(VoiceAudioController voiceAudioController, boolean flag, AudioPlayer audioPlayer) {
        this.type = 0;
        this.first = voiceAudioController;
        this.flag = flag;
        this.second = audioPlayer;
    }

    /**
     * Type 1: first holds the BLE client state and second the fragment whose screen reacts to it.
     */
    public BluetoothStateTask(RxBleClient.State state, PTTButtonSettingFragment pttButtonSettingFragment, boolean flag) {
        this.type = 1;
        this.first = state;
        this.second = pttButtonSettingFragment;
        this.flag = flag;
    }

    @Override
    public final void run() {
        int type = this.type;
        boolean flag = this.flag;
        Object second = this.second;
        Object first = this.first;
        // Only the two constructors set type, so the default branch is always the type 1 job.
        switch (type) {
            case 0:
                VoiceAudioController voiceAudioController = (VoiceAudioController) first;
                AudioPlayer audioPlayer = (AudioPlayer) second;
                voiceAudioController.audioManager.startBluetoothSco();
                // PostedTask runs on the controller's handler thread no sooner than 3000 ms after
                // SCO was started, and it receives the same flag and player.
                voiceAudioController.handler.postDelayed(new PostedTask(voiceAudioController, flag, audioPlayer, 0), 3000);
                return;
            default:
                RxBleClient.State state = (RxBleClient.State) first;
                PTTButtonSettingFragment pttButtonSettingFragment = (PTTButtonSettingFragment) second;
                int noneValue = PTTButtonSettingFragment.NONE_VALUE;
                com.google.gson.internal.bind.a_2.k("$state", state);
                com.google.gson.internal.bind.a_2.k("this$0", pttButtonSettingFragment);
                // The ordinal is mapped through the generated switch-map array. A state whose
                // entry is not 1 to 5 falls to default and does nothing.
                switch (RxBleStateSwitchMap.$SwitchMap$com$polidea$rxandroidble2$RxBleClient$State[state.ordinal()]) {
                    case 1:
                        // The binding field is read and null-checked again before each button is
                        // hidden.
                        databinding.PttButtonSettingBinding radioFilterListBaseBinding = pttButtonSettingFragment.binding;
                        if (radioFilterListBaseBinding != null) {
                            // Both radio buttons are hidden. A null binding
                            // ends in throw null, which raises NullPointerException.
                            radioFilterListBaseBinding.firstRadioButton.setVisibility(View.GONE);
                            databinding.PttButtonSettingBinding radioFilterListBaseBinding2 = pttButtonSettingFragment.binding;
                            if (radioFilterListBaseBinding2 != null) {
                                radioFilterListBaseBinding2.secondRadioButton.setVisibility(View.GONE);
                                return;
                            }
                            // Reached when the binding is null by the time the second button is
                            // hidden. The first button is already gone, and Intrinsics throws
                            // UninitializedPropertyAccessException naming "binding".
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Reached when the binding is null at the start, so no button is hidden
                        // before the exception.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    case 2:
                        // When flag is false, this state and the next two are ignored and no
                        // prompt appears.
                        if (flag) {
                            pttButtonSettingFragment.requestBluetoothPermissions();
                            return;
                        }
                        return;
                    case 3:
                        if (flag) {
                            pttButtonSettingFragment.showRequestLocationPermission();
                            return;
                        }
                        return;
                    case 4:
                        if (flag) {
                            pttButtonSettingFragment.showEnableLocation();
                            return;
                        }
                        return;
                    case 5:
                        Debugger.i("BLEPREF", "Ready");
                        return;
                    default:
                        return;
                }
        }
    }
}
