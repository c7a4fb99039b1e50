/*
 * Keeps the service's configuration and provisioning data as JSON files, encrypted through
 * KeyStoreHelper under two fixed key aliases in app-private storage, and caches the parsed objects
 * in the public fields config and provisionInfo. A load runs readFileText, then decryptAES, then
 * the JSON parser; a missing key or unparseable JSON removes the key and deletes the file. A save
 * runs the other way through writeConfigFile, and each dirty flag is cleared only after a
 * successful write. getConfig, deleteConfig and deleteProvisionConfig reach the running PttService
 * through serviceHolder. deleteConfig backs the stored config up under a name that ends in
 * config.password, which restoreConfig rebuilds from an activation code.
 */
package com.milalia.eptt.android.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;

import app.keystore.Logger2;
import app.keystore.KeyStoreHelper;
import app.messages.EcDsaKeyStore;
import util.AlertUtils;
import logging.LogHelper;
import com.milalia.eptt.core.common.Configuration;
import com.milalia.eptt.core.common.FeatureKey;
import com.milalia.eptt.core.common.FeatureKeyInt;
import com.milalia.eptt.core.platform.DebugLogger;
import com.milalia.eptt.core.common.Helpers;
import com.milalia.eptt.jcommon.Debugger;
import com.milalia.eptt.jcommon.RealJsonParser;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public final class ConfigFileManager {
    private static final String TAG = "CH";
    private static final String CONFIG_FILE = "config.enc";
    private static final String PROVISION_FILE = "provision.enc";
    /**
     * Config and provision files use separate aliases, so removing one file's key leaves the other
     * file readable.
     */
    private static final String CONFIG_KEY_ALIAS = "config_key_json";
    private static final String PROVISION_KEY_ALIAS = "config_key_json_provision";
    private static final String KEYFILE_E = "keyfileE";
    /**
     * saveConfig writes both keys after each successful save; getConfig compares the version on
     * load, and the build number is only logged.
     */
    private static final String PREF_NEW_CONFIG_BUILD_NUMBER = "newConfigBuildNumber";
    private static final String PREF_NEW_CONFIG_BUILD_VERSION = "newConfigBuildVersion";

    public final Context context;
    public final RealJsonParser jsonParser;
    public final ServiceStateManager settingsStore;
    /**
     * Set from outside after construction; it and its service must be non-null before getConfig
     * loads a config or deleteConfig or deleteProvisionConfig runs.
     */
    public FeatureGate serviceHolder;

    /**
     * Null until getConfig or restoreConfig loads it, and reset to null by deleteConfig.
     */
    public Configuration config;
    /** Flag to indicate config needs saving. */
    public boolean configDirty = false;
    /**
     * Filled lazily by getProvisionInfo; provisionDirty is set by callers and cleared only by a
     * successful saveProvisionConfigIfDirty.
     */
    public Configuration.ProvisionInfo provisionInfo;
    public boolean provisionDirty = false;

    public ConfigFileManager(@NonNull final Context context,
                @NonNull final RealJsonParser jsonParser,
                @NonNull final ServiceStateManager settingsStore) {
        this.context = context;
        this.jsonParser = jsonParser;
        this.settingsStore = settingsStore;
    }

    /**
     * Reads, decrypts and parses the named file without touching the cached field. Returns null
     * when the file is missing or unreadable, when decryption yields null (the file is kept), when
     * the alias has no key, or when parsing fails. The last two cases also remove the key and
     * delete the file. The key belongs to the alias, not the file, so removing CONFIG_KEY_ALIAS
     * also leaves every backup written by deleteConfig undecryptable.
     */
    public final Configuration loadConfig(String filename) {
        Configuration config;
        String json = null;
        String file = readFileText(filename);
        if (file != null) {
            if (KeyStoreHelper.hasKey(CONFIG_KEY_ALIAS)) {
                json = KeyStoreHelper.decryptAES(file, CONFIG_KEY_ALIAS);
            } else {
                Debugger.w(TAG, "Config key not present. We can't decrypt. Nuke it.");
                KeyStoreHelper.removeKey(CONFIG_KEY_ALIAS);
                try {
                    context.deleteFile(filename);
                } catch (Exception e) {
                    // Ignored.
                }
            }
        }

        if (json != null) {
            Debugger.s(TAG, "ConfigJSON: " + json);

            config = jsonParser.getConfigurationParser().parseConfigurationFile(json);

            if (config == null) {
                Debugger.e(TAG, "Exception parsing config json. Nuke it.");
                KeyStoreHelper.removeKey(CONFIG_KEY_ALIAS);
                try {
                    context.deleteFile(filename);
                } catch (Exception e) {
                    // Ignored.
                }
            }
        } else {
            Debugger.w(TAG, "No config");
            config = null;
        }

        return config;
    }

    public final Configuration getConfig() {
        // Locking this instance means concurrent first callers load only once; later calls return
        // the cache and skip every step below.
        synchronized (this) {
            if (config == null) {
                // Assigned to the field first, because applyDisplayNameFromManifest tests
                // this.config rather than its argument.
                config = loadConfig(CONFIG_FILE);

                if (config != null) {
                    applyDisplayNameFromManifest(config);

                    // A stored headset type of 2 becomes 5 on each load; the change is in memory
                    // until the next save.
                    if (config.headsetSoundProfile.headsetType.use == 2) {
                        config.headsetSoundProfile.headsetType.use = 5;
                    }

                    final int newConfigBuildNumber = settingsStore.prefs.getInt(PREF_NEW_CONFIG_BUILD_NUMBER, -1);
                    final String newConfigBuildVersion = settingsStore.prefs.getString(PREF_NEW_CONFIG_BUILD_VERSION, null);

                    // saveConfig stored the version string of the build that wrote the file. Any
                    // nonzero result from AlertUtils.compareToCurrentVersion zeroes both tokens,
                    // which the log names a forced config update.
                    final int comparison = AlertUtils.compareToCurrentVersion(newConfigBuildVersion);
                    if (comparison != 0) {
                        Debugger.w(TAG, "Version number mismatch. Force config update. " + newConfigBuildVersion + " != 3.4.0.2209");
                        config.globalToken = 0;
                        config.userToken = 0;
                        Debugger.w(TAG, "doConfigVersionChangeCheck: " + newConfigBuildNumber + ", " + config + ", " + provisionInfo);
                    }

                    printConfig();

                    // The config goes to the gate first; then error bit 4 is cleared and the
                    // notification refreshed, the same pair that notifyListeners sends.
                    final PttService service = serviceHolder.service;
                    serviceHolder.applyConfiguration(config);
                    service.updateErrorBits(0, 4);
                    service.updateNotificationStatus();
                }
            }

            return config;
        }
    }

    /**
     * After the owner has been given a new config: the listeners of the service's status hear
     * that a config is held, as getConfig tells them after a load. The no-config error bit (4,
     * which deleteConfig sets) is cleared and the status notification is sent again.
     */
    public final void notifyListeners() {
        final PttService service = serviceHolder.service;
        service.updateErrorBits(0, 4);
        service.updateNotificationStatus();
    }

    /**
     * Runs only for one fixed package name and only while a config is cached. It copies the
     * integer manifest meta-data setting-displayName into the argument's displayName.use.
     * Bundle.getInt gives 0 when the key is absent. A null meta-data bundle throws, which is
     * caught and logged, leaving the value as it was.
     */
    public final void applyDisplayNameFromManifest(Configuration config) {
        if (context.getPackageName().equals("com.amr.eptt.android") && this.config != null) {
            try {
                ApplicationInfo app = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                Bundle bundle = app.metaData;
                config.displayName.use = bundle.getInt("setting-displayName");
            } catch (Exception e) {
                Debugger.e(TAG, "Fail Partner setting-displayName: " + this.config.displayName.use + ": " + e);
            }
            Debugger.w(TAG, "Partner setting-displayName: " + this.config.displayName.use);
        }
    }

    /**
     * The stored config file's decrypted JSON, for the support report; null when there is none.
     * The config in use is left as it is: the file may not hold it yet (a first config is kept
     * unsaved), and the report must not take it away from a registered core.
     */
    public final String readConfig(@NonNull String what) {
        // Runs the same decrypt and validate steps as loadConfig, including deleting the file and
        // key on a missing key or bad JSON, but it leaves the cache and the service alone.
        synchronized (this) {
            Debugger.i(TAG, "readConfig from " + what);

            String json = null;

            String file = readFileText(CONFIG_FILE);
            if (file != null) {
                Debugger.i(TAG, "Read new config. Try to decrypt it.");

                if (KeyStoreHelper.hasKey(CONFIG_KEY_ALIAS)) {
                    json = KeyStoreHelper.decryptAES(file, CONFIG_KEY_ALIAS);
                } else {
                    Debugger.i(TAG, "config key not present. We can't decrypt. Nuke it.");
                    KeyStoreHelper.removeKey(CONFIG_KEY_ALIAS);
                    try {
                        context.deleteFile(CONFIG_FILE);
                    } catch (Exception e) {
                        // Ignored.
                    }
                }
            }

            if (json != null) {
                if (jsonParser.getConfigurationParser().parseConfigurationFile(json) == null) {
                    Debugger.e(TAG, "Exception parsing provision json. Nuke it.");
                    KeyStoreHelper.removeKey(CONFIG_KEY_ALIAS);
                    try {
                        context.deleteFile(CONFIG_FILE);
                    } catch (Exception e) {
                        // Ignored.
                    }
                }
            } else {
                Debugger.w(TAG, "No config");
            }

            return json;
        }
    }

    /**
     * The build number and version are recorded only after the encrypted write succeeds, so the
     * next load in getConfig sees a matching version and keeps the tokens. configDirty stays set
     * when the write fails.
     */
    public final void saveConfig() {
        Debugger.i(TAG, "saveConfig");

        if (config != null) {
            if (writeConfigFile(CONFIG_FILE, jsonParser.getConfigurationParser().asJsonString(config), CONFIG_KEY_ALIAS)) {
                // These must match what AlertUtils.compareToCurrentVersion treats as current; if
                // they differ, every later load zeroes the tokens.
                final int buildNo = 2209;
                final String buildVersion = "3.4.0.2209";
                SharedPreferences.Editor editor = settingsStore.prefs.edit();
                editor.putInt(PREF_NEW_CONFIG_BUILD_NUMBER, buildNo);
                editor.apply();
                SharedPreferences.Editor versionEditor = settingsStore.prefs.edit();
                versionEditor.putString(PREF_NEW_CONFIG_BUILD_VERSION, buildVersion);
                versionEditor.apply();

                configDirty = false;
            }
        } else {
            Debugger.w(TAG, "No config to be saved");
        }
    }

    /**
     * Returns true only once the encrypted text has been written, flushed and closed. MODE_PRIVATE
     * replaces any existing file of that name. The finally block closes the writer on the other
     * paths, and its errors are swallowed.
     */
    public final boolean writeConfigFile(@NonNull String filename, String data, String key) {
        OutputStreamWriter writer = null;

        try {
            Debugger.s(TAG, "writeConfig filename = " + filename);
            Debugger.s(TAG, "writeConfig data = " + data);
            Debugger.w(TAG, "writeConfig alias = ".concat(key));
            if (!KeyStoreHelper.hasKey(key)) {
                KeyStoreHelper.removeKey(key);
            }
            // A null result from encryptAES skips the write, so no file is created or replaced and
            // false is returned.
            data = KeyStoreHelper.encryptAES(data, key);

            if (data != null) {
                writer = new OutputStreamWriter(context.openFileOutput(filename, Context.MODE_PRIVATE));
                Debugger.i(TAG, "writeConfig length = " + data.length());
                writer.write(data);
                writer.flush();
                writer.close();
                return true;
            }

            Debugger.e(TAG, "Error encrypting " + filename);
        } catch (Exception e) {
            Debugger.e(TAG, "writeConfig failure");
            DebugLogger.exception(e);
        } finally {
            try {
                if (writer != null) {
                    writer.flush();
                    writer.close();
                }
            } catch (Exception e) {
                // Ignored.
            }
        }

        return false;
    }

    /**
     * Copies the value of every parameter that is shown in the given profile from the updated profile.
     *
     * @param profile the sound profile to copy to.
     * @param upd     the "updated" sound profile.
     */
    public final synchronized void copySoundProfile(@NonNull Configuration.SoundProfile profile, @NonNull Configuration.SoundProfile upd) {
        // Only the target's show flags are tested, and upd's flags are ignored. For example, if
        // profile.toneGain.show is false, profile.toneGain.use keeps its own value whatever upd
        // holds.
        if (profile.callVolume.show) {
            profile.callVolume.use = upd.callVolume.use;
        }
        if (profile.ringOnIncomingCall.show) {
            profile.ringOnIncomingCall.use = upd.ringOnIncomingCall.use;
        }
        if (profile.vibrateOnIncomingCall.show) {
            profile.vibrateOnIncomingCall.use = upd.vibrateOnIncomingCall.use;
        }
        if (profile.toneGain.show) {
            profile.toneGain.use = upd.toneGain.use;
        }
        if (profile.playGrantTone.show) {
            profile.playGrantTone.use = upd.playGrantTone.use;
        }
        if (profile.vibrateOnGrant.show) {
            profile.vibrateOnGrant.use = upd.vibrateOnGrant.use;
        }
        if (profile.playTakenTone.show) {
            profile.playTakenTone.use = upd.playTakenTone.use;
        }
        if (profile.playIdleTone.show) {
            profile.playIdleTone.use = upd.playIdleTone.use;
        }
        if (profile.playDenyTone.show) {
            profile.playDenyTone.use = upd.playDenyTone.use;
        }
        if (profile.playRevokeTone.show) {
            profile.playRevokeTone.use = upd.playRevokeTone.use;
        }
        if (profile.playCallLostTone.show) {
            profile.playCallLostTone.use = upd.playCallLostTone.use;
        }
        if (profile.playBusyBonk.show) {
            profile.playBusyBonk.use = upd.playBusyBonk.use;
        }
        if (profile.headsetType.show) {
            profile.headsetType.use = upd.headsetType.use;
        }
        if (profile.wakeLock.show) {
            profile.wakeLock.use = upd.wakeLock.use;
        }
        if (profile.coloredElement.show) {
            profile.coloredElement.use = upd.coloredElement.use;
        }
        if (profile.flashVisualElement.show) {
            profile.flashVisualElement.use = upd.flashVisualElement.use;
        }
        if (profile.blinkLed.show) {
            profile.blinkLed.use = upd.blinkLed.use;
        }
        if (profile.blankScreen.show) {
            profile.blankScreen.use = upd.blankScreen.use;
        }
        if (profile.volumeBoost.show) {
            profile.volumeBoost.use = upd.volumeBoost.use;
        }
        if (profile.ringGain.show) {
            profile.ringGain.use = upd.ringGain.use;
        }
        if (profile.playChannelSounds.show) {
            profile.playChannelSounds.use = upd.playChannelSounds.use;
        }
        if (profile.playReadyTone.show) {
            profile.playReadyTone.use = upd.playReadyTone.use;
        }
        if (profile.micSource.show) {
            profile.micSource.use = upd.micSource.use;
        }
        if (profile.playInterruptTone.show) {
            profile.playInterruptTone.use = upd.playInterruptTone.use;
        }
    }

    /**
     * The loops use fixed counts, so featureKeys must hold at least 28 entries and featureKeyInts
     * at least 7. enablePushToReady, idlePingTimeout and satellitePrimingTimeout must be non-null.
     * With no cached config, only the build-number line is logged.
     */
    public final void printConfig() {
        final int configBuildNumber;

        configBuildNumber = settingsStore.prefs.getInt(PREF_NEW_CONFIG_BUILD_NUMBER, -1);

        Debugger.i(TAG, "printConfig (ConfigBuildNumber: " + configBuildNumber + ")");

        if (config != null) {
            Debugger.s(TAG, "username: " + config.username);
            Debugger.s(TAG, "userToken: " + config.userToken);
            Debugger.s(TAG, "serverName: " + config.serverName);
            Debugger.s(TAG, "serverPort: " + config.serverPort);
            Debugger.s(TAG, "serverUrl: " + config.serverUrl);
            Debugger.s(TAG, "listUrl: " + config.listUrl);
            Debugger.s(TAG, "configUrl: " + config.configUrl);
            Debugger.s(TAG, "globalToken: " + config.globalToken);
            Debugger.s(TAG, "callPriority: " + (config.callPriority == null ? "null" : config.callPriority));

            for (int i = 0; i < 28; i++) {
                Debugger.s(TAG, "FeatureKey[" + i + "] " + FeatureKey.getName(i) + ": " + config.featureKeys[i]);
            }

            for (int i = 0; i < 7; i++) {
                Debugger.s(TAG, "FeatureKeyInt[" + i + "] " + FeatureKeyInt.getName(i) + ": " + config.featureKeyInts[i]);
            }

            Debugger.s(TAG, "pushToReady: " + config.enablePushToReady.toString());
            Debugger.s(TAG, "idlePingTimeout: " + config.idlePingTimeout.toString());
            Debugger.s(TAG, "satellitePrimingTimeout: " + config.satellitePrimingTimeout.toString());

            final Configuration.EmergencyCall emergencyCall = config.emergencyCall;
            Debugger.i(TAG, "emergencyCall: " + emergencyCall);
            if (emergencyCall != null) {
                Debugger.s(TAG, "emergencyCall: params: "
                        + emergencyCall.groupId + ", "
                        + emergencyCall.holdTimeStart + ", "
                        + emergencyCall.holdTimeCancel + ", "
                        + emergencyCall.initiateCall);
            }
        }
    }

    public final void saveProvisionConfigIfDirty() {
        com.bumptech.glide.e_2.d(new StringBuilder("saveProvisionConfigIfDirty="), provisionDirty, TAG);

        // A failed write leaves provisionDirty set, so the next call tries again.
        if (provisionDirty) {
            Debugger.i(TAG, "saveProvisionConfig");

            if (writeConfigFile(PROVISION_FILE, jsonParser.getConfigurationParser().asJsonString(provisionInfo), PROVISION_KEY_ALIAS)) {
                provisionDirty = false;
            }
        }
    }

    /**
     * Not locked itself, but loadProvisionConfig is. While provisionInfo stays null, each call
     * reads and decrypts the file again.
     */
    public final Configuration.ProvisionInfo getProvisionInfo() {
        if (provisionInfo == null) {
            loadProvisionConfig();
        }
        return provisionInfo;
    }

    /**
     * Like loadConfig, but it stores the parsed result in provisionInfo and returns the decrypted
     * JSON instead. On every failure path the field ends null; a missing key or unparseable JSON
     * also removes the key and deletes the file.
     */
    public final synchronized String loadProvisionConfig() {
        String json = null;

        String file = readFileText(PROVISION_FILE);
        if (file != null) {
            Debugger.i(TAG, "Read new provision config. Try to decrypt it.");

            if (KeyStoreHelper.hasKey(PROVISION_KEY_ALIAS)) {
                json = KeyStoreHelper.decryptAES(file, PROVISION_KEY_ALIAS);
            } else {
                Debugger.i(TAG, "Provision key not present. We can't decrypt. Nuke it.");
                KeyStoreHelper.removeKey(PROVISION_KEY_ALIAS);
                try {
                    context.deleteFile(PROVISION_FILE);
                } catch (Exception e) {
                    // Ignored.
                }
            }
        }

        if (json != null) {
            provisionInfo = jsonParser.getConfigurationParser().parseProvisionConfigFile(json);

            if (provisionInfo == null) {
                Debugger.e(TAG, "Exception parsing provision json. Nuke it.");
                KeyStoreHelper.removeKey(PROVISION_KEY_ALIAS);
                try {
                    context.deleteFile(PROVISION_FILE);
                } catch (Exception e) {
                    // Ignored.
                }
            }
        } else {
            Debugger.w(TAG, "No provision config");
            provisionInfo = null;
        }

        return json;
    }

    /**
     * Try to backup this activation, then remove its config info.
     */
    public final synchronized void deleteConfig() {
        // Order matters: the backup is read from the file on disk before that file is deleted, and
        // the cached config is still needed for its password and oauthConfig.
        Debugger.w(TAG, "deleteConfig");

        context.deleteFile("configfile");
        // Only configs without oauthConfig are backed up. These also lose their provision file
        // here, but keep the emergency key file.
        if (config != null && config.oauthConfig == null) {
            deleteProvisionConfig(false);
            Debugger.w(TAG, "Attempt backupConfig, config==null?" + ((config == null) ? "Yes" : "No"));
            if (config != null) {
                Debugger.i(TAG, "Attempt backupConfig for activationCode: " + DebugLogger.beSensitive(config.password));
                // The backup comes from disk, not from the cache, so unsaved changes in config are
                // not kept. Both tokens are zeroed in the copy. The name is CONFIG_FILE, a dot and
                // the password; for example, password 1234 gives config.enc.1234, encrypted under
                // the same alias that restoreConfig decrypts with.
                final Configuration cfg = loadConfig(CONFIG_FILE);
                if (cfg != null) {
                    cfg.globalToken = 0;
                    cfg.userToken = 0;
                    final String configJson = jsonParser.getConfigurationParser().asJsonString(cfg);
                    if (configJson != null) {
                        if (!writeConfigFile(CONFIG_FILE + "." + config.password, configJson, CONFIG_KEY_ALIAS)) {
                            Debugger.e(TAG, "error backing up config file, save failed.");
                        }
                    } else {
                        Debugger.e(TAG, "error backing up config file, json packer failed.");
                    }
                } else {
                    Debugger.e(TAG, "error backing up config file, no config.");
                }
            }
        }

        // Runs for every config, backed up or not. With the cache cleared, the next getConfig
        // looks on disk, where the file is now gone.
        context.deleteFile(CONFIG_FILE);
        config = null;

        // The participant is cleared and any recording stopped before error bit 4 is set and
        // errors are shown.
        PttService currentService = serviceHolder.service;
        if (currentService.messageManager != null) {
            currentService.messageManager.setParticipant(0, null, null, null, null);
        }
        if (currentService.playbackManager != null) {
            currentService.playbackManager.quitRecording();
            // The manager is dropped and the core's call recorder is cleared, so no recording continues
            // without a config.
            currentService.playbackManager = null;
            currentService.coreClient.setCallLocation(null);
        }

        currentService.updateErrorBits(4, 0);
        currentService.displayErrors = true;
        currentService.updateNotificationStatus();
    }

    /** The activation code the service stored, or null while no valid one is stored. */
    public final String getActivationCode() {
        String activationCode = settingsStore.prefs.getString("activationCode", null);
        return Helpers.isStringValidActivationCode(activationCode) ? activationCode : null;
    }

    /**
     * Loads the backup that deleteConfig wrote for this code straight into the cache, replacing
     * any cached config. A code with no backup, or one whose key was removed, leaves config null,
     * and a backup that fails to parse is deleted. Nothing is applied to the service here;
     * applyRestoredConfig does the rest.
     */
    public final synchronized void restoreConfig(String activationCode) {
        Debugger.i(TAG, "Attempt restoreConfig for activationCode: " + DebugLogger.beSensitive(activationCode));

        config = loadConfig((CONFIG_FILE + ".").concat(activationCode));
    }

    /**
     * Finishes a config that restoreConfig brought back: the display-name and headset updates
     * that getConfig makes on a load. The service is told when the merged config is applied.
     */
    public final synchronized void applyRestoredConfig() {
        if (config != null) {
            applyDisplayNameFromManifest(config);
            if (config.headsetSoundProfile.headsetType.use == 2) {
                config.headsetSoundProfile.headsetType.use = 5;
            }
            printConfig();
        }
    }

    /**
     * Logs each feature key and feature value that the incoming config changes against the stored
     * one. It runs before the merge; with no stored config every key counts as new.
     */
    public final synchronized void checkFeatureChanges(Configuration incoming) {
        // Indexes past the stored arrays compare against false or 0. For example, stored
        // featureKeys[3] false and incoming true logs false -> true.
        for (int i = 0; i < incoming.featureKeys.length; i++) {
            boolean old = config != null && i < config.featureKeys.length && config.featureKeys[i];
            if (old != incoming.featureKeys[i]) {
                Debugger.i(TAG, "FeatureKey[" + i + "] " + FeatureKey.getName(i) + ": " + old + " -> " + incoming.featureKeys[i]);
            }
        }
        for (int i = 0; i < incoming.featureKeyInts.length; i++) {
            int old = config != null && i < config.featureKeyInts.length ? config.featureKeyInts[i] : 0;
            if (old != incoming.featureKeyInts[i]) {
                Debugger.i(TAG, "FeatureKeyInt[" + i + "] " + FeatureKeyInt.getName(i) + ": " + old + " -> " + incoming.featureKeyInts[i]);
            }
        }
    }

    /**
     * The cached and stored provision data are always dropped. The emergency key file is deleted
     * only when asked and only when the service has an emergency timer, through that timer's own
     * context. serviceHolder.service must be non-null.
     */
    public final synchronized void deleteProvisionConfig(boolean deleteEmergencyCode) {
        Logger2.logFlag("deleteProvisionConfig: ", TAG, deleteEmergencyCode);

        provisionInfo = null;
        context.deleteFile(PROVISION_FILE);

        final EcDsaKeyStore emergencyTimer = serviceHolder.service.emergencyTimer;
        if (emergencyTimer != null) {
            if (deleteEmergencyCode) {
                try {
                    emergencyTimer.context.deleteFile(KEYFILE_E);
                } catch (Exception e) {
                    // Ignored.
                }
            }
        }
    }

    /**
     * Reads the whole private file line by line and joins the lines with no separator, so line
     * breaks are dropped. Returns null when the file does not exist or any read error occurs; the
     * two cases are logged differently.
     */
    public final String readFileText(String filename) {
        String filetext = null;
        try {
            InputStream inputStream = context.openFileInput(filename);

            if (inputStream != null) {
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                String receiveString;
                StringBuilder stringBuilder = new StringBuilder();

                while ((receiveString = bufferedReader.readLine()) != null) {
                    stringBuilder.append(receiveString);
                }

                inputStream.close();
                filetext = stringBuilder.toString();
            }
        } catch (Exception e) {
            if (e instanceof FileNotFoundException) {
                LogHelper.logValue("config file does not exist: ", filename, TAG);
            } else {
                Debugger.e(TAG, "error reading config file: " + e);
            }
        }
        return filetext;
    }

}
