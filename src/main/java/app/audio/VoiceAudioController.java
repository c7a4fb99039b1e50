/*
 * Drives push-to-talk voice audio: a headset player carries call voice and floor tones, a speaker
 * player plays other beeps, and a Recorder captures speech, while the per-call AudioStream
 * callbacks address slots 0 to 7 plus emergency slot 8. Routing flows from preferredDevices
 * through pickOutputDevice and pickInputDevice into outputDevice and inputDevice. Those two fields
 * then decide the stream type, the attributes, the sound profile, and whether Bluetooth SCO must
 * be up before a player starts. After construction, every access to recordingState holds that
 * array's monitor. Two init threads start in the constructor, waitForInit blocks on initGate, and
 * timed follow-ups go through the handler.
 */
package app.audio;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.media.AudioDeviceInfo;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.appcompat.widget.z3_2;

import com.glocom.AndroidSDK.CSRControl;
import com.milalia.eptt.android.common.AudioDevice;
import com.milalia.eptt.android.common.EmergencyMode;
import com.milalia.eptt.android.common.HeadsetCallback;
import com.milalia.eptt.android.common.HeadsetStateListener;
import com.milalia.eptt.android.common.tunable.PlatformTunables;
import com.milalia.eptt.android.common.tunable.platforms.ThalesLink;
import com.milalia.eptt.android.service.DndSetter;
import com.milalia.eptt.core.common.CallTimers;
import com.milalia.eptt.core.common.Configuration;
import com.milalia.eptt.core.common.GroupList;
import com.milalia.eptt.core.platform.AudioStream;
import com.milalia.eptt.core.platform.DebugLogger;
import com.milalia.eptt.core.platform.MediaListener;
import com.milalia.eptt.core.platform.PacketBuffer;
import com.milalia.eptt.jcommon.Debugger;
import com.milalia.eptt.jcommon.EmergencyVoiceSession;
import com.milalia.eptt.jcommon.recording.RecordedCallPlayerInterface;
import com.milalia.eptt.opus.Opus;

import spcc.SystemEventReceiver;

import java.io.File;
import java.util.ArrayList;

import app.inputmethod.MultiCallback;

import androidx.core.content.ContextCompat;

import app.audio2.ChannelSoundConverter;
import app.audio2.HeadsetReceiver;
import app.audio2.AudioPlayer;
import app.audio2.AudioInitThread;
import app.audio2.EndlessAlertTask;
import app.audio2.DelayedAudioAction;
import app.audio2.FlagHolder;
import app.audio2.ChannelNameTask;
import app.audio2.PrimingThread;
import app.audio2.BluetoothStateTask;
import app.audio2.PostedTask;

public final class VoiceAudioController implements AudioStream, RecordedCallPlayerInterface.Voice, HeadsetCallback, AudioManager.OnAudioFocusChangeListener {
    /**
     * Encoder quality codes indexed by vocoderQualityIndex. getFlags and available read the entry
     * at the current index, so the default index 6 yields 2, and only index 7 yields 11, which
     * getListener singles out.
     */
    public static final int[] qualityLevels = new int[]{10, 10, 10, 5, 2, 2, 2, 11};
    /**
     * Slot used for emergency recording. recordingState has nine entries so this index fits there,
     * but observers and the other per-call arrays hold only eight, so code that reaches them must
     * keep to 0..7.
     */
    private static final int EMERGENCY_CALL_ID = 8;
    /**
     * Per-call active flags for slots 0..7. isAnyCallRecording scans them, and skip clears one,
     * which also guards skip's teardown.
     */
    public final boolean[] recordingActive;
    /**
     * Set by writeAt on a call's first blob and cleared by getCount, so the taken tone and the
     * jitter buffer are added once per playback start.
     */
    public final boolean[] floorTakenPlayed;
    /**
     * The headset player's silenceDebt, captured when a call's first blob arrives; peek measures
     * silence relative to it.
     */
    public final int[] takenFrames;
    /**
     * Running silence count per call. peek and drop refresh it from silenceDebt and
     * onPlayerStopped lowers it; peek reports how far it sits above takenFrames.
     */
    public final int[] silentFrameCount;
    /**
     * Jitter buffer depth per call in 20 ms frames. It starts at 16 (320 ms) and is reset by
     * getCount and setRange.
     */
    public final int[] jitterFrames;
    public final Context context;
    public final AudioManager audioManager;
    public final DndSetter settings;
    public final Vibrator vibrator;
    public final Handler handler;
    public final PlatformTunables tunables;
    /**
     * Chosen output and input device. Null means none picked yet; type checks then use 0, so no
     * Bluetooth, earpiece or headset branch matches.
     */
    public AudioDeviceInfo outputDevice;
    public AudioDeviceInfo inputDevice;
    public AudioFocusRequest audioFocusRequest;
    public AudioPlayer headsetPlayer;
    public AudioPlayer speakerPlayer;
    public MediaPlayer mediaPlayer = null;
    /**
     * waitForInit blocks on this monitor until ready is set. setPreferredDevices and
     * needsRouteUpdate skip routing while ready is false.
     */
    public final FlagHolder initGate = new FlagHolder();
    /**
     * Raw list of AudioDevice entries whose order is the ranking getDevicePreference returns; null
     * means nothing is preferred.
     */
    public ArrayList preferredDevices;
    /**
     * Call slots chosen for transmit and receive, with -1 meaning none. Record start and stop
     * refuse other slots (the internal methods also accept the emergency slot), and writeAt drops
     * voice for any call but selectedRxCall.
     */
    public int selectedTxCall = -1;
    public int selectedRxCall = -1;
    public final MediaListener[] observers;
    /**
     * Set by startRecordedVoicePlayback; playRecordedVoiceBlob drops every blob while it is false.
     */
    public boolean recordedPlaybackActive = false;
    /**
     * Cleared when recorded playback starts and set by the first recorded blob, so quality,
     * narrowband mode and the jitter buffer are configured once per playback.
     */
    public boolean recordedPlaybackStarted = false;
    /**
     * First byte of the last live voice blob, kept so that extract can ask the vocoder for a
     * matching filler packet.
     */
    public int lastBlobFirstByte;
    public Opus vocoder;
    /** Frames per packet at the vocoder quality last set for a call. */
    public int numFrames;
    public boolean inForeground = false;
    public int callTimerIndex = 0;
    /**
     * Index into qualityLevels; 6 selects code 2 until it is changed.
     */
    public int vocoderQualityIndex = 6;
    public boolean voiceCallActive = false;
    /**
     * While true, postCleanupTask defers teardown and posts DelayedAudioAction 5 instead.
     * playBusyBonk sets it, and onPlayerStopped clears it for the speaker player.
     */
    public boolean delayAudioCleanup = false;
    public final z3_2 callVolumeController = new z3_2(this);
    /**
     * endlessAlertActive stops startEndlessAlert from posting endlessAlertTask twice;
     * endlessAlertLoop holds the looping choice for that run.
     */
    public boolean endlessAlertActive;
    public boolean endlessAlertLoop;
    /**
     * Tone PCM buffers, null until loaded. Play paths such as playDenyTone and playReadyTone check
     * for null and skip the tone.
     */
    public byte[] voiceCallEndedTone = null;
    public byte[] floorDenyTone = null;
    public byte[] floorTakenTone = null;
    public byte[] floorTakenPlayedTone = null;
    public byte[] alertTone = null;
    public byte[] floorGrantTone = null;
    public byte[] alertTone2 = null;
    public byte[] busyBonkTone = null;
    public byte[] channelNameTone = null;
    public byte[] channelCodeTone = null;
    public byte[] readyTone = null;
    public byte[] notReadyTone = null;
    public byte[] silentTone = null;
    /**
     * Headset variants, used instead of the plain tones when headsetPlayer.headsetMode is set.
     */
    public byte[] voiceCallEndedToneHeadset = null;
    public byte[] floorDenyToneHeadset = null;
    public byte[] floorTakenToneHeadset = null;
    public byte[] alertToneHeadset = null;
    public byte[] alertToneHeadset2 = null;
    public byte[] floorGrantToneHeadset = null;
    public byte[] channelNameToneHeadset = null;
    public byte[] channelCodeToneHeadset = null;
    public byte[] callLostTone = null;
    public byte[] revokeTone = null;
    public byte[] idleTone = null;
    public byte[] interruptTone = null;
    /** The interrupt bloop for a narrowband (8 kHz) RX player. */
    public byte[] interruptToneAlt = null;
    public boolean flipOpen = true;
    /**
     * Latest channel announcement waiting for the media player or for Bluetooth SCO; a newer
     * request overwrites it.
     */
    public GroupList.Entry pendingChannelEntry = null;
    /**
     * Set when startPlayer held the headset player back for SCO, and cleared when that player
     * finally starts.
     */
    public boolean headsetPlayerStartPending = false;
    /**
     * Last focus state: 0 for none, otherwise the gain that was granted or the code last passed to
     * onAudioFocusChange. Loss and transient loss end at 0 because releaseAudioFocus clears the
     * value, while other codes, such as a duckable loss, stay stored.
     */
    public int audioFocus = 0;
    public HeadsetStateListener headsetReceiver = null;
    public Configuration configuration;
    public androidx.emoji2.text.s_2 mediaButtonSession = null;
    public EmergencyMode emergencyMode = EmergencyMode.NONE;
    public EmergencyVoiceSession emergencyRecorder = null;
    public MultiCallback burstRecorder = null;

    /**
     * True once this class has asked for SCO and until it stops it.
     */
    public boolean btScoRunning = false;
    /**
     * SCO audio state compared against the AudioManager SCO constants; it starts at -1.
     */
    public int btScoState = -1;
    /** The network type and speed class PhoneNetworkMonitor last worked out. */
    public int networkType;
    public int networkSpeedType;
    /**
     * Set while an SCO start or restart is in flight, and read and written under this object's
     * monitor in setupBtSco. stopBluetoothSco is skipped while it is set.
     */
    public boolean btScoCycling = false;
    /** A player's route correction is posted and not yet run (RouteChangeListener). */
    public boolean cleanupPending = false;

    /**
     * When false, startVoiceRecordInternal defers the recorder start by setting recordDeferred and
     * pendingRecordStart.
     */
    public boolean hasRecordPermission = true;

    public Recorder recorder;
    /**
     * State per slot: 0 idle, 1 recording (set by getDelay), 2 playing (set by getCount). Index 8
     * is the emergency slot.
     */
    public final int[] recordingState;

    /**
     * A recorder start is owed, either after the grant tone or after permission arrives.
     */
    public boolean pendingRecordStart;
    /**
     * The owed start is waiting for permission, so startPendingRecord leaves it alone.
     */
    public boolean recordDeferred;
    /**
     * Built once with this controller. The two EndlessAlertTask instances differ only in their int
     * argument; playbackStopTask is the one that stopRecordedVoicePlayback posts and
     * startRecordedVoicePlayback cancels.
     */
    public final SystemEventReceiver audioRouteReceiver = new SystemEventReceiver(2, this);
    public final EndlessAlertTask endlessAlertTask = new EndlessAlertTask(this, 0);
    public final EndlessAlertTask playbackStopTask = new EndlessAlertTask(this, 1);

    /**
     * Gets the system services, registers a headset receiver, sizes the per-call arrays and starts
     * two init threads. headsetPlayer, speakerPlayer, recorder and the tones are not assigned
     * here, so methods that dereference them need init finished first; waitForInit blocks until
     * initGate is ready.
     */
    public VoiceAudioController(Context context, String[] audioFileUris, DndSetter dndSetter, PlatformTunables tunables, Looper looper) {
        this.context = context;
        this.settings = dndSetter;
        this.tunables = tunables;
        this.handler = new Handler(looper);

        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // A mute left set on the system microphone would make every recording silent, so it is
        // cleared at startup.
        this.audioManager.setMicrophoneMute(false);
        this.vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // headsetReceiver is still null at this point, so this block always runs. Any failure
        // leaves the field null and is only logged.
        if (headsetReceiver == null) {
            try {
                Debugger.i("Audio", "registerHeadsetReceiver");
                // A platform-supplied receiver class is built reflectively through its Context
                // constructor and wired to this controller through the HeadsetReceiver type.
                // Unlike the default receiver, it is not registered here.
                Class customHeadsetStateReceiver = tunables.customHeadsetStateReceiver;
                if (customHeadsetStateReceiver != null) {
                    headsetReceiver = (HeadsetStateListener) customHeadsetStateReceiver.getConstructor(Context.class).newInstance(context);
                    ((HeadsetReceiver) headsetReceiver).headsetListener = this;
                } else {
                    HeadsetReceiver receiver = new HeadsetReceiver(context);
                    // The default receiver listens only for the wired headset plug broadcast and
                    // is registered as not exported.
                    ContextCompat.registerReceiver(context, receiver, new IntentFilter("android.intent.action.HEADSET_PLUG"), ContextCompat.RECEIVER_NOT_EXPORTED);
                    headsetReceiver = receiver;
                    receiver.headsetListener = this;
                }
            } catch (Exception e) {
                Debugger.e("Audio", "exception in registerHeadsetReceiver: " + e.toString());
                headsetReceiver = null;
            }
        }

        this.mediaButtonSession = new androidx.emoji2.text.s_2(this.context, this.handler);

        // Nine record states so slot 8 exists, and eight entries for everything else.
        this.recordingState = new int[9];
        this.observers = new MediaListener[8];
        this.recordingActive = new boolean[8];
        this.floorTakenPlayed = new boolean[8];
        this.takenFrames = new int[8];
        this.silentFrameCount = new int[8];
        this.jitterFrames = new int[8];
        // Java already zeroes these arrays. The loop matters for jitterFrames, whose default of 16
        // frames equals the 320 ms fallback that getCount uses.
        for (int i = 0; i < 8; i++) {
            this.observers[i] = null;
            this.recordingActive[i] = false;
            this.takenFrames[i] = 0;
            this.silentFrameCount[i] = 0;
            this.floorTakenPlayed[i] = false;
            this.jitterFrames[i] = 16;
        }
        this.recordingState[8] = 0;
        // One thread gets the context and the other the audio file URIs; both run concurrently
        // with the caller.
        new AudioInitThread(this, context).start();
        new AudioInitThread(this, audioFileUris).start();
    }

    /**
     * The while loop rechecks initGate.ready after every wake-up, spurious or not. An
     * InterruptedException is ignored and the wait resumes.
     */
    public final void waitForInit() {
        synchronized (this.initGate) {
            while (!this.initGate.ready) {
                Debugger.i("Audio", "wait for voice to init");
                try {
                    this.initGate.wait();
                } catch (InterruptedException e) {
                }
                Debugger.i("Audio", "voice finished init=" + this.initGate);
            }
        }
    }

    /**
     * Restores the stream volume from the percentage storeCurrentVolume2 saved for the current
     * route (headset or not). It runs only when the platform lacks absolute volume control and
     * settings exists, under the settings monitor that storeCurrentVolume2 also takes. With no
     * saved value, the current level is kept; checkMin raises the result to the profile's minimum
     * call volume.
     */
    public static void restoreStreamVolume(VoiceAudioController audio, boolean checkMin) {
        if (!audio.tunables.hasAbsoluteVolumeControl && audio.audioManager != null) {
            DndSetter settings = audio.settings;
            if (settings != null) {
                synchronized (settings) {
                    int streamType = audio.getVolumeStreamType();
                    int volume = audio.audioManager.getStreamVolume(streamType);
                    int maxVolume = audio.audioManager.getStreamMaxVolume(streamType);
                    // The current level is turned into a percentage rounded up, so the saved
                    // figure maps back to the same step. Volume 7 of 15 gives 700/15 = 46, and
                    // 46*15/100 = 6, so it becomes 47.
                    int pctVolume = volume * 100 / maxVolume;
                    if (pctVolume * maxVolume / 100 != volume) {
                        pctVolume++;
                    }
                    boolean isHeadset = audio.isHeadsetRouted();
                    String lastVolumeKey = isHeadset ? "lastInCallHeadsetVolume" : "lastInCallNormalVolume";
                    int value = audio.settings.service.prefs.getInt(lastVolumeKey, pctVolume);
                    Debugger.i("Audio", "restoreCurrentVolume(), stream=" + streamType + ", isHeadset=" + isHeadset + ", volume=" + pctVolume + "->" + value);
                    // The percentage goes back to a step: 47 of max 15 gives 705/100 = 7.
                    int newVolume = (value * maxVolume) / 100;
                    if (streamType == AudioManager.STREAM_VOICE_CALL && newVolume == 0) {
                        Debugger.i("Audio", "Raise volume from 0 to 1 because we cannot set a volume of 0 on STREAM_VOICE_CALL");
                        newVolume = 1;
                    }
                    if (checkMin) {
                        // Example: a callVolume of 40 % with max 15 gives a floor of 6, so a
                        // restored 4 becomes 6.
                        int min = (maxVolume * audio.getSoundProfile().callVolume.use) / 100;
                        Debugger.i("Audio", "minVolumeCheck, min:" + min + ", new:" + newVolume);
                        if (newVolume < min) {
                            newVolume = min;
                        }
                    }

                    // Flag 0 sets the level without showing the volume panel. The read-back only
                    // logs a mismatch and does not retry.
                    audio.audioManager.setStreamVolume(streamType, newVolume, 0);
                    int currentVolume = audio.audioManager.getStreamVolume(streamType);
                    if (currentVolume != newVolume) {
                        Debugger.w("Audio", "Unable to restoreCurrentVolume " + currentVolume + " != " + newVolume);
                    }
                }
            }
        }
    }

    /**
     * Bluetooth outputs use stream type 6 for volume; every other route uses the playback stream
     * that getStreamType reports.
     */
    public final int getVolumeStreamType() {
        if (this.outputDevice != null && (this.outputDevice.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_SCO || this.outputDevice.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP)) {
            Debugger.i("Audio", "use secret bluetooth stream for volume control");
            return 6;
        }
        return getStreamType();
    }

    /**
     * One volume step up or down on the stream getVolumeStreamType names, with the system volume
     * panel shown; the new level is stored as storeCurrentVolume2 stores it.
     */
    public final void adjustVolume(boolean up) {
        if (this.audioManager != null) {
            this.audioManager.adjustStreamVolume(getVolumeStreamType(),
                    up ? AudioManager.ADJUST_RAISE : AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
            storeCurrentVolume2();
        }
    }

    /**
     * Saves the current level of the volume stream as a percentage, rounded up as
     * restoreStreamVolume expects. The key depends on headset routing, so headset and non-headset
     * routes keep separate levels. apply() writes asynchronously.
     */
    public final void storeCurrentVolume2() {
        if (this.audioManager != null && this.settings != null) {
            synchronized (this.settings) {
                boolean isHeadset = isHeadsetRouted();
                int streamType = getVolumeStreamType();
                int volume = this.audioManager.getStreamVolume(streamType);
                int maxVolume = this.audioManager.getStreamMaxVolume(streamType);
                int pctVolume = volume * 100 / maxVolume;
                if (maxVolume * pctVolume / 100 != volume) {
                    pctVolume++;
                }
                Debugger.i("Audio", "storeCurrentVolume() stream=" + streamType + ", isHeadset=" + isHeadset + ", volume=" + pctVolume);
                DndSetter dndSetter = this.settings;
                String lastVolumeKey = isHeadset ? "lastInCallHeadsetVolume" : "lastInCallNormalVolume";
                SharedPreferences.Editor editor = dndSetter.service.prefs.edit();
                editor.putInt(lastVolumeKey, pctVolume);
                editor.apply();
            }
        }
    }

    /**
     * Acts only when the player reports idle, and SCO must be ready first (setupBtSco). When it is
     * not, the player is marked stopping and the start waits. A player that is still playing or
     * still holds its track gets restartPending rather than a second start. Whenever SCO is ready,
     * the attributes, Bluetooth warmup silence and volume boost are refreshed.
     */
    public final void startPlayer(AudioPlayer player) {
        if (player.isIdle()) {
            int outputDeviceType = 0;
            if (this.outputDevice != null) {
                outputDeviceType = this.outputDevice.getType();
            }
            Debugger.i("Audio", "startPlayerIfNeededAndAble " + player.tag + " using device " + (this.outputDevice != null ? this.outputDevice.getProductName() : "(null)") + "(" + AudioDevice.typeStr(outputDeviceType) + ")");
            if (setupBtSco(true, player)) {
                // Attributes come from the current outputDevice. A track that already exists keeps
                // its old attributes until it restarts.
                player.audioAttributes = buildAudioAttributes();
                if (player.track != null) {
                    Debugger.w(player.tag, "Audio attributes changed while playing. Won't take effect until next start");
                }
                AudioDeviceInfo thisDevice = outputDevice;
                boolean start;
                // The player's own monitor makes the playing/track check and the flag update a
                // single step, so two callers cannot both start it.
                synchronized (player) {
                    player.stopping = false;
                    if (player.playing || player.track != null) {
                        // already (being) started
                        player.restartPending = true;
                        start = false;
                    } else {
                        player.playing = true;
                        player.restartPending = false;
                        start = true;
                    }
                }
                if (start) {
                    Debugger.i(player.tag, "AUDIO PLAYER START");
                    // routedDevice records the output this run started on; writeCount and
                    // silenceDebt restart from zero.
                    player.routedDevice = thisDevice;
                    player.writeCount = 0;
                    player.silenceDebt = 0;
                    if (player == headsetPlayer) {
                        headsetPlayerStartPending = false;
                    }
                    // A new PrimingThread is started for the player; this method does not wait for
                    // it.
                    new PrimingThread(player).start();
                } else {
                    Debugger.i(player.tag, "Audio player already started or still stopping, restart? " + player.restartPending);
                }

                // For output types 7 and 8 with a positive tunable, that many silent frames are
                // queued ahead of the audio. A null output gives type 0 and no silence.
                if ((outputDeviceType == 7 || outputDeviceType == 8) && tunables.prependBluetoothWarmupSilenceFrames > 0) {
                    Debugger.i("Audio", "Inject pre-silence for Bluetooth warmup, frames=" + tunables.prependBluetoothWarmupSilenceFrames);
                    player.addWarmupSilence(tunables.prependBluetoothWarmupSilenceFrames);
                }

                // The profile's volume boost is clamped to 0..120: 150 becomes 120 and -5 becomes
                // 0.
                int vb = getSoundProfile().volumeBoost.use;
                if (vb < 0) {
                    vb = 0;
                } else if (vb > 120) {
                    vb = 120;
                }

                Debugger.i("Audio", "Got VolumeBoost=" + vb);
                player.volumeBoost = vb;
            } else {
                player.stopping = true; // delay start until we have Bluetooth SCO up
                // A receive waiting on SCO: setSelectedCallRx counts it as a change of RX call.
                if (player == headsetPlayer) {
                    headsetPlayerStartPending = true;
                }
            }
        }
    }

    /**
     * True only when a receiver exists, wired headsets are not ignored, its headsetState is 1, and
     * the headset sound profile's headsetType is 1. A missing config, profile or parameter counts
     * as false.
     */
    public final boolean is2PHeadsetConnected() {
        boolean found = false;
        if (headsetReceiver != null && !tunables.ignoreWiredHeadset && ((HeadsetReceiver) headsetReceiver).headsetState == 1) {
            boolean allowed;
            Configuration.SoundProfile headsetSoundProfile;
            Configuration.IntParameter headsetType;
            if (configuration != null && (headsetSoundProfile = configuration.headsetSoundProfile) != null
                    && (headsetType = headsetSoundProfile.headsetType) != null && headsetType.use == 1) {
                allowed = true;
            } else {
                allowed = false;
            }

            if (allowed) {
                found = true;
            }
        }

        return found;
    }

    /**
     * Tears down one call's audio. It stops the headset player if nothing else needs it, stops
     * emergency voice delivery, stops the recorder for the transmit call, and posts
     * DelayedAudioAction 2 after 500 ms.
     */
    @Override
    public final void skip(int call) {
        Debugger.i("Audio", "cleanup[" + call + "], inCall=" + recordingActive[call] + ", voiceCallActive=" + voiceCallActive + ", selectedCallTx=" + selectedTxCall);
        // The teardown runs at most once per call, because recordingActive for that slot is
        // cleared first. A second skip for the same call only logs.
        if (recordingActive[call]) {
            recordingActive[call] = false;
            // A pending or deferred recorder start belongs to the transmit call, so it is
            // cancelled along with the call.
            if (call == selectedTxCall) {
                pendingRecordStart = false;
                recordDeferred = false;
            }
            // The headset player stops only when no other call is active and nothing requires
            // continuous playback.
            if (!isAnyCallRecording() && !shouldPlayerBeContinuouslyPlaying()) {
                AudioPlayer audioPlayer = headsetPlayer;
                audioPlayer.stop(0L, true);
                headsetPlayer.setContinuousPlayback(false);
            }
            if (emergencyRecorder != null) {
                emergencyRecorder.stopVoiceDelivery();
                // While the emergency burst is still being recorded, both the recorder stop and
                // the delayed action are skipped.
                if (emergencyRecorder.isRecording()) {
                    Debugger.w("Audio", "Skip reset of cleanup since we are recording emergency burst");
                    return;
                }
            }
            synchronized (recordingState) {
                // With no transmit call selected (-1), the recorder is stopped too.
                if (recorder != null && (selectedTxCall == call || selectedTxCall < 0)) {
                    recorder.stopRecording();
                }
            }
            handler.postDelayed(new DelayedAudioAction(this, 2), 500L);
        }
    }

    /**
     * True only with a transmit call selected and the recorder started, active and in RECORDING.
     * It expects recorder to be set whenever selectedTxCall is 0 or more.
     */
    public final boolean isRecording() {
        boolean recording = false;
        if (selectedTxCall >= 0) {
            Recorder recorder = this.recorder;
            if (recorder.started && recorder.active && recorder.state == RecorderState.RECORDING) {
                recording = true;
            }
        }
        return recording;
    }

    /** Recorded playback can start: no live call is selected for receive (startRecordedVoicePlayback refuses then). */
    @Override
    public final boolean isAvailable() {
        return this.selectedRxCall < 0;
    }

    /**
     * Final route and focus teardown once calls end, and any active call cancels it. Otherwise it
     * runs when cleanup is not delayed and either both players are idle or one is meant to keep
     * running. In every other case it posts DelayedAudioAction 5 after 500 ms.
     */
    public final void postCleanupTask() {
        boolean inCall = isAnyCallRecording();
        boolean playing = shouldPlayerBeContinuouslyPlaying();
        Debugger.w("Audio", "post cleanup task, inCall=" + inCall + ", shouldPlayerBeContinuouslyPlaying=" + playing + ", shouldDelayAudioCleanup=" + delayAudioCleanup);
        if (inCall) {
            Debugger.w("Audio", "We're in another call or player should be continuously running. Skip cleanup.");
            return;
        }
        // stopped means both players report idle.
        boolean stopped = headsetPlayer.isIdle() && speakerPlayer.isIdle();
        if (!delayAudioCleanup && (stopped || playing)) {
            Debugger.i("Audio", "doFinishCleanup");
            // Specific switch just for Thales Link
            if (tunables instanceof ThalesLink) {
                CSRControl.cvc_off();
                CSRControl.onHook();
            }

            // With no call active, setupBtSco checks the speaker player, and it stops SCO when
            // neither player is running and nothing needs continuous playback.
            setupBtSco(false, isAnyCallRecording() ? headsetPlayer : speakerPlayer);
            // The mode returns to normal only when the platform changes it for calls and does not
            // keep communication mode permanently.
            if (tunables.changeInCallAudioMode && !tunables.audioModeAlwaysInCommunication) {
                Debugger.i("Audio", "Restore audio mode to normal");
                audioManager.setMode(AudioManager.MODE_NORMAL);
            }
            // Focus is kept while a 2P wired headset is connected.
            if (!is2PHeadsetConnected()) {
                releaseAudioFocus(false);
            }
            // The same volume reset cleanupAudio does: b is cleared on the call volume controller,
            // and the saved level is restored without the minimum check, on the controller held in
            // its d field.
            z3_2 volume = callVolumeController;
            Debugger.i("CallVolume", "cleanup");
            volume.b = false;
            restoreStreamVolume((VoiceAudioController) volume.d, false);
        } else {
            Debugger.i("Audio", "Delaying audio cleanup, cleanedUp=" + stopped + ", shouldPlayerBeContinuouslyPlaying=" + playing);
            // The delay flag survives only while a player is still busy and no continuous playback
            // accounts for it. Example: delayAudioCleanup true with both players idle gives false
            // here, so the next attempt tears down.
            delayAudioCleanup = !stopped && !playing;
            handler.postDelayed(new DelayedAudioAction(this, 5), 500L);
        }
    }

    /**
     * Plays the channel's recorded name when the profile allows it and the file exists. If the
     * media player is busy, or the output is Bluetooth without connected SCO, the entry waits in
     * pendingChannelEntry. In the Bluetooth case the speaker player is started with 25 silent
     * frames and the floor taken tone at gain 0, so startPlayer runs setupBtSco for it. Otherwise
     * ChannelNameTask is posted.
     */
    public final void playChannelName(GroupList.Entry channelEntry) {
        Configuration.SoundProfile profile = getSoundProfile();
        File soundFile = ChannelSoundConverter.getSoundFile(this.context, channelEntry);
        if (profile.playChannelSounds.use && soundFile.exists() && soundFile.isFile()) {
            if (mediaPlayer != null) {
                Debugger.i("Audio", "Pend play channel gid=" + channelEntry.id + ". Already playing one.");
                pendingChannelEntry = channelEntry;
                return;
            }
            int outputType = 0;
            if (outputDevice != null) {
                outputType = outputDevice.getType();
            }
            // Non-Bluetooth outputs play at once; Bluetooth outputs play only once SCO reports
            // connected.
            if (outputType != AudioDeviceInfo.TYPE_BLUETOOTH_SCO && outputType != AudioDeviceInfo.TYPE_BLUETOOTH_A2DP || btScoState == AudioManager.SCO_AUDIO_STATE_CONNECTED) {
                handler.post(new ChannelNameTask(this, channelEntry, profile, soundFile, 0));
                return;
            }
            Debugger.i("Audio", "Pend play channel gid=" + channelEntry.id + ". Wait for Bluetooth SCO");
            pendingChannelEntry = channelEntry;
            startPlayer(speakerPlayer);
            speakerPlayer.addWarmupSilence(25);
            speakerPlayer.playBeep(floorTakenTone, 0, false);
            return;
        }
        Debugger.i("Audio", "Skip play channel gid=" + channelEntry.id + ", play=" + profile.playChannelSounds.use + ", exists=" + (soundFile.exists() && soundFile.isFile()));
    }

    /**
     * Posts the held announcement as DelayedAudioAction 3; with none held, it does nothing.
     */
    public final void playPendingChannelAnnouncement() {
        Debugger.i("Audio", "playPendingChannelAnnouncement gid=" + (pendingChannelEntry != null ? (Object) Integer.valueOf(pendingChannelEntry.id) : "(null)"));
        if (pendingChannelEntry != null) {
            handler.post(new DelayedAudioAction(this, 3));
        }
    }

    /**
     * Builds player attributes from the route. On Android O and later it sets a usage (Bluetooth,
     * earpiece or default, from tunables) with speech content type. On older releases it sets only
     * a legacy stream type, Bluetooth or default.
     */
    public final AudioAttributes buildAudioAttributes() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int usage = tunables.audioUsage;
            if (outputDevice == null || !(outputDevice.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_SCO || outputDevice.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP)) {
                if (outputDevice != null && outputDevice.getType() == AudioDeviceInfo.TYPE_BUILTIN_EARPIECE) {
                    Debugger.i("Audio", "use earpiece usage");
                    usage = tunables.audioUsageEarpiece;
                }
            } else {
                Debugger.i("Audio", "use bluetooth usage");
                usage = tunables.audioUsageBluetooth;
            }
            Debugger.i("Audio", "use usage " + usage);
            return new AudioAttributes.Builder().setUsage(usage).setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build();
        }
        int streamType = tunables.audioStream;
        if (outputDevice != null && (outputDevice.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_SCO || outputDevice.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP)) {
            Debugger.i("Audio", "use bluetooth stream");
            streamType = tunables.audioStreamBluetooth;
        }
        Debugger.v("Audio", "use stream " + streamType);
        return new AudioAttributes.Builder().setLegacyStreamType(streamType).build();
    }

    /**
     * Picks who receives recorded audio: the emergency recorder while slot 8 is recording, else
     * the transmit call's observer, else null, and the audio is dropped.
     */
    public final MediaListener getRecordingListener() {
        if (getFrameCount(EMERGENCY_CALL_ID) == 1) {
            if (emergencyRecorder != null) {
                return emergencyRecorder;
            }
        }
        // The bounds check keeps -1 and out-of-range slots from indexing observers.
        if (selectedTxCall >= 0 && selectedTxCall < observers.length) {
            return observers[selectedTxCall];
        }
        Debugger.w("Audio", "No call set to record. Drop audio.");
        return null;
    }

    /**
     * Profile precedence: emergency initiator, then emergency receiver, then headset routing, then
     * default. A missing configuration is replaced with a new default one, which is kept.
     */
    public final Configuration.SoundProfile getSoundProfile() {
        if (configuration == null) {
            Debugger.e("Audio", "no config. create default one");
            configuration = new Configuration();
        }
        if (emergencyMode == EmergencyMode.INITIATOR) {
            return configuration.emergencyInitiatorSoundProfile;
        }
        if (emergencyMode == EmergencyMode.RECEIVER) {
            return configuration.emergencyReceiverSoundProfile;
        }
        if (isHeadsetRouted()) {
            return configuration.headsetSoundProfile;
        }
        return configuration.defaultSoundProfile;
    }

    /**
     * Clears the voice call flag and lets Bluetooth always-on restart with a fresh output pick. If
     * any call is active, it also sets audio up for it and posts DelayedAudioAction 1 after 5 s.
     * When the platform asks for it, the call-ended tone then plays through the speaker player.
     */
    public final void voiceCallEnded() {
        Debugger.i("Audio", "voiceCallEnded");
        voiceCallActive = false;
        startBluetoothAlwaysOnIfNeeded(true);
        if (speakerPlayer == null || voiceCallEndedTone == null) {
            return;
        }
        Debugger.i("Audio", "voiceCallEnded: playing voice call ended beep: " + isAnyCallRecording());
        if (isAnyCallRecording()) {
            setupAudio(true, true);
            handler.postDelayed(new DelayedAudioAction(this, 1), 5000L);
            if (tunables.doVoiceCallEndSilence) {
                startPlayer(speakerPlayer);
                speakerPlayer.playBeep(voiceCallEndedTone, 0, false);
            }
        }
    }

    /**
     * A start while running and a stop while stopped do nothing. A stop removes queued runs of
     * endlessAlertTask; a run already executing is not affected.
     */
    public final void startEndlessAlert(boolean start, boolean looping) {
        if (start) {
            if (!endlessAlertActive) {
                Debugger.i("Audio", "start endless alert task");
                endlessAlertActive = true;
                endlessAlertLoop = looping;
                handler.post(endlessAlertTask);
            }
        } else if (endlessAlertActive) {
            Debugger.i("Audio", "stop endless alert task");
            handler.removeCallbacks(endlessAlertTask);
            endlessAlertActive = false;
            endlessAlertLoop = false;
        }
    }

    /**
     * Starts the recorder for the transmit call or the emergency slot. It returns 3 for another
     * slot, 2 with no recorder, and 0 otherwise. For normal calls it first vibrates and plays the
     * grant tone when the profile says so; while the tone plays, the recorder start is owed
     * through pendingRecordStart.
     */
    public final int startVoiceRecordInternal(int callId) {
        if (callId != selectedTxCall && callId != EMERGENCY_CALL_ID) {
            Debugger.e("Audio", "startVoiceRecordInternal[" + callId + "]: Cannot record on non-selected call: " + selectedTxCall);
            return 3;
        }
        synchronized (recordingState) {
            // Emergency taking over: a normal transmit call that is still recording is stopped,
            // set idle and told through onError(2). This returns 0 without starting the emergency
            // recording.
            if (callId == EMERGENCY_CALL_ID && callId != selectedTxCall && selectedTxCall >= 0 && recordingState[selectedTxCall] == 1) {
                Debugger.e("Audio", "Emergency record starting but another call is recording! Just switch it?!");
                recorder.stopRecording();
                recordingState[selectedTxCall] = 0;
                observers[selectedTxCall].onError(2, "Emergency taking over");
                return 0;
            }
        }

        // Both flags are set, so stopVoiceRecordInternal can cancel the owed start and
        // startPendingRecord leaves it alone.
        if (!hasRecordPermission) {
            Debugger.i("Audio", "Don't have permission to record. Assume SDK has already requested it.");
            recordDeferred = true;
            pendingRecordStart = true;

        } else {
            if (callId != EMERGENCY_CALL_ID) {
                Configuration.SoundProfile profile = getSoundProfile();
                if (profile.vibrateOnGrant.use) {
                    vibrator.vibrate(100L);
                }

                boolean playingTone = false;
                // The buffer matches the headset mode. A null buffer means no tone is played and
                // the recorder starts at once.
                if (headsetPlayer != null && profile.playGrantTone.use) {
                    byte[] buffer = headsetPlayer.headsetMode ? floorGrantToneHeadset : floorGrantTone;

                    if (buffer != null) {
                        Debugger.i("Audio", "playing floorGrant");
                        startPlayer(headsetPlayer);
                        playingTone = headsetPlayer.playBeep(buffer, profile.toneGain.use, false);
                    }
                }

                // playBeep reported the tone as queued, so the start is owed instead of done now.
                if (playingTone) {
                    Debugger.i("Audio", "Waiting to start recorder");
                    pendingRecordStart = true;
                    return 0;
                }
            }
            if (recorder == null) {
                return 2;
            }
            Debugger.i("Audio", "startRecorder using device " + (inputDevice != null ? inputDevice.getProductName() : "(null)") + "(" + AudioDevice.typeStr(inputDevice != null ? inputDevice.getType() : -1) + ")");

            // prepareRecording and startRecording run under the record-state lock that
            // stopVoiceRecordInternal also takes, so a stop cannot fall between them.
            synchronized (recordingState) {
                recorder.prepareRecording();
                recorder.startRecording();
            }
        }
        return 0;
    }

    /**
     * Ready tone through the speaker player, played when the tone is loaded and the profile
     * enables it.
     */
    public final void playReadyTone() {
        Configuration.SoundProfile profile = getSoundProfile();
        if (speakerPlayer != null && readyTone != null && profile.playReadyTone.use) {
            Debugger.i("Audio", "playing readyTone");
            startPlayer(speakerPlayer);
            speakerPlayer.playBeep(readyTone, profile.toneGain.use, false);
        }
    }

    /**
     * Stores the preferred list only if either direction may be configured. Once init is done, the
     * list is applied at once with forced picks; before that, it is only kept for later routing.
     */
    public final void setPreferredDevices(ArrayList devices) {
        if (tunables.allowInputAudioPathConfiguration || tunables.allowOutputAudioPathConfiguration) {
            Debugger.i("Audio", "Set " + devices.size() + " preferred devices");
            this.preferredDevices = devices;
            if (this.initGate.ready) {
                pickOutputDevice(true, false);
                pickInputDevice(true);
                startBluetoothAlwaysOnIfNeeded(false);
            }
        } else {
            Debugger.i("Audio", "Audio device configuration not allowed. Skip.");
        }
    }

    /**
     * The device with the lowest index in preferredDevices wins. On a tie, the first device listed
     * by the platform is kept. Devices missing from the list score Integer.MAX_VALUE and can never
     * be picked, so with no match the output stays unchanged. Before preferredDevices is set, no
     * device matches.
     */
    public final void pickOutputDevice(boolean force, boolean startPlayerForCall) {
        if (!tunables.allowOutputAudioPathConfiguration) {
            Debugger.i("Audio", "Audio output device configuration not allowed. Skip.");
            return;
        }
        AudioDeviceInfo[] candidates = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
        AudioDeviceInfo best = null;
        boolean foundExisting = false;
        int outputPreference = Integer.MAX_VALUE;
        for (AudioDeviceInfo candidate : candidates) {
            // With the flip closed, the earpiece is neither scored nor counted as the current
            // device, so an earpiece output no longer counts as present.
            if (!flipOpen && candidate.getType() == AudioDeviceInfo.TYPE_BUILTIN_EARPIECE) {
                Debugger.i("Audio", "Skip earpiece when flip closed");
            } else {
                // AudioDevice.equals decides identity here, while pickInputDevice uses
                // AudioDeviceInfo.equals.
                if (AudioDevice.equals(candidate, outputDevice)) {
                    foundExisting = true;
                }
                int pref = getDevicePreference(candidate, true);
                if (pref < outputPreference) {
                    Debugger.v("Audio", "Better pick " + candidate.getProductName() + "(" + AudioDevice.typeStr(candidate.getType()) + ":" + candidate.getId() + ")");
                    outputPreference = pref;
                    best = candidate;
                }
            }
        }
        // Without force, a current device that is still present is kept even if a better-ranked
        // one appeared.
        if (!force && foundExisting) {
            Debugger.i("Audio", "Current device still available. Let it ride.");
            return;
        }
        // For a call-driven pick, only a Bluetooth winner is applied.
        if (best != null && (!startPlayerForCall || best.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_SCO || best.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP)) {
            boolean updateDevice = true;
            // Switching output stops a playing headset player with a 500 ms delay. The exception
            // is a Bluetooth always-on stream already on a present Bluetooth device: it is left
            // running and the output is not changed.
            if (headsetPlayer.playing) {
                if (configuration != null && configuration.bluetoothAlwaysOn.use && foundExisting
                        && (best.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_SCO || best.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP)) {
                    Debugger.i("Audio", "Skip set on output device because already Bluetooth Always On'ing on a Bluetooth device");
                    updateDevice = false;
                } else {
                    headsetPlayer.stop(500L, true);
                }
            }
            if (speakerPlayer.playing) {
                speakerPlayer.stop(500L, true);
            }
            if (updateDevice) {
                outputDevice = best;
                Debugger.i("Audio", "Using Output Device, type=" + AudioDevice.typeStr(best.getType()) + ", name=" + best.getProductName() + ", id=" + best.getId() + ", address=" + (Build.VERSION.SDK_INT < Build.VERSION_CODES.P ? "N/A" : best.getAddress()));
                DebugLogger.event("AUDIO_PATH NAME=%s TYPE=%s OUTPUT", best.getProductName(), AudioDevice.typeStr(best.getType()));
                headsetPlayer.setPreferredDevice(outputDevice);
                speakerPlayer.setPreferredDevice(outputDevice);
            }
        }
    }

    /**
     * Floor deny tone on the headset player, in headset or plain form, played when the profile
     * enables it; nothing plays if the tone for the mode is not loaded.
     */
    public final void playDenyTone() {
        Configuration.SoundProfile profile = getSoundProfile();
        if (headsetPlayer != null && profile.playDenyTone.use) {
            byte[] buffer = headsetPlayer.headsetMode ? floorDenyToneHeadset : floorDenyTone;

            if (buffer != null) {
                Debugger.i("Audio", "playing floorDeny");
                startPlayer(headsetPlayer);
                headsetPlayer.playBeep(buffer, profile.toneGain.use, false);
            }
        }
    }

    /**
     * Busy bonk through the speaker player, never during a voice call. It sets delayAudioCleanup
     * so cleanup waits until the speaker player stops. Outside a call, it also calls b() on the
     * call volume controller before setting the route.
     */
    public final void playBusyBonk() {
        Configuration.SoundProfile profile = getSoundProfile();
        if (speakerPlayer != null && busyBonkTone != null && profile.playBusyBonk.use && !voiceCallActive) {
            Debugger.i("Audio", "playing busyBonk");
            delayAudioCleanup = true;
            boolean inCall = isAnyCallRecording();
            if (!inCall) {
                callVolumeController.b();
            }
            setupAudio(inCall, true);
            startPlayer(speakerPlayer);
            speakerPlayer.playBeep(busyBonkTone, profile.toneGain.use, true);
        }
    }

    /**
     * The emergency recorder is told to stop first, then the shared stop path runs for slot 8.
     */
    public final void stopEmergencyRecord() {
        Debugger.i("Audio", "StopVoiceRecordEmergency: emergencyMode=" + emergencyMode);
        if (emergencyRecorder != null) {
            emergencyRecorder.stopRecord();
        }
        stopVoiceRecordInternal(EMERGENCY_CALL_ID);
    }

    /**
     * Only stores the mode; getSoundProfile uses it on its next call.
     */
    public final void setEmergencyMode(EmergencyMode mode) {
        Debugger.i("Audio", "setEmergencyMode: " + mode);
        this.emergencyMode = mode;
    }

    /**
     * Full teardown: stops both players without delay and drops continuous playback, releases the
     * recorder, restores the saved volume and unregisters the receivers. Unregister failures, such
     * as for a receiver that was never registered, are ignored.
     */
    public final void cleanupAudio() {
        this.endlessAlertActive = false;
        if (this.speakerPlayer != null) {
            this.speakerPlayer.setContinuousPlayback(false);
            this.speakerPlayer.stop(0L, true);
        }
        if (this.headsetPlayer != null) {
            this.headsetPlayer.setContinuousPlayback(false);
            this.headsetPlayer.stop(0L, true);
        }
        if (this.recorder != null) {
            this.recorder.release();
        }
        z3_2 volume = this.callVolumeController;
        Debugger.i("CallVolume", "cleanup");
        volume.b = false;
        restoreStreamVolume((VoiceAudioController) volume.d, false);
        // Only a HeadsetReceiver instance is unregistered, and the field is cleared only when that
        // succeeds.
        if (this.headsetReceiver != null && (this.headsetReceiver instanceof HeadsetReceiver)) {
            try {
                this.context.unregisterReceiver((HeadsetReceiver) this.headsetReceiver);
                this.headsetReceiver = null;
            } catch (Exception e) {
            }
        }
        try {
            this.context.unregisterReceiver(audioRouteReceiver);
        } catch (Exception e2) {
        }
    }

    /**
     * Called when the recorder stops. If the transmit call is idle while slot 8 records and the
     * emergency recorder still runs, DelayedAudioAction 4 is posted after 50 ms instead. Otherwise
     * the current recording listener gets onStop; when that listener is the emergency recorder,
     * slot 8 is set idle first.
     */
    public final void recorderStopped() {
        Debugger.i("Audio", "recorderStopped");
        int txCall = this.selectedTxCall;
        if (txCall >= 0 && getFrameCount(txCall) == 0 && getFrameCount(EMERGENCY_CALL_ID) == 1) {
            if (this.emergencyRecorder != null && this.emergencyRecorder.isRecording()) {
                this.handler.postDelayed(new DelayedAudioAction(this, 4), 50L);
                return;
            }
        }
        MediaListener listener = getRecordingListener();
        if (listener != null) {
            if (listener == this.emergencyRecorder) {
                synchronized (this.recordingState) {
                    this.recordingState[EMERGENCY_CALL_ID] = 0;
                }
            }
            listener.onStop();
        }
    }

    /**
     * With the flag set, startBluetoothAlwaysOnIfNeeded takes its stop branch and shuts the
     * always-on stream unless continuous playback is still needed.
     */
    public final void setVoiceCallActive() {
        Debugger.i("Audio", "setVoiceCallActive");
        this.voiceCallActive = true;
        startBluetoothAlwaysOnIfNeeded(false);
    }

    /**
     * True when a call or recorded playback is active and the platform keeps the player running.
     * Also true when Bluetooth always-on is configured, no voice call is active and the output is
     * Bluetooth. A null configuration counts as always-on off.
     */
    public final boolean shouldPlayerBeContinuouslyPlaying() {
        int outputType = 0;
        if (this.outputDevice != null) {
            outputType = this.outputDevice.getType();
        }
        Debugger.i("Audio", "shouldPlayerBeContinuouslyPlaying inCall=" + isAnyCallRecording() + ", rcp=" + this.recordedPlaybackActive
                + ", bao=" + (this.configuration != null && this.configuration.bluetoothAlwaysOn.use) + ", vca=" + this.voiceCallActive
                + ", type=" + outputType);
        if (isAnyCallRecording() || this.recordedPlaybackActive) {
            if (this.tunables.playerAlwaysRunning) {
                return true;
            }
        }
        if (this.configuration != null && this.configuration.bluetoothAlwaysOn.use && !this.voiceCallActive) {
            if (outputType == AudioDeviceInfo.TYPE_BLUETOOTH_SCO || outputType == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP) {
                return true;
            }
        }
        return false;
    }

    /**
     * With always-on configured and no voice call, it optionally re-picks the output (call-driven,
     * not forced). If the output is then Bluetooth, it makes the headset player continuous and
     * starts it. Otherwise it stops the headset player and releases SCO, unless something still
     * needs continuous playback.
     */
    public final void startBluetoothAlwaysOnIfNeeded(boolean pickOutputDevice) {
        if (this.configuration != null && this.configuration.bluetoothAlwaysOn.use && !this.voiceCallActive) {
            Debugger.i("Audio", "startBluetoothAlwaysOnIfNeeded, setting=yes");
            if (pickOutputDevice) {
                pickOutputDevice(false, true);
            }
            int outputType = 0;
            if (this.outputDevice != null) {
                outputType = this.outputDevice.getType();
            }
            if ((outputType == AudioDeviceInfo.TYPE_BLUETOOTH_SCO || outputType == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP) && this.headsetPlayer != null) {
                Debugger.i("Audio", "Starting Bluetooth Always On");
                this.headsetPlayer.setContinuousPlayback(true);
                startPlayer(this.headsetPlayer);
            }
        } else {
            boolean keepPlaying = shouldPlayerBeContinuouslyPlaying();
            Debugger.i("Audio", "startBluetoothAlwaysOnIfNeeded, setting=" + (this.configuration != null && this.configuration.bluetoothAlwaysOn.use)
                    + ", voiceCallActive=" + this.voiceCallActive + ", keepPlaying=" + keepPlaying);
            if (!keepPlaying && this.headsetPlayer != null) {
                this.headsetPlayer.stop(0L, true);
                this.headsetPlayer.setContinuousPlayback(false);
                setupBtSco(false, this.headsetPlayer);
            }
        }
    }

    /**
     * Work redone whenever focus is gained. For headset types 0 or 1, it registers the media
     * button session, marks it active and publishes a playing state; outside a call it also plays
     * the floor taken tone at gain 0 through the speaker player. In a call, it sets audio up,
     * keeps the headset player continuous when needed, and restarts a recorder whose slot is 1 but
     * which is not running.
     */
    public final void setupAudioForFocusGain() {
        boolean inCall = isAnyCallRecording();
        Recorder recorder2 = this.recorder;
        Debugger.i("Audio", "setupAudioForFocusGain, inCall=" + inCall + ", recorderState=" + (recorder2 != null ? (Object) recorder2.state : "null"));
        boolean bluetoothKbMediaController = false;
        if (this.configuration != null && this.configuration.headsetSoundProfile != null && this.configuration.headsetSoundProfile.headsetType != null && (this.configuration.headsetSoundProfile.headsetType.use == 1 || this.configuration.headsetSoundProfile.headsetType.use == 0)) {
            bluetoothKbMediaController = true;
        }
        if (bluetoothKbMediaController) {
            androidx.emoji2.text.s_2 session = this.mediaButtonSession;
            if ((android.support.v4.media.session.n_2) session.c != null) {
                Debugger.i("MBA", "registerMediaButton");
                ((android.support.v4.media.session.n_2) session.c)
                        .I((android.support.v4.media.session.r_2) session.f, (Handler) session.e);
                ((android.support.v4.media.session.n_2) session.c).H(true);
                ArrayList list = new ArrayList<>();
                long elapsedRealtime = SystemClock.elapsedRealtime();
                PlaybackStateCompat playbackState = new PlaybackStateCompat.Builder().setState(PlaybackStateCompat.STATE_PLAYING, -1L, 1.0F, elapsedRealtime)
                        .setActions(1590L).build();
                ((android.support.v4.media.session.s_2) ((android.support.v4.media.session.n_2) session.c).b).e(playbackState);
                session.b = true;
            }
            if (!inCall && this.speakerPlayer != null && this.floorTakenTone != null) {
                Debugger.i("Audio", "playing silent");
                startPlayer(this.speakerPlayer);
                this.speakerPlayer.playBeep(this.floorTakenTone, 0, false);
            }
            androidx.emoji2.text.s_2 activeSession = this.mediaButtonSession;
            if ((android.support.v4.media.session.n_2) activeSession.c != null) {
                Debugger.i("MBA", "setActive: true <- "
                        + ((android.support.v4.media.session.s_2) ((android.support.v4.media.session.n_2) activeSession.c).b).a());
                ((android.support.v4.media.session.n_2) activeSession.c).H(true);
            }
        }
        if (inCall) {
            setupAudio(true, true);
            if (this.headsetPlayer != null) {
                boolean playing = shouldPlayerBeContinuouslyPlaying();
                this.headsetPlayer.setContinuousPlayback(playing);
                if (playing) {
                    startPlayer(this.headsetPlayer);
                }
            }
            synchronized (this.recordingState) {
                Recorder currentRecorder = this.recorder;
                if (currentRecorder != null) {
                    boolean recording = currentRecorder.started && (currentRecorder.state == RecorderState.STARTING || currentRecorder.state == RecorderState.RECORDING);
                    // A recorder in STARTING or RECORDING is left alone; only a stopped one whose
                    // slot is still marked recording is restarted.
                    if (!recording && this.selectedTxCall >= 0 && this.recordingState[this.selectedTxCall] == 1) {
                        Debugger.i("Audio", "startRecorder using device " + (this.inputDevice != null ? this.inputDevice.getProductName() : "(null)") + "(" + AudioDevice.typeStr(this.inputDevice != null ? this.inputDevice.getType() : -1) + ")");
                        this.recorder.startRecording();
                    }
                }
            }
        }
    }

    /**
     * isCallStart picks communication or normal mode, but only on an initial setup on platforms
     * that change mode for calls. Otherwise communication mode is enforced where the platform
     * wants it permanently. Both device picks follow, forced when init is true.
     */
    public final void setupAudio(boolean isCallStart, boolean init) {
        Debugger.i("Audio", "setupAudio: forCall=" + isCallStart + ", initial=" + init);
        if (init && this.tunables.changeInCallAudioMode) {
            if (isCallStart) {
                Debugger.i("Audio", "Change audio mode to communication: " + this.audioManager.getMode());
                this.audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            } else {
                Debugger.i("Audio", "Change audio mode to normal: " + this.audioManager.getMode());
                this.audioManager.setMode(AudioManager.MODE_NORMAL);
            }
        } else if (this.tunables.audioModeAlwaysInCommunication && this.audioManager.getMode() != AudioManager.MODE_IN_COMMUNICATION) {
            Debugger.i("Audio", "Change audio mode to communication: " + this.audioManager.getMode());
            this.audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        }
        pickOutputDevice(init, false);
        pickInputDevice(init);
    }

    /**
     * Stream of the live player: the headset player's during a call, the speaker player's only
     * while its track is really playing. Otherwise a tunable fallback is chosen by output:
     * Bluetooth, earpiece or default.
     */
    public final int getStreamType() {
        int streamType;
        if (isAnyCallRecording()) {
            streamType = this.headsetPlayer.getStreamType();
        } else {
            boolean playing = false;
            AudioTrack track;
            if (this.speakerPlayer.playing && (track = this.speakerPlayer.track) != null && track.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
                playing = true;
            }
            // -1 marks that no player is live, sending the flow to the fallback below.
            streamType = playing ? this.speakerPlayer.getStreamType() : -1;
        }
        if (streamType < 0) {
            streamType = this.tunables.audioStream;
            if (this.outputDevice != null && (this.outputDevice.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_SCO || this.outputDevice.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP)) {
                Debugger.i("Audio", "use bluetooth stream");
                streamType = this.tunables.audioStreamBluetooth;
            } else if (this.outputDevice != null && this.outputDevice.getType() == AudioDeviceInfo.TYPE_BUILTIN_EARPIECE) {
                Debugger.i("Audio", "use earpiece stream");
                streamType = this.tunables.audioStreamEarpiece;
            }
        }
        Debugger.v("Audio", "use stream " + streamType);
        return streamType;
    }

    /**
     * Asks for focus only when no gain is held and either force is set or a 2P headset is
     * connected. Wired headsets and platforms that take focus in the foreground ask for
     * AUDIOFOCUS_GAIN; others ask for transient exclusive. It returns true only when the request
     * is granted, after which the gain is stored and setupAudioForFocusGain runs.
     */
    public final boolean requestAudioFocus(boolean force) {
        boolean wired = is2PHeadsetConnected();
        Debugger.i("Audio", "requestAudioFocus force=" + force + ", is2PHeadset=" + wired + ", currentAudioFocus=" + this.audioFocus);
        int focusGain = AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE;
        int desiredFocus = !wired && !this.tunables.acquireAudioFocusOnForeground ? AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE : AudioManager.AUDIOFOCUS_GAIN;
        // Example: audioFocus 0, force true, no headset and no foreground tunable give transient
        // exclusive as desiredFocus, so the request is made and a grant is stored.
        if (this.audioFocus == desiredFocus) {
            Debugger.i("Audio", "requestAudioFocus focus is already=" + this.audioFocus + ", leave as is.");
            return false;
        }
        // A held gain of another kind is not replaced: holding transient exclusive while
        // AUDIOFOCUS_GAIN is wanted returns false here.
        if (this.audioFocus != AudioManager.AUDIOFOCUS_GAIN && this.audioFocus != AudioManager.AUDIOFOCUS_GAIN_TRANSIENT && this.audioFocus != AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE && (force || wired)) {
            try {
                if (wired || this.tunables.acquireAudioFocusOnForeground) {
                    focusGain = AudioManager.AUDIOFOCUS_GAIN;
                }
                int result;
                // On O and later, the request object is kept so releaseAudioFocus can abandon that
                // exact request; callbacks arrive on the handler.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    this.audioFocusRequest = new AudioFocusRequest.Builder(focusGain).setAudioAttributes(buildAudioAttributes()).setOnAudioFocusChangeListener(this, this.handler).build();
                    result = this.audioManager.requestAudioFocus(this.audioFocusRequest);
                } else {
                    result = this.audioManager.requestAudioFocus(this, getStreamType(), focusGain);
                }
                Debugger.i("Audio", "requestAudioFocus result: " + result + ", focusRequest=" + this.audioFocusRequest);
                if (result != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                    return false;
                }
                this.audioFocus = focusGain;
                setupAudioForFocusGain();
                return true;
            } catch (Exception e) {
                Debugger.e("Audio", "Fail requestAudioFocus: " + e.toString());
            }
        }
        return false;
    }

    /**
     * Focus callback. A gain that differs from the stored one reruns setupAudioForFocusGain. A new
     * loss or transient loss calls a() on the media button session and forces focus release.
     * During a call it also stops and re-prepares the recorder, unless the transmit call is
     * recording. Any other code is only stored.
     */
    @Override
    public final void onAudioFocusChange(int focusChange) {
        Debugger.i("Audio", "onAudioFocusChange: " + this.audioFocus + " -> " + focusChange);
        if (focusChange != AudioManager.AUDIOFOCUS_GAIN && focusChange != AudioManager.AUDIOFOCUS_GAIN_TRANSIENT && focusChange != AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE) {
            if (focusChange != AudioManager.AUDIOFOCUS_LOSS && focusChange != AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                Debugger.w("Audio", "onAudioFocusChange: IGNORED " + focusChange);
                this.audioFocus = focusChange;
            } else if (this.audioFocus != focusChange) {
                this.audioFocus = focusChange;
                Debugger.i("Audio", "onAudioFocusChange: AUDIOFOCUS_LOSS: " + isAnyCallRecording());
                mediaButtonSession.a();
                // releaseAudioFocus sets audioFocus to 0, so after a loss the stored value is 0,
                // not the loss code.
                Debugger.i("Audio", "onAudioFocusChange: releaseAudioFocus result: " + releaseAudioFocus(true));
                if (isAnyCallRecording()) {
                    synchronized (this.recordingState) {
                        // A recording transmit call keeps its recorder; otherwise the recorder is
                        // reset so the next start begins from a prepared state.
                        if (this.selectedTxCall < 0 || this.recordingState[this.selectedTxCall] != 1) {
                            this.recorder.stopRecording();
                            this.recorder.prepareRecording();
                        }
                    }
                }
            }
        } else if (this.audioFocus != focusChange) {
            this.audioFocus = focusChange;
            setupAudioForFocusGain();
        }
    }

    /**
     * Picks the input by the same preference scoring, with one override. When wired headsets are
     * ignored, any wired or USB headset input is taken at score 0, and the last such device listed
     * wins. The chosen device becomes the recorder's preferred device and is applied at once if an
     * AudioRecord exists.
     */
    public final void pickInputDevice(boolean force) {
        if (!this.tunables.allowInputAudioPathConfiguration) {
            Debugger.i("Audio", "Audio input device configuration not allowed. Skip.");
            return;
        }
        AudioDeviceInfo[] candidates = this.audioManager.getDevices(AudioManager.GET_DEVICES_INPUTS);
        AudioDeviceInfo best = null;
        boolean foundExisting = false;
        int position = Integer.MAX_VALUE;
        for (AudioDeviceInfo candidate : candidates) {
            if (candidate.equals(this.inputDevice)) {
                foundExisting = true;
            }
            int type = candidate.getType();
            if (!this.tunables.ignoreWiredHeadset || (type != AudioDeviceInfo.TYPE_WIRED_HEADSET && type != AudioDeviceInfo.TYPE_WIRED_HEADPHONES && type != AudioDeviceInfo.TYPE_USB_HEADSET)) {
                int pos = getDevicePreference(candidate, false);
                if (pos < position) {
                    Debugger.v("Audio", "Better pick " + candidate.getProductName() + "(" + AudioDevice.typeStr(candidate.getType()) + ":" + candidate.getId() + ")");
                    position = pos;
                    best = candidate;
                }
            } else {
                Debugger.i("Audio", "ignoreWiredHeadset=true and force pick to " + candidate.getProductName() + "(" + AudioDevice.typeStr(candidate.getType()) + ":" + candidate.getId() + ")");
                best = candidate;
                position = 0;
            }
        }
        // Without force, an input that is still present is kept.
        if (!force && foundExisting) {
            Debugger.i("Audio", "Current device still available. Let it ride.");
        } else if (best != null) {
            this.inputDevice = best;
            Debugger.i("Audio", "Using Input Device, type=" + AudioDevice.typeStr(best.getType()) + ", name=" + best.getProductName() + ", id=" + best.getId() + ", address=" + (Build.VERSION.SDK_INT < Build.VERSION_CODES.P ? "N/A" : best.getAddress()));
            // recorder is dereferenced for this log and the assignment below, so an input pick
            // needs the recorder in place.
            DebugLogger.event("AUDIO_PATH NAME=%s TYPE=%s(%d) INPUT", best.getProductName(), AudioDevice.typeStr(best.getType()), this.recorder.sourceId);
            Recorder targetRecorder = this.recorder;
            AudioDeviceInfo device = this.inputDevice;
            // The recorder's own tunables gate the assignment a second time.
            if (!targetRecorder.tunables.allowInputAudioPathConfiguration) {
                Debugger.i("Recorder", "Audio input device configuration not allowed. Skip.");
            } else {
                Debugger.i("Recorder", "setPreferredDevice: " + device.getProductName() + " (" + AudioDevice.typeStr(device.getType()) + "), isSource=" + device.isSource());
                targetRecorder.preferredDevice = device;
                AudioRecord audioRecord = targetRecorder.audioRecord;
                if (audioRecord != null) {
                    audioRecord.setPreferredDevice(device);
                }
            }
        }
    }

    /**
     * Example: with the list [A output only, B input and output], B as an output scores 1, and A
     * as an input scores Integer.MAX_VALUE because its name matches but it has no input.
     */
    public final int getDevicePreference(AudioDeviceInfo device, boolean outputDevice) {
        int type = device.getType();
        int id = device.getId();
        String name = device.getProductName().toString();
        Debugger.v("Audio", "Pick preferred device for " + (outputDevice ? "output" : "input") + " with " + name + "(" + AudioDevice.typeStr(type) + ":" + id + ")");
        int index = 0;
        // A preferred entry matches on product name plus the device type for the direction asked.
        // The returned index is the entry's position, so entries earlier in the list rank higher.
        // Before a list is set, no device is preferred.
        if (this.preferredDevices == null) {
            return Integer.MAX_VALUE;
        }
        for (AudioDevice candidate : (ArrayList<AudioDevice>) this.preferredDevices) {
            if (candidate.name.equals(name) && (outputDevice && candidate.hasOutput && candidate.outputType == type
                    || !outputDevice && candidate.hasInput && candidate.inputType == type)) {
                return index;
            }
            index++;
        }
        return Integer.MAX_VALUE;
    }

    /** Recorded voice playback is running. */
    public final boolean isPlaying() {
        return this.recordedPlaybackActive;
    }

    /** The app's screen came to the foreground (true) or left it. */
    public final void setForeground(boolean foreground) {
        Debugger.i("Audio", "setForeground " + foreground);
        this.inForeground = foreground;
    }

    /**
     * Only slots 0..7 count; the emergency slot has no flag here.
     */
    public final boolean isAnyCallRecording() {
        boolean[] active = this.recordingActive;
        for (int i = 0; i < active.length; i++) {
            if (active[i]) {
                return true;
            }
        }
        return false;
    }

    /** A plug event re-routes only where the app picks the devices itself (preferred devices set, init done). */
    public final boolean needsRouteUpdate() {
        return this.preferredDevices != null && this.initGate.ready;
    }

    /** Picks the output and input again among the devices now present; force as setupAudio's init. */
    public final void updateRoute(boolean force) {
        pickOutputDevice(force, false);
        pickInputDevice(force);
    }

    /**
     * True for wired headset, wired headphones, USB headset, Bluetooth SCO and A2DP outputs; no
     * output counts as not routed.
     */
    public final boolean isHeadsetRouted() {
        int type = 0;
        if (this.outputDevice != null) {
            type = this.outputDevice.getType();
        }
        if (type == AudioDeviceInfo.TYPE_WIRED_HEADSET || type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES || type == AudioDeviceInfo.TYPE_USB_HEADSET || type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO || type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP) {
            return true;
        }
        return false;
    }

    /**
     * Starts or stops Bluetooth SCO for the current route and reports whether the player may start
     * now. SCO is stopped when nothing needs audio, when this player is winding down with nothing
     * else running, during a voice call, or when the output is not Bluetooth. Otherwise SCO is
     * started, restarted after an unexpected disconnect, or left as it is.
     */
    public final boolean setupBtSco(boolean forPlayerStart, AudioPlayer targetPlayer) {
        int outputType = 0;
        if (this.outputDevice != null) {
            outputType = this.outputDevice.getType();
        }
        boolean playerContinuouslyPlaying = shouldPlayerBeContinuouslyPlaying();
        boolean isPlayerRunning = targetPlayer.playing;
        boolean isOtherPlayerRunning = (targetPlayer == this.headsetPlayer ? this.speakerPlayer : this.headsetPlayer).playing;
        // Winding down means a restart is already queued, or a track is still held though playing
        // is false.
        boolean isPlayerCleaningUp = targetPlayer.restartPending || (!isPlayerRunning && targetPlayer.track != null);
        boolean isCallRecording = isAnyCallRecording();
        Debugger.i("Audio", "setupBtSco type=" + AudioDevice.typeStr(outputType) + ", btScoRunning=" + this.btScoRunning + ", btScoState=" + this.btScoState + ", btScoCycle=" + this.btScoCycling + ", voiceCallActive=" + this.voiceCallActive + ", continuousPlayer=" + playerContinuouslyPlaying + ", isPlayerRunning=" + isPlayerRunning + ", isOtherPlayerRunning=" + isOtherPlayerRunning + ", isPlayerCleaningUp=" + isPlayerCleaningUp + ", inCall=" + isCallRecording + ", forPlayerStart=" + forPlayerStart);
        // Example: on a wired output with SCO running, the last clause stops SCO, and the result
        // below stays false while the SCO state still reads connected.
        if (!isCallRecording && !playerContinuouslyPlaying && !isPlayerRunning && !isOtherPlayerRunning && !forPlayerStart
                || !playerContinuouslyPlaying && !isOtherPlayerRunning && isPlayerCleaningUp
                || this.voiceCallActive || outputType != AudioDeviceInfo.TYPE_BLUETOOTH_SCO && outputType != AudioDeviceInfo.TYPE_BLUETOOTH_A2DP) {
            if (this.btScoRunning) {
                Debugger.i("Audio", "Stop Bluetooth SCO");
                this.btScoRunning = false;
                boolean stop;
                // The stop is skipped while a start or restart is in flight; btScoRunning is
                // cleared either way.
                synchronized (this) {
                    stop = !this.btScoCycling;
                }
                if (stop) {
                    this.audioManager.stopBluetoothSco();
                }
            }
        } else {
            // A running SCO in a state other than connected or disconnected is left as it is.
            boolean running = this.btScoRunning;
            if (running && this.btScoState == AudioManager.SCO_AUDIO_STATE_CONNECTED) {
                Debugger.i("Audio", "BT SCO is running and connected. Good to go");
            } else if (running && this.btScoState == AudioManager.SCO_AUDIO_STATE_DISCONNECTED) {
                // The flag is claimed under this object's monitor, so only one restart runs at a
                // time; BluetoothStateTask is posted one second after the stop.
                boolean cycle = false;
                synchronized (this) {
                    if (!this.btScoCycling) {
                        cycle = true;
                        this.btScoCycling = true;
                    }
                }
                if (cycle) {
                    Debugger.w("Audio", "We think BT SCO is running but it isn't. Cycle it.");
                    this.audioManager.stopBluetoothSco();
                    if (this.btScoRunning) {
                        this.handler.postDelayed(new BluetoothStateTask(this, forPlayerStart, targetPlayer), 1000L);
                    }
                }
            } else if (!running) {
                // Records the request before calling startBluetoothSco and posts PostedTask three
                // seconds later. btScoCycling stays set meanwhile, so a stop in that window does
                // not call stopBluetoothSco.
                Debugger.i("Audio", "Start Bluetooth SCO");
                this.btScoRunning = true;
                synchronized (this) {
                    this.btScoCycling = true;
                }
                this.audioManager.startBluetoothSco();
                this.handler.postDelayed(new PostedTask(this, forPlayerStart, targetPlayer, 0), 3000L);
            }
        }
        // Ready means one of two cases: a Bluetooth output with a voice call active or SCO
        // connected, or a non-Bluetooth output with SCO neither requested nor reported connected.
        return (outputType == AudioDeviceInfo.TYPE_BLUETOOTH_SCO || outputType == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP) && (this.voiceCallActive || this.btScoRunning && this.btScoState == AudioManager.SCO_AUDIO_STATE_CONNECTED)
                || outputType != AudioDeviceInfo.TYPE_BLUETOOTH_SCO && outputType != AudioDeviceInfo.TYPE_BLUETOOTH_A2DP && !this.btScoRunning && this.btScoState != AudioManager.SCO_AUDIO_STATE_CONNECTED;
    }

    /**
     * Drops focus when a positive value is stored or force is set, and the stored focus is cleared
     * before the system call. On O and later a stored request is abandoned and cleared; otherwise
     * the listener-based call is used. Returns the system result, or 0 when nothing was done or
     * the call threw.
     */
    public final int releaseAudioFocus(boolean force) {
        Debugger.i("Audio", "releaseAudioFocus, currentAudioFocus=" + this.audioFocus + ", force=" + force + ", focusRequest=" + this.audioFocusRequest);
        int result = 0;
        if (this.audioFocus > 0 || force) {
            try {
                this.audioFocus = 0;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (this.audioFocusRequest != null) {
                        result = this.audioManager.abandonAudioFocusRequest(this.audioFocusRequest);
                        this.audioFocusRequest = null;
                        return result;
                    }
                }
                result = this.audioManager.abandonAudioFocus(this);
            } catch (Exception e) {
            }
        }
        return result;
    }

    /**
     * A player has played out its queue: a recorder start that startVoiceRecordInternal held back
     * while the grant tone played (pendingRecordStart) is done now, so the tone is not captured. A
     * start that waits for the record permission stays with setRecordPermissionAllowed.
     */
    public final void startPendingRecord() {
        synchronized (recordingState) {
            if (pendingRecordStart && !recordDeferred && recorder != null) {
                Debugger.i("Audio", "grant tone played, startRecorder");
                // The flag is cleared before starting, so a second drain notice does not start the
                // recorder twice.
                pendingRecordStart = false;
                recorder.prepareRecording();
                recorder.startRecording();
            }
        }
    }

    /**
     * For the headset player, the selected receive call's silence count drops by the platform's
     * silent-frame limit. For the speaker player, the cleanup delay ends, and with the headset
     * player not playing, DelayedAudioAction 6 is posted after 500 ms. SCO is re-evaluated in
     * every case.
     */
    public final void onPlayerStopped(AudioPlayer player) {
        Debugger.i("Audio", "player stopped");
        if (player == this.headsetPlayer) {
            if (this.selectedRxCall >= 0 && this.selectedRxCall < 8) {
                int[] iArr = this.silentFrameCount;
                int i = this.selectedRxCall;
                iArr[i] = iArr[i] - this.tunables.playerMaxNumSilentFrames;
            }
        } else if (player == this.speakerPlayer) {
            this.delayAudioCleanup = false;
            if (!this.headsetPlayer.playing) {
                this.handler.postDelayed(new DelayedAudioAction(this, 6), 500L);
            }
        }
        setupBtSco(false, isAnyCallRecording() ? this.headsetPlayer : this.speakerPlayer);
    }

    /**
     * Sets a call's jitter frames from a duration in ms (20 ms per frame), clamped to 2..500
     * frames: 30 gives 2, 100 gives 5, 20000 gives 500. Zero or negative durations leave the value
     * unchanged.
     */
    @Override
    public final void setRange(int callId, int jitterBufferDuration) {
        if (jitterBufferDuration > 0) {
            if (jitterBufferDuration < 40) {
                this.jitterFrames[callId] = 2;
            } else if (jitterBufferDuration > 10000) {
                this.jitterFrames[callId] = 500;
            } else {
                this.jitterFrames[callId] = jitterBufferDuration / 20;
            }
            Debugger.i("Audio", "[" + callId + "]: set jitter frames from DP IE: " + this.jitterFrames[callId]);
        }
    }

    /**
     * Feeds one recorded voice blob to the headset player and returns 0 when recorded playback is
     * not active. An invalid blob is replaced by vocoder filler. Unless the platform forces
     * narrowband, the first blob sets the vocoder quality and narrowband mode from its own quality
     * code, and only code 11 is wideband. The first blob also adds a 4-frame jitter buffer.
     */
    @Override
    public final int playRecordedVoiceBlob(PacketBuffer data) {
        if (!this.recordedPlaybackActive) {
            Debugger.i("Audio", "playRecordedVoiceBlob: another call is playing. drop.");
            return 0;
        }
        if (!this.vocoder.isBlobValid(data.data, data.offset)) {
            Debugger.w("Audio", "recorded blob invalid, fill with silence");
            // fillHole writes filler into the same array, and its return becomes the new length.
            data.offset = this.vocoder.fillHole(data.data, this.vocoder.getNumFrames());
        }
        if (!this.recordedPlaybackStarted) {
            this.recordedPlaybackStarted = true;
            if (!this.tunables.alwaysUseNarrowbandVocoder) {
                int quality = this.vocoder.getQualityForBlob(data.data, data.offset);
                this.headsetPlayer.setNarrowband(quality != 11);
                this.vocoder.setQuality(quality);
            }
            this.headsetPlayer.setContinuousPlayback(shouldPlayerBeContinuouslyPlaying());
            AudioPlayer player = this.headsetPlayer;
            Debugger.i(player.tag, "Add jitter buffer, frames=" + 4);
            player.addJitterBuffer(4);
        }
        startPlayer(this.headsetPlayer);
        // The second argument is true for blobs shorter than 18 bytes.
        return this.headsetPlayer.writeVoiceBlob(data, data.offset < 18);
    }

    /**
     * Returns how many silent frames the call has gathered past its taken point, never negative;
     * example: takenFrames 10 and silenceDebt 25 give 15. The count is refreshed from the player
     * while the selected call plays, or when it has fallen below the taken point, such as after
     * onPlayerStopped lowered it.
     */
    @Override
    public final int peek(int callId) {
        if ((callId == this.selectedRxCall && this.headsetPlayer.playing) || this.silentFrameCount[callId] < this.takenFrames[callId]) {
            this.silentFrameCount[callId] = this.headsetPlayer.silenceDebt;
        }
        if (this.silentFrameCount[callId] < this.takenFrames[callId]) {
            return 0;
        }
        return this.silentFrameCount[callId] - this.takenFrames[callId];
    }

    /**
     * The vocoder format word the EP protocol keeps (its VocoderFormat): the encoder quality code
     * of the current vocoder quality index (11 wideband, 10, 5 or 2 narrowband) in the low five bits.
     */
    public final int getFlags() {
        return qualityLevels[this.vocoderQualityIndex];
    }

    /**
     * Maps the current quality code: 2 gives 6, 5 gives 4, 11 gives 11, and anything else, 10
     * included, gives 3. enqueue(PacketBuffer) uses the same mapping for a blob's quality.
     */
    @Override
    public final int available() {
        switch (qualityLevels[this.vocoderQualityIndex]) {
            case 2:
                return 6;
            case 5:
                return 4;
            case 11:
                return 11;
            default:
                return 3;
        }
    }

    /** The jitter buffer level of the call, in frames, as setRange and getCount set it. */
    @Override
    public final int getLevel(int callId) {
        return this.jitterFrames[callId];
    }

    /**
     * Starts voice playback for a call: marks the slot 2 and rearms the taken tone. Jitter frames
     * come from the current call timers, else the QoS info, else 320 ms, clamped to 40..10000 ms
     * and divided by 20: 320 ms gives 16 frames, 25 ms gives 2. configuration must be set.
     */
    @Override
    public final int getCount(int callId) {
        Debugger.i("Audio", "StartVoicePlayback[" + callId + "]");
        synchronized (this.recordingState) {
            this.recordingState[callId] = 2;
        }
        this.floorTakenPlayed[callId] = false;
        Configuration config = this.configuration;
        CallTimers[] callTimers = config.callTimers;
        int jitterBufferDuration;
        if (callTimers != null && (jitterBufferDuration = callTimers[this.callTimerIndex].jitterBufferDuration) > 0) {
            Debugger.i("Audio", "init jitter buffer from call timers: " + jitterBufferDuration);
        } else if (config.qosInfo != null) {
            jitterBufferDuration = config.qosInfo.jitterBufferDuration;
            Debugger.i("Audio", "init jitter buffer from qos info: " + jitterBufferDuration);
        } else {
            jitterBufferDuration = 320;
        }
        if (jitterBufferDuration < 40) {
            jitterBufferDuration = 40;
        } else if (jitterBufferDuration > 10000) {
            jitterBufferDuration = 10000;
        }
        this.jitterFrames[callId] = jitterBufferDuration / 20;
        Debugger.i("Audio", "Set jitter frames to " + this.jitterFrames[callId]);
        return 0;
    }

    /**
     * Raw slot state read under the lock; callers compare it with 0, 1 or 2.
     */
    @Override
    public final int getFrameCount(int callId) {
        synchronized (this.recordingState) {
            return this.recordingState[callId];
        }
    }

    /**
     * Starts recording for a call. The slot is marked 1 before the selection check, so a duplicate
     * start returns 0 at once, and a refused start resets it to 0 and returns 3. In AMR emergency
     * mode with an emergency recorder, voice comes from that recorder and is delivered to this
     * call's observer.
     */
    @Override
    public final int getDelay(int callId) {
        Debugger.i("Audio", "StartVoiceRecord[" + callId + "]: selectedCallTx=" + this.selectedTxCall);
        synchronized (this.recordingState) {
            if (this.recordingState[callId] == 1) {
                Debugger.e("Audio", "StartVoiceRecord[" + callId + "]: Recorder already going");
                return 0;
            }
            this.recordingState[callId] = 1;
        }
        if (callId != this.selectedTxCall) {
            Debugger.e("Audio", "StartVoiceRecord[" + callId + "]: Cannot record on non-selected call: " + this.selectedTxCall);
            synchronized (this.recordingState) {
                this.recordingState[callId] = 0;
            }
            return 3;
        } else if (this.emergencyMode != EmergencyMode.AMR || this.emergencyRecorder == null) {
            return startVoiceRecordInternal(callId);
        } else {
            this.emergencyRecorder.setObserver(this.observers[callId]);
            this.emergencyRecorder.startVoiceDelivery();
            return 0;
        }
    }

    /**
     * Stops recording for the transmit call and returns 3 for other slots. In AMR emergency mode,
     * only emergency delivery stops and the slot goes idle; otherwise the shared stop path runs.
     */
    @Override
    public final int getLoss(int callId) {
        Debugger.i("Audio", "StopVoiceRecord[" + callId + "]: selectedCallTx=" + this.selectedTxCall);
        if (callId != this.selectedTxCall) {
            Debugger.e("Audio", "StopVoiceRecord[" + callId + "]: Cannot record on non-selected call: " + this.selectedTxCall);
            return 3;
        } else if (this.emergencyMode != EmergencyMode.AMR || this.emergencyRecorder == null) {
            return stopVoiceRecordInternal(callId);
        } else {
            this.emergencyRecorder.stopVoiceDelivery();
            synchronized (this.recordingState) {
                this.recordingState[callId] = 0;
            }
            return 0;
        }
    }

    /**
     * Stops the recorder for the transmit call or slot 8 when that slot is recording; returns 3
     * for other slots and 0 otherwise. Slot 8 stays 1 here; recorderStopped resets it when the
     * emergency recorder is the listener.
     */
    public final int stopVoiceRecordInternal(int callId) {
        if (callId != this.selectedTxCall && callId != EMERGENCY_CALL_ID) {
            Debugger.e("Audio", "stopVoiceRecordInternal[" + callId + "]: Cannot stop record on non-selected call: " + this.selectedTxCall);
            return 3;
        }
        synchronized (this.recordingState) {
            if (this.recorder != null && this.recordingState[callId] == 1) {
                if (callId != EMERGENCY_CALL_ID) {
                    this.recordingState[callId] = 0;
                }
                // When the start was still owed, the recorder never ran, so the observer is told
                // onStop directly and both flags are cleared.
                if (this.pendingRecordStart || this.recordDeferred) {
                    Debugger.w("Audio", "Stop record[" + callId + "] while waiting to start. Tell core");
                    this.recordingState[callId] = 0;
                    this.pendingRecordStart = false;
                    this.recordDeferred = false;
                    this.observers[callId].onStop();
                }
                this.recorder.stopRecording();
            }
        }
        return 0;
    }

    /**
     * Stops playback: the slot returns to 0, and for the selected receive call the silence count
     * is synced to the player so peek measures from there.
     */
    @Override
    public final int drop(int callId) {
        Debugger.i("Audio", "StopVoicePlayback[" + callId + "]");
        synchronized (this.recordingState) {
            this.recordingState[callId] = 0;
        }
        if (this.selectedRxCall == callId) {
            this.silentFrameCount[callId] = this.headsetPlayer.silenceDebt;
        }
        return 0;
    }

    @Override
    public final void setListener2(int callId, MediaListener listener) {
        Debugger.i("Audio", "registerObserver[" + callId + "]: " + listener);
        this.observers[callId] = listener;
    }

    /**
     * Starts recorded playback unless a live receive call is selected, in which case it returns 0
     * and does nothing. A stop queued within the last 2 s is cancelled. setupAudio runs with init
     * false, so the mode changes only where communication mode is permanent. The first blob then
     * reconfigures the player.
     */
    @Override
    public final int startRecordedVoicePlayback() {
        Debugger.i("Audio", "StartRecordedVoicePlayback");
        if (this.selectedRxCall >= 0) {
            Debugger.w("Audio", "Another call is currently selected. De-select it first");
            return 0;
        }
        this.handler.removeCallbacks(this.playbackStopTask);
        this.recordedPlaybackActive = true;
        this.callVolumeController.b();
        setupAudio(true, false);
        this.recordedPlaybackStarted = false;
        return 0;
    }

    /**
     * The stop is queued 2 s ahead so that a quick restart can cancel it.
     */
    @Override
    public final int stopRecordedVoicePlayback() {
        Debugger.i("Audio", "StopRecordedVoicePlayback, voiceCallActive=" + this.voiceCallActive);
        if (this.recordedPlaybackActive) {
            this.handler.postDelayed(this.playbackStopTask, 2000L);
        }
        return 0;
    }

    /**
     * Feeds one live voice blob for the selected receive call. It returns 0 when dropped (another
     * call, or recorded playback running) and 2 with no headset player. The first blob after
     * getCount plays the floor taken tone, snapshots silenceDebt as the taken point and adds the
     * call's jitter buffer.
     */
    @Override
    public final int writeAt(int callId, PacketBuffer buffer) {
        if (callId != this.selectedRxCall || this.recordedPlaybackActive) {
            Debugger.i("Audio", "playVoiceBlob[" + callId + "]: another call is playing, drop. selectedCallRx=" + this.selectedRxCall + ", recordedCallPlayback=" + this.recordedPlaybackActive);
            return 0;
        } else if (this.headsetPlayer == null) {
            return 2;
        } else {
            this.lastBlobFirstByte = buffer.data[0];
            if (!this.floorTakenPlayed[callId]) {
                Configuration.SoundProfile soundProfile = getSoundProfile();
                if (this.headsetPlayer != null && soundProfile.playTakenTone.use) {
                    byte[] toneBuffer = this.headsetPlayer.headsetMode ? this.floorTakenToneHeadset : this.floorTakenTone;
                    if (toneBuffer != null) {
                        Debugger.i("Audio", "playing floorTaken");
                        startPlayer(this.headsetPlayer);
                        this.headsetPlayer.playBeep(toneBuffer, soundProfile.toneGain.use, false);
                    }
                }
                this.floorTakenPlayed[callId] = true;
                AudioPlayer player = this.headsetPlayer;
                this.takenFrames[callId] = player.silenceDebt;
                int frames = this.jitterFrames[callId];
                Debugger.i(player.tag, "Add jitter buffer, frames=" + frames);
                player.addJitterBuffer(frames);
            }
            startPlayer(this.headsetPlayer);
            return this.headsetPlayer.writeVoiceBlob(buffer, buffer.offset < 18);
        }
    }

    /**
     * Filler packet for a lost frame in a 255-byte buffer, built from the last live blob's first
     * byte; fillHole's return sets its length.
     */
    @Override
    public final PacketBuffer extract(int callId, int dummy) {
        Debugger.i("Audio", "fillHole: " + this.lastBlobFirstByte);
        PacketBuffer pb = new PacketBuffer(255);
        pb.offset = this.vocoder.fillHole(pb.data, this.lastBlobFirstByte);
        return pb;
    }

    /**
     * Maps a blob's own quality code: 2 gives 6, 5 gives 4, 10 gives 3, 11 gives 11, and any other
     * code gives 0.
     */
    @Override
    public final int enqueue(PacketBuffer data) {
        switch (this.vocoder.getQualityForBlob(data.data, data.offset)) {
            case 2:
                return 6;
            case 5:
                return 4;
            case 10:
                return 3;
            case 11:
                return 11;
            default:
                return 0;
        }
    }

    @Override
    public final int getListener() {
        // Frames per packet at code 11 when index 7 is selected; otherwise at qualityLevels[4],
        // which is 2.
        return this.vocoder.getNumFramesForQuality(this.vocoderQualityIndex == 7 ? qualityLevels[7] : qualityLevels[4]);
    }

    /**
     * With dtmf set, only a valid blob is counted, and any other gives 0. With dtmf clear, a null
     * buffer gives 0 and any other buffer is counted without a validity check.
     */
    @Override
    public final int enqueue(PacketBuffer buffer, boolean dtmf) {
        if (dtmf || buffer == null) {
            if (!dtmf || !this.vocoder.isBlobValid(buffer.data, buffer.offset)) {
                return 0;
            }
        }
        return this.vocoder.getFrameCount(buffer.data, buffer.offset);
    }

    /**
     * Encodes one block of PCM with the recorder's encoder and wraps the bytes in a PacketBuffer
     * whose offset is the byte length and whose flags hold the frame count. Returns null when the
     * vocoder is not ready or the copy fails. Only the encoding runs under the encoder's monitor.
     */
    @Override
    public final PacketBuffer readSamples(short[] playbackSamples) {
        Recorder recorder = this.recorder;
        PacketBuffer result;
        int numFrames;
        byte[] outBuff;
        synchronized (recorder.encoder) {
            result = null;
            if (!recorder.vocoderReady) {
                Debugger.e("Recorder", "Vocoder not initialized in encodePcmData");
                return result;
            }
            numFrames = recorder.encoder.getNumFrames();
            outBuff = recorder.encoder.encode(numFrames, playbackSamples);
        }
        Debugger.v("Recorder", "encode " + recorder.encoder.getNumFrames() + " frames, " + playbackSamples.length + " pcmLen, " + recorder.encoder.getPcmLen() + " pcmInLen, " + outBuff.length + " bytes");
        // 16 bytes of headroom over the encoded length.
        PacketBuffer fb = new PacketBuffer(outBuff.length + 16);
        try {
            System.arraycopy(outBuff, 0, fb.data, 0, outBuff.length);
            fb.offset = outBuff.length;
            fb.flags = numFrames;
            result = fb;
        } catch (IndexOutOfBoundsException e) {
            Debugger.e("Recorder", "DROPPING ENCODED BYTES: " + recorder.encoder.getPcmLen() + ", " + recorder.encoder.getNumFrames() + ", " + outBuff.length, e);
        }
        return result;
    }
}
