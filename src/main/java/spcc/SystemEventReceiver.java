/*
 * A single BroadcastReceiver whose kind picks both the broadcast it handles and the type that
 * target is cast to. Kind 0 tracks the SPCC connection state for an SpccManager. Kind 2 reacts to
 * Bluetooth SCO audio state for a VoiceAudioController, 4 forwards user unlock to a
 * ChannelSelection, and 5 retries a BLE connection for an RxBleManager after bonding. Every kind
 * other than these and 3 handles ringer-mode changes for a NetworkStateMonitor. Branches 2, 4, 5
 * and the default first confirm the intent action.
 */
package spcc;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.util.Log;

import com.polidea.rxandroidble2.RxBleDevice;
import com.milalia.eptt.android.domain.channels.ChannelSelection;
import com.milalia.eptt.android.service.NetworkStateMonitor;
import com.milalia.eptt.android.service.RxBleManager;
import com.milalia.eptt.jcommon.Debugger;

import app.audio.VoiceAudioController;
import app.audio2.AudioPlayer;

public final class SystemEventReceiver extends BroadcastReceiver {

    public final int kind;
    public Object target;

    public SystemEventReceiver(int kind, Object target){
        this.kind = kind;
        this.target = target;
    }

    /**
     * No target is set here, so the default branch sees a null monitor and returns without acting.
     */
    public SystemEventReceiver() {
        this.kind = 6;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        int type = kind;
        String action;
        switch(type) {
            case 0:
                if (intent != null) {
                    // A missing state extra counts as connected, which triggers a rebind.
                    SpccManager.connected = intent.getBooleanExtra("state", true);
                    Log.v("SPCC_LIB", "Received broadcast in SPCCLib action=" + intent.getAction() + " isSvrConnected=" + SpccManager.connected);
                    // Only a connected state rebinds; a disconnect just reports false to the
                    // listener.
                    if (SpccManager.connected) {
                        ((SpccManager)target).bindSpccService();
                    }
                    SpccListener localListener = ((SpccManager)target).listener;
                    if (localListener != null) {
                        localListener.onServiceConnectionResult(SpccManager.connected);
                    }
                    return;
                }
                break;
                case 2:
                // SCO handling runs only for the SCO state-update broadcast; other actions are
                // ignored.
                if (intent != null && intent.getAction() != null && intent.getAction().equals("android.media.ACTION_SCO_AUDIO_STATE_UPDATED")) {
                    VoiceAudioController controller = (VoiceAudioController)target;
                    // An absent extra is stored as -1.
                    controller.btScoState = intent.getIntExtra("android.media.extra.SCO_AUDIO_STATE", -1);
                    com.bumptech.glide.c_2.b(new StringBuilder("Bluetooth SCO State="), controller.btScoState, "Audio");
                    AudioPlayer player = null;
                    // Ends true when any player flagged as stopping was idle. For example, only
                    // the headset player stopping while idle gives true, and with no player
                    // stopping it stays false.
                    boolean isNeedSetupSco = false;
                    // Idleness is sampled before startPlayer runs on that player.
                    if (controller.headsetPlayer.stopping) {
                        player = controller.headsetPlayer;
                        isNeedSetupSco = player.isIdle();
                        controller.startPlayer(player);
                    }
                    if (controller.speakerPlayer.stopping) {
                        player = controller.speakerPlayer;
                        isNeedSetupSco |= player.isIdle();
                        controller.startPlayer(player);
                    }
                    // A pending channel announcement plays only once SCO reports connected.
                    if (controller.btScoState == AudioManager.SCO_AUDIO_STATE_CONNECTED) {
                        controller.playPendingChannelAnnouncement();
                    }
                    // When no restarted player was idle, SCO setup runs with false, on the headset
                    // player if any call is recording and otherwise on the speaker player.
                    if (!isNeedSetupSco) {
                        if (controller.isAnyCallRecording()) {
                            player = controller.headsetPlayer;
                        } else {
                            player = controller.speakerPlayer;
                        }
                        controller.setupBtSco(false, player);
                    }
                    return;
                } else {
                    return;
                }
            case 3:
                com.bumptech.glide.d_2.s(target);
                throw null;
            case 4:
                com.google.gson.internal.a_2.q("CHLTX", "received " + (intent != null ? intent.getAction() : null));
                String action2 = intent != null ? intent.getAction() : null;
                if (action2 != null) {
                    // The hash match only narrows the action; equals confirms it before the unlock
                    // is forwarded.
                    switch (action2.hashCode()) {
                        case 833559602:
                            if (action2.equals("android.intent.action.USER_UNLOCKED")) {
                                com.google.gson.internal.a_2.q("CHLTX", "received unlock");
                                ((ChannelSelection)target).onUserUnlocked();
                                return;
                            }
                            break;
                        default:
                            break;
                    }
                }
                break;
            case 5:
                if ((intent != null ? intent.getAction() : null) != null && intent.getAction().equals("android.bluetooth.device.action.BOND_STATE_CHANGED")) {
                    // Missing extras default to Integer.MIN_VALUE, so they cannot match the
                    // bond-state constants checked below.
                    int bondState = intent.getIntExtra("android.bluetooth.device.extra.BOND_STATE", Integer.MIN_VALUE);
                    int previousBondMode = intent.getIntExtra("android.bluetooth.device.extra.PREVIOUS_BOND_STATE", Integer.MIN_VALUE);
                    Debugger.i("ESCBLE", "bonded " + previousBondMode + " " + bondState);
                    // Bonding finished (BOND_BONDING -> BOND_BONDED)
                    if (bondState == BluetoothDevice.BOND_BONDED && previousBondMode == BluetoothDevice.BOND_BONDING) {
                        RxBleManager localManager = (RxBleManager) target;
                        // The bond receiver is unregistered first; the reconnect needs a stored
                        // connectedDevice and is skipped without one.
                        localManager.unregisterBondReceiver();
                        Debugger.i("ESCBLE", "retryConnect");
                        RxBleDevice device = localManager.connectedDevice;
                        if (device != null) {
                            localManager.connect(device);
                        }
                    }
                    return;
                } else {
                    return;
                }
            default:
                if (intent != null) {
                    action = intent.getAction();
                } else {
                    action = null;
                }
                if (action != null && action.equals("android.media.RINGER_MODE_CHANGED")) {
                    NetworkStateMonitor localMonitor = (NetworkStateMonitor) target;
                    if (localMonitor != null) {
                        // The current mode is read from AudioManager rather than from the intent
                        // extras.
                        int ringerMode = ((AudioManager) context.getSystemService("audio")).getRingerMode();
                        StringBuilder builder = com.bumptech.glide.d_2.m("ringerModeChange: ", ringerMode, ", inCall=");
                        Debugger.i("SNM", builder.append(localMonitor.owner.service.callManager.hasActiveCalls()).toString());
                        // Implicit do-not-disturb follows the ringer mode only while no call is
                        // active; during a call the change is only logged.
                        if (!localMonitor.owner.service.callManager.hasActiveCalls()) {
                            localMonitor.owner.service.settingsManager.setImplicitDnd(ringerMode);
                        }
                        break;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
