package tasks;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.milalia.eptt.android.service.PhoneNetworkMonitor;

/**
 * The network monitor's view of the data network, which NetworkPlatform answers its availability
 * from: enabled while the monitor's receivers last found the network up (NetworkStateMonitor
 * clears it on a loss and sets it when the network comes up). A forced test asks the connectivity
 * service again.
 */
public final class NetworkStatusListener {
    public final PhoneNetworkMonitor owner;
    public boolean enabled = false;

    public NetworkStatusListener(PhoneNetworkMonitor owner) {
        this.owner = owner;
    }

    public boolean isConnected(boolean forceTest) {
        if (forceTest) {
            ConnectivityManager cm = (ConnectivityManager) owner.context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo ni = cm != null ? cm.getActiveNetworkInfo() : null;
            enabled = ni != null && ni.isConnected();
        }
        return enabled;
    }
}
