/*
 * Holds a client and chosen contact entries, and when the task runs sends one removeContacts
 * list-management request naming those entries by the ids ListManagementClient.ids derives.
 */
package app.listmanager;

import com.milalia.eptt.core.common.ContactList;
import com.milalia.eptt.core.webservice.ListManagementRequest;
import listmanagement.ListManagementClient;
import task.Task;

/** Takes the chosen contacts off the user's contact list (removeContacts). */
public final class RemoveContactsRequest extends Task {
    public final ListManagementClient client;
    public final ContactList.Entry[] entries;

    public RemoveContactsRequest(ListManagementClient client, ContactList.Entry[] entries) {
        this.client = client;
        this.entries = entries;
    }

    @Override
    public final void run() {
        // The ids are read from entries only when run executes.
        client.send(new ListManagementRequest("removeContacts", null, null, ListManagementClient.ids(entries)));
    }
}
