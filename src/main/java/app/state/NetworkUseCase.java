package app.state;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.milalia.eptt.android.domain.OnlineState;
import com.milalia.eptt.jcommon.Debugger;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Whether the device has a network that reaches the internet. The screens ask it before they
 * send anything (activation, emergency retry) and collect offlineState to show or hide the
 * offline snack bar. It follows the system's default network through a network callback.
 */
public final class NetworkUseCase {
    private static final String TAG = "NUC";

    /** The connectivity service of the last use case built, for the static check. */
    private static ConnectivityManager sharedConnectivity;

    public final ConnectivityManager connectivityManager;
    private final MutableStateFlow<OnlineState> onlineState = StateFlowKt.MutableStateFlow(OnlineState.DEFAULT);
    /** DEFAULT until the first callback, then ONLINE or OFFLINE as the default network comes and goes. */
    public final StateFlow<OnlineState> offlineState = onlineState;

    /** Follows the default network; the keypad activity unregisters it when it ends and registers it again. */
    public final ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {
            onlineState.setValue(OnlineState.ONLINE);
        }

        @Override
        public void onLost(Network network) {
            onlineState.setValue(OnlineState.OFFLINE);
        }
    };
    /** Whether networkCallback is registered, so it is never registered twice. */
    public boolean registered;

    public NetworkUseCase(Context context) {
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        sharedConnectivity = connectivityManager;
        if (connectivityManager != null) {
            connectivityManager.registerDefaultNetworkCallback(networkCallback);
            registered = true;
        }
    }

    public boolean isNetworkAvailable() {
        return hasInternet(connectivityManager);
    }

    public boolean isConnected() {
        return hasInternet(connectivityManager);
    }

    public boolean isAvailable() {
        return hasInternet(connectivityManager);
    }

    /**
     * The same check for code that holds no use case; false before the app built one. With log
     * set, the result goes to the debug log.
     */
    public static boolean isNetworkAvailable(boolean log) {
        boolean available = hasInternet(sharedConnectivity);
        if (log) {
            Debugger.i(TAG, "isNetworkAvailable=" + available);
        }
        return available;
    }

    private static boolean hasInternet(ConnectivityManager cm) {
        if (cm == null) {
            return false;
        }
        Network network = cm.getActiveNetwork();
        if (network == null) {
            return false;
        }
        NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }
}
