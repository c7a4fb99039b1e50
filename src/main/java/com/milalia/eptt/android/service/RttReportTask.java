/*
 * Handles one network timing report for the manager's PhoneNetworkMonitor. kind 0, a ping
 * acknowledgement, restarts the monitor's timer with 5000 ms. Any other kind, a TCP round-trip
 * time, requests system info when the monitor is active and the time exceeds 300 ms.
 */
package com.milalia.eptt.android.service;

import com.milalia.eptt.jcommon.Debugger;

public final class RttReportTask implements Runnable {

    public final ManagerCallbacks connection;
    public final long rttMillis;
    public final int kind;

    public RttReportTask(ManagerCallbacks connection, long rttMillis, int kind) {
        super();
        this.kind = kind;
        this.connection = connection;
        this.rttMillis = rttMillis;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        long rtt = this.rttMillis;
        ManagerCallbacks callbacks = this.connection;
        switch(kind) {
            case 0: 
                PhoneNetworkMonitor pingMonitor = callbacks.manager.networkMonitor;
                Debugger.i("SNM", "pingAck rtt=" + rtt);
                pingMonitor.settings.setTimer(pingMonitor.callbackHandler, 5000L);
                break;
            default: 
                PhoneNetworkMonitor rttMonitor = callbacks.manager.networkMonitor;
                Debugger.i("SNM", "tcpSocketRtt: " + rtt);
                // A strict comparison: 301 ms triggers the request, while exactly 300 ms does not.
                if(rttMonitor.active && rtt > 300L) {
                    rttMonitor.requestSystemInfo();
                }

                break;
        }
    }
}
