/*
 * Collects events for the permission fragment, with the mode given at construction choosing how
 * each value is read. Mode 0 takes screen actions that open settings or request the permission;
 * any other mode takes key events, where the two device buttons do the same and Back leaves the
 * screen. Each emit acts at once and returns Unit.
 */
package app.dpad.actions;

import android.view.KeyEvent;
import com.milalia.eptt.android.dpad.settings.DpadPermissionFragment;
import com.milalia.eptt.android.navigation.ScreenAction;
import com.milalia.eptt.android.permissions.PermissionIdEnum;
import com.milalia.eptt.jcommon.Debugger;

import app.permission.PermissionItemData;
import app.permission.PermissionItemRequest;

import keyevent.KeyEventData;

import flow.FlowCollector;

import kotlin.coroutines.Continuation;

import app.kotlin.UnitValue;

public final class DpadPermissionActionHandler implements FlowCollector {

    public final int mode;

    public final DpadPermissionFragment fragment;

    public DpadPermissionActionHandler(DpadPermissionFragment fragment, int choice) {
        this.mode = choice;
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object t, Continuation continuation) {
        UnitValue unit = UnitValue.INSTANCE;
        // The mode decides the cast below, so a value of the wrong type for the mode fails with
        // ClassCastException.
        switch (mode) {
        case 0: {
            ScreenAction screenAction = (ScreenAction) t;
            final PermissionItemRequest request = fragment.request;
            // With no current request, the action is dropped without logging.
            if (request != null) {
                PermissionItemData data = request.data;
                PermissionIdEnum permissionId = data.permissionId;

                Debugger.i("DPRF", "screenActionClicked=" + screenAction + " id=" + permissionId);

                // Screen actions other than these two are logged and ignored.
                switch (screenAction) {
                    case ShowPermissionSettings: {
                        fragment.showSettings(data.permissionId);
                        break;
                    }

                    case AllowPermission: {
                        fragment.requestPermission(data.permissionId);
                        break;
                    }
                }
            }
        } break;

        default: {
            KeyEventData keyEventData = (KeyEventData) t;
            int keyCode = keyEventData.keyCode;
            // Button codes are compared before Back, so if a device button reports the Back code
            // it acts as that button. Keys matching none of the three are ignored.
            if (keyCode == fragment.dpadDevice.getButton1KeyCode()) {
                PermissionItemRequest request = fragment.request;
                if (request != null) {
                    fragment.requestPermission(request.data.permissionId);
                }
            } else
            if (keyCode == fragment.dpadDevice.getButton2KeyCode()) {
                PermissionItemRequest request = fragment.request;
                if (request != null) {
                    fragment.showSettings(request.data.permissionId);
                }
            } else
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Back works even when no request is set, unlike the two buttons.
                fragment.goBack("backKey", true);
            }
        } break;

        }
        // Unit is returned directly, so the collector never suspends.
        return unit;
    }
}
