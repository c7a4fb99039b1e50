/*
 * Stand-in for a device vendor's SDK class (the binding to Sonim's channel selector service). Not the
 * vendor's SDK: the service binds on the caller's main looper right after get, then the listener is
 * told, as a bound service would tell it; get(Context) hands out the device's one CSMManager, also
 * before the binding completes.
 */
package com.sonimtech.csmlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class CSMServiceProvider {

    public interface ConnectionListener {
        void onServiceConnectionResult(boolean connected);
    }

    private volatile boolean connected;

    private CSMServiceProvider() {
    }

    public static CSMServiceProvider get(Context context, ConnectionListener listener) {
        CSMServiceProvider provider = new CSMServiceProvider();
        new Handler(Looper.getMainLooper()).post(() -> {
            provider.connected = true;
            if (listener != null) {
                listener.onServiceConnectionResult(true);
            }
        });
        return provider;
    }

    public boolean isServiceConnected() {
        return connected;
    }

    public CSMManager get(Context context) {
        return CSMManager.DEVICE;
    }
}
