package com.milalia.eptt.android.service;

import com.milalia.eptt.jcommon.Debugger;

/**
 * Posted on the PTT state's thread when the network status is told. A headless device has no
 * screen to show that it is registered, so its next call start plays the ready tone once it is;
 * the listeners are told of the new state when asked.
 */
public final class ClientStateUpdate implements Runnable {
    public final PttState state;
    public final boolean registered;
    public final boolean notifyListeners;
    public final int coreState;
    public final boolean headless;

    public ClientStateUpdate(PttState state, boolean registered, boolean notifyListeners, int coreState, boolean headless) {
        this.state = state;
        this.registered = registered;
        this.notifyListeners = notifyListeners;
        this.coreState = coreState;
        this.headless = headless;
    }

    @Override
    public void run() {
        Debugger.i("PTTBSM", "client state registered=" + registered + ", coreState=" + coreState + ", headless=" + headless);
        if (headless) {
            state.callManager.readyTonePending = registered;
        }
        if (notifyListeners) {
            state.service.notifyAllListeners();
        }
    }
}
