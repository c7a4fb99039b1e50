/*
 * Wraps the chat service's bound PTT core so UI code can query and drive it without touching the
 * binder. Each method that reaches the core walks the same chain: ChatServiceConnection.bound, a
 * non-null serviceCore, then a non-null coreManager. If any link is missing, queries return a
 * fixed fallback and commands do nothing. Static methods need only that binding. Instance methods
 * also read the configuration from the injected ConfigManager, and many of them return their
 * fallback whenever getConfig() yields null, even with a core bound.
 */
package app.state;

import app.injection.ChatServiceConnection;

import app.config.ConfigManager;
import app.ui.tunable.PlatformFlags;

import app.audio.VoiceAudioController;
import app.kotlin.UnitValue;
import switcher.AppSwitcher;

import com.google.gson.internal.bind.a_2;
import com.milalia.eptt.android.service.PttService;
import com.milalia.eptt.android.service.ListManagementDispatcher;
import com.milalia.eptt.android.service.LocalBinder;
import com.milalia.eptt.core.common.Configuration;
import com.milalia.eptt.core.common.DndState;
import com.milalia.eptt.core.common.GroupList;
import com.milalia.eptt.core.common.Helpers;
import com.milalia.eptt.core.common.List;
import com.milalia.eptt.core.common.MessageTemplate;
import com.milalia.eptt.jcommon.Debugger;

import java.util.Arrays;
import java.util.HashSet;
import kotlin.collections.SetsKt;

/**
 * Holds the configuration source plus two fixed sets of core state codes. Core state itself is
 * never cached, so each call reads live values from whatever core is bound at that moment.
 */
public final class CoreStateAccessor {
    public final ConfigManager configManager;
    public final PlatformFlags uiTunables;
    public final NetworkUseCase networkUseCase;

    /**
     * Built once from the configuration's appSwitcher parameter. A later configuration change does
     * not rebuild it.
     */
    public final AppSwitcher switcher;

    /**
     * Core states in which PTT is refused by isPttAllowed: 11, 13 and 12.
     */
    public final HashSet excludedFeatureIds;

    /**
     * The excluded states plus 0 and 1. isInCoreModeSet is true only when the core state is
     * outside this list.
     */
    public final Integer[] activeStateCodes;

    public CoreStateAccessor(ConfigManager configurationManager, PlatformFlags uiTunables, NetworkUseCase networkUseCase) {
        a_2.k("configurationManager", configurationManager);
        a_2.k("uiTunables", uiTunables);
        a_2.k("networkUseCase", networkUseCase);
        this.configManager = configurationManager;
        this.uiTunables = uiTunables;
        this.networkUseCase = networkUseCase;

        // The configuration is read once here for the switcher, while the instance methods re-read
        // it on every call.
        Configuration configuration = configurationManager.getConfig();

        Configuration.StringParameter stringParameter;
        // Falls through to null when the configuration, its appSwitcher parameter or that
        // parameter's use value is missing. For example, a configuration without appSwitcher
        // yields null, and the next line turns it into "".
        String stringParameterValue = (configuration == null || (stringParameter = configuration.appSwitcher) == null) ? null : stringParameter.use;

        this.switcher = new AppSwitcher(stringParameterValue == null ? "" : stringParameterValue);

        // Lookups in this set box the int core state to Integer, so matching relies on Integer
        // equality and not identity.
        this.excludedFeatureIds = SetsKt.hashSetOf(new Integer[] { 11, 13, 12 });

        this.activeStateCodes = new Integer[] { 11, 13, 12, 0, 1 };
    }

    public static void enterBackground() {
        PttService core;
        LocalBinder localBinder;
        // With a core bound this only writes a log line; nothing is sent to the core.
        if (ChatServiceConnection.bound && (localBinder = ChatServiceConnection.serviceCore) != null && (core = localBinder.service.coreManager) != null)
            Debugger.i("Audio", "enterBackground");
    }

    public static UnitValue setDnd(List.Entry entry, boolean enabled) {
        a_2.k("entry", entry);

        LocalBinder localBinder;
        if (ChatServiceConnection.bound && (localBinder = ChatServiceConnection.serviceCore) != null) {
            PttService core = localBinder.service.coreManager;
            if (core != null) {
                // The entry and flag are wrapped in a new DndState, so the core gets a single
                // object per change.
                core.onDndStateChanged(new DndState(entry, enabled));
                return UnitValue.INSTANCE;
            }
        }
        // A null return means no core was reachable and the DND change was not sent. UnitValue.INSTANCE
        // means it was passed to the core.
        return null;
    }

    /**
     * Returns null when no core is reachable, and UnitValue.INSTANCE once startCore has been
     * handed the activation code. The start is not confirmed as finished.
     */
    public static UnitValue startCore(String activationCode) {
        a_2.k("activationCode", activationCode);

        LocalBinder localBinder;
        if (ChatServiceConnection.bound && (localBinder = ChatServiceConnection.serviceCore) != null) {
            PttService core = localBinder.service.coreManager;
            if (core != null) {
                // Logged before the call, so the line appears even if core.startCore throws.
                Debugger.s("CUC", "startCore");
                core.startCore(activationCode);
                return UnitValue.INSTANCE;
            }
        }
        return null;
    }

    public static void shutdownCore() {
        PttService core;
        LocalBinder localBinder;
        if (ChatServiceConnection.bound && (localBinder = ChatServiceConnection.serviceCore) != null && (core = localBinder.service.coreManager) != null) {
            // The core is stopped only if it reports ready. Its network monitor is marked
            // inactive and its idle ping reset either way, and always in that order.
            if (core.isCoreReady())
                core.stopCore();

            core.networkMonitor.setOffline(true);

            core.networkMonitor.reset();
        }
    }

    public static void leaveBackground() {
        PttService core;
        LocalBinder localBinder;
        if (ChatServiceConnection.bound && (localBinder = ChatServiceConnection.serviceCore) != null && (core = localBinder.service.coreManager) != null) {
            // Waits for the audio state to be initialised before its tunables and playback state
            // are read below. Without this, the focus decision could see an unready controller.
            core.bluetoothHelper.audioState.waitForInit();
            VoiceAudioController audioController = core.bluetoothHelper.audioState;
            Debugger.i("Audio", "leaveBackground");
            // Focus is requested when the tunable asks for it on foreground, or when a call is
            // being recorded or audio is playing. For example, with the tunable off and nothing
            // recording, playback alone still triggers the request.
            if (audioController.tunables.acquireAudioFocusOnForeground || audioController.isAnyCallRecording() || audioController.isPlaying())
                audioController.requestAudioFocus(true);
            // Foreground is set whether or not focus was requested.
            audioController.setForeground(true);
        }
    }

    /**
     * Field-by-field equality of two group entries. A null second entry is never equal, while the
     * first entry is checked on entry.
     */
    public static boolean isSameGroup(GroupList.Entry entry1, GroupList.Entry entry2) {
        a_2.k("entry", entry1);

        // The name, description, customer, network display name and external alias go through
        // a_2.d, and the remaining scalar fields use !=. The first mismatch returns false.
        if (entry2 == null)
            return false;
        else if (!a_2.d(entry1.name, entry2.name) || entry1.groupType != entry2.groupType || !a_2.d(entry1.description, entry2.description) || !a_2.d(entry1.customer, entry2.customer) || entry1.priority != entry2.priority || entry1.initiateType != entry2.initiateType || entry1.canInitiate != entry2.canInitiate || entry1.editorOption != entry2.editorOption || entry1.visibilityOption != entry2.visibilityOption || entry1.alertGroupMembers != entry2.alertGroupMembers || entry1.cleanupCallCondition != entry2.cleanupCallCondition || entry1.floorTakenDuration != entry2.floorTakenDuration || entry1.callIdleTimeout != entry2.callIdleTimeout || entry1.networkType != entry2.networkType || !a_2.d(entry1.networkDisplayName, entry2.networkDisplayName) || !a_2.d(entry1.externalAlias, entry2.externalAlias) || entry1.rxMessages != entry2.rxMessages || entry1.hasLocation != entry2.hasLocation || entry1.viewGroupAllowed != entry2.viewGroupAllowed || entry1.listenOnly != entry2.listenOnly || entry1.blockable != entry2.blockable || entry1.blocked != entry2.blocked || entry1.favorite != entry2.favorite || entry1.channelNumber != entry2.channelNumber)
            return false;

        MessageTemplate[] messageTemplateArr = entry1.messageTemplates;
        // Arrays.equals compares the templates element by element with equals, and two null arrays
        // count as equal. Presence and uid are checked only after the templates match.
        return !(!Arrays.equals(messageTemplateArr, entry2.messageTemplates) || entry1.presence != entry2.presence || entry1.uid != entry2.uid);
    }

    /**
     * Calls are restricted while a channel source (a hardware channel selector) is available: it,
     * not the user, decides which channels may carry a call, the same test that
     * ChannelItem2.isSelectableForTx makes.
     */
    public static boolean isCallRestrictionEnabled() {
        return PlatformFlags.isAvailable();
    }

    /**
     * Returns the audio controller's volume stream type. Integer.MIN_VALUE marks both "no core
     * bound" and "stream type null", so callers cannot tell those two apart.
     */
    public static int getCoreMode() {
        PttService core;
        LocalBinder localBinder;
        Integer volumeStreamType = null;
        if (ChatServiceConnection.bound && (localBinder = ChatServiceConnection.serviceCore) != null && (core = localBinder.service.coreManager) != null)
            volumeStreamType = core.bluetoothHelper.audioState.getVolumeStreamType();
        return volumeStreamType != null ? volumeStreamType : Integer.MIN_VALUE;
    }

    public static boolean isDutyMode() {
        PttService core;
        LocalBinder localBinder;
        Boolean result = null;
        if (ChatServiceConnection.bound && (localBinder = ChatServiceConnection.serviceCore) != null && (core = localBinder.service.coreManager) != null)
            result = core.ioScheduler.service.serviceStates.dutyMode == 1;
        return result != null ? result : false;
    }

    /**
     * True only when a core is bound and reports a non-empty IMEI. A null or empty IMEI, or no
     * core, gives false.
     */
    public static boolean hasSessionToken() {
        PttService core;
        LocalBinder localBinder;
        boolean result = false;
        if (ChatServiceConnection.bound && (localBinder = ChatServiceConnection.serviceCore) != null && (core = localBinder.service.coreManager) != null) {
            String imei = core.getImei();
            if (imei != null && imei.length() != 0)
                result = true;
            return result;
        }
        return false;
    }

    public static boolean isDutyFlagSet() {
        PttService core;
        LocalBinder localBinder;
        Boolean result = null;
        if (ChatServiceConnection.bound && (localBinder = ChatServiceConnection.serviceCore) != null && (core = localBinder.service.coreManager) != null)
            result = core.ioScheduler.service.serviceStates.dutyMode == 1;
        return result != null ? result : false;
    }

    /** The bound core's location service state (ServiceStates.location); 0 (off) when no core is bound. */
    public static int getLocationMode() {
        PttService core;
        LocalBinder localBinder;
        if (ChatServiceConnection.bound && (localBinder = ChatServiceConnection.serviceCore) != null && (core = localBinder.service.coreManager) != null)
            return core.ioScheduler.service.serviceStates.location;
        return 0;
    }

    /**
     * The caller chooses the fallback. For example, getCoreState(-1) with no core returns -1, and
     * with a bound core in state 12 it returns 12.
     */
    public static int getCoreState(int safeDefaultValue) {
        PttService core;
        LocalBinder localBinder;
        Integer coreState = null;
        if (ChatServiceConnection.bound && (localBinder = ChatServiceConnection.serviceCore) != null && (core = localBinder.service.coreManager) != null)
            coreState = core.getCoreState();
        return coreState != null ? coreState : safeDefaultValue;
    }

    /**
     * The accessor argument is not read; the result is getCoreState(-1).
     */
    public static int getCoreStateOrDefault(CoreStateAccessor accessor) {
        return getCoreState(-1);
    }

    public static boolean isRegistered() {
        PttService core;
        LocalBinder localBinder;
        Boolean result = null;
        if (ChatServiceConnection.bound && (localBinder = ChatServiceConnection.serviceCore) != null && (core = localBinder.service.coreManager) != null)
            result = core.isCoreRegistered();
        return result != null ? result : false;
    }

    public static boolean isOnline() {
        PttService core;
        LocalBinder localBinder;
        Boolean result = null;
        if (ChatServiceConnection.bound && (localBinder = ChatServiceConnection.serviceCore) != null && (core = localBinder.service.coreManager) != null)
            result = core.networkMonitor.checkConnectivity(false);
        return result != null ? result : false;
    }

    public static boolean isCoreActive() {
        PttService core;
        LocalBinder localBinder;
        Boolean result = null;
        if (ChatServiceConnection.bound && (localBinder = ChatServiceConnection.serviceCore) != null && (core = localBinder.service.coreManager) != null)
            result = core.isCoreRegistered() || core.getCurrentSession() != null;
        return result != null ? result : false;
    }

    /**
     * Returns the core's conversation manager, or null when no core is bound, so callers must
     * null-check.
     */
    public static ListManagementDispatcher getCoreService() {
        PttService core;
        LocalBinder localBinder;
        if (ChatServiceConnection.bound && (localBinder = ChatServiceConnection.serviceCore) != null && (core = localBinder.service.coreManager) != null)
            return core.conversationManager;
        return null;
    }

    public void signOut(boolean isSwitchOn) {
        PttService core;
        LocalBinder localBinder;
        if (ChatServiceConnection.bound && (localBinder = ChatServiceConnection.serviceCore) != null && (core = localBinder.service.coreManager) != null) {
            Configuration config = this.configManager.getConfig();
            Debugger.s("CUC", "signOut config=" + config);
            // The core is told the switch state, true for the second flag, and whether the current
            // configuration passes the OAuth validity check. The configuration is logged first.
            core.signOut(isSwitchOn, true, Helpers.isValidOAuthConfig(config));
        }
    }

    /**
     * Whether the sign-out warning must add that a recording stops: the bound core's audio is
     * recording a call.
     */
    public boolean signOutMessage() {
        PttService core;
        LocalBinder localBinder;
        if (ChatServiceConnection.bound && (localBinder = ChatServiceConnection.serviceCore) != null && (core = localBinder.service.coreManager) != null
                && core.bluetoothHelper != null)
            return core.bluetoothHelper.audioState.isRecording();
        return false;
    }

    public void setActive(boolean active) {
        PttService core;
        LocalBinder localBinder;
        if (ChatServiceConnection.bound && (localBinder = ChatServiceConnection.serviceCore) != null && (core = localBinder.service.coreManager) != null)
            core.networkMonitor.setOffline(!active);
    }

    /**
     * Asks the registered core for fresh presence of every list; false when there is no registered
     * core to ask.
     */
    public boolean refreshPresence() {
        PttService core;
        LocalBinder localBinder;
        if (ChatServiceConnection.bound && (localBinder = ChatServiceConnection.serviceCore) != null && (core = localBinder.service.coreManager) != null
                && core.isCoreRegistered()) {
            app.callmanager.CallManager coreClient = core.coreClient;
            // Posting only queues the task on the client's event queue. The true result means the
            // request was queued, not that presence has arrived.
            coreClient.eventQueue.post(new app.callmanager.ServiceTask(coreClient, 0));
            return true;
        }
        return false;
    }

    public boolean isPttAllowed() {
        // Two gates must both pass. With core state 12 the set test fails and PTT is refused. With
        // state 0 the answer comes from feature 17. With no core, getCoreState gives -1, which is
        // not excluded, but isFeatureEnabled(17) then returns false.
        return !this.excludedFeatureIds.contains(Integer.valueOf(getCoreState(-1))) && isFeatureEnabled(17);
    }

    /**
     * Feature key int 0 from the core. -1 is returned when the configuration is null, no core is
     * bound, or the core returns null.
     */
    public int getCoreIntSetting() {
        Integer intSettingCached;
        Configuration configuration = getConfiguration();
        int intSetting = -1;
        if (configuration != null) {
            PttService core;
            LocalBinder localBinder;
            intSettingCached = null;
            if (ChatServiceConnection.bound && (localBinder = ChatServiceConnection.serviceCore) != null && (core = localBinder.service.coreManager) != null)
                intSettingCached = core.eventBridge.getFeatureKeyInt(0);
            if (intSettingCached != null)
                intSetting = intSettingCached;
        }
        return intSetting;
    }

    /**
     * A feature counts as on only when a configuration exists and a bound core returns true for
     * the code. Any missing piece gives false.
     */
    public boolean isFeatureEnabled(int featureCode) {
        Boolean flag;
        Configuration configuration = getConfiguration();
        boolean isEnabled = false;
        if (configuration != null) {
            PttService core;
            LocalBinder localBinder;
            flag = null;
            if (ChatServiceConnection.bound && (localBinder = ChatServiceConnection.serviceCore) != null && (core = localBinder.service.coreManager) != null)
                flag = core.eventBridge.hasFeatureKey(featureCode);
            if (flag != null)
                isEnabled = flag;
        }
        return isEnabled;
    }

    /**
     * Despite the name, the result is the core's location-or-map feature check. It is false
     * without a configuration or a bound core.
     */
    public boolean isCoreReady() {
        Boolean flag;
        Configuration configuration = getConfiguration();
        boolean isCore = false;
        if (configuration != null) {
            PttService core;
            LocalBinder localBinder;
            flag = null;
            if (ChatServiceConnection.bound && (localBinder = ChatServiceConnection.serviceCore) != null && (core = localBinder.service.coreManager) != null)
                flag = core.eventBridge.isLocationOrMapFeature(true);
            if (flag != null)
                isCore = flag;
        }
        return isCore;
    }

    /**
     * Returns -1 when there is no configuration. With a configuration but no bound core, it
     * returns null rather than -1, so callers must handle both.
     */
    public Integer getSettingValue() {
        Integer settingCached;
        if (getConfiguration() != null) {
            PttService core;
            LocalBinder localBinder;
            settingCached = null;
            if (ChatServiceConnection.bound && (localBinder = ChatServiceConnection.serviceCore) != null && (core = localBinder.service.coreManager) != null)
                settingCached = core.eventBridge.getFeatureKeyInt(6);
        } else
            settingCached = -1;

        return settingCached;
    }

    public Configuration getConfiguration() {
        return this.configManager.getConfig();
    }

    public int getUserId() {
        Configuration configuration = getConfiguration();
        // -1 stands for "no configuration" and is returned in place of a user id.
        return configuration != null ? configuration.userId : -1;
    }

    public boolean hasFeatureKeySix() {
        Configuration configuration = getConfiguration();
        boolean result = false;
        if (configuration != null) {
            int[] featureKeyInts = configuration.featureKeyInts;
            // Reads index 6 directly. Any featureKeyInts array must therefore have at least seven
            // entries, or this throws ArrayIndexOutOfBoundsException. Zero and negative values
            // count as off.
            if (featureKeyInts != null && featureKeyInts[6] > 0)
                result = true;
        }
        return result;
    }

    /**
     * Calls are recorded: the bound core creates its recording manager only with feature key int 6
     * above 0 and feature key 13 (recents) on.
     */
    public boolean isRecordingEnabled() {
        // Both checks must pass. hasFeatureKeySix reads the configuration's array, while
        // isFeature13Enabled asks the bound core.
        return hasFeatureKeySix() && isFeature13Enabled();
    }

    public boolean isFeature23Enabled() {
        return isFeatureEnabled(23);
    }

    /** Swiping between calls on the in-call screen: the call navigation of channel mode (feature key 23). */
    public boolean isSwipeEnabled() {
        return isFeature23Enabled();
    }

    /** Transmit (channel) mode: a call goes to the selected TX channel (feature key 23), as ContactsCallMode decides it. */
    public boolean isTxMode() {
        return isFeature23Enabled();
    }

    public boolean isFeature13Enabled() {
        return isFeatureEnabled(13);
    }

    // True when the core is bound and its state is none of the active state codes.
    public boolean isInCoreModeSet() {
        PttService core;
        LocalBinder localBinder;
        Boolean result = null;
        if (ChatServiceConnection.bound && (localBinder = ChatServiceConnection.serviceCore) != null && (core = localBinder.service.coreManager) != null) {
            boolean notInSet = true;
            // Linear scan of the five codes, calling getCoreState on each pass. For example, state
            // 1 matches and gives false, while state 5 matches nothing and gives true.
            for (Integer activeCode : this.activeStateCodes) {
                if (activeCode.intValue() == core.getCoreState()) {
                    notInSet = false;
                    break;
                }
            }
            result = notInSet;
        }
        // No bound core gives false, the same as a state found in the list.
        return result != null ? result : false;
    }

    public boolean isAudioActive() {
        PttService core;
        LocalBinder localBinder;
        Boolean isPlaybackActive = null;
        Configuration configuration = getConfiguration();
        if (configuration != null) {
            if (ChatServiceConnection.bound && (localBinder = ChatServiceConnection.serviceCore) != null && (core = localBinder.service.coreManager) != null)
                isPlaybackActive = core.eventBridge.isIdleLocationFeature(true) || core.eventBridge.isMapFeatureEnabled(true) && !core.featureChecker.alwaysHideMap;
        }
        return isPlaybackActive != null ? isPlaybackActive : false;
    }

    public boolean isDeferredAllowed() {
        PttService core;
        LocalBinder localBinder;
        Boolean isDeferred = null;
        Configuration configuration = getConfiguration();
        if (configuration != null) {
            if (ChatServiceConnection.bound && (localBinder = ChatServiceConnection.serviceCore) != null && (core = localBinder.service.coreManager) != null)
                isDeferred = core.eventBridge.isMapFeatureEnabled(true) && !core.featureChecker.alwaysHideMap;
        }
        return isDeferred != null ? isDeferred : false;
    }

    /** The map tab and pane: the bound core's map feature (key 1 with a maps API key, location supported). */
    public boolean isMapEnabled() {
        PttService core;
        LocalBinder localBinder;
        if (ChatServiceConnection.bound && (localBinder = ChatServiceConnection.serviceCore) != null && (core = localBinder.service.coreManager) != null) {
            // Unlike isDeferredAllowed, this needs no configuration and ignores alwaysHideMap.
            return core.eventBridge.isMapFeatureEnabled(true);
        }
        return false;
    }

    /** The user's location switch in the drawer: the bound core's userLocation setting is 1 (on). */
    public boolean isLocationModeEnabled() {
        PttService core;
        LocalBinder localBinder;
        if (ChatServiceConnection.bound && (localBinder = ChatServiceConnection.serviceCore) != null && (core = localBinder.service.coreManager) != null) {
            // Any userLocation value other than 1 reads as off.
            return core.settingsManager.userLocation == 1;
        }
        return false;
    }

    public boolean isFeatureFlagSet() {
        PttService core;
        LocalBinder localBinder;
        Boolean isFeatureFlagSet = null;
        Configuration configuration = getConfiguration();
        if (configuration != null) {
            if (ChatServiceConnection.bound && (localBinder = ChatServiceConnection.serviceCore) != null && (core = localBinder.service.coreManager) != null)
                isFeatureFlagSet = core.eventBridge.isMessagingFeature();
        }
        return isFeatureFlagSet != null ? isFeatureFlagSet : false;
    }

    /**
     * The permission filter: location permissions are asked for only while location or the map
     * is used (isAudioActive), as ESChatService.requestPermissions skips them otherwise.
     */
    public boolean isPermissionFilterEnabled() {
        // Inherits isAudioActive's fallbacks: false without a configuration or a bound core.
        return isAudioActive();
    }

    /** The extended filter: storage is asked for only while messaging is allowed (isFeatureFlagSet). */
    public boolean isExtendedPermissionFilterEnabled() {
        // Inherits isFeatureFlagSet's fallbacks: false without a configuration or a bound core.
        return isFeatureFlagSet();
    }
}
