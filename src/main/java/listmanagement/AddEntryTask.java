package listmanagement;

import com.milalia.eptt.core.common.ListManagementResponse;
import com.milalia.eptt.core.webservice.ListManagementRequest;
import task.Task;

/** Adds a user that a search or a call turned up to the user's contacts (addContacts). */
public final class AddEntryTask extends Task {
    public final ListManagementClient client;
    public final ListManagementResponse.LmEntry entry;

    public AddEntryTask(ListManagementClient client, ListManagementResponse.LmEntry entry) {
        this.client = client;
        this.entry = entry;
    }

    @Override
    public final void run() {
        client.send(new ListManagementRequest("addContacts", null, null, new int[]{entry.id}));
    }
}
