/*
 * Collects events for the permission-list fragment, with the mode given at construction choosing
 * how each value is read. Mode 0 takes screen actions that open settings, refresh the list or show
 * a help dialog; any other mode takes key events, where the two device buttons refresh or open
 * settings. Each emit acts at once and returns Unit.
 */
package app.dpad.actions;

import com.milalia.eptt.android.dialog.DialogFactory;
import com.milalia.eptt.android.dpad.settings.DpadPermissionListFragment;
import com.milalia.eptt.android.navigation.ScreenAction;
import com.milalia.eptt.jcommon.Debugger;

import keyevent.KeyEventData;

import flow.FlowCollector;

import kotlin.coroutines.Continuation;

import app.kotlin.UnitValue;

public final class DpadPermissionListActionHandler implements FlowCollector {

    public final int mode;

    public final DpadPermissionListFragment fragment;

    public DpadPermissionListActionHandler(DpadPermissionListFragment fragment, int choice) {
        this.fragment = fragment;
        this.mode = choice;
    }

    @Override
    public final Object emit(Object t, Continuation continuation) {
        UnitValue unit = UnitValue.INSTANCE;
        switch (mode) {
        case 0: {
            ScreenAction screenAction = (ScreenAction) t;
            // The list's default index is only logged; no case below uses it.
            int id = DpadPermissionListFragment.defaultIndex;
            Debugger.i("DPLF", "screenActionClicked=" + screenAction + " id=" + id);
            // Any other screen action is logged and ignored.
            switch (screenAction) {
            case ShowPermissionSettings:
                fragment.showSettings();
                break;
            case RefreshPermissions:
                fragment.refreshPermissions();
                break;
            case Help:
                DialogFactory.showPermissionHelpDialog(fragment.getDialogFactory());
                break;
            }
        } break;

        default: {
            KeyEventData keyEventData = (KeyEventData) t;
            int keyCode = keyEventData.keyCode;
            // Button 1 is checked first, so if both buttons share a key code, only the refresh
            // runs. Back and all other keys do nothing here.
            if (keyCode == fragment.dpadDevice.getButton1KeyCode()) {
                fragment.refreshPermissions();
            } else
            if (keyCode == fragment.dpadDevice.getButton2KeyCode()) {
                fragment.showSettings();
            }
        } break;

        }
        // Returning Unit directly means the collector finishes without suspending.
        return unit;
    }
}
