/*
 * Wraps the static SpccManager singleton and passes its service connection result on to registered
 * ConnectionListeners. getSPCCServiceProvider creates the singleton, or rebinds it when its
 * service is null. It then makes this object the singleton's listener and starts a thread running
 * ActionRunnable. Connection results arrive through onServiceConnectionResult, which notifies each
 * registered listener.
 */
package com.milalia.eptt.android.common.sonim;

import android.content.Context;
import android.util.Log;

import app.keystore.Logger2;

import spcc.ActionRunnable;
import spcc.SpccManager;
import spcc.SpccListener;

import java.util.Vector;

public class SonimSpccManager implements SpccListener {

    private static final String TAG = "SSM";
    /**
     * The contains checks in registerListener and deregisterListener keep each listener in the
     * list at most once.
     */
    private final Vector<ConnectionListener> sonimSPCCListeners =
            new Vector<>(1);

    public interface ConnectionListener {
        void onServiceConnectionResult(boolean found);
    }

    public void deregisterListener(ConnectionListener listener) {
        if (sonimSPCCListeners.contains(listener))
            sonimSPCCListeners.remove(listener);
    }

    public SpccManager getSPCCServiceProvider(Context context) {
        if (SpccManager.instance == null) {
            SpccManager.instance = new SpccManager(context, this);
        } else if (SpccManager.instance.service == null) {
            Log.v("SPCC_LIB", "Const2. SPCCServProvider not null re-init interface obj");
            SpccManager.instance.bindSpccService();
        }
        // Reassigned even when the instance already existed, so the most recent caller receives
        // the connection callbacks.
        SpccManager.instance.listener = this;
        new Thread(new ActionRunnable(0, SpccManager.instance, SpccManager.connected)).start();
        return SpccManager.instance;
    }

    @Override
    public void onServiceConnectionResult(boolean b) {
        Logger2.logFlag("onServiceConnectionResult: ", TAG, b);
        // Loops over a copied array, so a listener can register or deregister during the callback
        // without disturbing the iteration.
        for (ConnectionListener listener : sonimSPCCListeners.toArray(new ConnectionListener[0]))
            listener.onServiceConnectionResult(b);
    }

    public void registerListener(ConnectionListener listener) {
        if (!sonimSPCCListeners.contains(listener))
            sonimSPCCListeners.add(listener);
    }
}
