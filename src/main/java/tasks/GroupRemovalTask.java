/*
 * Queued work that, once run, sends the client a removeGroup list-management request carrying the
 * stored group's id.
 */
package tasks;

import com.milalia.eptt.core.common.GroupList;
import com.milalia.eptt.core.webservice.ListManagementRequest;
import listmanagement.ListManagementClient;
import task.Task;

/** Takes a group off the user's group list (removeGroup). */
public final class GroupRemovalTask extends Task {
    public final ListManagementClient client;
    public final GroupList.Entry group;

    public GroupRemovalTask(ListManagementClient client, GroupList.Entry group) {
        this.client = client;
        this.group = group;
    }

    @Override
    public final void run() {
        // The group's id is read only here, when the task runs, so group must be non-null by then;
        // the other two request arguments stay null.
        client.send(new ListManagementRequest("removeGroup", null, group.id, null));
    }
}
