package app.call2;

import com.milalia.eptt.core.common.ContactList;
import com.milalia.eptt.core.common.List;
import com.milalia.eptt.core.platform.DebugLogger;

import task.Task;

/**
 * An adhoc call to one user by uid, the single-id path of AdhocInviteByIds: the contact list's
 * entry when it holds the uid, otherwise an entry for the uid under the given name or, as the
 * multi-party path lists unknown uids, a "UID:" placeholder. The call itself is AdhocInviteEntry's.
 * Given a list entry (the default callee of a PTT press), that entry is called directly: a passive
 * callee (a radio, which cannot be rung) gets a plain ad hoc call (type 0), any other contact a
 * private call (type 1), as a contact call from the contact list is.
 */
public final class StartAdhocCallTask extends Task {
    public final CallManager manager;
    public final int userId;
    public final String name;
    public final List.Entry entry;
    public final boolean passive;

    public StartAdhocCallTask(CallManager manager, int userId, String name) {
        this.manager = manager;
        this.userId = userId;
        this.name = name;
        this.entry = null;
        this.passive = false;
    }

    public StartAdhocCallTask(CallManager manager, List.Entry entry, boolean passive) {
        this.manager = manager;
        this.userId = entry != null ? entry.id : -1;
        this.name = entry != null ? entry.username : null;
        this.entry = entry;
        this.passive = passive;
    }

    @Override
    public void run() {
        if (this.entry != null) {
            new AdhocInviteEntry(manager, this.entry, passive ? 0 : 1).run();
            return;
        }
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
