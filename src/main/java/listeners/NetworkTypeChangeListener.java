package listeners;

import androidx.preference.Preference;

import app.injection.ChatServiceConnection;
import com.milalia.eptt.android.service.LocalBinder;
import com.milalia.eptt.android.service.PttService;

/**
 * The hidden network-type setting: the chosen type (2, 3 or 7, satellite) is forced on the
 * service's network monitor, which then reports that network to the server.
 */
public final class NetworkTypeChangeListener implements Preference.OnPreferenceChangeListener {

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        int type = Integer.parseInt(String.valueOf(newValue));
        LocalBinder binder = ChatServiceConnection.serviceCore;
        PttService core = ChatServiceConnection.bound && binder != null ? binder.service.coreManager : null;
        if (core != null) {
            core.forceNetworkType(type);
        }
        return true;
    }
}
