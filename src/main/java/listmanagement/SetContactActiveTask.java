package listmanagement;

import com.milalia.eptt.core.webservice.FavoriteRequest;
import task.Task;

/** Marks a contact of the user's list as a favorite, or not (setFavorite on "contacts"). */
public final class SetContactActiveTask extends Task {
    public final ListManagementClient client;
    public final int id;
    public final boolean active;

    public SetContactActiveTask(ListManagementClient client, int id, boolean active) {
        this.client = client;
        this.id = id;
        this.active = active;
    }

    @Override
    public final void run() {
        client.send(new FavoriteRequest("contacts", id, active), "setFavorite", ListManagementClient.LIST_CHANGE);
    }
}
