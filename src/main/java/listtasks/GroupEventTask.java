package listtasks;

import com.milalia.eptt.core.common.GroupList;
import com.milalia.eptt.core.webservice.ListManagementRequest;
import listmanagement.ListManagementClient;
import task.Task;

/** Deletes a group from the lists of all its members (deleteGroup), as the delete dialogs ask. */
public final class GroupEventTask extends Task {
    public final ListManagementClient client;
    public final GroupList.Entry group;

    public GroupEventTask(ListManagementClient client, GroupList.Entry group) {
        this.client = client;
        this.group = group;
    }

    @Override
    public final void run() {
        client.send(new ListManagementRequest("deleteGroup", null, group.id, null));
    }
}
