package com.milalia.eptt.android.common.tunable;

import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaRecorder;

/**
 * What the app needs to know about the device it runs on: its screen and keys, its audio quirks and
 * its storage. This base class describes a plain touch-screen Android phone; each device profile in
 * the platforms package changes what differs on that device. PlatformTunablesHelper picks the
 * profile once from the build's manufacturer, model and product.
 */
public class PlatformTunables {

    // Screen and keys

    public boolean hasTouchScreen = true;
    /** A small display above a hardware keypad (keypad and flip phones). */
    public boolean hasSmallScreenWithKeypad = false;
    public boolean hasDedicatedEmergencyButton = false;
    public boolean hasFlip = false;
    public boolean hasLed = false;
    /** A radio-style device built for push-to-talk, with its own PTT key. */
    public boolean isPurposeBuiltPttDevice = false;
    /** Runs without a user interface; the service alone keeps the device on the air. */
    public boolean isHeadless = false;
    /** No launcher icon reaches the app, so it starts itself at boot and unlock. */
    public boolean hasNoWayToStartApp = false;

    // Audio paths and modes

    public boolean allowInputAudioPathConfiguration = true;
    public boolean allowOutputAudioPathConfiguration = true;
    public boolean hasEarpiece = true;
    public boolean hasMutliMicSource = false;
    public boolean useFixedMicSource = false;
    public int fixedMicSource = MediaRecorder.AudioSource.MIC;
    public boolean ignoreWiredHeadset = false;
    /** A receiver class (with a Context constructor) that reports the wired headset on this device. */
    public Class<?> customHeadsetStateReceiver = null;
    public boolean hasAbsoluteVolumeControl = false;
    public boolean changeInCallAudioMode = true;
    public boolean audioModeAlwaysInCommunication = false;
    public boolean acquireAudioFocusOnForeground = false;
    public boolean alwaysUseNarrowbandVocoder = false;
    public boolean doVoiceCallEndSilence = false;

    public int audioUsage = AudioAttributes.USAGE_MEDIA;
    public int audioUsageEarpiece = AudioAttributes.USAGE_VOICE_COMMUNICATION;
    public int audioUsageBluetooth = AudioAttributes.USAGE_VOICE_COMMUNICATION;
    public int audioStream = AudioManager.STREAM_MUSIC;
    public int audioStreamEarpiece = AudioManager.STREAM_VOICE_CALL;
    public int audioStreamBluetooth = AudioManager.STREAM_VOICE_CALL;

    // Playout (counts of 20 ms voice frames)

    public boolean playerAlwaysRunning = false;
    public int playerMaxNumSilentFrames = 25;
    public int prependRingtoneSilenceFrames = 0;
    public int minPlayoutBufferBeep = 0;
    public int postBeepSilenceFrames = 0;
    /** Silence played first on a Bluetooth output, so the SCO link is up before the voice starts. */
    public int prependBluetoothWarmupSilenceFrames = 5;

    // Calls, channels and storage

    public boolean classicModeOnChannelScreen = false;
    public boolean allowAdhocInSingleChannelIsolation = true;
    public int recentsMax = 100;
    public boolean disableLocalEncryption = false;
    public boolean useEncryptedDb = true;
}
