/*
 * Turns raw Android key events into d-pad actions. onKeyEvent splits presses from releases and
 * passes each to handle. On a release, handle also starts DpadDevice$handle$1 with the key, view
 * and event, and then routes the key code to a per-key hook or logs it. The back key is resolved
 * here against the navigation event handler held in actionHandler: it closes an open drawer, steps
 * back through screens, or finishes the activity on a root screen. Device subclasses can override
 * the key-code getters and hooks; the defaults report most keys as unhandled.
 */
package com.milalia.eptt.android.dpad.device;

import navgraph.ActivityHandle;

import android.app.Activity;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;

import com.bumptech.glide.f_2;
import com.milalia.eptt.android.dpad.DpadPttActivity2;
import com.milalia.eptt.android.dpad.navigation.ESChatNavigationEventHandler;
import com.milalia.eptt.android.dpad.navigation.toolbar.ESChatToolbarController;
import com.milalia.eptt.android.navigation.ESChatNavigation;
import com.milalia.eptt.android.navigation.ESChatScreen;
import com.milalia.eptt.jcommon.Debugger;

import keyevent.DpadKeyHandler;

import logging.LogHelper;
import kotlin.collections.ArraysKt;

public class DpadDevice {
    public Activity activity;
    /**
     * Must be an ESChatNavigationEventHandler when set, because handle casts it to that type for
     * back presses; while it is null, back is reported unhandled.
     */
    public DpadKeyHandler actionHandler;
    public final kotlinx.coroutines.flow.f_2<keyevent.KeyEventData> keyEvents = f_2.mutableSharedFlow(0, null, 7);

    public boolean onCall(boolean keyRelease) {
        LogHelper.logWithFlag("call ", keyRelease, "DpadDevice");
        return false;
    }

    public boolean onDown(View view, boolean keyRelease) {
        LogHelper.logWithFlag("down ", keyRelease, "DpadDevice");
        return false;
    }

    /**
     * -1 equals no KeyEvent.KEYCODE_ constant, so the button 1 branch in handle stays inert until
     * a device returns a real code; the other getters that return -1 work the same way.
     */
    public int getButton1KeyCode() {
        return -1;
    }

    public int getButton2KeyCode() {
        return -1;
    }

    /**
     * Read by handle, getNavigateKey and getSubmitKeyCode, so overriding it changes all three.
     */
    public int getCenterKeyCode() {
        return KeyEvent.KEYCODE_ENTER;
    }

    /** The key that fires a screen's right soft-key action: button 2, as in the email support screen. */
    public int getActionKey() {
        return getButton2KeyCode();
    }

    /** The key that, besides up and down, moves focus from a filter bar into its list: the centre key. */
    public int getNavigateKey() {
        return getCenterKeyCode();
    }

    /**
     * Defaults to false; nothing in this class reads the flag.
     */
    public boolean isDpadEnabled() {
        return false;
    }

    public int getPttKeyCode() {
        return -1;
    }

    public int getSosKeyCode() {
        return -1;
    }

    public int getSpeakerKeyCode() {
        return -1;
    }

    /** The key that confirms the image picker's selection: button 1, the key under its OK label. */
    public int confirmKey() {
        return getButton1KeyCode();
    }

    /** The key that opens the camera from the image picker: button 2, the soft key under its Camera label. */
    public int cameraKey() {
        return getButton2KeyCode();
    }

    /** The key that submits a typed activation code: the centre key unless a device says otherwise. */
    public int getSubmitKeyCode() {
        return getCenterKeyCode();
    }

    public int getSetImeiKeyCode() {
        return -1;
    }

    public int getProvisionKeyCode() {
        return -1;
    }

    public int getSignOutKeyCode() {
        return -1;
    }

    /** Whether the device has a hardware menu key, which then takes the place of the toolbar's navigation icon. */
    public boolean hasMenuKey() {
        return KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_MENU);
    }

    /**
     * Returns true when the key is consumed. The branches are tested in order, so a device key
     * code that equals an earlier fixed key is taken by that branch: for example, a PTT key
     * overridden to KEYCODE_DPAD_UP goes to onUp, never onPtt. Centre, delete, button 1 and 2,
     * mute, SOS and speaker only log and fall through to false.
     */
    public final boolean handle(LifecycleCoroutineScope scope, int keyCode, KeyEvent event, boolean keyRelease, View view) {
        // Released keys are passed on to the collectors of keyEvents
        if (keyRelease) {
            Debugger.i("DpadDevice", "handle notify key event " + keyCode);
            // Started before the routing below, so it happens whatever a branch then returns.
            ae.a_2.D(scope, null, null, new DpadDevice$handle$1(this, keyCode, view, event, null), 3);
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            LogHelper.logWithFlag("back ", keyRelease, "DpadDevice");
            DpadKeyHandler handler = this.actionHandler;
            if (handler != null) {
                // Throws ClassCastException if the handler is any other DpadKeyHandler.
                ESChatNavigationEventHandler eventHandler = (ESChatNavigationEventHandler) handler;
                LogHelper.logWithFlag("process back key release=", keyRelease, "ENC");
                ESChatToolbarController toolbarController = eventHandler.toolbarController;
                // This check runs on press and release alike and returns true whenever the drawer
                // is open, so no screen change happens in that call.
                if (toolbarController.isDrawerOpen()) {
                    Debugger.i("ENC", "close drawer");
                    toolbarController.openDrawer("back press", false);
                    return true;
                }
                ESChatNavigation navigation = eventHandler.navigation;
                ESChatScreen screen = navigation.getCurrentScreen();
                // Screens that handle back themselves are left unhandled here
                if (screen == null || !screen.overridesBack) {
                    ESChatScreen screen1 = navigation.getCurrentScreen();
                    // For a non-root or unknown screen, the press is consumed without action and
                    // the work happens on release, so it runs once per tap.
                    if (screen1 == null || !screen1.isRoot) {
                        if (keyRelease) {
                            Debugger.i("ENC", "pop screen ");
                            navigation.getController().k();
                            // After the controller call the current screen is read again; if it is
                            // null or not one of MAIN_SCREENS, resumeDesiredScreen$default is
                            // asked to restore a screen, and either way back counts as handled.
                            ESChatScreen screen2 = navigation.getCurrentScreen();
                            if (screen2 == null || !ArraysKt.contains(ESChatScreen.MAIN_SCREENS, screen2)) {
                                ESChatNavigation.resumeDesiredScreen$default(navigation, null, null, 3);
                                return true;
                            }
                        }
                        return true;
                    }
                    // Back on a root screen closes the activity
                    ESChatScreen screen2 = navigation.getCurrentScreen();
                    // Reached only when the current screen is root. A release finishes the
                    // activity, which must then be a DpadPttActivity2. The press, and a release
                    // with no uiHandler, still return true.
                    if (screen2 == null || screen2.isRoot) {
                        if (keyRelease) {
                            ActivityHandle activityHandle = eventHandler.uiHandler;
                            if (activityHandle != null) {
                                ((DpadPttActivity2) activityHandle).finish();
                                return true;
                            }
                        }
                        return true;
                    }
                }
            }
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            // Arrow keys go to overridable hooks whose return value becomes handle's result.
            return onLeft(view, keyRelease);
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            return onRight(view, keyRelease);
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            return onUp(view, keyRelease);
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            return onDown(view, keyRelease);
        } else if (keyCode == getCenterKeyCode()) {
            LogHelper.logWithFlag("center ", keyRelease, "DpadDevice");
        } else if (keyCode == KeyEvent.KEYCODE_DEL) {
            LogHelper.logWithFlag("clear ", keyRelease, "DpadDevice");
        } else if (keyCode == KeyEvent.KEYCODE_MENU) {
            LogHelper.logWithFlag("menu ", keyRelease, "DpadDevice");
            // Menu is the only logged key that is always reported consumed, on press and release.
            return true;
        } else if (keyCode == getButton1KeyCode()) {
            LogHelper.logWithFlag("button1 ", keyRelease, "DpadDevice");
        } else if (keyCode == getButton2KeyCode()) {
            LogHelper.logWithFlag("button2 ", keyRelease, "DpadDevice");
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            return onVolumeDown(keyRelease);
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            return onVolumeUp(keyRelease);
        } else if (keyCode == KeyEvent.KEYCODE_CALL) {
            return onCall(keyRelease);
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_MUTE) {
            LogHelper.logWithFlag("mute ", keyRelease, "DpadDevice");
        } else if (keyCode == getSosKeyCode()) {
            LogHelper.logWithFlag("sos ", keyRelease, "DpadDevice");
        } else if (keyCode == getSpeakerKeyCode()) {
            LogHelper.logWithFlag("speaker ", keyRelease, "DpadDevice");
        } else if (keyCode == getPttKeyCode()) {
            return onPtt(keyRelease);
        } else {
            Debugger.i("DpadDevice", "other " + keyCode + " " + keyRelease);
        }
        return false;
    }

    public boolean onLeft(View view, boolean keyRelease) {
        LogHelper.logWithFlag("left ", keyRelease, "DpadDevice");
        return false;
    }

    /**
     * ACTION_DOWN becomes a press and ACTION_UP a release; a null event or any other action, such
     * as ACTION_MULTIPLE, returns false without calling handle.
     */
    public final boolean onKeyEvent(KeyEvent event, View view, LifecycleCoroutineScope scope) {
        Integer action;
        if (event != null) {
            action = event.getAction();
        } else {
            action = null;
        }
        if (action != null && action == KeyEvent.ACTION_DOWN) {
            return handle(scope, event.getKeyCode(), event, false, view);
        }
        if (action != null && action == KeyEvent.ACTION_UP) {
            return handle(scope, event.getKeyCode(), event, true, view);
        }
        return false;
    }

    public boolean onPtt(boolean keyRelease) {
        LogHelper.logWithFlag("ptt ", keyRelease, "DpadDevice");
        return false;
    }

    public boolean onRight(View view, boolean keyRelease) {
        LogHelper.logWithFlag("right ", keyRelease, "DpadDevice");
        return false;
    }

    public boolean onUp(View view, boolean keyRelease) {
        LogHelper.logWithFlag("up ", keyRelease, "DpadDevice");
        return false;
    }

    /**
     * Unlike the arrow and call hooks, this defaults to true, so volume presses and releases are
     * reported consumed; onVolumeUp does the same.
     */
    public boolean onVolumeDown(boolean keyRelease) {
        LogHelper.logWithFlag("volume down ", keyRelease, "DpadDevice");
        return true;
    }

    public boolean onVolumeUp(boolean keyRelease) {
        LogHelper.logWithFlag("volume up ", keyRelease, "DpadDevice");
        return true;
    }
}
