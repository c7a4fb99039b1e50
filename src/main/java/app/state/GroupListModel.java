/*
 * Mutable state for one group list screen: display flags and title, the group entries, a selection
 * listener, a UI state and a pending search runnable. Every instance starts with an empty list and
 * its own divider entry. applyToUtil cancels the selection listener through the bound core
 * manager's session dispatcher and does nothing when any link of the service chain is missing.
 */
package app.state;

import app.injection.ChatServiceConnection;

import app.keystore.Logger2;

import com.google.gson.internal.bind.a_2;
import com.milalia.eptt.android.service.PttService;
import com.milalia.eptt.android.service.LocalBinder;
import com.milalia.eptt.core.common.GroupList;

import app.snackbar.Dispatcher;

import java.util.ArrayList;

public final class GroupListModel {
    public final GroupList.Entry dividerEntry;
    public boolean expanded;
    public String title;
    public boolean loading;
    public ArrayList<GroupList.Entry> groups;
    public ExpiringTask selectionListener;
    public UiState state;
    /** The delayed search the group screen last posted on the session handler. */
    public Runnable pendingSearch;

    {
        // A fresh divider entry for each model; only its name is set, to --DIVIDER.
        final GroupList.Entry gle = new GroupList.Entry();
        gle.name = "--DIVIDER";
        dividerEntry = gle;
        groups = new ArrayList<>();
    }

    public final void applyToUtil() {
        if (ChatServiceConnection.bound) {
            final LocalBinder bb;
            if ((bb  = ChatServiceConnection.serviceCore) != null) {
                final PttService chatCoreManager = bb.service.coreManager;
                if (chatCoreManager != null) {
                    final Dispatcher dispatcher = chatCoreManager.sessionCollection;
                    a_2.j("util", dispatcher);
                    // cancel receives selectionListener as it stands, null included; the field is
                    // not cleared afterwards.
                    dispatcher.cancel(this.selectionListener);
                }
            }
        }
    }
}
