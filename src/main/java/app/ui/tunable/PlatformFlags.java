package app.ui.tunable;

import android.content.Context;
import android.content.res.Configuration;

import app.injection.ChatServiceConnection;
import app.messaging3.MessagePagingConfig;

import com.milalia.eptt.android.common.tunable.PlatformTunables;
import com.milalia.eptt.android.common.tunable.PlatformTunablesHelper;
import com.milalia.eptt.android.common.tunable.platforms.CatS22;
import com.milalia.eptt.android.common.tunable.platforms.CatS42;
import com.milalia.eptt.android.common.tunable.platforms.HyteraPNC370;
import com.milalia.eptt.android.common.tunable.platforms.ISafe330;
import com.milalia.eptt.android.common.tunable.platforms.ImpulseWirelessVM3;
import com.milalia.eptt.android.common.tunable.platforms.KyoceraDuraForcePro2;
import com.milalia.eptt.android.common.tunable.platforms.KyoceraE4831;
import com.milalia.eptt.android.common.tunable.platforms.SamsungTabE;
import com.milalia.eptt.android.common.tunable.platforms.SonimXP3;
import com.milalia.eptt.android.common.tunable.platforms.SonimXP3P;
import com.milalia.eptt.android.common.tunable.platforms.SonimXP5P;
import com.milalia.eptt.android.common.tunable.platforms.SonimXP5S;
import com.milalia.eptt.android.common.tunable.platforms.SonimXP8;
import com.milalia.eptt.android.common.tunable.platforms.TeloM5;
import com.milalia.eptt.android.common.tunable.platforms.Telox320;
import com.milalia.eptt.android.common.tunable.platforms.TeloxM6;
import com.milalia.eptt.android.service.ChannelSelectorManager;
import com.milalia.eptt.android.service.LocalBinder;
import com.milalia.eptt.android.service.PttService;

/**
 * Provides a set of cached flags based on platform capabilities.
 */
public final class PlatformFlags {

    public final PlatformTunables tunables;

    // DEVICE CHARACTERISTICS
    public final boolean usesLegacyAudio;
    public final int positionOffset;
    public final MessagePagingConfig retryRange;
    public final int pollIntervalSeconds;
    public final boolean dedicatedEmergencyButton;
    public final boolean hasDpadNavigation;
    public final boolean hasFingerTouch;
    public final boolean supportsLongPress;

    // PLATFORM MODEL FLAGS
    public final boolean isTelox320;
    public final boolean isSonimXP8;
    public final boolean isSonimXP3;
    public final boolean isSonimXP3P;
    public final boolean isSonimXP3PFamily;
    public final boolean isSmallFormFactor;
    public final boolean isISafe330;
    public final boolean isTeloFamily;
    public final boolean isTeloxHardware;
    public final boolean isHyteraPNC370;
    public final boolean isSonimXP5PFamily;
    public final boolean isCatS42;
    public final boolean isKyoceraE4831;
    public final boolean hasCompactLayout;
    public final boolean multiMicSource;
    public final boolean smallScreenWithKeypad;
    // The dpad main activity owns the toolbar of the screens it hosts (ActFragment, LegalNotices...),
    // and a form's account picker is a touch dialog; both follow the compact (dpad) layout.
    public final boolean hideToolbar;
    public final boolean accountPickerEnabled;
    // Settings the device decides (CallTask forces the same values into the configuration): a
    // keypad screen stays in portrait, the compact layout has no split screen or surveillance view,
    // and keypad-only and Telox phones use their hardware PTT key instead of the on-screen one.
    public final boolean fixedOrientation;
    public final boolean fixedLayout;
    public final boolean hideSurveillanceCall;
    public final boolean softPttDisabled;
    // The keypad UI moves between its screens through its navigation graph; the touch UI shows
    // them in the activity's fragment container.
    public final boolean navigationEnabled;
    // Derived from the device profile by what their readers do with them: a screen's menu only
    // where its toolbar shows, in the overflow on the small touch screens; a headless device
    // provisions itself and its screens stay restricted; SSWKP is small screen with keypad.
    public final boolean menuEnabled;
    public final boolean overflowMenuEnabled;
    public final boolean appSettingsEnabled;
    public final boolean permissionSettingsEnabled;
    public final boolean restricted;
    public final boolean autoProvision;
    public final boolean useSswkpButtonColor;
    public final boolean hideClearButton;
    // The BLE scan runs without the toolbar's scan controls where the toolbar is hidden.
    public final boolean semiAuto;
    // A view kept while its fragment is not shown (no navigation graph) is set up on resume.
    public final boolean isRetained;
    // A large screen (smallest width 600 dp) with the touch layout.
    public final boolean isTabletMode;
    // The keypad compose screen, from the device profile: the keypad UI shares the activity's one
    // toolbar, so the screen puts its title back on resume; a send icon is a touch target, so it
    // is hidden without a touch screen; a finger touch screen types on its own keyboard and skips
    // the keypad's input focus handling; a small screen with keypad starts new messages from the
    // message list, not from the compose screen's actions.
    public final boolean restoreToolbarTitle;
    public final boolean hideSendIcon;
    public final boolean skipInputFocus;
    public final boolean hideNewMessageAction;
    // The image picker lists at most this many gallery images: a compact (keypad) screen shows
    // them one to a row, so it gets a shorter list than the touch grid.
    public final int maxImageCount;
    // The Sonim XP3P and XP5P cameras report a capture as failed though they wrote the photo to
    // the given URI; the image picker takes the photo from the URI there. The two families are the
    // same set of devices.
    public final boolean cameraResultViaUri;
    public final boolean cameraResultViaUriAlt;

    /**
     * Every field is computed once here and is final, so a changed device setting is not seen
     * until a new instance is built.
     */
    @SuppressWarnings("ConstantConditions")
    public PlatformFlags(final Context context) {
        this.tunables = PlatformTunablesHelper.tunables();

        this.isTelox320 = this.tunables instanceof Telox320;
        this.isSonimXP8 = this.tunables instanceof SonimXP8;
        this.isISafe330 = this.tunables instanceof ISafe330;
        this.isTeloFamily = this.tunables instanceof TeloM5 || this.tunables instanceof TeloxM6;
        // Always the same value as isTelox320.
        this.isTeloxHardware = isTelox320;
        this.isHyteraPNC370 = this.tunables instanceof HyteraPNC370;

        // Radio-style device: no touch screen, or a small screen with a keypad.
        final boolean isSamsungTab = this.tunables instanceof SamsungTabE;
        // True when the device has no touch screen, or has a small screen with a keypad. Several
        // of the values below check this first.
        this.hasCompactLayout = !this.tunables.hasTouchScreen || this.tunables.hasSmallScreenWithKeypad;

        this.isSonimXP3P = this.tunables instanceof SonimXP3P;
        this.isSonimXP3 = this.tunables instanceof SonimXP3;
        this.isCatS42 = this.tunables instanceof CatS42;
        this.isKyoceraE4831 = this.tunables instanceof KyoceraE4831;
        // Covers SonimXP5P and SonimXP3P, which is the same set as isSonimXP3PFamily.
        this.isSonimXP5PFamily = this.tunables instanceof SonimXP5P || this.isSonimXP3P;
        this.isSonimXP3PFamily = this.isSonimXP3P || this.tunables instanceof SonimXP5P;
        this.isSmallFormFactor = this.tunables instanceof CatS22 || this.isISafe330;

        // The Samsung tab check comes first, so a tab with a compact layout still gets (40, 120).
        // Other compact devices get (30, 90), and everything else gets (50, 150).
        this.retryRange = isSamsungTab ? new MessagePagingConfig(40, 120) : this.hasCompactLayout
                ? new MessagePagingConfig(30, 90) : new MessagePagingConfig(50, 150);
        this.positionOffset = 10;

        // A compact layout takes priority over the model checks. A compact SonimXP8 gets 6, not
        // 40. Otherwise the SonimXP8 gets 40, a DuraForce Pro 2 or Samsung tab gets 30, and all
        // other devices get 60.
        this.pollIntervalSeconds = this.hasCompactLayout
                ? 6 : isSonimXP8 ? 40 : tunables instanceof KyoceraDuraForcePro2 || isSamsungTab ? 30 : 60;

        this.usesLegacyAudio = this.isSonimXP3 || this.isSonimXP3P || this.isKyoceraE4831
                || this.tunables instanceof SonimXP5P;

        // SonimXP5S is excluded here but does not use legacy audio. So this is not simply the
        // negation of usesLegacyAudio.
        this.supportsLongPress = !this.isSonimXP3P && !this.isSonimXP3
                && !(this.tunables instanceof SonimXP5P) && !(this.tunables instanceof KyoceraE4831)
                && !(this.tunables instanceof SonimXP5S);

        this.smallScreenWithKeypad = this.tunables.hasSmallScreenWithKeypad;
        this.hideToolbar = this.hasCompactLayout;
        this.accountPickerEnabled = !this.hasCompactLayout;
        this.fixedOrientation = this.tunables.hasSmallScreenWithKeypad;
        this.fixedLayout = this.hasCompactLayout;
        this.hideSurveillanceCall = this.hasCompactLayout;
        this.navigationEnabled = this.hasCompactLayout;
        this.softPttDisabled = (this.tunables.hasSmallScreenWithKeypad && !this.tunables.hasTouchScreen)
                || this.isTelox320 || this.tunables instanceof TeloxM6;
        this.dedicatedEmergencyButton = this.tunables.hasDedicatedEmergencyButton;
        this.multiMicSource = this.tunables.hasMutliMicSource;

        // This reads the configuration at the time of construction. Later configuration changes do
        // not update these two flags.
        @SuppressWarnings("deprecation") final Configuration config = context.getResources().getConfiguration();
        this.hasDpadNavigation = config.navigation == Configuration.NAVIGATION_DPAD;
        this.hasFingerTouch = config.touchscreen == Configuration.TOUCHSCREEN_FINGER;

        this.menuEnabled = !this.hideToolbar;
        this.overflowMenuEnabled = !this.hideToolbar && this.isSmallFormFactor;
        this.restricted = this.tunables.isHeadless;
        this.appSettingsEnabled = !this.hideToolbar;
        this.permissionSettingsEnabled = !this.restricted;
        this.autoProvision = this.tunables.isHeadless;
        this.useSswkpButtonColor = this.smallScreenWithKeypad;
        // With d-pad navigation the clear key empties the field, so the clear button stays hidden.
        this.hideClearButton = this.hasDpadNavigation;
        this.semiAuto = this.hideToolbar;
        this.isRetained = !this.navigationEnabled;
        this.isTabletMode = !this.hasCompactLayout && config.smallestScreenWidthDp >= 600;
        this.restoreToolbarTitle = this.navigationEnabled;
        this.hideSendIcon = !this.tunables.hasTouchScreen;
        this.skipInputFocus = this.hasFingerTouch;
        this.hideNewMessageAction = this.smallScreenWithKeypad;
        this.maxImageCount = this.hasCompactLayout ? 50 : 200;
        this.cameraResultViaUri = this.isSonimXP3PFamily;
        this.cameraResultViaUriAlt = this.isSonimXP5PFamily;
    }

    /**
     * Returns false when the service is not bound, the binder is null, or the service is null.
     * Settings are read again on every call, not cached.
     */
    public static boolean isClassicChannelMode() {
        LocalBinder binder;
        PttService service;
        Boolean isClassic = null;
        if (ChatServiceConnection.bound && (binder = ChatServiceConnection.serviceCore) != null
                && (service = binder.service.coreManager) != null) {
            isClassic = service.platformInfo.classicModeOnChannelScreen;
        }
        return Boolean.TRUE.equals(isClassic);
    }

    /**
     * Always false when feature 24 is enabled or classic channel mode is on. Otherwise it is true
     * only when a dwell timer is configured with use greater than zero. A missing binder, service,
     * configuration or dwellTimer gives false.
     */
    public static boolean isDwellTimerActive() {
        boolean active = false;
        if (!isFeature24Enabled() && !isClassicChannelMode()) {
            LocalBinder binder;
            PttService service;
            com.milalia.eptt.core.common.Configuration cfg;
            com.milalia.eptt.core.common.Configuration.IntParameter dwellTimer;
            Boolean dwellFlag = null;
            if (ChatServiceConnection.bound && (binder = ChatServiceConnection.serviceCore) != null
                    && (service = binder.service.coreManager) != null
                    && (cfg = service.getConfiguration()) != null
                    && (dwellTimer = cfg.dwellTimer) != null) {
                dwellFlag = dwellTimer.use > 0;
            }
            active = dwellFlag != null ? dwellFlag : false;
        }
        return active;
    }

    /**
     * Like the other service-backed checks below, this returns false whenever the service chain is
     * not reachable.
     */
    public static boolean isServiceSettingEnabled() {
        LocalBinder binder;
        PttService service;
        Boolean enabled = null;
        if (ChatServiceConnection.bound && (binder = ChatServiceConnection.serviceCore) != null
                && (service = binder.service.coreManager) != null) {
            enabled = service.featureFlags.isSettingEnabled();
        }
        return enabled != null ? enabled : false;
    }

    /**
     * This reads the raw featureKeys array. The array must hold at least 25 entries, because a
     * shorter one throws on index 24.
     */
    public static boolean isFeatureKey24Enabled() {
        LocalBinder binder;
        PttService service;
        com.milalia.eptt.core.common.Configuration cfg;
        boolean[] keys;
        Boolean enabled = null;
        if (ChatServiceConnection.bound && (binder = ChatServiceConnection.serviceCore) != null
                && (service = binder.service.coreManager) != null
                && (cfg = service.getConfiguration()) != null
                && (keys = cfg.featureKeys) != null) {
            enabled = keys[24];
        }
        return enabled != null ? enabled : false;
    }

    public static boolean isServiceModeEnabled() {
        LocalBinder binder;
        PttService service;
        Boolean enabled = null;
        if (ChatServiceConnection.bound && (binder = ChatServiceConnection.serviceCore) != null
                && (service = binder.service.coreManager) != null) {
            enabled = service.featureFlags.isModeEnabled();
        }
        return enabled != null ? enabled : false;
    }

    public static boolean isServiceFeatureEnabled() {
        LocalBinder binder;
        PttService service;
        Boolean enabled = null;
        if (ChatServiceConnection.bound && (binder = ChatServiceConnection.serviceCore) != null
                && (service = binder.service.coreManager) != null) {
            enabled = service.featureFlags.isFeatureEnabled();
        }
        return enabled != null ? enabled : false;
    }

    /**
     * This asks featureKeyChecker rather than reading featureKeys directly. isDwellTimerActive
     * depends on this variant.
     */
    public static boolean isFeature24Enabled() {
        LocalBinder binder;
        PttService service;
        Boolean f24 = null;
        if (ChatServiceConnection.bound && (binder = ChatServiceConnection.serviceCore) != null
                && (service = binder.service.coreManager) != null) {
            f24 = service.eventBridge.hasFeatureKey(24);
        }
        return f24 != null ? f24 : false;
    }

    /**
     * The device's channel selector (a knob) as the bound service's ChannelSelectorManager sees
     * it, or null while the service chain is not reachable.
     */
    private static ChannelSelectorManager channelSelector() {
        LocalBinder binder;
        PttService service;
        if (ChatServiceConnection.bound && (binder = ChatServiceConnection.serviceCore) != null
                && (service = binder.service.coreManager) != null) {
            return service.deviceCounter;
        }
        return null;
    }

    /** Single channel isolation (feature 24): one channel is heard and talked on at a time. */
    public boolean isSingleChannelMode() {
        return isFeature24Enabled();
    }

    /**
     * Classic channel mode does not hold TX on these radios (Sonim XP3, XP5P, XP5S, the devices
     * ChannelSelectorManager.initTextToSpeech sets apart as the classic override).
     */
    public boolean isClassicModeOverridden() {
        return this.isSonimXP3 || this.tunables instanceof SonimXP5P || this.tunables instanceof SonimXP5S;
    }

    /** A channel selector (CSM) drives the channel choice. */
    public boolean isCsmMode() {
        return isAvailable();
    }

    /**
     * The user may still pick the TX channel beside the selector: it turns without fixed positions,
     * or the device (Telo family, VM3) lets the screen choose, as ChannelItem2.isSelectableForTx.
     */
    public boolean isCsmTxSelectionAllowed() {
        return isInfinite() || this.isTeloFamily || this.tunables instanceof ImpulseWirelessVM3;
    }

    /** A channel source is available: a selector is attached, or manual override is on. */
    public static boolean isAvailable() {
        ChannelSelectorManager selector = channelSelector();
        return selector != null && selector.hasAvailableChannelSource();
    }

    /** Every channel source turns without end, so no position is fixed. */
    public static boolean isInfinite() {
        ChannelSelectorManager selector = channelSelector();
        return selector != null && selector.allSourcesInfinite();
    }

    /** The available channel source has fixed positions: it, not the user, picks the TX channel. */
    public static boolean isFixed() {
        ChannelSelectorManager selector = channelSelector();
        return selector != null && selector.hasFiniteAvailableSource();
    }
}
