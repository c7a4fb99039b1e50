/*
 * Turns Zebra hardware button broadcasts into push-to-talk press and release calls. The
 * constructor fills a filter with four L2/R2 button actions under two prefixes, and onReceive
 * checks the same four actions before reading the key event from the extras. Events go to
 * pttListener, inherited from ButtonEventReceiver; with no listener set, broadcasts are only
 * logged. The capability methods report a PTT button only, and isManufacturerMatch ties the
 * receiver to Zebra platform tunables.
 */
package com.milalia.eptt.android.common.zebra;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BaseBundle;
import android.view.KeyEvent;

import com.milalia.eptt.android.common.ButtonEventReceiver;
import com.milalia.eptt.android.common.tunable.PlatformTunablesHelper;
import com.milalia.eptt.android.common.tunable.platforms.Zebra;
import com.milalia.eptt.jcommon.Debugger;

/**
 * Broadcast receiver for Zebra button events.
 */
public class ZebraButtonReceiver extends ButtonEventReceiver {

    private static final String TAG = "ZBR";

    private final IntentFilter intentFilter = new IntentFilter();

    /**
     * The filter is filled once here, and getIntentFilter returns this same instance on every
     * call.
     */
    public ZebraButtonReceiver() {
        intentFilter.addAction("com.symbol.button.L2");
        intentFilter.addAction("com.symbol.button.R2");
        intentFilter.addAction("com.motorolasolutions.button.L2");
        intentFilter.addAction("com.motorolasolutions.button.R2");
    }

    @Override
    public IntentFilter getIntentFilter() {
        return intentFilter;
    }

    @Override
    public boolean hasPttButton() {
        return true;
    }

    @Override
    public boolean hasEmergencyButton() {
        return false;
    }

    @Override
    public boolean hasEmergencyAction() {
        return false;
    }

    @Override
    public boolean debounceEvents() {
        return false;
    }

    @Override
    public boolean hasOtherEvents() {
        return false;
    }

    @Override
    public boolean isManufacturerMatch() {
        return PlatformTunablesHelper.tunables() instanceof Zebra;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        Debugger.i(TAG, "Broadcast recieved: " + intent.getAction());

        if (pttListener != null) {
            String action = intent.getAction();
            // The comparison ignores case, and any action outside these four is dropped without a
            // log entry.
            if (action.equalsIgnoreCase("com.symbol.button.L2") || action.equalsIgnoreCase("com.symbol.button.R2") ||
                    action.equalsIgnoreCase("com.motorolasolutions.button.L2") || action.equalsIgnoreCase("com.motorolasolutions.button.R2")) {
                BaseBundle bundle = intent.getExtras();
                if (bundle != null) {
                    // The key event is read under the standard Intent.EXTRA_KEY_EVENT key string.
                    // A missing value or one of another type only logs an error.
                    Object event = bundle.get("android.intent.extra.KEY_EVENT");
                    if (event instanceof KeyEvent) {
                        KeyEvent kevent = (KeyEvent) event;
                        int kaction = kevent.getAction();
                        // Only ACTION_DOWN and ACTION_UP are mapped, and other key actions are
                        // ignored. Each ACTION_DOWN calls onPttPressed again, because nothing here
                        // filters repeats.
                        if (kaction == KeyEvent.ACTION_DOWN) {
                            pttListener.onPttPressed();
                        } else if (kaction == KeyEvent.ACTION_UP) {
                            pttListener.onPttReleased();
                        }
                    } else {
                        Debugger.e(TAG, "no key event or wrong type");
                    }
                } else {
                    Debugger.e(TAG, "No extras");
                }
            }
        }
    }
}
