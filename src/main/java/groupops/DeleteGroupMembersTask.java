/*
 * Sends one removeMembers list-management request that takes the given member entries out of a
 * group. The constructor only stores the client, group and entries, and the request goes out each
 * time run is called.
 */
package groupops;

import com.milalia.eptt.core.common.GroupMemberList;
import com.milalia.eptt.core.common.GroupList;
import com.milalia.eptt.core.webservice.ListManagementRequest;
import listmanagement.ListManagementClient;
import task.Task;

/** Takes the chosen members out of a group (removeMembers). */
public final class DeleteGroupMembersTask extends Task {
    public final ListManagementClient client;
    public final GroupList.Entry group;
    public final GroupMemberList.Entry[] entries;

    public DeleteGroupMembersTask(ListManagementClient client, GroupList.Entry group, GroupMemberList.Entry[] entries) {
        this.client = client;
        this.group = group;
        this.entries = entries;
    }

    @Override
    public final void run() {
        // Only the group's id and the entries' ids, as ListManagementClient.ids derives them, go
        // into the request.
        client.send(new ListManagementRequest("removeMembers", null, group.id, ListManagementClient.ids(entries)));
    }
}
