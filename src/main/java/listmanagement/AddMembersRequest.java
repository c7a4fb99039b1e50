/*
 * A task that, when run, sends one addMembers list change with the group's id and the chosen
 * contacts' user ids in order; the reply reaches the client's callbacks as a list-change result.
 */
package listmanagement;

import com.milalia.eptt.core.common.ContactList;
import com.milalia.eptt.core.common.GroupList;
import com.milalia.eptt.core.webservice.ListManagementRequest;
import task.Task;

/** Adds the chosen contacts to a group (addMembers). */
public final class AddMembersRequest extends Task {
    public final ListManagementClient client;
    public final GroupList.Entry group;
    public final ContactList.Entry[] entries;

    public AddMembersRequest(ListManagementClient client, GroupList.Entry group, ContactList.Entry[] entries) {
        this.client = client;
        this.group = group;
        this.entries = entries;
    }

    @Override
    public final void run() {
        // If the client has no manager URL, nothing is sent and its callbacks get error 33
        // instead.
        client.send(new ListManagementRequest("addMembers", null, group.id, ListManagementClient.ids(entries)));
    }
}
