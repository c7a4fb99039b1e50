package sysinfo;

import com.milalia.eptt.android.service.PhoneNetworkMonitor;
import com.milalia.eptt.jcommon.Debugger;

import modelcheck.ModelCheckListener;

/**
 * The answer of one device model check that PhoneNetworkMonitor.requestSystemInfo starts (its reply
 * reaches onResult through TaggedDispatcher kind 21). id is the satellite state (bind.a_2.a) before
 * the request; when the answer changed it, the monitor checks the network status again.
 */
public final class SystemInfoCallback implements ModelCheckListener {
    public final int id;
    public final PhoneNetworkMonitor monitor;

    public SystemInfoCallback(int id, PhoneNetworkMonitor monitor) {
        this.id = id;
        this.monitor = monitor;
    }

    @Override
    public void onResult(boolean isLink) {
        complete(isLink);
    }

    public void complete(boolean isLink) {
        int state = com.google.gson.internal.bind.a_2.satelliteState();
        Debugger.i("MLH", "system info link=" + isLink + ", state " + id + " -> " + state);
        if (state != id) {
            monitor.checkNetworkStatus();
        }
    }
}
