package app.call2;

import com.milalia.eptt.core.common.ContactList;
import com.milalia.eptt.core.platform.DebugLogger;

import task.Task;

/**
 * An adhoc call to one user by uid, the single-id path of AdhocInviteByIds: the contact list's
 * entry when it holds the uid, otherwise an entry for the uid under the given name or, as the
 * multi-party path lists unknown uids, a "UID:" placeholder. The call itself is AdhocInviteEntry's.
 */
public final class StartAdhocCallTask extends Task {
    public final CallManager manager;
    public final int userId;
    public final String name;

    public StartAdhocCallTask(CallManager manager, int userId, String name) {
        this.manager = manager;
        this.userId = userId;
        this.name = name;
    }

    @Override
    public void run() {
        ContactList.Entry entry = manager.contactList != null ? manager.contactList.getEntryByUid(userId) : null;
        if (entry == null) {
            DebugLogger.debug1(8, "CMI: adhoc call to uid not in contacts, uid=", userId);
            entry = new ContactList.Entry();
            entry.id = userId;
            entry.username = name != null ? name : "UID:" + userId;
        }
        new AdhocInviteEntry(manager, entry, 0).run();
    }
}
