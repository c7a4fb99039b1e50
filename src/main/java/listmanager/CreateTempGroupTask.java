package listmanager;

import com.milalia.eptt.core.common.ContactList;
import com.milalia.eptt.core.webservice.ListManagementRequest;
import listmanagement.ListManagementClient;
import task.Task;

/** Creates a group of the chosen contacts under the given name (createGroup). */
public final class CreateTempGroupTask extends Task {
    public final ListManagementClient client;
    public final ContactList.Entry[] entries;
    public final String name;

    public CreateTempGroupTask(ListManagementClient client, ContactList.Entry[] entries, String name) {
        this.client = client;
        this.entries = entries;
        this.name = name;
    }

    @Override
    public final void run() {
        client.send(new ListManagementRequest("createGroup", name, null, ListManagementClient.ids(entries)));
    }
}
