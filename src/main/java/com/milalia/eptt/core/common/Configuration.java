package com.milalia.eptt.core.common;

/**
 * The user configuration that the provisioning server returns (and that is stored on the
 * device). Field names are the keys of the JSON configuration reply. Settings the user may
 * change are parameters: use is the value, show whether the user may see and change it, version
 * the server's version of the value.
 */
public class Configuration {

    public static class Parameter {
        public boolean show = true;
        public int version = 0;
    }

    public static class BooleanParameter extends Parameter {
        public boolean use;

        public BooleanParameter() {
        }

        public BooleanParameter(boolean use) {
            this.use = use;
        }

        @Override
        public String toString() {
            return "use=" + use + ", show=" + show + ", version=" + version;
        }
    }

    public static class IntParameter extends Parameter {
        public int use;

        public IntParameter() {
        }

        public IntParameter(int use) {
            this.use = use;
        }

        @Override
        public String toString() {
            return "use=" + use + ", show=" + show + ", version=" + version;
        }
    }

    public static class StringParameter extends Parameter {
        public String use;

        @Override
        public String toString() {
            return "use=" + use + ", show=" + show + ", version=" + version;
        }
    }

    /** Tones, gains and alerts of one audio route (default, headset, emergency). */
    public static class SoundProfile {
        public IntParameter callVolume = new IntParameter(100);
        public IntParameter toneGain = new IntParameter(100);
        public IntParameter ringGain = new IntParameter(100);
        public IntParameter volumeBoost = new IntParameter(0);
        public IntParameter micSource = new IntParameter(0);
        public IntParameter headsetType = new IntParameter(0);
        public BooleanParameter playGrantTone = new BooleanParameter(true);
        public BooleanParameter playDenyTone = new BooleanParameter(true);
        public BooleanParameter playBusyBonk = new BooleanParameter(true);
        public BooleanParameter playIdleTone = new BooleanParameter(true);
        public BooleanParameter playReadyTone = new BooleanParameter(true);
        public BooleanParameter playRevokeTone = new BooleanParameter(true);
        public BooleanParameter playTakenTone = new BooleanParameter(true);
        public BooleanParameter playInterruptTone = new BooleanParameter(true);
        public BooleanParameter playCallLostTone = new BooleanParameter(true);
        public BooleanParameter playChannelSounds = new BooleanParameter(false);
        public BooleanParameter ringOnIncomingCall = new BooleanParameter(true);
        public BooleanParameter vibrateOnIncomingCall = new BooleanParameter(true);
        public BooleanParameter vibrateOnGrant = new BooleanParameter(false);
        public BooleanParameter wakeLock = new BooleanParameter(false);
        public BooleanParameter coloredElement = new BooleanParameter(false);
        public BooleanParameter flashVisualElement = new BooleanParameter(false);
        public BooleanParameter blinkLed = new BooleanParameter(false);
        public BooleanParameter blankScreen = new BooleanParameter(false);
    }

    /** The emergency group and the long-press times that start and cancel an emergency. */
    public static class EmergencyCall {
        public IntParameter groupId = new IntParameter(0);
        public IntParameter holdTimeStart = new IntParameter(0);
        public IntParameter holdTimeCancel = new IntParameter(0);
        public BooleanParameter initiateCall = new BooleanParameter(false);

        @Override
        public String toString() {
            return "groupId=" + groupId.use + ", holdTimeStart=" + holdTimeStart.use
                    + ", holdTimeCancel=" + holdTimeCancel.use + ", initiateCall=" + initiateCall.use;
        }
    }

    /** Where the user signs in, and where the configuration is fetched with the token. */
    public static class OauthConfig {
        public String oauthUrl;
        public String accessUrl;
        public String configUrl;
    }

    /** A provisioning reply: the device token and the URL of the real configuration. */
    public static class ProvisionInfo {
        public String configUrl;
        public String deviceToken;

        @Override
        public String toString() {
            return "configUrl=" + configUrl + ", deviceToken=" + (deviceToken != null ? "<set>" : null);
        }
    }

    /** IP type-of-service values and the jitter buffer length. */
    public static class QosInfo {
        public int signalingToS;
        public int voiceToS;
        public int jitterBufferDuration;
    }

    public String encoding = "iso-latin-1";

    public int userId = 0;
    public String username;
    public String password;
    public String firstname;
    public String lastname;
    public String customer;
    public String department;
    public int userToken = -1;
    public int globalToken = -1;

    public String serverName;
    public String serverNameB;
    public int serverPort = 0;
    public String serverUrl;
    public String listUrl;
    public String configUrl;
    public String certificate;
    public String certBundle;

    public ProvisionInfo provisionInfo;
    public OauthConfig oauthConfig;
    public QosInfo qosInfo;
    public CallTimers[] callTimers;
    public EmergencyCall emergencyCall = new EmergencyCall();

    /** Licensed features, indexed by FeatureKey. */
    public boolean[] featureKeys = new boolean[FeatureKey.COUNT];
    /** Numeric feature values, indexed by FeatureKeyInt. */
    public int[] featureKeyInts = new int[FeatureKeyInt.COUNT];

    public SoundProfile defaultSoundProfile = new SoundProfile();
    public SoundProfile headsetSoundProfile = new SoundProfile();
    public SoundProfile emergencyInitiatorSoundProfile = new SoundProfile();
    public SoundProfile emergencyReceiverSoundProfile = new SoundProfile();

    public IntParameter defaultCalleeId = new IntParameter(0);
    public IntParameter defaultCalleeType = new IntParameter(0);
    public IntParameter displayName = new IntParameter(0);
    public IntParameter callPriority = new IntParameter(3);
    public IntParameter alertCallRingTime = new IntParameter(0);
    public IntParameter allowedScreenOrientations = new IntParameter(0);
    public IntParameter surveillanceCallBrightness = new IntParameter(0);
    public IntParameter dwellTimer = new IntParameter(0);
    public IntParameter idlePingTimeout = new IntParameter(0);
    public IntParameter satellitePrimingTimeout = new IntParameter(0);
    public IntParameter requestToTalkTarget = new IntParameter(0);
    public BooleanParameter activateDndInSilentMode = new BooleanParameter(false);
    public BooleanParameter activateDndInVibrateMode = new BooleanParameter(false);
    public BooleanParameter allowBluetooth = new BooleanParameter(true);
    public BooleanParameter bluetoothAlwaysOn = new BooleanParameter(false);
    public BooleanParameter closeOnFlip = new BooleanParameter(false);
    public BooleanParameter disableSoftPtt = new BooleanParameter(false);
    public BooleanParameter enablePushToReady = new BooleanParameter(false);
    public BooleanParameter enableSurveillanceCall = new BooleanParameter(false);
    public BooleanParameter foregroundAppOnFlip = new BooleanParameter(false);
    public BooleanParameter foregroundAppOnIncomingCall = new BooleanParameter(false);
    public BooleanParameter lockSplitScreenSlider = new BooleanParameter(false);
    public BooleanParameter missedCallEndlessAlert = new BooleanParameter(false);
    public BooleanParameter showAppOnPtt = new BooleanParameter(false);
    public BooleanParameter startCallWithSpeaker = new BooleanParameter(false);
    public BooleanParameter startOnPowerUp = new BooleanParameter(false);
    public BooleanParameter blockPttStartWhenInBackground = new BooleanParameter(false);
    public StringParameter appSwitcher = new StringParameter();

    /** A complete user configuration: who the user is and where to register. */
    public boolean isValid() {
        return userId > 0 && username != null && username.length() > 0
                && serverName != null && serverName.length() > 0 && serverPort > 0;
    }

    /** As isValid(); withUrls also asks for the web-service URLs the engine uses. */
    public boolean isValid(boolean withUrls) {
        return isValid() && (!withUrls || (serverUrl != null && listUrl != null));
    }

    /**
     * Merges a configuration from the server into this stored one. A parameter takes the server's
     * value only when the server's version is newer, so a setting the user changed survives a reply
     * that did not change it; sound profiles and the emergency call merge parameter by parameter.
     * Every other field the reply holds (identity, servers, tokens, feature keys) is taken as is.
     * A stored config that is not yet valid (just created, with no user) takes every value.
     */
    public void copyWithVersionCompare(Configuration upd) {
        merge(this, upd, !isValid());
    }

    private static void merge(Object target, Object upd, boolean all) {
        for (java.lang.reflect.Field field : target.getClass().getFields()) {
            if (java.lang.reflect.Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            try {
                Object mine = field.get(target);
                Object theirs = field.get(upd);
                if (theirs == null) {
                    continue;
                }
                if (mine != null && (theirs instanceof SoundProfile || theirs instanceof EmergencyCall)) {
                    merge(mine, theirs, all);
                } else if (mine != null && theirs instanceof Parameter) {
                    if (all || ((Parameter) theirs).version > ((Parameter) mine).version) {
                        merge(mine, theirs, all);
                    }
                } else if (theirs instanceof boolean[]) {
                    field.set(target, ((boolean[]) theirs).clone());
                } else if (theirs instanceof int[]) {
                    field.set(target, ((int[]) theirs).clone());
                } else {
                    field.set(target, theirs);
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    @Override
    public String toString() {
        return "Configuration{userId=" + userId + ", username=" + username + ", customer=" + customer
                + ", server=" + serverName + ":" + serverPort + ", serverB=" + serverNameB
                + ", serverUrl=" + serverUrl + ", listUrl=" + listUrl + ", encoding=" + encoding + "}";
    }
}
