/*
 * Chooses and drives screen changes for the app's navigation host. It reads the bound service's
 * Configuration and a cached last-viewed screen id (stored under LAST_SEEN_VIEW, with -1 meaning
 * none) to decide which ESChatScreen to show. Each transition is handed to a coroutine launched in
 * appScope. The default-view, first-tab and resume paths all end, when they move at all, in
 * navigateTo. The four permission flags are shared state: navigateTo sets the starting flag, and
 * resumeDesiredScreen$default reads all four and consumes the pending one. navController must be
 * assigned before anything that reads the controller, or getController throws.
 */
package com.milalia.eptt.android.navigation;

import app.shape.AppHelper;

import android.content.Context;

import androidx.navigation.b_2;
import androidx.navigation.d_2;

import app.injection.ChatServiceConnection;

import com.milalia.eptt.android.service.PttService;
import com.milalia.eptt.android.service.LocalBinder;
import com.milalia.eptt.core.common.Configuration;
import com.milalia.eptt.jcommon.Debugger;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.f_2;

import app.coroutine.CoroutineScope;
import app.coroutine.MainDispatcher;

import app.state.CallManager;

import app.coroutines.debug.IoDispatcher;

import navgraph.NavDestination;
import navgraph.NavGraph;

import app.kotlin.UnitValue;

import builders.AlertUtils;
import screenstate.Screen;
import logging.Logger2;
import app.dispatch.Dispatcher;
import collections.ListKt;
import kotlin.sequences.SequencesKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * ESChatNavigation controls the navigation for the <b>ESChatApp</b>.
 * It defines the transitions & the switch tab action between different screens.
 */
public final class ESChatNavigation {
    public final Context context;
    public final CoroutineScope appScope;
    public final CallManager callUseCase;
    public final Dispatcher dispatcher;
    /**
     * Assigned from outside this class; it stays null until then, and getController fails while it
     * is null.
     */
    public d_2 navController;
    public b_2 navBackStackEntry;
    public final f_2 eventChannel;

    public ESChatNavigation(
            Context context,
            CoroutineScope appScope,
            CallManager callMngUsc,
            Dispatcher dispatcher) {

        this.context = context;
        this.appScope = appScope;
        this.callUseCase = callMngUsc;
        this.dispatcher = dispatcher;
        this.eventChannel = com.bumptech.glide.f_2.mutableSharedFlow(0, null, 7);
    }

    /**
     * Overrides the last-seen and starting checks in resumeDesiredScreen$default, letting the
     * resume logic run even when Permission was the last screen seen.
     */
    public boolean permissionScreenDismissed = false;
    /**
     * Consumed by resumeDesiredScreen$default: when true, it navigates to Permission and then
     * resets this flag to false, so the request is acted on once.
     */
    public boolean permissionScreenPending = false;
    /**
     * Set to true by navigateTo(Permission); while true, and not dismissed,
     * resumeDesiredScreen$default leaves the current screen alone.
     */
    public boolean permissionScreenStarting = false;
    /**
     * In the code shown this is only ever cleared, at the end of resumeDesiredScreen$default when
     * a resume branch ran.
     */
    public boolean atPermissionScreen = false;

    /**
     * Gives 0 whenever the service is not bound or any link in the binder, service, configuration
     * or key-array chain is null. When the array is present it must hold at least one entry,
     * because index 0 is read unconditionally.
     */
    public static int getFirstFeatureKey() {
        Integer firstKey = null;
        if (ChatServiceConnection.bound) {
            LocalBinder holder = ChatServiceConnection.serviceCore;
            if (holder != null) {
                PttService pttService = holder.service.coreManager;
                if (pttService != null) {
                    Configuration configuration = pttService.getConfiguration();
                    if (configuration != null) {
                        int[] featureKeys = configuration.featureKeyInts;
                        if (featureKeys != null) {
                            firstKey = featureKeys[0];
                        }
                    }
                }
            }
        }
        return firstKey != null ? firstKey.intValue() : 0;
    }

    public static void navigateToDefaultView$default(ESChatNavigation navigation, Configuration config,
            boolean skipFkCheck, int mask) {
        // Bit 1 of mask discards the passed config and re-reads it from the bound service; it
        // becomes null if the service is unbound.
        if ((mask & 1) != 0) {
            // Fall back to the configuration of the bound service
            config = null;
            if (ChatServiceConnection.bound) {
                LocalBinder holder = ChatServiceConnection.serviceCore;
                if (holder != null) {
                    PttService pttService = holder.service.coreManager;
                    if (pttService != null) {
                        config = pttService.getConfiguration();
                    }
                }
            }
        }
        // Bit 2 of mask forces skipFkCheck to false. For example, mask 6 keeps the caller's config
        // and still enforces the feature-key check, while mask 1 re-reads config and passes
        // skipFkCheck through. Last-seen is never skipped from here.
        navigation.navigateToDefaultView(config, (mask & 2) != 0 ? false : skipFkCheck, false);
    }

    public static void resumeDesiredScreen$default(ESChatNavigation navigation, Screen pendingNav,
            Configuration config, int mask) {
        String screenName = null;
        Object resumed = null;
        if ((mask & 1) != 0) {
            pendingNav = null;
        }
        if ((mask & 2) != 0) {
            // Fall back to the configuration of the bound service
            config = null;
            if (ChatServiceConnection.bound) {
                LocalBinder holder = ChatServiceConnection.serviceCore;
                if (holder != null) {
                    PttService pttService = holder.service.coreManager;
                    if (pttService != null) {
                        config = pttService.getConfiguration();
                    }
                }
            }
        }
        // Throws NullPointerException straight away when navigation is null, before any state is
        // read.
        navigation.getClass();
        ESChatScreen permission = ESChatScreen.Permission;
        // Both last-seen flags are captured before any navigation is launched, so the final log
        // reports the state as it was on entry.
        boolean permissionWasLastSeen = navigation.isLastSeen(permission);
        ESChatScreen screenToResume = ESChatScreen.Compose;
        boolean composeWasLastSeen = navigation.isLastSeen(screenToResume);
        Debugger.v("ESNAV",
                "resumeDesiredScreen pendingNav=" + pendingNav + " composeWasLastSeen=" + composeWasLastSeen
                + " permissionWasLastSeen=" + permissionWasLastSeen
                + " permissionScreenDismissed=" + navigation.permissionScreenDismissed
                + " permissionScreenPending=" + navigation.permissionScreenPending
                + " permissionScreenStarting=" + navigation.permissionScreenStarting);
        navigation.printState();
        // Also holds "first feature key is 5" while choosing the screen to resume
        boolean atPermissionScreen = true;
        CallManager callUseCase = navigation.callUseCase;
        // For example, if Permission was last seen, and it is neither dismissed nor starting, the
        // whole block is skipped. The local flag then stays true and the instance flag is left as
        // it was.
        if (!permissionWasLastSeen && !navigation.permissionScreenStarting || navigation.permissionScreenDismissed) {
            // A pending permission request wins over every other resume target.
            if (navigation.permissionScreenPending) {
                navigation.navigateTo(permission);
                navigation.permissionScreenPending = false;
            } else {
                callUseCase.getClass();
                // The muted-mic check sends the user to CallDetail unless Compose was the last
                // screen, in which case Compose is resumed by the later branches instead.
                if (CallManager.isMicMuted() && !composeWasLastSeen) {
                    navigation.navigateTo(ESChatScreen.CallDetail);
                } else if (pendingNav != null && pendingNav.pending) {
                    ESChatScreen pendingScreen = pendingNav.screen;
                    if (pendingScreen != null) {
                        Debugger.i("ESNAV", "resumeDesiredScreen nav to pending screen");
                        navigation.navigateTo(pendingScreen);
                        final ESChatNavigation pendingNavigation = navigation;
                        // Runs after navigateTo has been launched, not after it has finished; both
                        // transitions are asynchronous coroutines in appScope.
                        AlertUtils.launchCoroutine(navigation.appScope, null, null,
                                (Function2<Object, Continuation<? super Unit>, Object>) (scope, c) -> ESChatNavigationResumeDesiredScreenKt.resumeDesiredScreen(pendingNavigation, c), 3);
                    } else {
                        Debugger.w("ESNAV", "resumeDesiredScreen pending nav set but with null screen");
                    }
                } else {
                    // When the first feature key is 5, the cached last-viewed screen is resumed;
                    // otherwise the fixed preference order below is used.
                    if (getFirstFeatureKey() != 5) {
                        atPermissionScreen = false;
                    }
                    if (atPermissionScreen) {
                        Debugger.i("ESNAV", "resumeDesiredScreen return to current view");
                        int lastViewedId = navigation.getLastViewedScreenId();
                        // A cached id of -1 (nothing cached) or the EmptyScreen id is never
                        // resumed; both go straight to resetCachedScreenId.
                        if (lastViewedId != -1 && lastViewedId != ESChatScreen.EmptyScreen.id) {
                            StringBuilder builder = new StringBuilder("resumeDesiredScreen return to current view screen=");
                            AppHelper helper = AppHelper.noOpHandler;
                            helper.getClass();
                            ESChatScreen lastScreen = AppHelper.findScreenById(lastViewedId);
                            Debugger.i("ESNAV", builder.append(lastScreen != null ? lastScreen.name() : null).toString());
                            ESChatScreen enabledScreen = AppHelper.findScreenById(lastViewedId);
                            if (enabledScreen != null) {
                                // A disabled screen is dropped, which leaves resumed null so the
                                // fallback below runs.
                                if (!AppHelper.isScreenEnabled(helper, enabledScreen)) {
                                    enabledScreen = null;
                                }
                                if (enabledScreen != null) {
                                    Debugger.i("ESNAV",
                                            "resumeDesiredScreen lastSeen=" + enabledScreen.name() + " isScreenEnabled="
                                            + AppHelper.isScreenEnabled(helper, enabledScreen));
                                    navigation.navigateTo(enabledScreen);
                                    resumed = UnitValue.INSTANCE;
                                }
                            }
                            if (resumed == null) {
                                Debugger.i("ESNAV",
                                        "resumeDesiredScreen lastSeenScreen not enabled. navigating to first enabled screen");
                                // resetCachedScreenId moves to the first enabled tab, and deletes
                                // the cache only if it still holds this same id.
                                navigation.resetCachedScreenId(lastViewedId, config);
                            }
                        } else {
                            navigation.resetCachedScreenId(lastViewedId, config);
                        }
                    } else {
                        // Re-reads the cache. The order of preference is Compose, then
                        // PttButtonSetting, then EmailSupport, and the default view only when none
                        // of them was last seen.
                        boolean permissionLastSeen = navigation.isLastSeen(permission);
                        boolean composeLastSeen = navigation.isLastSeen(screenToResume);
                        ESChatScreen pttButtonSetting = ESChatScreen.PttButtonSetting;
                        boolean pttBtnSettingLastSeen = navigation.isLastSeen(pttButtonSetting);
                        ESChatScreen emailSupport = ESChatScreen.EmailSupport;
                        boolean emailSupportLastSeen = navigation.isLastSeen(emailSupport);
                        if (!composeLastSeen) {
                            if (pttBtnSettingLastSeen) {
                                screenToResume = pttButtonSetting;
                            } else if (emailSupportLastSeen) {
                                screenToResume = emailSupport;
                            } else {
                                screenToResume = null;
                            }
                        }
                        if (screenToResume == null) {
                            // Mask 6 keeps this config and forces the feature-key check on, so
                            // getDefaultViewScreen is tried before the first tab.
                            navigateToDefaultView$default(navigation, config, false, 6);
                        } else {
                            navigation.navigateTo(screenToResume);
                        }
                        StringBuilder builder = new StringBuilder("resumeCurrentScreenInDefaultTabMode screenToResume=");
                        if (screenToResume != null) {
                            screenName = screenToResume.name();
                        }
                        builder.append(screenName);
                        builder.append(", permission=");
                        builder.append(permissionLastSeen);
                        builder.append(", composeWasLastSeen=");
                        com.bumptech.glide.d_2.v(builder, composeLastSeen, ", pttBtnSetting=", pttBtnSettingLastSeen,
                                ", emailSupport=");
                        Logger2.appendBooleanAndLog(builder, emailSupportLastSeen, "ESNAV");
                    }
                }
                // Every branch inside the outer condition clears the local flag, so the instance
                // flag is reset just below.
                atPermissionScreen = false;
            }
        }
        if (!atPermissionScreen) {
            navigation.atPermissionScreen = false;
        }
        callUseCase.getClass();
        Debugger.i("ESNAV",
                "resumeDesiredScreen inCall=" + CallManager.isMicMuted() + " composeWasLastSeen=" + composeWasLastSeen
                + " atPermissionScreen=" + atPermissionScreen);
    }

    public final boolean isLastSeen(ESChatScreen screen) {

        // The cache uses -1 as its "none" value, so a screen with id -1 can never be reported as
        // last seen.
        Number intPref = com.google.gson.internal.bind.a_2.intPreference(-1, context, "LAST_SEEN_VIEW");
        if (intPref.intValue() == -1) {
            intPref = null;
        }
        return intPref != null && intPref.intValue() == screen.id;
    }

    public final void collectState() {

        // Delegates to the coroutine helper in appScope; this returns as soon as the coroutine is
        // launched.
        AlertUtils.launchCoroutine(appScope, null, null, (Function2<Object, Continuation<? super Unit>, Object>) (scope, c) -> ESChatNavigationCollectStateKt.collectState(this, c), 3);
    }

    public final d_2 getController() {

        d_2 controller = this.navController;
        if (controller == null) {
            // Throws when navController has not been assigned; the following throw null is never
            // reached.
            Intrinsics.throwUninitializedPropertyAccessException("controller");
            throw null;
        }

        return controller;
    }

    public final ESChatScreen getCurrentScreen() {
        // Gives null when there is no current destination or it has no route. Otherwise the route
        // string is looked up as a screen name, which can also give null.
        NavDestination destination = this.getController().e();
        String route;
        if (destination != null) {
            route = destination.route;
            if (route != null) {
                AppHelper.noOpHandler.getClass();
                return AppHelper.findScreenByName(route);
            }
        }
        return null;
    }

    public final ESChatScreen getDefaultViewScreen(Configuration config) {
        int screenId;
        // Example: if the first key is 5, the cached id is used; if it is 3, then 3 is used. A
        // cached Permission id is replaced by the first key, so Permission is never picked as a
        // default.
        if (getFirstFeatureKey() == 5) {
            screenId = getLastViewedScreenId();
        } else {
            screenId = getFirstFeatureKey();
        }

        if (screenId == ESChatScreen.Permission.id) {
            screenId = getFirstFeatureKey();
        }

        StringBuilder builder = new StringBuilder("getDefaultViewScreen choose=");
        AppHelper.noOpHandler.getClass();
        ESChatScreen chosen = AppHelper.findScreenById(screenId);
        Debugger.i("ESNAV", builder.append(chosen == null ? null : chosen.name()).append(",last=").append(AppHelper.findScreenById(getLastViewedScreenId())).append(",fk=").append(getFirstFeatureKey()).toString());
        ESChatScreen[] values = ESChatScreen.values();

        ESChatScreen screen = null;
        // Takes the first screen, in enum declaration order, whose featureFlag or whose own id
        // equals screenId; a match on either ends the loop.
        for (ESChatScreen candidate : values) {
            Integer num = candidate.featureFlag;
            if (!(num != null && num.intValue() == screenId) && !(candidate.id == screenId)) {
                screen = null;
            } else {
                screen = candidate;
            }

            if (screen != null) {
                break;
            }
        }

        ESChatScreen checkScreen = screen;
        if (checkScreen != null) {
            AppHelper.noOpHandler.getClass();
        }
        // The match is returned only if its feature is enabled under config; otherwise null, which
        // makes navigateToDefaultView fall back to the first tab.
        return checkScreen != null && AppHelper.isScreenFeatureEnabled(checkScreen, config) ? checkScreen : null;
    }

    public final int getLastViewedScreenId() {
        // Gives -1 when nothing is cached, or after resetCachedScreenId has cleared it.
        int prefId = com.google.gson.internal.bind.a_2.intPreference(-1, context, "LAST_SEEN_VIEW");
        com.google.gson.internal.a_2.q("ESNAV", "getLastViewedScreenId prefId=" + prefId);
        return prefId;
    }

    /** The navigator a tablet layout goes back through: the same screen graph. */
    public final ESChatNavigation tabletNavigator() {
        return this;
    }

    public final void navigateBack() {
        dispatcher.getClass();
        MainDispatcher mainDispatcher = IoDispatcher.dispatcher;
        // Launched in appScope on the dispatcher held by IoDispatcher, like navigateTo, so back
        // and forward transitions run on the same dispatcher.
        AlertUtils.launchCoroutine(appScope, mainDispatcher, null, (Function2<Object, Continuation<? super Unit>, Object>) (scope, c) -> ESChatNavigationNavigateBackKt.navigateBack(this, c), 2);
    }

    public final void navigateTo(ESChatScreen screen) {
        // The flag is set synchronously, before the transition coroutine starts, so a
        // resumeDesiredScreen$default call made in between already sees Permission as starting.
        if (screen == ESChatScreen.Permission) {
            this.permissionScreenStarting = true;
        }

        dispatcher.getClass();
        MainDispatcher mainDispatcher = IoDispatcher.dispatcher;
        AlertUtils.launchCoroutine(this.appScope, mainDispatcher, null, (Function2<Object, Continuation<? super Unit>, Object>) (scope, c) -> ESChatNavigationNavigateToKt.navigateTo(this, screen, c), 2);
    }

    public final void navigateToDefaultView(
        Configuration config,
        boolean skipFkCheck,
        boolean skipLastSeen) {

        Logger2.appendBooleanAndLog(new StringBuilder("navigateToDefaultView config=").append(config).append(" skipFkCheck=")
                .append(skipFkCheck).append(" skipCheckLastSeen="), skipLastSeen, "ESNAV");
        // A null config does nothing except log; this happens when the service is unbound and the
        // config was re-read from it.
        if (config != null) {
            if (skipLastSeen && skipFkCheck) {
                Debugger.i("ESNAV", "navigateToDefaultView skipping both fk check and last seen screen");
                this.navigateToFirstTab(config);
                return;
            }

            final ESChatScreen defaultViewScreen = this.getDefaultViewScreen(config);
            // With skipFkCheck true the default screen is still computed, but it is ignored in
            // favour of the first tab.
            if (!skipFkCheck && defaultViewScreen != null) {
                Debugger.i("ESNAV", "navigateToDefault default screen=" + defaultViewScreen.name());
                this.navigateTo(defaultViewScreen);
            } else {
                Debugger.i("ESNAV", "navigateToDefaultView: skip fk check ");
                this.navigateToFirstTab(config);
            }
        }
    }

    public final void navigateToFirstTab(Configuration config) {
        ESChatScreen[] values = ESChatScreen.values();
        ArrayList<ESChatScreen> mainViews = new ArrayList<>();
        // Main views are kept in enum declaration order, so the first tab is the earliest declared
        // main view that is enabled.
        for (ESChatScreen screen : values) {
            if (screen.isMainView()) {
                mainViews.add(screen);
            }
        }

        Iterator<ESChatScreen> iterator = mainViews.iterator();
        ESChatScreen firstEnabled = null;
        while (iterator.hasNext()) {
            ESChatScreen candidate = iterator.next();
            AppHelper.noOpHandler.getClass();
            if (AppHelper.isScreenFeatureEnabled(candidate, config)) {
                firstEnabled = candidate;
                break;
            }
        }

        if (firstEnabled != null) {
            Debugger.i("ESNAV", "navigateToFirstTab use " + firstEnabled.name() + " as default");
            this.navigateTo(firstEnabled);
            return;
        }

        // When no main view is enabled under config, no navigation happens.
        Debugger.i("ESNAV", "navigateToFirstTab no enabled tab screen");
    }

  public final void printState() {
        StringBuilder builder = new StringBuilder("printState current=");
        NavDestination current = this.getController().e();
        CharSequence previousLabel = null;
        StringBuilder stateBuilder = builder.append(current != null ? (Object) current.label : (Object) null).append(" previousBSE=");
        // Walk the back stack from the top, skipping the current entry
        Iterator iterator = ListKt.reversed(this.getController().g).iterator();
        if (iterator.hasNext()) {
            iterator.next();
        }
        Iterator previousEntries = SequencesKt.asSequence(iterator).iterator();
        Object entry;
        // Skips graph entries so that the label reported is that of the nearest real screen below
        // the current one; it is null when there is none.
        do {
            if (!previousEntries.hasNext()) {
                entry = null;
                break;
            }
            entry = previousEntries.next();
        } while (((b_2) entry).b instanceof NavGraph);
        b_2 previousEntry = (b_2) entry;
        if (previousEntry != null) {
            NavDestination previousDestination = previousEntry.b;
            if (previousDestination != null) {
                previousLabel = previousDestination.label;
            }
        }
        com.google.gson.internal.a_2.q("ESNAV",
                stateBuilder.append((Object) previousLabel).append(" currentScreen=").append(this.getCurrentScreen())
                .append(" lastViewedScreenId=").append(this.getLastViewedScreenId()).toString());
  }

  public final void resetCachedScreenId(int screenId, Configuration config) {
    // Navigates to the first enabled tab first. When config is non-null, passing true for both
    // skip flags means navigateToDefaultView goes straight to navigateToFirstTab without reading
    // the cache.
    this.navigateToDefaultView(config, true, true);
    // The cache is cleared only if it still holds the id the caller saw, so a newer saved screen
    // is not lost.
    if (this.getLastViewedScreenId() == screenId) {
      Debugger.i("ESNAV", "resetCachedScreenId deleting cached screenId");
      Debugger.i("ESNAV", "clearCachedInValidScreenId");
      com.google.gson.internal.bind.a_2.putIntPreference(-1, this.context, "LAST_SEEN_VIEW");
    }
  }

  public final void saveCurrentView() {
    AppHelper helper = AppHelper.noOpHandler;
    NavDestination destination = this.getController().e();
    String route = destination != null ? destination.route : null;
    helper.getClass();
    ESChatScreen currentScreen = AppHelper.findScreenByName(route);
    ESChatScreen[] values = ESChatScreen.values();
    boolean noDuplicate = true;
    for (ESChatScreen screen : values) {
      // noDuplicate becomes false at the first screen whose featureKey a_2.d reports as equal
      // to the current screen's id.
      if (com.google.gson.internal.bind.a_2.d(screen.featureFlag, currentScreen != null ? Integer.valueOf(currentScreen.id) : null)) {
        noDuplicate = false;
        break;
      }
    }

    // Only a resolvable current screen marked saveView is cached; anything else is logged as
    // skipped and leaves the old cache in place.
    if (noDuplicate && currentScreen != null && currentScreen.saveView) {
      StringBuilder builder = new StringBuilder("saveCurrentView current screen is ").append(currentScreen.name())
              .append(" id=");
      int screenId = currentScreen.id;
      Logger2.appendIntAndLog(builder, screenId, "ESNAV");
      com.google.gson.internal.bind.a_2.putIntPreference(screenId, this.context, "LAST_SEEN_VIEW");
    } else {
      Logger2.appendAndLog(new StringBuilder("skip saving screen: "), currentScreen != null ? currentScreen.name() : null, "ESNAV");
    }
  }

  /** Set by the keypad activity while its main screen is shown. */
  public boolean mainScreenDisplayed = false;

  /** The controller of the activity's nav host; the same as getController(). */
  public final d_2 requireNavController() {
    return getController();
  }

  public final boolean isScreenShown(ESChatScreen screen) {
    // With a null argument this returns true whenever the current screen cannot be resolved.
    return getCurrentScreen() == screen;
  }

  /** The default view of the bound service's configuration. */
  public final void navigateToDefaultView() {
    // Mask 1 re-reads the config from the bound service and enforces the feature-key check.
    navigateToDefaultView$default(this, null, false, 1);
  }

  /** The default tab of the bound service's configuration. */
  public final void navigateToMainScreen() {
    navigateToDefaultView();
  }

  /** Once registered: a pending permission screen, a call, or the screen to resume. */
  public final void navigateToStartScreen() {
    // Mask 3 clears any pending navigation and re-reads the config from the bound service.
    resumeDesiredScreen$default(this, null, null, 3);
  }

  /** Called once the nav controller is set: follows its back stack from then on. */
  public final void setupMainUI() {
    // The collector is started each time this is called.
    collectState();
  }
}
