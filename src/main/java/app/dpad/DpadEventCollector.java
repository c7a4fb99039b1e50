/*
 * Feeds a flow into an ESChatNavigationEventHandler, reading and writing its navigation, device,
 * toolbar controller and stored feature flags. Configuration events become ConfigFlags and are
 * compared with the stored set. Key events are matched by key code to open the drawer, move
 * between tabs or show the audio-path screen. emit always returns the same unit instance.
 */
package app.dpad;

import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.AppCompatImageButton;

import com.milalia.eptt.android.dpad.device.DpadDevice;
import com.milalia.eptt.android.dpad.navigation.ESChatNavigationEventHandler;
import com.milalia.eptt.android.dpad.navigation.toolbar.ESChatToolbarController;
import com.milalia.eptt.android.navigation.ESChatNavigation;
import com.milalia.eptt.android.navigation.ESChatScreen;
import com.milalia.eptt.android.sdklisteners.event.ESChatEvent;
import com.milalia.eptt.core.common.Configuration;
import com.milalia.eptt.jcommon.Debugger;

import app.events2.SetConfig;
import keyevent.KeyEventData;
import app.kotlin.UnitValue;
import app.state.CoreStateAccessor;

/**
 * Receives configuration events (kind 0) or key events (any other kind) for the navigation handler.
 */
public final class DpadEventCollector implements pd.d_2 {

    public final int kind;
    public final ESChatNavigationEventHandler navigator;

    public DpadEventCollector(ESChatNavigationEventHandler navigator, int kind) {
        this.kind = kind;
        this.navigator = navigator;
    }

    @Override
    public final Object emit(Object t, xc.c_2 $completion) {

        UnitValue unitValue = UnitValue.INSTANCE;

        ESChatNavigationEventHandler nav = navigator;
        ESChatNavigation navigation = nav.navigation;
        DpadDevice dpadDevice = nav.dpadDevice;

        // Kind is fixed at construction: 0 treats every item as an ESChatEvent and any other value
        // treats it as key data, so an item of the other type fails on the cast.
        if (kind == 0) {

            ESChatEvent event = (ESChatEvent) t;

            if (event instanceof SetConfig) {
                Configuration config = ((SetConfig) event).configuration;
                if (config != null) {
                    ConfigFlags cfks = ESChatNavigationEventHandler.toFeatureFlags(config);
                    // With no stored flags yet, the first configuration always counts as a change.
                    boolean differ = nav.featureFlags == null || !cfks.equals(nav.featureFlags);
                    Debugger.v("ENC", "config update " + differ);
                    if (differ) {
                        // Screen and toolbar are only updated on a real change, so repeated
                        // identical configurations cause no navigation.
                        ESChatNavigation.resumeDesiredScreen$default(navigation, null, config, 1);
                        nav.toolbarController.refresh();
                    }
                    // Stored even when unchanged, so the next comparison uses the latest set.
                    nav.featureFlags = cfks;
                }
            }

        } else {

            KeyEventData keyEv = (KeyEventData) t;

            int keyCode = keyEv.keyCode;

            // The branches are tested in this order, so if the device's center or speaker code
            // equals the menu code or a dpad code, the earlier branch wins and the later one is
            // never reached.
            if (keyCode == dpadDevice.getCenterKeyCode()) {
                View focusedView = keyEv.view;
                if (focusedView != null && focusedView.getParent() instanceof Toolbar) {
                    boolean appCompatBtnPress = focusedView instanceof AppCompatImageButton;
                    if (appCompatBtnPress) {
                        ESChatScreen currentScreen = navigation.getCurrentScreen();
                        if (currentScreen != null) {
                            // The options menu is rebuilt for the current screen before the drawer
                            // opens; with no current screen the drawer still opens, but without
                            // that update.
                            nav.toolbarController.updateOptionsMenuForScreen(currentScreen);
                        }
                        nav.toolbarController.openDrawer("focusedView is AppCompat Btn", true);
                    }
                }

            } else if (keyCode == KeyEvent.KEYCODE_MENU) {

                ESChatScreen currentScreen = navigation.getCurrentScreen();
                Debugger.i("ENC", "menu press: screen=" + (currentScreen == null ? null : Integer.valueOf(currentScreen.id)));

                currentScreen = navigation.getCurrentScreen();
                if (currentScreen != null && currentScreen.isShowingProfileButtonsAndCenteredLoginButton) {
                    // The second argument is the inverse of the drawer's current state, so
                    // successive presses alternate between true and false.
                    nav.toolbarController.openDrawer("menu key press", !nav.toolbarController.isDrawerOpen());
                }

            } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {

                ESChatScreen currentScreen = navigation.getCurrentScreen();
                if (currentScreen != null) {
                    nav.toolbarController.navigateOnTabDirection(true);
                }

            } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {

                ESChatScreen currentScreen = navigation.getCurrentScreen();
                if (currentScreen != null) {
                    nav.toolbarController.navigateOnTabDirection(false);
                }

            } else if (keyCode == dpadDevice.getSpeakerKeyCode()) {

                // The audio-path screen is only reached while the core reports itself active;
                // otherwise the key does nothing.
                if (CoreStateAccessor.isCoreActive()) {
                    navigation.navigateTo(ESChatScreen.AudioPath);
                }
            }
        }
        return unitValue;
    }
}
