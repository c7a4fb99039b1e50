/*
 * Drives the D-pad navigation UI: on each navigation destination change it updates soft keys, the
 * toolbar, the options menu and open dialogs for the new screen. The constructor stores its
 * collaborators and reads feature flags from the bound PTT service's configuration. setupUi must
 * be called with the activity before the screen-specific view steps can run, because it fills the
 * toolbarController fields, screenView among them, that onDestinationChanged reads later. On its
 * first call, setupUi also makes this object the D-pad device's action handler and starts two
 * observer coroutines in the activity's lifecycle scope.
 */
package com.milalia.eptt.android.dpad.navigation;

import android.os.Bundle;
import android.view.Window;

import com.renvetro.eptt.android.R;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import builders.AlertUtils;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import app.keystore.Logger2;
import context.ContextFactory;
import app.coroutine.CoroutineScope;
import dispatch.MainDispatcherHolder;
import app.menu.MenuHost;
import navgraph.ActivityHandle;
import app.dpad.ConfigFlags;
import app.injection.ChatServiceConnection;
import keyevent.DpadKeyHandler;
import kotlin.coroutines.CoroutineContext;
import androidx.navigation.NavController.OnDestinationChangedListener;
import androidx.navigation.NavDestination;
import app.shape.AppHelper;
import dpad.events.SoftKeyManager;
import app.state.CoreStateAccessor;

import com.milalia.eptt.android.dialog.DialogFactory;
import com.milalia.eptt.android.dpad.DpadPttActivity2;
import com.milalia.eptt.android.dpad.SoftKeyStates;
import com.milalia.eptt.android.dpad.device.DpadDevice;
import com.milalia.eptt.android.dpad.navigation.toolbar.ESChatToolbarController;
import com.milalia.eptt.android.navigation.ESChatNavigation;
import com.milalia.eptt.android.navigation.ESChatScreen;
import com.milalia.eptt.android.sdklisteners.ESChatEventListener;
import com.milalia.eptt.android.service.PttService;
import com.milalia.eptt.android.service.LocalBinder;
import com.milalia.eptt.android.viewState.AppViewStateManager;
import com.milalia.eptt.core.common.Configuration;
import com.milalia.eptt.jcommon.Debugger;

import java.util.HashSet;

/**
 * This class handles all the dpad navigation and events for the eSChat activity.  It also
 * provides a common handler for the menu/navigation drawer UI.
 */
public final class ESChatNavigationEventHandler implements OnDestinationChangedListener, DpadKeyHandler, CoroutineScope {
    public final ESChatEventListener eschatEventListener;
    public final DpadDevice dpadDevice;
    public final SoftKeyManager dpadSoftKeyMng;
    public final ESChatToolbarController toolbarController;
    public final DialogFactory dialogFactory;
    public final ESChatNavigation navigation;
    /**
     * Stays null when the service was not bound at construction time; it is not final, so it can
     * be replaced later.
     */
    public ConfigFlags featureFlags;

    public final AppViewStateManager appViewStateManager;
    public final CoreStateAccessor commonUseCase;

    /**
     * Jobs from the observer coroutines launched in setupUi; while the set is non-empty, later
     * setupUi calls skip launching them again.
     */
    public final HashSet<app.coroutine.CoroutineJob> pendingJobs = new HashSet<>();
    /**
     * Stored by setupUi and only kept here.
     */
    public ActivityHandle uiHandler;

    /**
     * Copies six values from fixed array positions into ConfigFlags in that order; featureKeys
     * needs at least 24 entries and featureKeyInts at least one, or the array access throws.
     */
    public static ConfigFlags toFeatureFlags(final Configuration conf) {
        return new ConfigFlags(
                conf.featureKeys[11],
                conf.featureKeyInts[0],
                conf.featureKeys[23],
                conf.featureKeys[7],
                conf.featureKeys[13],
                conf.featureKeys[14]
        );
    }

    public ESChatNavigationEventHandler(
            final ESChatEventListener eschatEventListener,
            final DpadDevice dpadDevice,
            final ESChatToolbarController toolbarController,
            final DialogFactory dialogFactory,
            final ESChatNavigation navigation,
            final SoftKeyManager dpadSoftKeyMng,
            final AppViewStateManager appViewStateManager,
            final CoreStateAccessor commonUseCase
    ) {
        this.eschatEventListener = eschatEventListener;
        this.dpadDevice = dpadDevice;
        this.toolbarController = toolbarController;
        this.dialogFactory = dialogFactory;
        this.navigation = navigation;
        this.dpadSoftKeyMng = dpadSoftKeyMng;
        this.appViewStateManager = appViewStateManager;
        this.commonUseCase = commonUseCase;

        // Note: may be null
        final LocalBinder svcCore = ChatServiceConnection.bound ? ChatServiceConnection.serviceCore : null;
        // Each link of the service chain is null-checked, so a missing binder, service or
        // configuration leaves featureFlags null instead of throwing.
        final PttService pttSvc = svcCore != null ? svcCore.service.coreManager : null;
        final Configuration config = pttSvc != null ? pttSvc.getConfiguration() : null;
        featureFlags = config != null ? toFeatureFlags(config) : null;
    }

    @Override
    public final void onDestinationChanged(final NavController controller,
                                           final NavDestination destination,
                                           final Bundle arguments) {
        Debugger.i("ENC", "destinationChanged dest=" + destination);
        // The view-state manager is told first, before any of the toolbar or dialog updates below.
        appViewStateManager.onDestinationChanged(controller, destination, arguments);

        // Close the navigation drawer if needed.
        if (toolbarController.isDrawerOpen()) {
            toolbarController.openDrawer("destination changed", false);
        }
        // An unknown or null route gives a null screen, and then every screen-specific step below
        // is skipped.
        ESChatScreen screen = AppHelper.findScreenByName(destination.getRoute());
        if (screen != null) {
            Window window = null;
            // This runs only for screens without soft keys while the app is visible. If screenView
            // is not set yet, the default soft keys are still set, with a null window.
            if (!screen.usesSoftKey && Logger2.isAppVisible()) {
                if (toolbarController.screenView != null) {
                    // Assumes screenView is a DpadPttActivity2; any other MenuHost would throw
                    // ClassCastException here.
                    window = ((DpadPttActivity2) toolbarController.screenView).getWindow();
                }
                dpadSoftKeyMng.showSoftKey(SoftKeyStates.DEFAULT, window);
            }

            toolbarController.updateToolbarForScreen(screen);
            toolbarController.updateOptionsMenuForScreen(screen);

            // Every screen except Activation closes the sign-in and sign-out dialogs, so those
            // dialogs stay up only while Activation is shown.
            if (screen != ESChatScreen.Activation) {
                dialogFactory.dismissDialogs(new String[]{"SIGNING_IN", "SIGNING_OUT"});
            }

            if (screen.hidesToolbar) {
                // Before setupUi has set screenView, the toolbar is not hidden even for screens
                // that ask for it.
                if (toolbarController.screenView != null)
                    ((DpadPttActivity2) toolbarController.screenView).hideToolbar();
            }

            if (screen.saveView) {
                navigation.saveCurrentView();
            }
        }
    }

    public final void setupUi(final AppCompatActivity activity,
                              final DrawerLayout drawerLayout,
                              final ActivityHandle uiHandler,
                              final Toolbar toolbarView,
                              final MenuHost toolBarUiHandler) {
        Debugger.i("ENC", "setupUi");

        // Listens on the controller held by the navigation wrapper, the same one whose
        // destinations are mapped to ESChatScreen values.
        final NavController navController = navigation.getController().controller;
        // Adding the listener calls onDestinationChanged at once for the screen already on top,
        // so its toolbar and menu setup apply without waiting for the next navigation.
        navController.addOnDestinationChangedListener(this);

        // Register listeners only if they are not registered yet.
        final LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(activity);
        if (pendingJobs.isEmpty()) {
            // Registers this object, a DpadKeyHandler, as the device's action handler together
            // with the observers, so both happen only once.
            dpadDevice.actionHandler = this;
            pendingJobs.add(AlertUtils.launch(lifecycleScope, null, null, new ESChatNavigationEventHandler$setupEventObservers$1(this, null), 3));
            pendingJobs.add(AlertUtils.launch(lifecycleScope, null, null, new ESChatNavigationEventHandler$setupEventObservers$2(this, null), 3));
        }

        this.uiHandler = uiHandler;
        // Toolbar menu
        activity.setSupportActionBar(toolbarView);
        toolbarController.drawerLayout = drawerLayout;
        // A new toggle is built on every call; the old one is removed from the drawer below before
        // this one is added.
        final ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(activity, drawerLayout, toolbarView, R.string.drawer_open, R.string.drawer_close);
        // Removing the previous toggle and the controller's drawer listener first keeps repeated
        // setupUi calls from registering either listener twice.
        if (toolbarController.drawerToggle != null) {
            drawerLayout.removeDrawerListener(toolbarController.drawerToggle);
        }
        drawerLayout.removeDrawerListener(toolbarController.drawerListener);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerLayout.addDrawerListener(toolbarController.drawerListener);
        // Makes the toggle's indicator match the drawer's current open or closed state.
        drawerToggle.syncState();
        toolbarController.drawerToggle = drawerToggle;
        // Locked closed means the user cannot swipe the drawer open; it opens only when code asks
        // for it.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        toolbarController.toolbar = toolbarView;
        toolbarController.activity = activity;
        // From here on onDestinationChanged can reach the activity window and hide the toolbar.
        toolbarController.screenView = toolBarUiHandler;
        toolbarController.eschatServiceStateMenus.setMenu(toolBarUiHandler);
        // toolBarUiHandler must be a DpadPttActivity2, or this cast throws.
        final DpadPttActivity2 screenActivity = (DpadPttActivity2) toolBarUiHandler;
        screenActivity.getNavigationView();
        // Navigation drawer item taps go to toolbarController.
        screenActivity.getNavigationView().setNavigationItemSelectedListener(toolbarController);
        toolbarController.setDrawerIndicatorEnabled(true);
        toolbarController.setMenuEnabled(true);
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        // Calls ContextFactory.create() on every access and joins the result with the main
        // dispatcher through plus.
        return MainDispatcherHolder.dispatcher.plus(ContextFactory.create());
    }
}
