/*
 * Handles clicks on the PTT button settings screen, and the action code given to the constructor
 * picks what a click does. Codes 0 and 1 stop the scan and disconnect the BLE button through the
 * bound service, and code 1 then requests Bluetooth permissions. Code 2 starts a scan, and any
 * other code pops the fragment and navigates back.
 */
package app.fragment.listeners;

import android.view.View;

import app.injection.ChatServiceConnection;

import com.milalia.eptt.android.fragment.PTTButtonSettingFragment;
import com.milalia.eptt.android.service.PttService;
import com.milalia.eptt.android.service.LocalBinder;
import com.milalia.eptt.android.service.RxBleManager;
import com.milalia.eptt.android.util.ext.FragmentActivityExtKt;
import com.milalia.eptt.jcommon.Debugger;

public final class PttSettingClickListener implements View.OnClickListener {

    /**
     * Fixed per instance; 0, 1 and 2 have their own branches, and every other value, such as 3,
     * takes the navigate-back branch.
     */
    public final int action;
    public final PTTButtonSettingFragment fragment;

    public PttSettingClickListener(PTTButtonSettingFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        int action = this.action;
        PTTButtonSettingFragment fragment = this.fragment;

        switch (action) {
            case 0: {
                int i = PTTButtonSettingFragment.NONE_VALUE;
                com.google.gson.internal.bind.a_2.k("this$0", fragment);

                // Disconnecting needs the service bound, a non-null binder and a non-null
                // coreManager; if any is missing this click does nothing here. stopScan still runs
                // when no BLE button exists.
                if (ChatServiceConnection.bound) {
                    LocalBinder binder = ChatServiceConnection.serviceCore;
                    if (binder != null) {
                        PttService coreManager = binder.service.coreManager;
                        if (coreManager != null) {
                            PTTButtonSettingFragment.stopScan();
                            RxBleManager bleBtn = coreManager.bleButton;
                            if (bleBtn != null) {
                                bleBtn.disconnect();
                            }
                        }
                    }
                }
                break;
            }

            case 1: {
                int i = PTTButtonSettingFragment.NONE_VALUE;
                com.google.gson.internal.bind.a_2.k("this$0", fragment);

                if (ChatServiceConnection.bound) {
                    LocalBinder binder = ChatServiceConnection.serviceCore;
                    if (binder != null) {
                        PttService coreManager = binder.service.coreManager;
                        if (coreManager != null) {
                            PTTButtonSettingFragment.stopScan();
                            RxBleManager bleBtn = coreManager.bleButton;
                            if (bleBtn != null) {
                                bleBtn.disconnect();
                            }
                        }
                    }
                }

                // The permission request runs whether or not the service was reachable above, so
                // it happens even when nothing was disconnected.
                fragment.requestBluetoothPermissions();
                break;
            }

            case 2: {
                int i = PTTButtonSettingFragment.NONE_VALUE;
                com.google.gson.internal.bind.a_2.k("this$0", fragment);
                fragment.startScan();
                break;
            }

            default: {
                int i = PTTButtonSettingFragment.NONE_VALUE;
                com.google.gson.internal.bind.a_2.k("this$0", fragment);
                androidx.fragment.app.b0_2 activityOrNull = fragment.P();
                // When fragment.P() returns null the fragment stays in place and the navigation is
                // skipped.
                if (activityOrNull != null) {
                    FragmentActivityExtKt.popFragmentAndNavBackWithDefaults(activityOrNull, false, 3);
                } else {
                    Debugger.w("BLEPREF", "onViewCreated popFragmentAndNavBack skip");
                }
            }
        }
    }
}
