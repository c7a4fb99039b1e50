/*
 * Runs one of two audio setup jobs on its own thread, and the constructor picks which. The context
 * form (mode 0, thread named AudioInit) loads the jniopus native library and builds the
 * controller's vocoder, both AudioPlayers and the Recorder. It then applies the tunables and
 * registers the SCO state receiver. The tone form (mode 1) decodes tone strings into the
 * controller's tone fields. Every result is written straight into fields of the shared
 * VoiceAudioController. Mode 0 ends by setting initGate.ready and calling notifyAll under the
 * gate's lock, so code that waits on that gate learns there that the players and recorder exist.
 */
package app.audio2;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

import app.audio.Recorder;
import app.audio.VoiceAudioController;
import com.milalia.eptt.jcommon.Debugger;
import com.milalia.eptt.opus.Opus;
import androidx.core.content.ContextCompat;

public final class AudioInitThread extends Thread {
    private static final String TAG = "Audio";

    /**
     * 0 means device setup and 1 means tone decoding. run() sends any value other than 0 to tone
     * decoding and casts argument to match: a Context for 0 and a String[] otherwise.
     */
    public final int mode;
    public final VoiceAudioController controller;
    public final Object argument;

    /**
     * Unlike the other constructor, this one passes no thread name, so the thread gets the default
     * name.
     */
    public AudioInitThread(VoiceAudioController controller, String[] oggTones) {
        super();
        this.mode = 1;
        this.controller = controller;
        this.argument = oggTones;
    }

    public AudioInitThread(VoiceAudioController controller, Context applicationContext) {
        super("AudioInit");
        this.mode = 0;
        this.controller = controller;
        this.argument = applicationContext;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                System.loadLibrary("jniopus");
                // The vocoder is created and initialised before the players and recorder, because
                // their constructors receive it.
                controller.vocoder = new Opus();
                controller.vocoder.init();
                controller.vocoder.setDebugFilter(31);
                // The headset player gets the vocoder as its decoder. The speaker player below
                // gets null, so its writeVoiceBlob reports every blob that arrives while playing
                // as invalid (result 5). Only beeps and silence reach its queue.
                controller.headsetPlayer = new AudioPlayer("CAP",
                        controller.vocoder, controller.tunables, controller.handler);
                controller.headsetPlayer.owner = controller;
                controller.headsetPlayer.audioAttributes = controller.buildAudioAttributes();
                if (controller.headsetPlayer.track != null) {
                    Debugger.w(controller.headsetPlayer.tag,
                            "Audio attributes changed while playing. Won't take effect until next start");
                }

                controller.speakerPlayer = new AudioPlayer("NAP",
                        null, controller.tunables, controller.handler);
                controller.speakerPlayer.owner = controller;
                controller.speakerPlayer.audioAttributes = controller.buildAudioAttributes();
                if (controller.speakerPlayer.track != null) {
                    Debugger.w(controller.speakerPlayer.tag,
                            "Audio attributes changed while playing. Won't take effect until next start");
                }

                controller.recorder = new Recorder(controller.vocoder,
                        controller.tunables, controller.handler);
                controller.recorder.owner = controller;

                // The fixed mic source replaces the recorder's default only when the tunable asks
                // for it.
                if (controller.tunables.useFixedMicSource) {
                    controller.recorder.micSource = controller.tunables.fixedMicSource;
                }

                // Narrowband is set only on the headset player and the recorder, which share the
                // vocoder. The speaker player keeps wideband frame sizes.
                if (controller.tunables.alwaysUseNarrowbandVocoder) {
                    controller.headsetPlayer.setNarrowband(true);
                    controller.recorder.setNarrowband(true);
                    controller.vocoder.setQuality(11);
                }

                // The log shows the mode as it was before the change.
                if (controller.tunables.audioModeAlwaysInCommunication) {
                    Debugger.i(TAG, "Change audio mode to communication: " + controller.audioManager.getMode());
                    controller.audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                }

                // Device picking runs only when a preferred device list exists, and only after the
                // players and recorder above have been built.
                if (controller.preferredDevices != null) {
                    controller.pickOutputDevice(true, false);
                    controller.pickInputDevice(true);
                }

                IntentFilter audioIntentFilter = new IntentFilter();
                audioIntentFilter.addAction("android.media.ACTION_SCO_AUDIO_STATE_UPDATED");
                // registerReceiver returns the current sticky broadcast for the filter, if there
                // is one, so the SCO state is known at once without waiting for the next change.
                // With no sticky intent, btScoState keeps its prior value. A missing extra gives
                // -1.
                Intent stickyBroadcastIntent = ContextCompat.registerReceiver(
                        (Context) this.argument, controller.audioRouteReceiver, audioIntentFilter, ContextCompat.RECEIVER_EXPORTED);
                if (stickyBroadcastIntent != null) {
                    controller.btScoState = stickyBroadcastIntent.getIntExtra("android.media.extra.SCO_AUDIO_STATE", -1);
                }

                Debugger.i(TAG, "ready");
                // ready is set and waiters are woken inside the same lock, so a waiter that checks
                // ready under initGate cannot miss the signal.
                synchronized(controller.initGate) {
                    controller.initGate.ready = true;

                    try {
                        controller.initGate.notifyAll();
                    } catch (Exception ignored) {}

                    // Returning inside the synchronized block also keeps case 0 from falling
                    // through into the tone code.
                    return;
                }
            default:
                String[] tones = (String[]) this.argument;
                // A null list falls back to defaults. Any list must have at least 26 entries or
                // indexing throws.
                if (tones == null) {
                    tones = ByteArrayUtils.getDefaultTones();
                }

                // Index 7 of the tone list is the not-ready tone (PttMessageHandler)
                controller.voiceCallEndedTone = ByteArrayUtils.decodeTone(tones[0]);
                controller.floorDenyTone = ByteArrayUtils.decodeTone(tones[1]);
                controller.floorTakenTone = ByteArrayUtils.decodeTone(tones[2]);
                controller.floorTakenPlayedTone = ByteArrayUtils.decodeTone(tones[3]);
                controller.alertTone = ByteArrayUtils.decodeTone(tones[4]);
                controller.floorGrantTone = ByteArrayUtils.decodeTone(tones[5]);
                controller.alertTone2 = ByteArrayUtils.decodeTone(tones[6]);
                controller.busyBonkTone = ByteArrayUtils.decodeTone(tones[8]);
                controller.channelNameTone = ByteArrayUtils.decodeTone(tones[9]);
                controller.channelCodeTone = ByteArrayUtils.decodeTone(tones[10]);
                controller.readyTone = ByteArrayUtils.decodeTone(tones[11]);
                controller.notReadyTone = ByteArrayUtils.decodeTone(tones[7]);
                controller.silentTone = ByteArrayUtils.decodeTone(tones[12]);
                // Indices 0 to 12 fill the base tones and 13 to 20 fill the fields ending in
                // Headset. Indices 21 to 25 are further tones.
                controller.voiceCallEndedToneHeadset = ByteArrayUtils.decodeTone(tones[13]);
                controller.floorDenyToneHeadset = ByteArrayUtils.decodeTone(tones[14]);
                controller.floorTakenToneHeadset = ByteArrayUtils.decodeTone(tones[15]);
                controller.alertToneHeadset = ByteArrayUtils.decodeTone(tones[16]);
                controller.alertToneHeadset2 = ByteArrayUtils.decodeTone(tones[17]);
                controller.floorGrantToneHeadset = ByteArrayUtils.decodeTone(tones[18]);
                controller.channelNameToneHeadset = ByteArrayUtils.decodeTone(tones[19]);
                controller.channelCodeToneHeadset = ByteArrayUtils.decodeTone(tones[20]);
                controller.callLostTone = ByteArrayUtils.decodeTone(tones[21]);
                controller.revokeTone = ByteArrayUtils.decodeTone(tones[22]);
                controller.idleTone = ByteArrayUtils.decodeTone(tones[23]);
                controller.interruptTone = ByteArrayUtils.decodeTone(tones[24]);
                controller.interruptToneAlt = ByteArrayUtils.decodeTone(tones[25]);
                return;
        }
    }
}
