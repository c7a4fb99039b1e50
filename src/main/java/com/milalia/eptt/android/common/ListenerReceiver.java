/*
 * Base broadcast receiver holding one LocationCallback, which setListener replaces. Subclasses
 * supply the intent filter.
 */
package com.milalia.eptt.android.common;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

public abstract class ListenerReceiver extends BroadcastReceiver {
    protected LocationCallback listener = null;

    public abstract IntentFilter getIntentFilter();

    public void setListener(LocationCallback locationCallback) {
        this.listener = locationCallback;
    }
}
