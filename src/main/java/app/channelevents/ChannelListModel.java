/*
 * Holds UI state for a channel list: the group entries shown, loading and visibility flags, a
 * label, a search flag and a state listener. It also holds a fixed divider item built from a
 * placeholder group entry. refresh acts only when the service is bound and its core manager
 * exists, in which case it passes refreshTask to the session dispatcher's cancel.
 */
package app.channelevents;

import app.call.ChannelItem2;
import app.injection.ChatServiceConnection;
import app.keystore.Logger2;
import app.snackbar.Dispatcher;
import app.state.ExpiringTask;
import app.ui.tunable.PlatformFlags;

import com.milalia.eptt.android.domain.channels.ChannelSelection;
import com.milalia.eptt.android.service.LocalBinder;
import com.milalia.eptt.android.service.PttService;
import com.milalia.eptt.core.common.GroupList;

import java.util.ArrayList;

public final class ChannelListModel {

    public final PlatformFlags uiTunables;
    public final ChannelSelection currentTx;
    public final ChannelItem2 dividerChannel;

    public ArrayList<GroupList.Entry> items;
    public boolean isLoading;
    public boolean isVisible;
    public String label;
    /** A submitted query searches the server even when it is two characters or shorter; one search consumes it. */
    public boolean forceSearch;
    public ChannelStateListener tracker;

    public ChannelListModel(PlatformFlags uiTunables, ChannelSelection currentTx) {
        this.uiTunables = uiTunables;
        this.currentTx = currentTx;
        // The divider is a ChannelItem2 over a synthetic entry named --DIVIDER, built once per
        // model in the constructor.
        GroupList.Entry dividerEntry = new GroupList.Entry();
        dividerEntry.name = "--DIVIDER";
        this.dividerChannel = new ChannelItem2(
                dividerEntry,
                null,
                null,
                null,
                false,
                false,
                uiTunables,
                currentTx,
                false,
                true,
                242684
        );

        // Starts empty; nothing in this class fills it.
        this.items = new ArrayList<>();
    }

    /**
     * Has no initializer here; refresh hands whatever it holds to cancel.
     */
    public ExpiringTask refreshTask;

    public void refresh() {
        // Without a bound service or core manager, refresh does nothing.
        if (ChatServiceConnection.bound) {
            LocalBinder core = ChatServiceConnection.serviceCore;
            PttService pttService = core != null ? core.service.coreManager : null;
            if (pttService != null) {
                Dispatcher collection = pttService.sessionCollection;
                collection.cancel(refreshTask);
            }
        }
    }
}
