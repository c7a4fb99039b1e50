/*
 * Turns Samsung Knox hard-key broadcasts into PTT and emergency listener callbacks on the device
 * that the platform tunables identify. The constructor puts both hard-key actions into one
 * IntentFilter, and getIntentFilter hands it to whoever registers the receiver. onReceive then
 * reads the key code and report type extras to pick a listener and a direction. The capability
 * methods report a PTT button and an emergency button, with no debouncing, no emergency action and
 * no other events.
 */
package com.milalia.eptt.android.common.samsung;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.milalia.eptt.android.common.ButtonEventReceiver;
import com.milalia.eptt.android.common.tunable.PlatformTunablesHelper;
import com.milalia.eptt.android.common.tunable.platforms.SamsungXCoverPro;
import com.milalia.eptt.jcommon.Debugger;

public class SamsungButtonReceiver extends ButtonEventReceiver {
    private static final String TAG = "SMBR";

    private static final String INTENT_ACTION1 = "com.samsung.android.knox.intent.action.HARD_KEY_REPORT";
    private static final String INTENT_ACTION2 = "com.samsung.android.knox.intent.action.HARD_KEY_PRESS";
    private static final String EXTRA_KEY_CODE = "com.samsung.android.knox.intent.extra.KEY_CODE";
    private static final String EXTRA_REPORT_TYPE = "com.samsung.android.knox.intent.extra.KEY_REPORT_TYPE";

    /**
     * Values expected in EXTRA_KEY_CODE. Any other code, or a missing extra (read as 0), leads to
     * no callback.
     */
    private static final int KEYCODE_PTT = 1015;
    private static final int KEYCODE_EMERGENCY = 1079;

    /**
     * Values expected in EXTRA_REPORT_TYPE. A missing extra reads as 0, matches neither value, and
     * the key event is dropped.
     */
    private static final int KEY_ACTION_DOWN = 1;
    private static final int KEY_ACTION_UP = 2;

    private final IntentFilter intentFilter = new IntentFilter();

    public SamsungButtonReceiver() {
        intentFilter.addAction(INTENT_ACTION1);
        intentFilter.addAction(INTENT_ACTION2);
    }

    @Override
    public boolean isManufacturerMatch() {
        // Matches only when the active tunables object is a SamsungXCoverPro. Any other tunables
        // class leaves this receiver unselected.
        return PlatformTunablesHelper.tunables() instanceof SamsungXCoverPro;
    }

    @Override
    public boolean hasPttButton() {
        return true;
    }

    @Override
    public boolean debounceEvents() {
        return false;
    }

    @Override
    public boolean hasEmergencyAction() {
        return false;
    }

    @Override
    public boolean hasEmergencyButton() {
        return true;
    }

    @Override
    public boolean hasOtherEvents() {
        return false;
    }

    @Override
    public IntentFilter getIntentFilter() {
        return intentFilter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Since there are multiple buttons, they all come here.
        if (intent == null || intent.getAction() == null) {
            return;
        }
        Debugger.i(TAG, "onReceive: a=" + intent.getAction());
        // Actions are compared ignoring case. Both actions are treated the same way, so only the
        // report type decides between press and release.
        if (intent.getAction().equalsIgnoreCase(INTENT_ACTION1)
                || intent.getAction().equalsIgnoreCase(INTENT_ACTION2)) {
            int keyCode = intent.getIntExtra(EXTRA_KEY_CODE, 0);
            int action = intent.getIntExtra(EXTRA_REPORT_TYPE, 0);
            // The early return keeps a PTT key from also being tested as an emergency key. With no
            // pttListener, a PTT event falls through and fails the emergency key-code test.
            if (keyCode == KEYCODE_PTT && pttListener != null) {
                if (action == KEY_ACTION_UP) {
                    pttListener.onPttReleased();
                } else if (action == KEY_ACTION_DOWN) {
                    pttListener.onPttPressed();
                }
                return;
            }
            // Down starts the emergency and up ends it. With no emergencyListener the event is
            // ignored.
            if (keyCode == KEYCODE_EMERGENCY && emergencyListener != null) {
                if (action == KEY_ACTION_UP) {
                    emergencyListener.onEmergencyEnd();
                } else if (action == KEY_ACTION_DOWN) {
                    emergencyListener.onEmergencyStart();
                }
            }
        }
    }
}
