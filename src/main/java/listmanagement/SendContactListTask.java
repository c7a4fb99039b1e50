/*
 * Builds one createGroup request and hands it to the client's send; the new group's name goes in
 * the second slot and the contacts go in as their ids from ListManagementClient.ids.
 */
package listmanagement;

import com.milalia.eptt.core.common.ContactList;
import com.milalia.eptt.core.webservice.ListManagementRequest;
import task.Task;

/** Creates a group of the given contacts under the given name (createGroup). */
public final class SendContactListTask extends Task {
    public final ListManagementClient client;
    public final ContactList.Entry[] entries;
    public final String name;

    public SendContactListTask(ListManagementClient client, ContactList.Entry[] entries, String name) {
        this.client = client;
        this.entries = entries;
        this.name = name;
    }

    @Override
    public final void run() {
        // The third slot, a group id, stays null here; deleteGroup fills that slot instead and
        // leaves the id list null.
        client.send(new ListManagementRequest("createGroup", name, null, ListManagementClient.ids(entries)));
    }
}
