package com.milalia.eptt.jcommon;

import android.os.PowerManager;

/**
 * Host services used by the network platform and its TCP channels.
 */
public interface ChannelHost {

    /** Returns the host's wake lock. */
    PowerManager.WakeLock getWakeLock();

    /** Releases a wake lock that getWakeLock handed out. */
    void releaseWakeLock(Object wakeLock);

    boolean setKeepAwake(boolean keepAwake);

    int getNetworkType();

    /**
     * TcpStateTracker calls this with 2 when a channel disconnects without ever connecting.
     */
    void setMode(int mode);

    void setCallback(Object o);

    int getDeviceState();
}
